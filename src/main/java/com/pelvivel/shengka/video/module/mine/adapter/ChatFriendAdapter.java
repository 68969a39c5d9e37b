/*
 * Lists followed friends and offers a selection mode. Outside edit mode the rows only show avatar,
 * name and remark. In edit mode a tap on a row toggles that friend in the selection and ticks or
 * unticks its checkbox directly. setEdit switches the mode and empties the selection when leaving
 * it. selectedAll fills or empties the selection, and removeItems deletes every selected friend
 * from the list shared with the caller. setEdit and selectedAll redraw all rows, while
 * clearSelcted only empties the selection.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;

import java.util.ArrayList;

public class ChatFriendAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FollowFriendData> chatFriendList;
    private boolean isEdit;
    /**
     * Holds FollowFriendData objects, not indexes. Membership uses equals, so a friend stays
     * selected even if rows move.
     */
    private ArrayList<FollowFriendData> mSelectedPositions = new ArrayList<>();

    public ChatFriendAdapter(Context context, ArrayList<FollowFriendData> chatFriendList) {
        this.context = context;
        this.chatFriendList = chatFriendList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_selected_chat_friend_list, viewGroup, false);
        ChatFriendAdapter.ChatFriendHolder storeHolder = new ChatFriendHolder(itemView);
        return storeHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ChatFriendHolder chatHolder = (ChatFriendHolder) holder;
        final FollowFriendData followFriendData = chatFriendList.get(i);

        if (followFriendData != null) {
            Glide.with(context).load(followFriendData.getUserIcon()).apply(GlideUtils.createAvatarRequestOptions()).into(chatHolder.avatar);
            chatHolder.name.setText(followFriendData.getNickName());
            chatHolder.friendDes.setText(followFriendData.getRemark());

            // In edit mode each bind restores the box from the selection. This is what makes the
            // state set by selectedAll visible once notifyDataSetChanged rebinds the rows.
            if (isEdit) {
                chatHolder.checkBox.setChecked(mSelectedPositions.contains(followFriendData));
            }

            // Toggles the selection and the box in place, with no notify call. For example, with
            // selection [A], tapping A leaves [] with A unticked, and then tapping B gives [B].
            // Outside edit mode a tap does nothing.
            chatHolder.itemView.setOnClickListener((v) -> {
                if (isEdit) {
                    if (mSelectedPositions.contains(followFriendData)) {
                        mSelectedPositions.remove(followFriendData);
                        chatHolder.checkBox.setChecked(false);
                    } else {
                        mSelectedPositions.add(followFriendData);
                        chatHolder.checkBox.setChecked(true);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return chatFriendList == null ? 0 : chatFriendList.size();
    }

    public void setEdit(boolean content) {
        isEdit = content;
        // Leaving edit mode forgets the selection, so entering it again starts with no boxes
        // ticked.
        if (!isEdit)
            mSelectedPositions.clear();
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return this.isEdit;
    }

    public void selectedAll(boolean select) {
        if (select) {
            mSelectedPositions.clear();
            // Copies the current entries, so the list [A,B,C] gives the selection [A,B,C]. Friends
            // added to the list later are not included.
            mSelectedPositions.addAll(chatFriendList);
        } else {
            mSelectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public void clearSelcted() {
        mSelectedPositions.clear();
    }

    public void removeItems() {
        // Returns early, without a redraw, when CollectionUtils.isEmpty reports either collection
        // as empty.
        if (CollectionUtils.isEmpty(mSelectedPositions) || CollectionUtils.isEmpty(chatFriendList)) {
            return;
        }
        // Loops over the selection and removes from chatFriendList, which is a different list, so
        // the loop never modifies what it iterates. For example, the list [A,B,C] with selection
        // [A,C] becomes [B]. Each remove drops only the first equal entry, and the selection
        // itself is left unchanged.
        for (FollowFriendData data : mSelectedPositions) {
            if (chatFriendList.contains(data)) {
                chatFriendList.remove(data);
            }
        }

        notifyDataSetChanged();
    }

    public ArrayList<FollowFriendData> getSelections() {
        // Returns the live selection list, not a copy. The caller sees later toggles, and any
        // change the caller makes affects this adapter.
        return mSelectedPositions;
    }

    public class ChatFriendHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_friend_name)
        TextView name;
        @BindView(R.id.chat_friend_des)
        TextView friendDes;
        @BindView(R.id.chat_friend_avatar)
        CircleImageView avatar;
        @BindView(R.id.chat_friend_checkbox)
        CheckBox checkBox;

        public ChatFriendHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the holder's four fields through the generated ChatFriendHolder binding before
            // the adapter uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}

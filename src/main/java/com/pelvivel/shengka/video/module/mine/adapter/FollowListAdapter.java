/*
 * Shows the list of users being followed, one row per FollowFriendData, with avatar, nickname,
 * remark and a button whose label reflects the fans state. Tapping a row opens MineAuthorActivity
 * for that user. Tapping the button calls followOrNot, which sends LwRequest.followOrNot; on
 * response code "0", it changes the item's fans state in place, records the event through
 * NiuBuriedManager and redraws the row. The old fans state saved on unfollow is what lets a later
 * follow restore the earlier label.
 */
package com.pelvivel.shengka.video.module.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowListAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself; followOrNot edits its items in place.
     */
    private ArrayList<FollowFriendData> likeList;
    private Context context;

    public FollowListAdapter(Context mContext, ArrayList<FollowFriendData> dataArrayList) {
        this.context = mContext;
        this.likeList = dataArrayList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return likeList == null ? 0 : likeList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_follow_friend, viewGroup, false);
        return new FollowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because FollowHolder is the only holder type this adapter creates.
        FollowHolder likeHolder = (FollowHolder) viewHolder;
        FollowFriendData videoData = likeList.get(position);
        if (videoData != null) {
            Glide.with(context)
                    .load(videoData.getUserIcon())
                    .apply(GlideUtils.createAvatarRequestOptions())
                    .into(likeHolder.avatarImage);
            likeHolder.nickname.setText(videoData.getNickName());
            likeHolder.followDes.setText(videoData.getRemark());

            // Unlike FansAdapter, state 0 shows the unfollow text on mine_tag_bg, 1 shows the
            // mutual text on mine_tag_bg, and only -1 shows the follow text on author_follow_bg.
            switch (videoData.getFansState()) {
                case 0:
                    // 已关注
                    likeHolder.followBtn.setText(R.string.video_author_unfollow);
                    likeHolder.followBtn.setBackgroundResource(R.drawable.mine_tag_bg);
                    break;
                case 1:
                    // 互相关注
                    likeHolder.followBtn.setText(R.string.video_author_follow_each_other);
                    likeHolder.followBtn.setBackgroundResource(R.drawable.mine_tag_bg);
                    break;
                case -1:
                    // 关注
                    likeHolder.followBtn.setText(R.string.video_author_follow);
                    likeHolder.followBtn.setBackgroundResource(R.drawable.author_follow_bg);
                    break;
            }

            // Set on each bind so the listener uses this row's item. MineAuthorActivity receives
            // isMine false and the int user id converted to a string.
            likeHolder.itemView.setOnClickListener(v -> {
                // 点击头像或名字
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMine", false);
                bundle.putString("userId", String.valueOf(videoData.getUserId()));
                RouteUtils.goToActivity(context, MineAuthorActivity.class, bundle);
                NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "点击粉丝头像或姓名", createFansClickEvent(videoData.getUserId()));
            });
            // Captures the bind-time position for the later notifyItemChanged.
            likeHolder.followBtn.setOnClickListener(v -> followOrNot(videoData, position));
        }
    }

    private void followOrNot(FollowFriendData followFriendData, int position) {
        LogUtils.d("follow", "follow state:" + followFriendData.getFansState());
        // Kept final so the callback switches on the state at send time, not on the item's value
        // when the response arrives.
        final int sentFansState = followFriendData.getFansState();
        // States 0 and 1 send 1 and state -1 sends 0. This reads the same state as sentFansState,
        // since nothing changes it in between.
        LwRequest.followOrNot(followFriendData.getUserId(), (followFriendData.getFansState() == 0 || followFriendData.getFansState() == 1) ? 1 : 0, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d("follow", "follow result:" + JsonUtils.encode(response));
                // Only a non-null response with code "0" counts as success. Anything else leaves
                // the state untouched and shows a toast.
                if (response != null && TextUtils.equals(response.getCode(), "0")) {
                    // Both followed states go to -1 and remember in the old fans state which one
                    // they were; -1 goes back to 0 or 1 from it. Example: state 1 tapped gives old
                    // 1, new -1 and the follow label. Tapped again, old is 1, so the state returns
                    // to 1 and the mutual label.
                    switch (sentFansState) {
                        case 0:
                            // 取消关注
                            followFriendData.setOldFansState(0);
                            followFriendData.setFansState(-1);
                            NiuBuriedManager.getInstance().trackClickEvent("unfollow_click", "取消关注", createFansClickEvent(followFriendData.getUserId()));
                            break;
                        case 1:
                            // 取消关注
                            followFriendData.setOldFansState(1);
                            followFriendData.setFansState(-1);
                            NiuBuriedManager.getInstance().trackClickEvent("unfollow_click", "取消关注", createFansClickEvent(followFriendData.getUserId()));
                            break;
                        case -1:
                            // Any old state other than 0 restores 1, including a value never set
                            // by this adapter.
                            followFriendData.setFansState(followFriendData.getOldFansState() == 0 ? 0 : 1);
                            LogUtils.d("follow", " old:" + followFriendData.getOldFansState() + " new :" + followFriendData.getFansState());
                            NiuBuriedManager.getInstance().trackClickEvent("follow_click", "点击关注", createFansClickEvent(followFriendData.getUserId()));
                            break;
                    }
                    LogUtils.d("follow", "new follow state:" + followFriendData.getFansState());
                    // Rebinding this row lets the switch in onBindViewHolder choose the new label
                    // and background.
                    notifyItemChanged(position);
                } else {
                    ToastUtils.showSmallToast("好友操作失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure the item's state is untouched, so the button keeps its label.
                LogUtils.e("follow", "follow result:" + msg);
                ToastUtils.showSmallToast("好友操作失败");
            }
        });
    }

    public class FollowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.follow_nickname_txt)
        TextView nickname;
        @BindView(R.id.follow_avatar)
        CircleImageView avatarImage;
        @BindView(R.id.follow_des_txt)
        TextView followDes;
        @BindView(R.id.follow_state_btn)
        TextView followBtn;

        public FollowHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Event payload with only other_user_id. If put throws, the trace is printed and the object is
     * returned without the key.
     */
    private JSONObject createFansClickEvent(int otherUserId) {
        JSONObject object = new JSONObject();
        try {
            object.put("other_user_id", otherUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}

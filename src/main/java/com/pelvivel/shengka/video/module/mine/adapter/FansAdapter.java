/*
 * Shows a list of fans, one row per FollowFriendData, with avatar, nickname, remark and a follow
 * button whose text and background come from the fans state. Tapping a row opens
 * MineAuthorActivity for that user. Tapping the button calls followOrNot, which sends
 * LwRequest.followOrNot; when the response code is "0", it moves the item's fans state, records
 * the click through NiuBuriedManager and redraws that row. The adapter shares the caller's list
 * and changes its items in place, so data and display stay in step through notifyItemChanged.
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

public class FansAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy; followOrNot updates its items in place.
     */
    private ArrayList<FollowFriendData> likeList;
    private Context context;

    public FansAdapter(Context mContext, ArrayList<FollowFriendData> dataArrayList) {
        this.context = mContext;
        this.likeList = dataArrayList;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return likeList == null ? 0 : likeList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_follow_friend, viewGroup, false);
        return new FansHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FansHolder.
        FansHolder likeHolder = (FansHolder) viewHolder;
        FollowFriendData videoData = likeList.get(position);
        // A null item leaves the recycled holder's views and listeners as they were last bound.
        if (videoData != null) {
            Glide.with(context)
                    .load(videoData.getUserIcon())
                    .apply(GlideUtils.createAvatarRequestOptions())
                    .into(likeHolder.avatarImage);
            likeHolder.nickname.setText(videoData.getNickName());
            likeHolder.followDes.setText(videoData.getRemark());

            // States 0 and -1 both show the follow text on author_follow_bg, and 1 shows the
            // mutual-follow text on mine_tag_bg. Any other value leaves the button as it was last
            // bound.
            switch (videoData.getFansState()) {
                case 0:
                    // 关注
                    likeHolder.followBtn.setText(R.string.video_author_follow);
                    likeHolder.followBtn.setBackgroundResource(R.drawable.author_follow_bg);
                    break;
                case 1:
                    // 互相关注
                    likeHolder.followBtn.setText(R.string.video_author_follow_each_other);
                    likeHolder.followBtn.setBackgroundResource(R.drawable.mine_tag_bg);
                    break;
                case -1:
                    // 取消关注
                    likeHolder.followBtn.setText(R.string.video_author_follow);
                    likeHolder.followBtn.setBackgroundResource(R.drawable.author_follow_bg);
                    break;
            }

            // Set again on every bind so the listener refers to this position's item rather than
            // the one the holder showed before.
            likeHolder.itemView.setOnClickListener(v -> {
                // 点击头像或名字
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMine", false);
                bundle.putString("userId", String.valueOf(videoData.getUserId()));
                RouteUtils.goToActivity(context, MineAuthorActivity.class, bundle);
                NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "点击粉丝头像或姓名", createFansClickEvent(videoData.getUserId()));
            });
            // The position is captured at bind time and later passed to notifyItemChanged.
            likeHolder.followBtn.setOnClickListener(v -> followOrNot(videoData, position));
        }
    }

    private void followOrNot(FollowFriendData followFriendData, int position) {
        LogUtils.d("follow", "fans state:" + followFriendData.getFansState());
        // Read before the request and kept final so the response switches on the state that was
        // sent, not on what the item holds when the callback runs.
        final int sentState = followFriendData.getFansState();
        // The second argument is 1 only when the state is 1; states 0 and -1 both send 0.
        LwRequest.followOrNot(followFriendData.getUserId(), sentState == 1 ? 1 : 0, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d("follow", "follow result:" + JsonUtils.encode(response));
                // Success needs a non-null response whose code equals "0"; TextUtils.equals also
                // accepts a null code without throwing and treats it as failure.
                if (response != null && TextUtils.equals(response.getCode(), "0")) {
                    // The transitions are as follows. State 0 becomes 1 with old state 0. State 1
                    // becomes -1 with old state 1. State -1 becomes 1 and leaves the old state as
                    // it was. For example, a mutual follow (1) that is tapped goes to -1 and shows
                    // the follow button, and a second tap returns it to 1.
                    switch (sentState) {
                        case 0:
                            followFriendData.setOldFansState(0);
                            followFriendData.setFansState(1);
                            NiuBuriedManager.getInstance().trackClickEvent("follow_click", "点击关注", createFansClickEvent(followFriendData.getUserId()));
                            break;
                        case 1:
                            // 取消关注
                            followFriendData.setOldFansState(1);
                            followFriendData.setFansState(-1);
                            NiuBuriedManager.getInstance().trackClickEvent("unfollow_click", "取消关注", createFansClickEvent(followFriendData.getUserId()));
                            break;
                        case -1:
                            followFriendData.setFansState(1);
                            NiuBuriedManager.getInstance().trackClickEvent("follow_click", "点击关注", createFansClickEvent(followFriendData.getUserId()));
                            break;
                    }
                    LogUtils.d("follow", "new fans state:" + followFriendData.getFansState());
                    // Rebinds only this row so the button picks up the new state through the
                    // switch in onBindViewHolder.
                    notifyItemChanged(position);
                } else {
                    ToastUtils.showSmallToast("好友操作失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e("follow", "follow result:" + msg);
                ToastUtils.showSmallToast("好友操作失败");
            }
        });
    }

    public class FansHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.follow_nickname_txt)
        TextView nickname;
        @BindView(R.id.follow_avatar)
        CircleImageView avatarImage;
        @BindView(R.id.follow_des_txt)
        TextView followDes;
        @BindView(R.id.follow_state_btn)
        TextView followBtn;

        public FansHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds the payload for every NiuBuriedManager event in this adapter, holding only
     * other_user_id. On JSONException the trace is printed and the object is returned without the
     * key.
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

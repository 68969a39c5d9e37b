/*
 * Shows one fan entry in a list with its avatar, nickname, remark and a follow button whose text
 * and background come from the fan state. setData caches the bound FollowFriendData in fansData,
 * and both click handlers read that cached item. An avatar tap opens the author page. A button tap
 * sends a follow or unfollow request through LwRequest. Only a successful reply flips the stored
 * state and redraws the button, so setData must run before any click.
 */
package com.pelvivel.shengka.video.module.message.holder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.agile.frame.holder.BaseHolder;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.model.FollowFriendData;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

public class OtherFansHolder extends BaseHolder implements View.OnClickListener {
  @BindView(R.id.fans_avatar)
  ImageView fansAvatar;
  @BindView(R.id.fans_nickname_txt)
  TextView fansNickName;
  @BindView(R.id.fans_follow)
  TextView fansFollow;
  @BindView(R.id.follow_des_txt)
  TextView followDes;

  /**
   * The item last bound by setData. It is null until then, and it is not replaced when setData
   * gets an object of another type.
   */
  FollowFriendData fansData;

  public OtherFansHolder(View itemView) {
    super(itemView);
    fansAvatar.setOnClickListener(this);
    fansFollow.setOnClickListener(this);
  }

  @Override
  public void setData(@NonNull Object data, int position) {
    // Data of any other type leaves every view and fansData as the previous bind left them.
    if (data instanceof FollowFriendData) {
      fansData = (FollowFriendData) data;
      GlideUtils.loadCircleImageView(itemView.getContext(), fansData.getUserIcon(), fansAvatar);
      fansNickName.setText(fansData.getNickName());
      followDes.setText(fansData.getRemark());
      // Mapping: -1 shows "follow" with the follow background, 0 shows "unfollow" and 1 shows
      // "follow each other", both with the tag background. Any other value keeps the button's
      // earlier text and background.
      switch (fansData.getFansState()) {
        case -1:
          //未关注  显示为"关注"
          fansFollow.setText(R.string.video_author_follow);
          fansFollow.setBackgroundResource(R.drawable.author_follow_bg);
          break;
        case 0:
          //单向关注对方  显示为"取消关注"
          fansFollow.setText(R.string.video_author_unfollow);
          fansFollow.setBackgroundResource(R.drawable.mine_tag_bg);
          break;
        case 1:
          //互相关注  显示为"相互关注"
          fansFollow.setText(R.string.video_author_follow_each_other);
          fansFollow.setBackgroundResource(R.drawable.mine_tag_bg);
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.fans_avatar:
        Bundle data = new Bundle();
        // Your own id opens the author page with isMine true and no userId. Any other id passes
        // isMine false plus the id as a string.
        if (fansData.getUserId() == UserInfoUtils.getUserId()) {
          data.putBoolean("isMine", true);
        } else {
          data.putBoolean("isMine", false);
          data.putString("userId", fansData.getUserId() + "");
        }
        RouteUtils.goToActivity(itemView.getContext(), MineAuthorActivity.class, data);
        break;
      case R.id.fans_follow:
        followOrNot(fansData);
        break;
    }
  }

  private void followOrNot(FollowFriendData followFriendData) {
    int followResult = 0;
    // States 0 and 1 send followResult 1. State -1 and any other value send 0.
    if (followFriendData.getFansState() == 0 || followFriendData.getFansState() == 1) {
      followResult = 1;
    } else {
      followResult = 0;
    }
    LwRequest.followOrNot(followFriendData.getUserId(), followResult, new LwCallback<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse baseResponse) {
        LogUtils.d("follow", "follow result:" + JsonUtils.encode(baseResponse));
        // The current state is copied into oldFansState before the switch below overwrites it, so
        // it keeps the state from before this toggle.
        followFriendData.setOldFansState(followFriendData.getFansState());
        // Worked trace: a fan in state 1 is tapped, 1 is sent, and on success the button reads
        // "follow" and the state becomes -1. A second tap then sends 0, and on success the state
        // becomes 0 with "unfollow" shown. The mutual state 1 is never restored locally.
        switch (followFriendData.getFansState()) {
          case -1:
            //未关注  显示为"取消关注"
            fansFollow.setText(R.string.video_author_unfollow);
            fansFollow.setBackgroundResource(R.drawable.mine_tag_bg);
            followFriendData.setFansState(0);
            break;
          case 0:
            //单向关注对方  显示为"关注"
            fansFollow.setText(R.string.video_author_follow);
            fansFollow.setBackgroundResource(R.drawable.author_follow_bg);
            followFriendData.setFansState(-1);
            break;
          case 1:
            //互相关注  显示为"关注"
            fansFollow.setText(R.string.video_author_follow);
            fansFollow.setBackgroundResource(R.drawable.author_follow_bg);
            followFriendData.setFansState(-1);
            break;
          default:
            break;
        }
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e("follow", "follow result:" + message);
        ToastUtils.showSmallToast("好友操作失败");
      }
    });
  }
}

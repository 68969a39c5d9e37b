/*
 * Presenter for the personal center that sends two independent requests: one for the user's
 * profile summary and one for the gold-coin account. Both callbacks follow the same path. Each
 * logs the response and accepts it only when the code is "0" and the data is present and not JSON
 * null. It then decodes the data into a model and passes it to the view if one is still attached.
 * Any other code shows the server message as a toast.
 */
package com.pelvivel.shengka.video.module.mine.presenter;

import android.text.TextUtils;

import com.agile.frame.mvp.base.MvpBasePresenter;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.mine.contractview.MineIView;
import com.pelvivel.shengka.video.module.mine.model.MineGoldAccountInfo;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;

public class MinePresenter extends MvpBasePresenter<MineIView> {

    public MinePresenter(MineIView iview) {
        super(iview);
    }

    /**
     * 获取用户的个人中心页
     */
    public void getShowUserInfo() {

        LwRequest.getShowUserCenterInfo(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {

                LogUtils.d(TAG, "mine result:" + JsonUtils.encode(response));

                // A null response is dropped with no toast; only the log line above records it.
                if (response != null) {
                    // Success needs the code "0" exactly, unlike the "0000" that the phone
                    // password presenters test for.
                    if (TextUtils.equals(response.getCode(), "0") && response.getData() != null && !response.getData().isJsonNull()) {
                        ShowUserInfo userInfo = JsonUtils.decode(response.getData().toString(), ShowUserInfo.class);
                        // A decode that yields null gives the user no feedback.
                        if (userInfo != null) {
                            // The view may have detached while the request ran, so it is checked
                            // when the result is delivered.
                            if (mIView != null) {
                                mIView.showUserInfo(userInfo);
                            }
                        }
                    } else {
                        ToastUtils.showSmallToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // Request failures are only logged, so the page is not updated and shows no
                // message.
                LogUtils.e(TAG, "error:" + error);
            }
        });
    }

    /**
     * 获取用户当前金币
     */
    public void goldAccountInfo() {
        LwRequest.goldAccountInfo(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                LogUtils.d(TAG, "gold result:" + JsonUtils.encode(response));
                if (response != null) {
                    // Same acceptance rule as the profile request: code "0" plus data that is
                    // neither null nor JSON null.
                    if (TextUtils.equals(response.getCode(), "0") && response.getData() != null && !response.getData().isJsonNull()) {
                        MineGoldAccountInfo mineGoldAccountInfo = JsonUtils.decode(response.getData().toString(), MineGoldAccountInfo.class);
                        if (mineGoldAccountInfo != null) {
                            if (mIView != null) {
                                mIView.showGoldAccountInfo(mineGoldAccountInfo);
                            }
                        }
                    } else {
                        ToastUtils.showSmallToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                LogUtils.e(TAG, "error:" + error);
            }
        });
    }
}

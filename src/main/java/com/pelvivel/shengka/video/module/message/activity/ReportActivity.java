/*
 * Lets the user tick report reasons and submit them against a video or a user. initData reads
 * videoId and userId from the intent and asks the presenter for the reason list. The list arrives
 * in setReportReaonList and is shown through a ReasonAdapter, which sends each toggle to
 * onOperationReportReason. Submitting joins the ticked ids and sends them through the presenter
 * for a video, or through LwRequest directly for a user. reportSuccess and a successful
 * user-report reply both close the screen.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.message.adapter.ReasonAdapter;
import com.pelvivel.shengka.video.module.message.bean.ReportReason;
import com.pelvivel.shengka.video.module.message.contract.ReportActivityContract;
import com.pelvivel.shengka.video.module.message.di.component.DaggerReportActivityComponent;
import com.pelvivel.shengka.video.module.message.listener.OnChooseReasonListener;
import com.pelvivel.shengka.video.module.message.presenter.ReportActivityPresenter;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends AppBaseActivity<ReportActivityPresenter> implements
        ReportActivityContract.View, OnChooseReasonListener {

    @BindView(R.id.report_reason_recycler)
    RecyclerView reportReasonRecycler;
    @BindView(R.id.report_input_reason)
    EditText reportInputReason;
    @BindView(R.id.report_submit)
    Button reportSubmit;
    @BindView(R.id.return_btn)
    ImageView reportBtn;
    @BindView(R.id.text_num)
    TextView textNum;

    private ReasonAdapter reasonAdapter;
    /**
     * Ids of the currently ticked reasons, in the order they were ticked, kept in step by
     * onOperationReportReason.
     */
    private List<String> choosedReasons;
    private List<ReportReason> reasons;
    /**
     * Only one target is used per submit, and a non-empty videoId takes precedence over userId.
     */
    private String videoId;
    private String userId;

    /**
     * 注入Component
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReportActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_report_reason;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // keyboardEnable lets the layout adjust when the soft keyboard opens over the reason
        // input.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(false).keyboardEnable(true).
                statusBarColor(R.color.app_theme_color).init();
        choosedReasons = new ArrayList<>();
        reportReasonRecycler.setLayoutManager(new LinearLayoutManager(this));

        videoId = getIntent().getStringExtra("videoId");
        userId = getIntent().getStringExtra("userId");

        // The reason list arrives later in setReportReaonList. Until then the recycler has no
        // adapter.
        mPresenter.getReportList();

        reportInputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows the typed length against 100. For example, 12 characters show "12/100".
                textNum.setText(editable.length() + "/100");
            }
        });
    }

    /**
     * 获取上下文
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.report_submit, R.id.return_btn})
    public void clickReport(View view) {
        switch (view.getId()) {
            case R.id.report_submit:

                // With no ticked reason, submit only shows a toast. Otherwise the ids are joined
                // by Utils.getFormatDotString before sending.
                if (choosedReasons.size() > 0) {
                    if (!TextUtils.isEmpty(videoId)) {
                        mPresenter.reportVideo(videoId, Utils.getFormatDotString(choosedReasons));
                    } else if (!TextUtils.isEmpty(userId)) {
                        // The string extra is parsed to a long here, so "1024" becomes 1024L. When
                        // both videoId and userId are empty, submit does nothing.
                        reportVideo(Long.parseLong(userId), Utils.getFormatDotString(choosedReasons));
                    }
                } else {
                    ToastUtils.showSmallToast("请选择举报原因!");
                }
                break;
            case R.id.return_btn:

                finish();
                break;
        }
    }

    @Override
    public void setReportReaonList(List<ReportReason> reportReasons) {
        // A null list leaves the recycler without an adapter, so no reason can be ticked and
        // submit only toasts.
        if (reportReasons == null) {
            return;
        }
        // Builds a new adapter for each reply and registers this activity for toggle callbacks.
        reasonAdapter = new ReasonAdapter(reportReasons);
        reasonAdapter.setOnChooseReasonListener(this);
        reportReasonRecycler.setAdapter(reasonAdapter);
    }

    @Override
    public void reportSuccess() {
        finish();
    }

    @Override
    public void onOperationReportReason(String reasonId, boolean isChoosed) {
        // Unticking removes one matching occurrence. An id that is not in the list is ignored.
        if (isChoosed) {
            choosedReasons.add(reasonId);
        } else {
            if (choosedReasons.contains(reasonId)) {
                choosedReasons.remove(reasonId);
            }
        }
    }

    /**
     * Sends a user report with the given id and joined reasons straight through LwRequest, without
     * going through the presenter.
     */
    public void reportVideo(long userId, String reason) {

        LwRequest.reportUser(userId, reason, new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Success needs a non-null reply whose code is the string "0". The server message
                // is shown and the screen closes. Any other reply shows its message if present and
                // leaves the screen open.
                if (baseResponse != null && baseResponse.getCode().equals("0")) {//成功

                    ToastUtils.showSmallToast(baseResponse.getMsg());
                    finish();
                } else {//失败
                    if (baseResponse != null && baseResponse.getMsg() != null) {
                        ToastUtils.showSmallToast(baseResponse.getMsg());
                    }
                }
            }

            // Network failure shows a toast and keeps the screen open.
            @Override
            public void onFailure(String message) {
                // Falls back to a fixed retry message when the failure message is null or empty.
                ToastUtils.showSmallToast(TextUtils.isEmpty(message) ? "举报失败,请稍后重试" : message);
            }
        });
    }
}

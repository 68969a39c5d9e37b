/*
 * Shows comment messages as a paged list under a pull-to-refresh view and lets the user pick and
 * delete them. Refresh and load-more both ask the presenter for page pageIndex.
 * setCommentMessageList appends each reply and advances that counter. In manage mode, picked ids
 * gather in chooseComments, from select-all or from CommentEvent posts. The delete button sends
 * them to the presenter, and setDeleteCommentSuccess then drops them from the list.
 */
package com.pelvivel.shengka.video.module.message.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.andview.refreshview.XRefreshView;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.message.adapter.MessagerCommentAdapter;
import com.pelvivel.shengka.video.module.message.bean.CommentMessage;
import com.pelvivel.shengka.video.module.message.contract.CommentActivityContract;
import com.pelvivel.shengka.video.module.message.di.component.DaggerCommentActivityComponent;
import com.pelvivel.shengka.video.module.message.events.CommentEvent;
import com.pelvivel.shengka.video.module.message.presenter.CommentActivityPresenter;
import com.pelvivel.shengka.video.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CommentMessageActivity extends AppBaseActivity<CommentActivityPresenter> implements CommentActivityContract.View {
    @BindView(R.id.return_btn)
    ImageView returnBtn;
    @BindView(R.id.message_manager)
    TextView messageManager;
    @BindView(R.id.commment_xrefresh)
    XRefreshView commentXrefresh;
    @BindView(R.id.comment_recycler)
    RecyclerView mCommentRecycler;
    MessagerCommentAdapter commentAdapter;
    LinearLayoutManager layoutManager;
    List<CommentMessage> commentMessages;
    /**
     * Picked ids are kept as strings; select-all and the delete reply build them with ""+getId(),
     * so equal ids match in contains and remove.
     */
    private List<String> chooseComments;
    @BindView(R.id.message_del_content)
    LinearLayout messageDelContent;
    @BindView(R.id.message_del_btn)
    LinearLayout messageDelBtn;
    @BindView(R.id.comment_message_empty)
    View commentMessageEmpty;

    /**
     * Next page to request, starting at 1. Pull-down refresh sets it back to 1 and each non-empty
     * reply raises it by one. setCommentMessageList also reads it to tell a refresh reply (1) from
     * a load-more reply.
     */
    private int pageIndex = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects this activity,
        // which supplies the presenter reached through mPresenter.
        DaggerCommentActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.app_theme_color)
                .init();
        commentMessages = new ArrayList<>();
        chooseComments = new ArrayList<>();
        commentAdapter = new MessagerCommentAdapter(commentMessages);
        layoutManager = new LinearLayoutManager(this);
        mCommentRecycler.setLayoutManager(layoutManager);
        mCommentRecycler.setAdapter(commentAdapter);
        commentXrefresh.setPullRefreshEnable(true);
        commentXrefresh.setPullLoadEnable(true);
        commentXrefresh.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, and the reply clears the old list
                // because pageIndex is 1 again.
                pageIndex = 1;
                mPresenter.getCommentList(pageIndex);
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Asks for pageIndex as it stands, which already points past the last page
                // received.
                mPresenter.getCommentList(pageIndex);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });
        // First load; pageIndex is still 1 here, so the reply replaces the list and ends the
        // refresh.
        mPresenter.getCommentList(1);
    }

    @OnClick({R.id.return_btn, R.id.message_manager, R.id.message_del_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.return_btn:
                // In manage mode the back button only leaves manage mode, clearing flags, picks
                // and the delete bar, instead of closing the screen.
                if(commentAdapter.isManager()){
                    messageManager.setText(getResources().getString(R.string.message_manager));
                    commentAdapter.setManager(false);
                    commentAdapter.setAll(false);
                    messageDelContent.setVisibility(View.GONE);
                    chooseComments.clear();
                    commentAdapter.notifyDataSetChanged();
                }else{
                    NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回");
                    finish();
                }
                break;
            case R.id.message_manager:
                // The first tap enters manage mode and relabels the button with the select-all
                // text; while in manage mode, each further tap selects all.
                if(!commentAdapter.isManager()){
                    messageManager.setText(getResources().getString(R.string.message_all));
                    commentAdapter.setManager(true);
                    commentAdapter.notifyDataSetChanged();
                    messageDelContent.setVisibility(View.VISIBLE);
                    NiuBuriedManager.getInstance().trackClickEvent("manage_click", "管理");
                }else{
                    // Select-all rebuilds the picks from every loaded comment, clearing first so
                    // no id is added twice; for example, 3 loaded comments give 3 id strings.
                    chooseComments.clear();
                    for (CommentMessage message:commentMessages){
                        chooseComments.add(""+message.getId());
                    }
                    commentAdapter.setAll(true);
                    commentAdapter.notifyDataSetChanged();
                    NiuBuriedManager.getInstance().trackClickEvent("select_all_click", "全选");
                }
                break;
            case R.id.message_del_btn:
                NiuBuriedManager.getInstance().trackClickEvent("delet_click", "删除");
                // Nothing is sent when no comment is picked; otherwise the ids are joined into one
                // string by Utils.getFormatDotString for the presenter.
                if(chooseComments.size()>0){
                    mPresenter.delelteComments(Utils.getFormatDotString(chooseComments));
                }
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing for the tracking manager starts on resume and is closed in onPause with this
        // page's event names.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("message_comment_page", "comment_page_view_page", "评论与“@”我页面浏览");
    }

    /**
     * Reply to a comment-list request. When pageIndex is 1 it ends the refresh, otherwise the
     * load-more. A non-empty page 1 replaces the list and calls the adapter's resetPlayer. Each
     * non-empty page is appended and pageIndex moves on, for example from 1 to 2. An empty page 1
     * hides the list and shows the empty view. An empty later page leaves pageIndex as is, so the
     * next load-more asks for that page again.
     */
    @Override
    public void setCommentMessageList(List<CommentMessage> data) {
        if(pageIndex == 1){
            commentXrefresh.stopRefresh();
        }else{
            commentXrefresh.stopLoadMore();
        }
        if(data!=null&&data.size()>0){
            if(pageIndex == 1){
                commentMessages.clear();
                commentAdapter.resetPlayer();
            }
            commentMessages.addAll(data);
            commentAdapter.notifyDataSetChanged();
            pageIndex++;
        }else{
            if(pageIndex==1){
                commentXrefresh.setVisibility(View.GONE);
                commentMessageEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delete reply; the loop runs from the end so that remove(i) does not shift a not-yet-checked
     * comment into an index already passed.
     */
    @Override
    public void setDeleteCommentSuccess() {
        // The picked comments are removed from the loaded list, manage mode ends and the picks
        // are cleared.
        for (int i = commentMessages.size() - 1; i >= 0; i--) {
            if (chooseComments.contains("" + commentMessages.get(i).getId())) {
                commentMessages.remove(i);
            }
        }
        messageManager.setText(getResources().getString(R.string.message_manager));
        commentAdapter.setManager(false);
        commentAdapter.setAll(false);
        messageDelContent.setVisibility(View.GONE);
        chooseComments.clear();
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Event-bus handler run on the main thread that keeps chooseComments in step with single
     * picks: isAdd adds the id, otherwise the first equal id is removed, and a null event is
     * ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void dealwithCommentEvent(CommentEvent commentEvent){
        if(commentEvent!=null){
            if(commentEvent.isAdd){
                chooseComments.add(commentEvent.id);
            }else{
                chooseComments.remove(commentEvent.id);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        commentAdapter.releasePlayer();
    }
}

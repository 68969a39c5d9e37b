/*
 * Shows the user's subscribed channels and the channels they can still add in one four-column
 * grid, and lets the user reorder them by dragging. initData asks the presenter for the
 * categories, and the presenter answers through setChannelList. That method tags each channel's
 * group, builds a single list with a full-width title row and tab row, and hands it to
 * ChannelAdapter with drag enabled. On back, update sends the subscribed ids to the presenter, and
 * back() then posts a refresh event and finishes. mRecyclerView, mAdapter and helper are only
 * created in setChannelList, so update, setEdit and refreshItemDecoration depend on it having run.
 */
package com.pelvivel.shengka.video.module.channel.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.integration.EventBusManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.channel.contract.ChannelManagerActivityContract;
import com.pelvivel.shengka.video.module.channel.di.component.DaggerChannelManagerActivityComponent;
import com.pelvivel.shengka.video.module.channel.model.bean.ChannelBean;
import com.pelvivel.shengka.video.module.channel.ui.adapter.ChannelAdapter;
import com.pelvivel.shengka.video.module.channel.ui.callback.ItemDragCallback;
import com.pelvivel.shengka.video.module.channel.ui.holder.GridSpacingItemDecoration;
import com.pelvivel.shengka.video.module.search.presenter.ChannelManagerActivityPresenter;
import com.pelvivel.shengka.video.utils.EventBusTag;

import java.util.ArrayList;
import java.util.List;

public class ChannelManagerActivity extends AppBaseActivity<ChannelManagerActivityPresenter> implements ChannelManagerActivityContract.View, ChannelAdapter.onItemRangeChangeListener {
    private ItemDragCallback callback;
    private ItemTouchHelper helper;
    private RecyclerView mRecyclerView;
    /**
     * Subscribed channels from the presenter; setChannelList marks each one with stream group "0".
     */
    List<ChannelBean> subscriptionSteamTypes;
    /**
     * Channels not yet subscribed; setChannelList marks each one with stream group "1".
     */
    List<ChannelBean> unSubscriptionStreamType;
    private ChannelAdapter mAdapter;
    /**
     * Adapter data in display order: title row, subscribed channels, tab row, then channels to
     * add; each item's spanSize sets its width in the grid.
     */
    private List<ChannelBean> mList;

    private void initData() {

    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, so the result is rounded; for
     * example 15dp at density 2.5 gives 37.5 + 0.5 = 38px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Makes the RecyclerView recompute item offsets, for example after items move between
     * sections.
     */
    public void refreshItemDecoration() {
        mRecyclerView.invalidateItemDecorations();
    }

    /**
     * Attaching the ItemTouchHelper turns on drag handling, and attaching null detaches it, so
     * drag follows the adapter's edit flag.
     */
    public void setEdit() {
        if (mAdapter.isEdit()) {
            helper.attachToRecyclerView(mRecyclerView);
        } else {
            helper.attachToRecyclerView(null);
        }
    }


    /**
     * Builds the Dagger component with this activity as the view and injects it, which is how
     * mPresenter gets its value.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerChannelManagerActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does not call super, so the activity does not close here; in this class it is closed only by
     * back().
     */
    @Override
    public void onBackPressed() {
        update();
    }

    protected void onPause() {
        super.onPause();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_infor_stream;
    }

    /**
     * Only starts the request; the grid is built later, when the presenter calls setChannelList.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.requestCategoryRecList();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                update();
                break;
            default:
                break;
        }
    }

    /**
     * Lets the adapter sync its stream groups first, so the scan reads current groups. Only items
     * in group "0" with category type 2 are sent. For ids 5 and 9 the string is "5,9," with a
     * trailing comma, and with no match it is empty.
     */
    private void update() {
        mAdapter.updateStreamTypes();
        //各分类  订阅状态
        List<ChannelBean> channelBeans = mAdapter.getmList();
        StringBuilder stringBuilder = new StringBuilder();
        for (ChannelBean channelBean : channelBeans) {
            if ("0".equals(channelBean.getStreamGroup()) && channelBean.getCategoryType() == 2) {  //订阅分类
                stringBuilder.append(channelBean.getId()+",");
            }
        }
        mPresenter.requestAddMyCategory(stringBuilder.toString());
    }

    @Override
    public void setChannelList(List<ChannelBean> myCategory, List<ChannelBean> willAddCategory) {
        subscriptionSteamTypes = myCategory;
        unSubscriptionStreamType = willAddCategory;

        // Groups are set before the list is built; update later reads them to tell subscribed from
        // unsubscribed.
        for (ChannelBean channelBean : subscriptionSteamTypes) {
            channelBean.setStreamGroup("0");
        }
        for (ChannelBean channelBean : unSubscriptionStreamType) {
            channelBean.setStreamGroup("1");
        }
        initData();
        mRecyclerView = findViewById(R.id.recyclerView);
        mList = new ArrayList<>();
        // Four spans per row: the header rows take all 4 spans (a full row), and each channel
        // takes 1 span.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        //系统提供的方法（GridLayoutManager.SpanSizeLookup
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads mList, which is filled further down before the adapter is attached, so
                // positions match the adapter's list.
                return mList.get(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(manager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        //修改动画执行的事件
        animator.setMoveDuration(300);
        //删除动画的时长设置为0L
        animator.setRemoveDuration(0);
        //添加动画
        mRecyclerView.setItemAnimator(animator);

        //标题
        ChannelBean tagTitle = new ChannelBean();
        tagTitle.setLayoutId(R.layout.adapter_title);
        tagTitle.setSpanSize(4);
        mList.add(tagTitle);
        // Counts subscribed channels with category type 1; the count is passed to the adapter as
        // its fix size.
        int i = 0;
        for (ChannelBean data : subscriptionSteamTypes) {
            data.setName(data.getCategoryName());
            data.setSpanSize(1);
            data.setLayoutId(R.layout.adapter_channel);
            data.setRecommend(true);

            mList.add(data);

            if (data.getCategoryType() == 1) {
                i++;
            }
        }
        //推荐分类标签
        ChannelBean tabBean = new ChannelBean();
        tabBean.setLayoutId(R.layout.adapter_tab);
        tabBean.setSpanSize(4);
        mList.add(tabBean);

        // Collected separately as well as appended to mList, because the adapter takes both lists.
        List<ChannelBean> recommendList = new ArrayList<>();
        for (ChannelBean data : unSubscriptionStreamType) {
            data.setName(data.getCategoryName());
            data.setSpanSize(1);
            data.setLayoutId(R.layout.adapter_channel);
            data.setRecommend(true);

            recommendList.add(data);
        }

        mList.addAll(recommendList);
        mAdapter = new ChannelAdapter(this, mList, recommendList);
        mAdapter.setFixSize(i);
        mAdapter.setSelectedSize(subscriptionSteamTypes.size());
        mAdapter.setRecommend(true);
        mAdapter.setOnItemRangeChangeListener(this);
        // Edit mode is set before setEdit() runs below, so dragging is attached from the start.
        mAdapter.setEdit(true);

        mRecyclerView.setAdapter(mAdapter);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen width minus four 80dp cells is split into five equal gaps, one at each side and
        // three between cells. For example, width 1080px at density 3 gives 1080 - 4×240 = 120,
        // and 120 / 5 = 24px.
        int spaceTotal = windowManager.getDefaultDisplay().getWidth() - dip2px(this, 80f) * 4;
        int spaceItem = spaceTotal / 5;
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spaceItem, true));


        callback = new ItemDragCallback(mAdapter, 2);
        helper = new ItemTouchHelper(callback);
        //设置拖拽的RecyclerView
        setEdit();

    }

    /**
     * Posts a "CHANNELMANAGERUPDATE" event on the event bus so other subscribers can refresh, then
     * closes the screen.
     */
    @Override
    public void back() {
        EventBusManager.getInstance().post(new EventBusTag("CHANNELMANAGERUPDATE"));
        finish();
    }
}

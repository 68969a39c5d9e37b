/*
 * Shows a vertical list of hot-video entries for one module, filled in two steps: initData builds
 * an empty adapter, reads a module code and an update timestamp from the launching intent, and
 * asks the injected presenter for the list. The presenter then returns the entries through
 * setMoreSourceList. A collapsing app bar fades its background image out and the title in as it
 * scrolls. Item clicks open the video detail screen and log an analytics click, and page view time
 * is tracked from onResume to onPause.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.search.contract.TodayHotVideoActivityContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerTodayHotVideoActivityComponent;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;
import com.pelvivel.shengka.video.module.search.presenter.TodayHotVideoActivityPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.TodayHotVideoAdapter;
import com.pelvivel.shengka.video.module.search.widget.RulesDialog;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.TimeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.VideoDetailEnterClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of the contract; mPresenter must be injected through
 * setupActivityComponent before initData calls it.
 */
public class TodayHotVideoActivity extends AppBaseActivity<TodayHotVideoActivityPresenter> implements TodayHotVideoActivityContract.View {
    @BindView(R.id.rc_today_hot_video)
    RecyclerView rcTodayHotVideo;
    /**
     * Created once in initData with an empty list; setMoreSourceList swaps its data instead of
     * replacing the adapter.
     */
    TodayHotVideoAdapter todayHotVideoAdapter;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv1)
    ImageView tv1;
    /**
     * Title text that setAvatorChange fades in while the bar collapses.
     */
    @BindView(R.id.tv2)
    TextView title;
    /**
     * Header background image, faded opposite to the title.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBG;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_rules)
    TextView tvRules;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_today_hot_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //初始化列表
        List<HotSearchEntry> data = new ArrayList<>();
        // The adapter starts empty so the RecyclerView already has an adapter when the presenter's
        // result arrives.
        todayHotVideoAdapter = new TodayHotVideoAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTodayHotVideo.setLayoutManager(linearLayoutManager);
        rcTodayHotVideo.setAdapter(todayHotVideoAdapter);

        setAvatorChange();

        //获取数据
        String moduleCode = getIntent().getStringExtra("moduleCode");
        // Update timestamp under the key "data"; -1 is used when the extra is absent and is still
        // passed to the formatter.
        long time = getIntent().getLongExtra("data", -1);
        String date = TimeUtil.format(time);
        tvTime.setText("更新于: " + date);
        // The result comes back through setMoreSourceList; moduleCode is passed on as read, null
        // if the intent lacks it.
        mPresenter.seeMoreSourceList(moduleCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the page-timing span that onPause closes.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the span opened in onResume and reports it under this page's event ids.
        NiuBuriedManager.getInstance().onPageEnd("today_hottest_video_page", "today_hottest_video_page_view_page", "今日最热视频榜页面浏览");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the component from the app component with this activity as the contract view,
        // then injects mPresenter.
        DaggerTodayHotVideoActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initImmersionBar(boolean isDark) {
        //设置共同沉浸式样式
        ImmersionBar statusBarDarkFont = ImmersionBar.with(this).statusBarDarkFont(isDark, 0.3f).statusBarColor(R.color.transparent);
        // On devices that do not support dark status-bar text, the dark font requested above is
        // switched off again before init.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            statusBarDarkFont.statusBarDarkFont(false);
        }
        statusBarDarkFont.init();  //必须调用方可沉浸式
    }

    //设置头像滑动效果
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse fraction from 0 (expanded) to 1 (collapsed); e.g. a scroll range of 500
                // and an offset of -250 gives 0.5.
                float alph = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // When fully expanded or at least 30% collapsed, the fraction is used directly: at
                // 0.5 both the background and the title get alpha 0.5.
                if (verticalOffset == 0 || alph >= 0.3) {
                    ivBG.setAlpha(1 - alph);
                    title.setAlpha(alph);
                } else {
                    // Below 30% collapse the fraction is scaled down hard, so the background stays
                    // almost opaque and the title almost hidden; e.g. 0.2 becomes 0.0014.
                    float trueAlpha = (float) (alph * 0.006999999999999999);
                    ivBG.setAlpha(1 - trueAlpha);
                    title.setAlpha(trueAlpha);
                }

            }
        });
    }

    /**
     * Returns the same colour with its alpha channel scaled by fraction and RGB kept.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The alpha is truncated to an int; e.g. alpha 255 with fraction 0.5 gives 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @OnClick({R.id.tv1, R.id.tv_rules})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv1) {
            // Back icon: closes the screen, then logs the back click.
            finish();
            NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回按钮点击");
        } else if (i == R.id.tv_rules) {
            // Each tap builds and shows a new rules dialog.
            RulesDialog rulesDialog = new RulesDialog(this);
            rulesDialog.show();
        }
    }

    @Override
    public void setMoreSourceList(List<HotSearchEntry> hotSearchEntries) {
        // Replaces the adapter contents with the presenter's entries; the click listener is set
        // again on every call.
        todayHotVideoAdapter.setData(hotSearchEntries);
        todayHotVideoAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // The switch has only a default branch, so a click on any view of an item takes
                // this path.
                switch (view.getId()) {
                    default:
                        //跳转视频详情页面
                        Bundle bundle = new Bundle();
                        // The detail screen receives the entry's source id under the key
                        // "videoId".
                        bundle.putString("videoId", ((HotSearchEntry) data).getSourceId());
                        RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, bundle);

                        //埋点
                        VideoDetailEnterClick bean = new VideoDetailEnterClick();
                        bean.setContent_id(((HotSearchEntry) data).getSourceId());
                        bean.setContent_title(((HotSearchEntry) data).getSourceName());
                        bean.setContent_title(String.valueOf(((HotSearchEntry) data).getAvatarId()));
                        NiuBuriedManager.getInstance().trackClickEvent("video_detail_enter_click", "视频入口点击", bean);
                }
            }
        });
    }
}

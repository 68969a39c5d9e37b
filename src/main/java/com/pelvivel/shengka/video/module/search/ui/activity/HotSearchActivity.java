/*
 * Shows a vertical list of hot-search entries and opens a video detail screen when an entry is
 * tapped. initData sets up an empty adapter and asks the injected presenter for the list using the
 * "moduleCode" extra. The presenter hands the result back through setMoreSourceList, which fills
 * the adapter and attaches the item click handler. A listener on the app bar fades the header
 * image out and the title in as the header collapses, and onResume/onPause send paired page-view
 * tracking events.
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
import com.pelvivel.shengka.video.module.search.contract.HotSearchActivityContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerHotSearchActivityComponent;
import com.pelvivel.shengka.video.module.search.model.entity.HotSearchEntry;
import com.pelvivel.shengka.video.module.search.presenter.HotSearchActivityPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.HotSearchAdapter;
import com.pelvivel.shengka.video.module.search.widget.RulesDialog;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.VideoDetailEnterClick;

import java.util.ArrayList;
import java.util.List;

/**
 * mPresenter must already be set by the injection in setupActivityComponent before initData calls
 * it.
 */
public class HotSearchActivity extends AppBaseActivity<HotSearchActivityPresenter> implements HotSearchActivityContract.View {


    @BindView(R.id.rc_today_hot_video)
    RecyclerView rcTodayHotVideo;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.iv_bg)
    ImageView ivBG;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv2)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Stays null until initData runs; setMoreSourceList only swaps in new data.
     */
    HotSearchAdapter todayHotVideoAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The @BindView fields below must name views inside this layout, or binding cannot find
        // them.
        return R.layout.activity_hot_search;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pressing the back arrow closes the screen and sends a return-click tracking event.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click","返回按钮点击");
            }
        });
        // Starts with an empty list so the RecyclerView already has an adapter while the request
        // is in flight.
        todayHotVideoAdapter = new HotSearchAdapter(new ArrayList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTodayHotVideo.setLayoutManager(layoutManager);
        rcTodayHotVideo.setAdapter(todayHotVideoAdapter);
        setAvatorChange();
        // The extra is null if the launching intent did not set it, and it is passed to the
        // presenter unchanged.
        String moduleCode = getIntent().getStringExtra("moduleCode");
        mPresenter.seeMoreSourceList(moduleCode);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the screen's Dagger component from the app component and this view, then injects
        // this activity.
        DaggerHotSearchActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initImmersionBar(boolean dark) {
        // The status bar is made transparent so the header image shows through, and its text is
        // dark or light as the caller's flag says.
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarDarkFont(dark, 0.3f)
                .statusBarColor(R.color.transparent);
        // On devices that do not support dark status-bar text, the dark font requested above is
        // switched off again before init.
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            bar.statusBarDarkFont(false);
        }
        bar.init();
    }


    /**
     * Ties the header image and title opacity to how far the app bar is collapsed.
     */
    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float percentage = 0;
                // The offset is zero or negative, so its absolute value over the total scroll
                // range gives 0 when fully expanded and 1 when fully collapsed.
                percentage = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // Below 30% collapse the value is scaled almost to zero, so the title stays hidden
                // early on; for example, offset -60 over a range of 300 gives 0.2, then 0.0014.
                if (verticalOffset != 0 && percentage < 0.3) {
                    percentage = (float) (percentage * 0.006999999999999999);
                }
                // Crossfades the two views: at 0.5 both the image and the title are half opaque.
                ivBG.setAlpha(1.0f - percentage);
                title.setAlpha(percentage);
            }

        });
    }

    /**
     * Keeps the red, green and blue channels and scales only alpha; for example, an alpha of 255
     * with fraction 0.5 becomes (int) 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * The rules text opens the rules dialog, and the back arrow closes the screen.
     */
    @OnClick({R.id.tv_rules, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rules:
                RulesDialog d = new RulesDialog(this);
                d.show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setMoreSourceList(List<HotSearchEntry> list) {
        // The click listener is attached again on every delivery, so each new list keeps working
        // taps.
        todayHotVideoAdapter.setData(list);
        todayHotVideoAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View v, int viewType, @NonNull Object data, int position) {
                switch (v.getId()) {
                }
                Bundle b = new Bundle();
                // The detail screen reads the tapped entry's source id as "videoId".
                b.putString("videoId", ((HotSearchEntry) data).getSourceId());
                RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, b);
                //点击视频时埋点

                VideoDetailEnterClick click = new VideoDetailEnterClick();
                click.setContent_id(((HotSearchEntry) data).getSourceId());
                click.setContent_title(((HotSearchEntry) data).getSourceName());
                // The avatar id is joined with an empty string to turn it into the text the
                // tracking bean takes.
                click.setVideo_owner_user_id(((HotSearchEntry) data).getAvatarId() + "");
                NiuBuriedManager.getInstance().trackClickEvent("video_detail_enter_click", "视频入口点击", click);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page timing, which the page-end call in onPause closes.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();

        String s = "声咖热搜页面浏览";
        NiuBuriedManager.getInstance().onPageEnd("hot_search_list_page", "hot_search_list_page_view_page", s);
    }
}

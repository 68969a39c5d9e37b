/*
 * Shows one of three popularity rankings (videos, users or topics), chosen by the "sourceType"
 * extra. initData reads the launch extras, loads the banner with Glide, picks the matching adapter
 * and asks the presenter for that ranking. The presenter returns the list through setPopularRank.
 * Follow changes come back through attentionOrNot, which flips the stored flag of the tapped row.
 * The activity is itself the adapter's item click listener: a follow button tap goes through a
 * login check to the presenter, and any other tap opens the video, user or topic screen for the
 * current type. Tracking calls mark page start and end and each click.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.search.base.AppBaseAdapter;
import com.pelvivel.shengka.video.module.search.contract.PopularRankActivityContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerPopularRankActivityComponent;
import com.pelvivel.shengka.video.module.search.model.entity.PopularRankEntity;
import com.pelvivel.shengka.video.module.search.presenter.PopularRankActivityPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.PopularRankTopicAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.PopularRankUserAdapter;
import com.pelvivel.shengka.video.module.search.ui.adapter.PopularRankVideoAdapter;
import com.pelvivel.shengka.video.module.search.widget.RulesDialog;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.FollowClick;
import com.sk.niustatistic.bean.VideoDetailEnterClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles row clicks itself, so onItemClick serves every ranking type.
 */
public class PopularRankActivity extends AppBaseActivity<PopularRankActivityPresenter> implements PopularRankActivityContract.View,
        BaseAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.tv1)
    ImageView tv1;
    @BindView(R.id.iv_bg)
    ImageView ivBG;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv2)
    TextView title;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rc_today_hot_video)
    RecyclerView rcTodayHotVideo;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Holds one of three adapter types picked by sourceType, and stays null for any other type.
     */
    AppBaseAdapter appBaseAdapter;
    /**
     * Read from the intent with a default of -1. It chooses the adapter, where taps navigate and
     * which page-end event is sent.
     */
    int sourceType;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_popular_rank;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The same empty raw list seeds whichever adapter is created, until setPopularRank
        // supplies data.
        List list = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTodayHotVideo.setLayoutManager(layoutManager);
        String sourceBanner = getIntent().getStringExtra("sourceBanner");
        sourceType = getIntent().getIntExtra("sourceType", -1);
        // The banner URL comes from the intent, and Glide loads it into the header background.
        Glide.with(this).load(sourceBanner).into(ivBG);
        String sourceId = getIntent().getStringExtra("sourceId");
        String name = getIntent().getStringExtra("name");
        title.setText(name);
        // 1: videos, 2: users, 3: topics
        switch (sourceType) {
            // Video rankings keep the top block but make the time label invisible; it still takes
            // its space.
            case 1:
                appBaseAdapter = new PopularRankVideoAdapter(list);
                rcTodayHotVideo.setAdapter(appBaseAdapter);
                mPresenter.seeMoreSourceList(sourceId, String.valueOf(sourceType));
                tvTime.setVisibility(View.INVISIBLE);
                break;
            // User rankings remove the top block from the layout entirely with GONE.
            case 2:
                appBaseAdapter = new PopularRankUserAdapter(list);
                rcTodayHotVideo.setAdapter(appBaseAdapter);
                mPresenter.seeMoreSourceList(sourceId, String.valueOf(sourceType));
                llTop.setVisibility(View.GONE);
                break;
            case 3:
                appBaseAdapter = new PopularRankTopicAdapter(list);
                rcTodayHotVideo.setAdapter(appBaseAdapter);
                llTop.setVisibility(View.GONE);
                mPresenter.seeMoreSourceList(sourceId, String.valueOf(sourceType));
                break;
        }
        // Skipped when sourceType is not 1, 2 or 3, because then no adapter exists and no data is
        // requested.
        if (appBaseAdapter != null) {
            appBaseAdapter.setOnItemClickListener(this);
        }

        setAvatorChange();

    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerPopularRankActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initImmersionBar(boolean dark) {
        ImmersionBar bar = ImmersionBar.with(this)
                .statusBarDarkFont(dark, 0.3f)
                .statusBarColor(R.color.transparent);
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            bar.statusBarDarkFont(false);
        }
        bar.init();
    }

    private void setAvatorChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float percentage = 0;
                // Same fade rule as elsewhere: offset -240 over a range of 300 gives 0.8, above
                // 0.3, so the image is at 0.2 and the title at 0.8.
                percentage = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                if (verticalOffset != 0 && percentage < 0.3) {
                    percentage = (float) (percentage * 0.006999999999999999);
                }
                ivBG.setAlpha(1.0f - percentage);
                title.setAlpha(percentage);
            }

        });
    }

    /**
     * Scales only the alpha channel by the fraction and keeps the colour channels, as in the
     * matching method of the hot-search screen.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * On this screen tv1 is the back control; the tracking event is sent before the activity
     * finishes.
     */
    @OnClick({R.id.tv_rules, R.id.tv1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rules:
                RulesDialog d = new RulesDialog(this);
                d.show();
                break;
            case R.id.tv1:
                NiuBuriedManager.getInstance().trackClickEvent("return_click","返回按钮点击");

                finish();
                break;
        }
    }

    @Override
    public void setPopularRank(List<PopularRankEntity> list) {
        // Needs appBaseAdapter to be set, which only happens for sourceType 1 to 3.
        appBaseAdapter.setData(list);

    }

    @Override
    public void attentionOrNot(int type, int position) {
        // The position must index the adapter's current list, whose items are cast to
        // PopularRankEntity.
        PopularRankEntity entity = (PopularRankEntity) appBaseAdapter.getInfos().get(position);
        // Type 1 stores flag 0 and any other type stores 1; onItemClick sends 1 for a row whose
        // flag is 1 and 0 for a row whose flag is 0.
        entity.setAttentionFlag(type == 1 ? 0 : 1);
        // Redraws the whole list so the follow button shows the new flag.
        appBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(@NonNull View v, int viewType, @NonNull Object data, int position) {
        // The follow button reports its own view id; any other view falls through to navigation.
        switch (v.getId()) {
            case R.id.tv_attention:
                //关注时埋点
                FollowClick click = new FollowClick();
                click.setOther_user_id(((PopularRankEntity) data).getSourceId());
                // The tracking event is chosen from the flag before any change: 1 logs an
                // unfollow, any other value logs a follow.
                if (((PopularRankEntity) data).getAttentionFlag() == 1){
                    NiuBuriedManager.getInstance().trackClickEvent("unfollow_click","\"取消关注\"按钮点击" , click);
                } else {
                    NiuBuriedManager.getInstance().trackClickEvent("follow_click", "\"关注\"按钮点击" , click);
                }
                // Tracking has already been sent, so a follow tap is recorded even when the user
                // is sent to log in instead.
                if (UserInfoUtils.isLogin()) {
                    if (((PopularRankEntity) data).getAttentionFlag() == 0) {
                        //未关注
                        mPresenter.attentionOrNot(((PopularRankEntity) data).getSourceId(), 0, position);
                    } else {
                        // Any flag other than 0 sends type 1 to the presenter.
                        mPresenter.attentionOrNot(((PopularRankEntity) data).getSourceId(), 1, position);
                    }
                } else {
                    UserInfoUtils.goToLoginActivity(getContext(), false);
                }
                break;
            default:
                Bundle b = new Bundle();
                // The destination depends on the ranking type, not on the tapped view; for other
                // types nothing opens.
                switch (sourceType) {

                    case 1:
                        b.putString("videoId", ((PopularRankEntity) data).getSourceId());
                        RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, b);
                        //点击视频时埋点

                        VideoDetailEnterClick enterClick = new VideoDetailEnterClick();
                        enterClick.setContent_id(((PopularRankEntity) data).getSourceId());
                        enterClick.setContent_title(((PopularRankEntity) data).getSourceName());
                        enterClick.setVideo_owner_user_id(((PopularRankEntity) data).getAvatarId() + "");
                        NiuBuriedManager.getInstance().trackClickEvent("video_detail_enter_click", "视频入口点击", enterClick);

                        break;
                    case 2:
                        b = new Bundle();
                        b.putBoolean("isMine", false);
                        b.putString("userId", ((PopularRankEntity) data).getSourceId());
                        // The author screen is opened for another user, with isMine false and the
                        // row's source id as "userId".
                        RouteUtils.goToActivity(this, MineAuthorActivity.class, b);

                        //点击用户时埋点
                        FollowClick fc = new FollowClick();
                        fc.setOther_user_id(((PopularRankEntity) data).getSourceId());
                        NiuBuriedManager.getInstance().trackClickEvent("user_head_portrait_click", "“个人主页”入口点击", fc);

                        break;
                    case 3:
                        b = new Bundle();
                        // The topic screen receives the source id as text under the key
                        // "sourceID".
                        b.putString("sourceID", String.valueOf(((PopularRankEntity) data).getSourceId()));
                        RouteUtils.goToActivity(getContext(), TopicDetailActivity.class, b);
                        NiuBuriedManager.getInstance().trackClickEvent("topic_title_click","话题标题点击");

                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page timing; onPause ends it with the event that matches the ranking type.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // No page-end event is sent when sourceType is not 1, 2 or 3.
        switch (sourceType) {
            case 1:
                // s is declared here but is in scope in the later cases, because the whole switch
                // body is one block; each case assigns it before use.
                String s = "“最热视频榜页面浏览";
                NiuBuriedManager.getInstance().onPageEnd("hottest_video_list_page", "hottest_video_list_page_view_page", s);
                break;
            case 2:
                 s = "最热人气榜页面浏览";
                NiuBuriedManager.getInstance().onPageEnd("hottest_population_list_page", "hottest_population_list_page_view_page", s);
                break;
            case 3:
                 s = "最热话题榜页面浏览";
                NiuBuriedManager.getInstance().onPageEnd("hottest_topics_list_page", "hottest_topics_list_page_view_page", s);
                break;
        }

    }
}

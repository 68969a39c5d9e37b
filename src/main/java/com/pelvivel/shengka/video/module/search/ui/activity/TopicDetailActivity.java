/*
 * Shows one topic: a header with icon, name, play count, description and a collect toggle over a
 * blurred copy of the icon, followed by a three-column grid of its videos. initData reads the
 * topic id, requests its info and configures pull-up loading. setTopicgetVideoList creates the
 * adapter and listeners, setTopicInfo adds the header to that adapter, and addTopicgetVideoList
 * appends further pages. Scrolling fades in an opaque title bar and switches the status-bar text
 * colour. Collecting needs a login, and the record button opens the recorder, whose result leads
 * to publishing.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.agile.frame.adapter.BaseAdapter;
import com.agile.frame.di.component.AppComponent;
import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.app.imageloader.BlurTransformation;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.home.activity.VideoDetailActivity;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.search.contract.TopicDetailActivityContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerTopicDetailActivityComponent;
import com.pelvivel.shengka.video.module.search.model.entity.TopicInfoEntity;
import com.pelvivel.shengka.video.module.search.model.entity.TopicVideoListEntity;
import com.pelvivel.shengka.video.module.search.presenter.TopicDetailPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.TopicDetailAdapter;
import com.pelvivel.shengka.video.module.widget.MyXrefreshViewFooter;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.StatusBarUtils;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

import java.util.List;

public class TopicDetailActivity extends AppBaseActivity<TopicDetailPresenter> implements TopicDetailActivityContract.View
        , View.OnClickListener, BaseAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.topic_blur_img)
    ImageView topicBlurImg;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.topic_back_img)
    ImageView topicBack;
    @BindView(R.id.topic_recycler)
    RecyclerView topicRecycler;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.topic_title)
    TextView topicTitle;
    @BindView(R.id.title_content)
    RelativeLayout titleContent;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * Header views, assigned from the inflated header in setTopicInfo and null until then.
     */
    ImageView topicImg;
    TextView topicName;
    TextView topicPlayNum;
    ImageView ivAttention;
    TextView tvAttention;
    LinearLayout llTopicInfo;
    LinearLayout topicCollect;
    TextView tvContent;
    @BindView(R.id.iv_topic_details_participation)
    ImageView ivParticipation;
    private GridLayoutManager topicLayoutManger;
    private TopicDetailAdapter topicAdapter;
    private String sourceId;
    /**
     * Page size sent with each load-more request; any page shorter than 10 marks loading complete.
     */
    private final int COUNT = 10;
    /**
     * Accumulated vertical scroll in pixels, clamped at 0, which drives the title-bar fade.
     */
    private int totalDy;
    private MyOnRefreshListener myOnRefreshListener;
    private MyXRefreshViewListener myXRefreshViewListener;
    /**
     * Latest topic info; the collect toggle reads its attention flag and setSubscripTopic updates
     * it.
     */
    private TopicInfoEntity topicInfo;
    /**
     * Footer shared between the adapter and XRefreshView, so state calls on it change the visible
     * footer.
     */
    MyXrefreshViewFooter myXrefreshViewFooter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.topic_detail_activity;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The topic id comes under the key "sourceID" and is reused for refresh and load-more
        // requests.
        sourceId = getIntent().getStringExtra("sourceID");
        mPresenter.requestTopicInfo(sourceId);
        // Sizes the placeholder view to the status-bar height so the title bar sits below the
        // system bar.
        StatusBarUtils.setStatusBarViewHeight(findViewById(R.id.status_bar_view), StatusBarUtils.getStatusBarHeight(this));
        StatusBarUtils.setStatusBarViewVisibility(findViewById(R.id.status_bar_view));
        statusBarView.setBackgroundColor(Color.parseColor("#161923"));
        // Same colour as the title bar (22, 25, 35), kept fully transparent until scrolling raises
        // its alpha.
        statusBarView.getBackground().setAlpha(0);
        topicLayoutManger = new GridLayoutManager(this, 3);
        topicRecycler.setLayoutManager(topicLayoutManger);
        // Pull-down refresh is left to the SwipeRefreshLayout; this view only handles pull-up
        // loading.
        xRefreshView.setMoveHeadWhenDisablePullRefresh(false);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setPullRefreshEnable(false);
        //允许松手加载更多
        xRefreshView.enableReleaseToLoadMore(true);
        //允许RecyclerView上拉
        xRefreshView.enableRecyclerViewPullUp(true);
        //滑动到底部时不自动加载更多
        xRefreshView.setAutoLoadMore(false);
        //设置静默加载模式
        xRefreshView.setSilenceLoadMore(true);
        //加载完成后仍允许上拉
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        //控制距离底部多少条时，触发加载更多
        xRefreshView.setPreLoadCount(5);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerTopicDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setTopicInfo(TopicInfoEntity topicInfoEntity) {
        // Relies on topicAdapter, which setTopicgetVideoList creates; a new header is inflated and
        // set on every call, including each swipe refresh.
        topicInfo = topicInfoEntity;
        // Inflated with no parent; setHeaderView places it in the recycler.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.topic_detail_info_item, null);
        topicAdapter.setHeaderView(view, topicRecycler);
        topicImg = view.findViewById(R.id.topic_img);
        topicName = view.findViewById(R.id.topic_name);
        topicPlayNum = view.findViewById(R.id.topic_play_num);
        ivAttention = view.findViewById(R.id.iv_attention);
        tvAttention = view.findViewById(R.id.tv_attention);
        topicCollect = view.findViewById(R.id.topic_collect);
        topicCollect.setOnClickListener(this);
        ivParticipation.setOnClickListener(this);

        llTopicInfo = view.findViewById(R.id.topic_info);
        tvContent = view.findViewById(R.id.tv_content);
        topicName.setText(topicInfoEntity.getSourceName());
        // Stops the swipe-refresh spinner, because a refresh re-requests this info.
        swipeRefreshLayout.setRefreshing(false);
        String url = topicInfoEntity.getSourceIconUrl();
        // The shown name gets a leading "#", e.g. "#travel".
        topicName.setText("#" + topicInfoEntity.getSourceName());
        topicPlayNum.setText(topicInfoEntity.getPushNumbs() + " 次播放");
        Glide.with(this.getContext()).load(url).into(topicImg);

        tvContent.setText(topicInfoEntity.getSourceDesc());
        // Attention flag 1 shows the collected state; any other value shows uncollected.
        if (topicInfoEntity.getAttentionFlag() == 1) {
            tvAttention.setText("已收藏");
            ivAttention.setBackgroundResource(R.mipmap.topic_collect_p);
        } else {
            tvAttention.setText("收藏");
            ivAttention.setBackgroundResource(R.mipmap.topic_collect_n);
        }
        // Posted so it runs after layout, when the header's height is known.
        view.post(new Runnable() {
            @Override
            public void run() {
                /**
                 * 计算view的高度
                 */
                int height = view.getHeight();
                int[] location = new int[2];
                topicRecycler.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                ViewGroup.LayoutParams paramsx = topicBlurImg.getLayoutParams();
                // The blurred image spans from the top of the screen to the bottom of the header:
                // a header of 600 px and a recycler top at y = 200 give 800.
                paramsx.height = height + y;
                topicBlurImg.setLayoutParams(paramsx);

            }
        });
        // Loads a blurred copy of the same icon as the header background.
        Glide.with(this).load(url).apply(new RequestOptions().transform(new BlurTransformation(63)))
                .into(topicBlurImg);
    }

    @Override
    public void setTopicgetVideoList(List<TopicVideoListEntity> list) {
        // Builds a new adapter for the first page, replacing any earlier one.
        topicAdapter = new TopicDetailAdapter(list);
        myXrefreshViewFooter = new MyXrefreshViewFooter(getContext());
        topicAdapter.setCustomLoadMoreView(myXrefreshViewFooter);
        xRefreshView.setFooterCallBack(myXrefreshViewFooter);
        topicRecycler.setAdapter(topicAdapter);
        myOnRefreshListener = new MyOnRefreshListener();
        myXRefreshViewListener = new MyXRefreshViewListener();
        xRefreshView.setXRefreshViewListener(myXRefreshViewListener);
        swipeRefreshLayout.setOnRefreshListener(myOnRefreshListener);
        swipeRefreshLayout.setRefreshing(false);
        // Clears any earlier complete state so pull-up loading works again.
        xRefreshView.setLoadComplete(false);
        topicAdapter.setOnItemClickListener(this);
    // Scroll listener that drives the title-bar fade from the running total in totalDy.
    topicRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                // Clamps at 0 so that scrolling back past the top cannot push the fade below
                // transparent.
                if (totalDy < 0) {
                    totalDy = 0;
                }
                if (totalDy < 400) {
                    // Over the first 400 px the bar goes from transparent to opaque; e.g. totalDy
                    // 200 gives 0.5, a colour alpha of 127 and a title alpha of 0.5.
                    float precentage = totalDy / 400f;
                    titleContent.setBackgroundColor(Color.argb((int) (255 * precentage), 22, 25, 35));
                    statusBarView.setBackgroundColor(Color.argb((int) (255 * precentage), 22, 25, 35));
                    topicTitle.setAlpha(precentage);
                    // Above 30% opacity the bar is dark enough for light status-bar text; below
                    // that, dark text is used.
                    if (precentage > 0.3) {
                        initImmersionBar(false);
                    } else {
                        initImmersionBar(true);
                    }

                } else {
                    titleContent.setBackgroundColor(Color.argb(255, 22, 25, 35));
                    topicTitle.setAlpha(1.0f);
                    statusBarView.setBackgroundColor(Color.argb(255, 22, 25, 35));
                    initImmersionBar(false);
                }
            }
        });
        // A missing or empty list, or one with fewer than 10 items, means there is no further
        // page; e.g. 7 items sets load complete and shows the footer's end state.
        if (CollectionUtils.isEmpty(list) || list.size() < 10) {
            xRefreshView.setLoadComplete(true);
            myXrefreshViewFooter.onStateComplete();
        }
    }

    @Override
    public void addTopicgetVideoList(List<TopicVideoListEntity> list) {
        // Appends the page, stops the load-more spinner, then applies the same short-page rule as
        // the first page.
        topicAdapter.addList(list);
        xRefreshView.stopLoadMore();
        myXrefreshViewFooter.onStateFinish(true);
        if (CollectionUtils.isEmpty(list) || list.size() < 10) {
            xRefreshView.setLoadComplete(true);
            myXrefreshViewFooter.onStateComplete();
        }
    }

    @Override
    public void setSubscripTopic(int subscripeResult) {
        // A result of 1 switches to uncollected (flag 0), and any other result to collected (flag
        // 1), so topicInfo matches the label for the next toggle.
        if (subscripeResult == 1) {
            topicInfo.setAttentionFlag(0);
            tvAttention.setText("收藏");
            ivAttention.setBackgroundResource(R.mipmap.topic_collect_n);
        } else {
            topicInfo.setAttentionFlag(1);
            tvAttention.setText("已收藏");
            ivAttention.setBackgroundResource(R.mipmap.topic_collect_p);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the views named by the @BindView fields must exist by
        // then.
        ButterKnife.bind(this);
    }

    class MyOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            // Only the topic info is re-requested; setTopicInfo then stops the spinner.
            mPresenter.requestTopicInfo(sourceId);
        }
    }

    class MyXRefreshViewListener implements XRefreshView.XRefreshViewListener {

        @Override
        public void onRefresh() {

        }

        @Override
        public void onRefresh(boolean isPullDown) {

        }

        @Override
        public void onLoadMore(boolean isSilence) {

            // Shows the loading footer and asks for the next COUNT videos, which return through
            // addTopicgetVideoList.
            myXrefreshViewFooter.onStateRefreshing();
            mPresenter.requestTopicVideoList(sourceId, COUNT);
        }

        @Override
        public void onRelease(float direction) {

        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {

        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.topic_collect) {
            if (UserInfoUtils.isLogin()) {
                // Passes the current flag so the presenter can toggle it; the answer comes back
                // through setSubscripTopic.
                mPresenter.requestSubscripTopic(topicInfo.getSourceId(), topicInfo.getAttentionFlag());
            } else {
                // Without a login the user is sent to the login screen and nothing is requested.
                UserInfoUtils.goToLoginActivity(getContext(), false);
            }
        } else if (i == R.id.iv_topic_details_participation) {
            // Opens the recorder; its result comes back in onActivityResult.
            RecordedActivity.startRecordedActivity(this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result that carries data leads on, using its "intent_path" extra as
        // the video passed to the publish screen.
        if (resultCode == RESULT_OK && data != null) {
            String intent_path = data.getStringExtra("intent_path");
            PublishVideoActivity.startPublishVideoActivity(this, intent_path);
        }
    }

    @Override
    public void finish() {
        // Sets the status-bar placeholder's background fully opaque again, undoing the 0 alpha
        // from initData.
        statusBarView.getBackground().setAlpha(255);
        super.finish();
    }

    @Override
    public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
        // The switch has only a default branch, so any click within a grid item opens that video's
        // detail screen.
        switch (view.getId()) {
            default:
                //跳转视频详情页面
                Bundle bundle = new Bundle();
                bundle.putString("videoId", ((TopicVideoListEntity) data).getSourceId());
                RouteUtils.goToActivity(getContext(), VideoDetailActivity.class, bundle);
        }
    }

    @OnClick({R.id.topic_back_img})
    public void onClickView(View view) {
        int i = view.getId();
        if (i == R.id.topic_back_img) {
            finish();
        }

    }

}

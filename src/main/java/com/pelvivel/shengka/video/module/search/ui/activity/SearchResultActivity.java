/*
 * Shows search results for a keyword in three swipeable pages (videos, users, topics), with a tab
 * strip above them. The user can also search again from the same screen. The keyword arrives as
 * the searchContent intent extra. init passes it to every page fragment, attaches the pager and
 * the tabs, then installs the input listeners. A new search from the keyboard saves a history
 * record, gives each fragment the new keyword with its loaded flag reset, and posts a SEARCHCHANGE
 * event on the event bus. Taps and page visibility changes are reported to NiuBuriedManager.
 */
package com.pelvivel.shengka.video.module.search.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.integration.EventBusManager;
import com.agile.frame.utils.DeviceUtils;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.module.db.GreenDaoManager;
import com.pelvivel.shengka.video.module.search.contract.SearchResultActivityContract;
import com.pelvivel.shengka.video.module.search.di.component.DaggerSearchResultActivityComponent;
import com.pelvivel.shengka.video.module.search.model.entity.SearchHistoryEntity;
import com.pelvivel.shengka.video.module.search.presenter.SearchResultActivityPresenter;
import com.pelvivel.shengka.video.module.search.ui.adapter.FmPagerAdapter;
import com.pelvivel.shengka.video.module.search.ui.fragment.BaseFragment;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchTopicFragment;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchUserFragment;
import com.pelvivel.shengka.video.module.search.ui.fragment.SearchVideoFragment;
import com.pelvivel.shengka.video.module.search.widget.SearchEditText;
import com.pelvivel.shengka.video.utils.EventBusTag;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.sk.niustatistic.NiuBuriedManager;
import com.sk.niustatistic.bean.CateClick;
import com.sk.niustatistic.bean.SearchContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchResultActivity extends AppBaseActivity<SearchResultActivityPresenter> implements SearchResultActivityContract.View {

    @BindView(R.id.activity_main_input_edittext)
    SearchEditText activityMainInputEdittext;
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.search_view_pager)
    ViewPager viewpager;
    /**
     * The order of entries is the page order. It must match titles and the switch in
     * initMagicIndicator: index 0 videos, 1 users, 2 topics. The entries are added in init.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Tab labels, one per fragment in fragments, in the same order.
     */
    private String[] titles = {"视频", "用户", "话题"};
    /**
     * Arrays.asList gives a fixed-size view over titles, so nothing can be added to or removed
     * from mDataList. getCount therefore returns 3.
     */
    private List<String> mDataList = Arrays.asList(titles);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        init();
    }

    /**
     * Builds the search-result Dagger component from the app component and this view, then injects
     * this activity. Injection sets its presenter through SearchResultActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerSearchResultActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    private void init() {
        // If the extra is missing, null is shown in the input and passed to each fragment's
        // setType.
        String searchContent = getIntent().getStringExtra("searchContent");
        activityMainInputEdittext.setText(searchContent);
        fragments.add(new SearchVideoFragment());
        fragments.add(new SearchUserFragment());
        fragments.add(new SearchTopicFragment());
        // Every entry is cast to BaseFragment. A page whose fragment does not extend it would
        // throw ClassCastException here and again in the search listener.
        for (Fragment fragment: fragments) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            baseFragment.setType(searchContent);
        }
        FmPagerAdapter fmPagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        viewpager.setAdapter(fmPagerAdapter);
        initMagicIndicator();
        initListener();
    }

    private void initListener() {

        // Only reports the tap; focus and keyboard behaviour are left to the edit text.
        activityMainInputEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NiuBuriedManager.getInstance().trackClickEvent("search_input_click", "搜索输入框点击");
            }
        });

        activityMainInputEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is handled. Any other action falls through to
                // return false and gets default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    Editable text = activityMainInputEdittext.getText();
                    // TextUtils.isEmpty rejects only a zero-length string, so input made only of
                    // spaces passes and is searched as typed. Returning true consumes the action,
                    // so an empty search stops here.
                    if(TextUtils.isEmpty(text.toString())){
                        ToastUtils.showSmallToast("搜索内容不可以为空");
                        return true;
                    }

                    SearchContent searchContent = new SearchContent();
                    searchContent.setSearch_content(text.toString());
                    NiuBuriedManager.getInstance().trackClickEvent("search_click", "搜索按钮点击", searchContent);
                    //点击搜索的时候隐藏软键盘
                    DeviceUtils.hideSoftKeyboard(getContext(), ibBack);
                    // The history entry stores the raw text and the current time in milliseconds,
                    // saved through GreenDaoManager. Whether duplicate keywords are merged depends
                    // on setSearchHistory.
                    SearchHistoryEntity searchHistoryEntity = new SearchHistoryEntity();
                    searchHistoryEntity.setContent(text.toString());
                    searchHistoryEntity.setTime(System.currentTimeMillis());
                    GreenDaoManager.getInstance().setSearchHistory(searchHistoryEntity);
                    // Resetting hasLoaded to false marks each page stale under the new keyword.
                    // All fragments are updated before the event below is posted.
                    for (int i1 = 0; i1 < fragments.size(); i1++) {
                        BaseFragment baseFragment = (BaseFragment) fragments.get(i1);
                        baseFragment.setType(text.toString());
                        baseFragment.setHasLoaded(false);
                    }
                    // Broadcasts the change on the event bus; this activity does not reload any
                    // page itself.
                    EventBusManager.getInstance().post(new EventBusTag("SEARCHCHANGE"));
                }
                // Also reached after a successful search, so that action is not marked as consumed
                // either.
                return false;
            }
        });
    }

    /**
     * Requests a transparent status bar with the given dark-font setting. If the device cannot
     * show dark status bar text, the font is forced back to light. init is called last to apply
     * the settings.
     */
    @Override
    public void initImmersionBar(boolean darkFont) {
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(darkFont, 0.3f)
                .statusBarColor(R.color.transparent);
        if (!ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(false);
        }
        immersionBar.init();
    }


    /**
     * Builds the tab strip with one title per entry in mDataList and a line under the selected
     * tab. It then binds the strip to viewpager so swiping and tapping stay in sync.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lays the tabs out to fill the strip's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0x80ffffff);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches the page first, then sends a cate_click event whose position id
                        // is index plus one and whose category matches the page. For example,
                        // tapping index 1 reports position "2" with "user_list".
                        viewpager.setCurrentItem(index);
                        CateClick cateClick = new CateClick();
                        // An index above 2 switches the page but sends no event.
                        switch (index) {
                            case 0:
                                cateClick.setContent_position_id("1");
                                cateClick.setContent_cate_id("video_list");
                                cateClick.setContent_cate_name("视频");
                                NiuBuriedManager.getInstance().trackClickEvent("cate_click", "分类标签点击", cateClick);
                                break;
                            case 1:
                                cateClick.setContent_position_id("2");
                                cateClick.setContent_cate_id("user_list");
                                cateClick.setContent_cate_name("用户");
                                NiuBuriedManager.getInstance().trackClickEvent("cate_click", "分类标签点击", cateClick);
                                break;
                            case 2:
                                cateClick.setContent_position_id("3");
                                cateClick.setContent_cate_id("topic_list");
                                cateClick.setContent_cate_name("话题");
                                NiuBuriedManager.getInstance().trackClickEvent("cate_click", "分类标签点击", cateClick);
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title text instead of the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(0xfffacd17);
                return indicator;
            }

            // Equal weights split the strip's width evenly among the tabs.
            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    /**
     * Only ib_back is bound here. The activity finishes first and then reports the return click.
     */
    @OnClick(R.id.ib_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回按钮点击");
                break;
        }
    }


    /**
     * Ends the page view started in onResume, so each visible stretch is reported as one
     * search_result_page view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("search_result_page", "search_result_page_view_page", "搜索结果页浏览");
    }

    @Override
    protected void onResume() {
        super.onResume();
        NiuBuriedManager.getInstance().onPageStart();
    }
}

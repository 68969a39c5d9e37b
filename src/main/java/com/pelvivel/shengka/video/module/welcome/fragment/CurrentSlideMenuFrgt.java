/*
 * Hosts a four-page screen: a ViewPager holding home, channel, message and mine fragments under a
 * MagicIndicator tab strip. setupView fills the parallel tabs and fragments lists and builds the
 * strip. An anonymous navigator adapter creates its title views and underline indicator on demand
 * from tabs. Tapping a title moves the pager to that index, and ViewPagerHelper.bind keeps the
 * strip in step with swipes. initData hands the fragments list to a pager adapter, so the two
 * lists must stay the same length and order.
 */
package com.pelvivel.shengka.video.module.welcome.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.module.channel.ui.fragment.ChannelFragment;
import com.pelvivel.shengka.video.module.home.adapter.MainPagerAdapter;
import com.pelvivel.shengka.video.module.home.frgt.HomeFragment;
import com.pelvivel.shengka.video.module.message.MessageFragment;
import com.pelvivel.shengka.video.module.mine.fragment.MineFragment;
import com.pelvivel.shengka.video.module.widget.ScaleTransitionPagerTitleView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 当前界面逻辑处理
 *
 */
public class CurrentSlideMenuFrgt extends AppBaseFragment {
    private static final String TAG = "CurrentSlideMenuFrgt";
    /**
     * Filled by ButterKnife from R.id.view_pager in the layout named by getLayoutId.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private MainPagerAdapter mainPagerAdapter;
    private RxPermissions rxPermisson;
    /**
     * Tab titles, where index i names the page at index i of fragments; the navigator's count
     * comes from this list's size.
     */
    private List<String> tabs = new ArrayList<>();
    private List<AppBaseFragment> fragments = new ArrayList<>();

    @Override
    protected void setupView(View mRootView, @Nullable Bundle savedInstanceState) {
        magicIndicator.setBackgroundColor(Color.BLACK);
        tabs.add(getString(R.string.home));
        tabs.add(getString(R.string.channel));
        tabs.add(getString(R.string.message));
        tabs.add(getString(R.string.mine));
        // Added in the same order as the titles above, so a tab index and a page index always
        // refer to the same screen.
        fragments.add(new HomeFragment());
        fragments.add(new ChannelFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the strip's full width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is made for each index, with 17sp text and separate normal and
                // selected colours.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getActivity().getResources().getColor(R.color.color_36332D));
                simplePagerTitleView.setSelectedColor(getActivity().getResources().getColor(R.color.color_ff6722));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title moves the pager to its own
                        // page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One line indicator serves the whole strip. It accelerates at its leading edge
                // and decelerates at its trailing edge while moving, and sits 5dp up from the
                // bottom at 2dp high. Wrap-content mode sizes it to the title text, and the 6dp X
                // offset widens it on each side.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(8);
                indicator.setXOffset(UIUtil.dip2px(context, 6));
                indicator.setColors(getActivity().getResources().getColor(R.color.color_ff6722));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so swipes
        // move the underline and change the selected title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_current_frgt;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the fragments list filled in setupView, so it needs to run after setupView. The
        // pages are managed by this fragment's child fragment manager.
        mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mainPagerAdapter);
    }
}

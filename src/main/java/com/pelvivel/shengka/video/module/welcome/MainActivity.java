/*
 * Runs the app's main screen: a four-page ViewPager with a tab indicator, wrapped in a sliding
 * menu that has a left menu fragment and a right author fragment. Page changes and menu open/close
 * states pause or resume the small video through VideoViewManager and send page-view and click
 * analytics. The shared fields currentPosition and isHome decide when the home video may resume.
 * Event-bus subscribers handle login and logout, requests to open or close the menus, and tab
 * switches. Once storage permission is granted, a delayed request checks for a newer app version
 * and may show a dialog.
 */
package com.pelvivel.shengka.video.module.welcome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.agile.frame.integration.EventBusManager;
import com.agile.frame.utils.ToastUtils;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.base.http.callback.LwCallback;
import com.pelvivel.shengka.video.base.http.response.BaseResponse;
import com.pelvivel.shengka.video.module.business.LwRequest;
import com.pelvivel.shengka.video.module.channel.ui.fragment.ChannelFragment;
import com.pelvivel.shengka.video.module.home.adapter.MainPagerAdapter;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.home.events.VideoAuthorEvent;
import com.pelvivel.shengka.video.module.home.frgt.HomeFragment;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.im.IMManager;
import com.pelvivel.shengka.video.module.im.ResultCallback;
import com.pelvivel.shengka.video.module.message.MessageFragment;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.fragment.MineFragment;
import com.pelvivel.shengka.video.module.mine.fragment.VideoAuthorFragment;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.versionupdate.AppVersionInfo;
import com.pelvivel.shengka.video.module.versionupdate.CheckVersionDialog;
import com.pelvivel.shengka.video.module.versionupdate.VersionUtils;
import com.pelvivel.shengka.video.module.welcome.fragment.LeftSlideMenuFrgt;
import com.pelvivel.shengka.video.module.welcome.model.TabEvent;
import com.pelvivel.shengka.video.module.widget.ScaleTransitionPagerTitleView;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.lansosdk.videoeditor.LanSoEditor;
import com.lansosdk.videoeditor.LanSongFileUtil;
import com.sk.niustatistic.NiuBuriedManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends SlidingFragmentActivity implements SimpleTabItemSelectedListener {
    static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Time in milliseconds of the last back press that showed the exit toast; exit() compares the
     * current time against it to detect a second press within 2000 ms. It starts at 0, so the
     * first press always shows the toast.
     */
    private long mExitTime;
    private ViewPager viewPager;
    /**
     * Tab titles, filled in initView in the same order as fragments, so index i names page i.
     */
    private List<String> tabs = new ArrayList<>();
    private List<AppBaseFragment> fragments = new ArrayList<>();
    private MainPagerAdapter mainPagerAdapter;
    private RxPermissions rxPermissions;
    private MagicIndicator magicIndicator;
    /**
     * Index of the page selected last, starting at 0. onPageSelected reads it as the old page
     * before overwriting it.
     */
    private int currentPosition;
    CheckVersionDialog checkVersionDialog;

    /**
     * Runs the delayed version check; onDestroy clears its pending callbacks.
     */
    private Handler handler = new Handler();
    /**
     * 侧滑菜单未显示（停留在主页面）时为 true
     */
    private boolean isHome = true;

    /**
     * Returns true, so onCreate always sets up the immersion status bar.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Makes the status bar transparent and sets the font colour; 0.3f is the status bar alpha
     * passed to ImmersionBar.
     */
    public void initImmersionBar(boolean isDarkFont) {
        ImmersionBar.with(this).statusBarDarkFont(isDarkFont, 0.3f).transparentStatusBar().init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Builds the sliding menu before initView, so slidingMenu already exists when page-change
        // callbacks enable or disable sliding.
        initSlidingMenu();
        //初始化编辑器的sdk并设置默认文件保存路径
        LanSoEditor.initSDK(this, null);
        // Files written by the video editor SDK go under this fixed directory on external storage.
        LanSongFileUtil.setFileDir("/sdcard/shengka/mp4/");
        if (isImmersionBarEnabled()) {
            // false asks for a light status bar font.
            initImmersionBar(false);
        }
        // Registers the @Subscriber methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        initView();
    }


    protected void initView() {
        rxPermissions = new RxPermissions(this);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.color_1A1B20));
        // The order of these titles must match the fragment order below, because the indicator and
        // the pager share indices 0 to 3.
        tabs.add(getString(R.string.home));
        tabs.add(getString(R.string.channel));
        tabs.add(getString(R.string.message));
        tabs.add(getString(R.string.mine));

        fragments.add(new HomeFragment());
        fragments.add(new ChannelFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MineFragment());
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_CACACA));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_FFFFFF));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Jumps straight to the page without a smooth scroll; the pager still
                        // fires onPageSelected, which does the bookkeeping.
                        viewPager.setCurrentItem(index, false);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The selected tab gets a 1 dp line that wraps the title text, with rounded ends
                // and a white colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 0));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setRoundRadius(8);
                indicator.setXOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.color_FFFFFF));

                return indicator;
            }
        });


        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and line position in step with pager scrolling and
        // selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mainPagerAdapter);
        // A limit of 4 covers all four pages, so no page fragment is torn down when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d(TAG, "position----->" + position);
                // Order matters: the click event is sent first, then the page-end event for the
                // old page (currentPosition still holds it), then the page start, and only then is
                // currentPosition updated.
                onTabClick(position);
                onPage(currentPosition, false);
                onPage(position, true);
                currentPosition = position;
                // Off the home page the side menus cannot be swiped open and a pause_voice event
                // stops audio. Back on page 0, swiping is re-enabled and the small video resumes.
                if (position != 0) {
                    slidingMenu.setSlidingEnabled(false);
                    // 子页面跳转，停止音乐
                    MainEventBus mainEventBus = new MainEventBus();
                    mainEventBus.action = "pause_voice";
                    EventBusManager.getInstance().post(mainEventBus);
                } else {
                    slidingMenu.setSlidingEnabled(true);
                    if (position == 0) {
                        VideoViewManager.instance().resumeSmallVideo();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The dialog is created before any check, so checkVersionUpdate can show it.
        checkVersionDialog = new CheckVersionDialog(this);
        //检查版本更新
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            checkVersionUpdate();
        } else {
            // RxPermissions emits a single true only when every requested permission is granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(grand -> {
                if (grand) {
                    checkVersionUpdate();
                } else {
                    ToastUtils.setToastStrShort(getString(R.string.mine_local_video_permission_point));
                }
            });
        }
    }

    /**
     * 侧滑菜单
     */
    protected SlidingMenu slidingMenu;
    /**
     * Kept so the menu callbacks can start and stop its media player.
     */
    private LeftSlideMenuFrgt leftSlideMenuFrgt;

    /**
     * 初始化SlidingMenu
     */
    private void initSlidingMenu() {

        setBehindContentView(R.layout.main_left_layout);// menu菜单
        FragmentTransaction leftFragementTransaction = getSupportFragmentManager()
                .beginTransaction();
        leftSlideMenuFrgt = new LeftSlideMenuFrgt();
        leftFragementTransaction.replace(R.id.main_left_fragment,
                leftSlideMenuFrgt);
        leftFragementTransaction.commit();
        slidingMenu = getSlidingMenu();
        slidingMenu.setMode(SlidingMenu.LEFT_RIGHT); // 同时设置左右两个滑动菜单
        // 这里是设置左侧滑出菜单的大小，也就是多少px，目前是使用资源文件中的尺寸
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset_left);
        slidingMenu.setRightMenuOffsetRes(R.dimen.slidingmenu_offset_right);
        slidingMenu.setFadeDegree(0.35f); // 设置渐入渐出效果的值
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);// 设置触摸屏幕的模式
        slidingMenu.setTouchModeBehind(SlidingMenu.TOUCHMODE_FULLSCREEN);// 设置触摸屏幕的模式
        // A transparent colour is used as the shadow, so no visible shadow is drawn.
        slidingMenu.setShadowDrawable(R.color.transparent);// 设置左菜单阴影
        slidingMenu.setFadeEnabled(true);// 设置滑动时菜单的是否淡入淡出
        slidingMenu.setBehindScrollScale(0.333f);// 设置滑动时拖拽效果
        slidingMenu.setSlidingEnabled(true);
        slidingMenu.setSecondaryMenu(R.layout.main_right_layout);

        FragmentTransaction rightFragementTransaction = getSupportFragmentManager()
                .beginTransaction();
        VideoAuthorFragment rightFrag = new VideoAuthorFragment();
        // The right menu is configured with setMine(false, "") before it is added.
        rightFrag.setMine(false, "");
        rightFragementTransaction.replace(R.id.main_right_fragment,
                rightFrag);
        rightFragementTransaction.commit();

        // Closed: the main content counts as showing again and the video resumes if the home page
        // is current. Open or partly open: isHome becomes false, the slide is tracked and the
        // video pauses.
        slidingMenu.setOnLeftSlidingMenuListener(new SlidingMenu.OnLeftSlidingMenuListener() {
            @Override
            public void OnDisplayState(SlidingMenu.SlidingMenuDisplayState displayState) {
                LogUtils.e("setOnLeftSlidingMenuListener===", "" + displayState);
                switch (displayState) {
                    case DoNotDisplay:
                        isHome = true;
                        if (currentPosition == 0) {
                            VideoViewManager.instance().resumeSmallVideo();
                        }
                        break;
                    case FullyDisplay:
                    case PartDisplay:
                        isHome = false;
                        //统计用户点击左滑的事件
                        NiuBuriedManager.getInstance().trackClickEvent("slide_left_click", "页面左滑");
                        VideoViewManager.instance().pauseSmallVideo();
                        break;
                    default:
                        break;
                }
            }
        });
        // Same as the left listener, and opening also posts a VideoAuthorEvent with an empty
        // string on the app event bus.
        slidingMenu.setOnRightSlidingMenuListener(new SlidingMenu.OnRightSlidingMenuListener() {
            @Override
            public void OnDisplayState(SlidingMenu.SlidingMenuDisplayState displayState) {
                LogUtils.e("setOnRightSlidingMenuListener===", "" + displayState);
                switch (displayState) {
                    case DoNotDisplay:
                        isHome = true;
                        if (currentPosition == 0) {
                            VideoViewManager.instance().resumeSmallVideo();
                        }
                        break;
                    case FullyDisplay:
                    case PartDisplay:
                        isHome = false;
                        //统计用户点击右滑的事件
                        NiuBuriedManager.getInstance().trackClickEvent("slide_right_click", "页面右滑");
                        VideoViewManager.instance().pauseSmallVideo();
                        EventBusManager.getInstance().post(new VideoAuthorEvent(""));
                        break;
                    default:
                        break;
                }
            }
        });

        // Closing either menu stops the left fragment's media player, pairing with the start in
        // the canvas transformer.
        slidingMenu.setOnClosedListener(new SlidingMenu.OnClosedListener() {
            @Override
            public void onClosed() {
                if (leftSlideMenuFrgt != null) {
                    leftSlideMenuFrgt.stopMedioPlayer();
                }
            }
        });

        // Called while the menu slides; percentOpen runs from 0 to 1, and the left fragment's
        // player starts only when the menu is exactly fully open (1.0f).
        slidingMenu.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {
                                                   @Override
                                                   public void transformCanvas(Canvas canvas, float percentOpen) {
                                                       LogUtils.e("ahq:", "transformCanvas----percentOpen:" + percentOpen);
                                                       if (percentOpen == 1.0f) {
                                                           if (leftSlideMenuFrgt != null) {
                                                               leftSlideMenuFrgt.startMedioPlayer();
                                                           }
                                                       }
                                                   }
                                               }
        );
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The video resumes only when the home page is current and no side menu is open, which
        // matches the menu listeners' rule.
        if (currentPosition == 0 && isHome) {
            VideoViewManager.instance().resumeSmallVideo();
        }
        NiuBuriedManager.getInstance().onPageStart();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSelected(int index, int old) {
        LogUtils.d("onSelected", "index--->" + index + "   old----->" + old);
    }


    @Override
    public void onBackPressed() {
        // VideoViewManager gets the back event first, but the activity finishes whatever it
        // returns.
        VideoViewManager.instance().onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开页面，停止音乐
        MainEventBus mainEventBus = new MainEventBus();
        mainEventBus.action = "pause_voice";
        EventBusManager.getInstance().post(mainEventBus);
        if (currentPosition == 0 && isHome) {
            VideoViewManager.instance().pauseSmallVideo();
        }
        onPage(currentPosition, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed version check so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void userLogin(RefreshUserInfoEvent event) {
        LogUtils.d("immanger--->", "message  sub");
        if (event == null || TextUtils.isEmpty(event.action)) {
            return;
        }

        int loginStatus = -1;
        switch (event.action) {
            case "wechatLogin":
                loginStatus = 0;
                break;
            case "pwdLogin":
                loginStatus = 1;
                break;
            case "smsLogin":
                loginStatus = 2;
                break;
            case "loginOut":
                loginStatus = 3;
                break;
        }
        switch (loginStatus) {
            case 0:
            case 1:
            case 2:
                // Logs the stored user's id, nickname and avatar into the IM service; success is
                // only logged and failure is ignored.
                IMManager.getInstance().loginRongCloud("" + UserInfoUtils.getUserId(), UserInfoUtils.getNickName(), UserInfoUtils.getUserAvatar(), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("mRongCloud", "msg-->" + s);
                    }

                    @Override
                    public void onFail(int errorCode) {

                    }
                });
                break;
            case 3:
                IMManager.getInstance().loginOut();
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result that carries data is treated as a recorded video, whatever the
        // requestCode: its intent_path extra opens the publish screen.
        if (resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("intent_path");
            PublishVideoActivity.startPublishVideoActivity(this,
                    path);
        }

        // Request code 200 is forwarded to the ChannelFragment, found by its simple class name as
        // the tag.
        if (requestCode == 200) {
            getSupportFragmentManager().findFragmentByTag(ChannelFragment.class.getSimpleName())
                    .onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key is first offered to VideoViewManager, and if it consumes the event nothing else
        // happens.
        if (VideoViewManager.instance().onBackPressed()) {
            return true;
        }

        // Only the first back-key event counts, not auto-repeats. An open menu is closed first;
        // otherwise the double-press exit logic runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (slidingMenu.isMenuShowing()) {
                slidingMenu.showContent();
            } else {
                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at t=11500 has a
        // gap of 1500, which is not over 2000, so the app finishes and kills its process. A press
        // at t=12500 instead has a gap of 2500, so the toast shows again and the timestamp resets.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.setToastIntShort(R.string.exit_msg);
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void EventBus(MainEventBus events) {
        if (events == null) {
            return;
        }

        switch (events.action) {
            case "open_author":
                if (slidingMenu != null) {
                    slidingMenu.showSecondaryMenu();
                }
                break;
            case "record_video":
                if (slidingMenu != null) {
                    slidingMenu.showMenu();
                }
                break;
            case "close_record_video":
                if (slidingMenu != null) {
                    slidingMenu.showContent();
                }
                break;
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onMsg(TabEvent tabEvent) {

        LogUtils.d("Main", "tab:" + tabEvent.action);
        if (viewPager == null) {
            return;
        }
        switch (tabEvent.action) {
            case "home":
                viewPager.setCurrentItem(0);
                break;
            case "mine":
                viewPager.setCurrentItem(3);
                break;
        }
    }

    private void checkVersionUpdate() {
        // Waits 1500 ms before the request. A response counts only when its code is "0" and its
        // data is non-null JSON. The dialog is shown when the server's versionCode beats the
        // installed one, for example 12 against 11, and never for equal codes.
        handler.postDelayed(() -> LwRequest.checkVersionUpdate(new LwCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LogUtils.d(TAG, "version:" + JsonUtils.encode(baseResponse));
                if (baseResponse != null && TextUtils.equals(baseResponse.getCode(), "0") && baseResponse.getData() != null && !baseResponse.getData().isJsonNull()) {
                    AppVersionInfo appVersionInfo = JsonUtils.decode(baseResponse.getData().toString(), AppVersionInfo.class);
                    if (appVersionInfo != null && appVersionInfo.getVersionCode() > VersionUtils.getVersionCode(MainActivity.this)) {
                        if (checkVersionDialog != null && !checkVersionDialog.isShowing()) {
                            // Shown only if not already visible, so repeat checks don't stack
                            // dialogs; the version info is set either way.
                            checkVersionDialog.show();
                        }
                        checkVersionDialog.updateVersionInfo(appVersionInfo);
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "version error:" + message);
            }
        }),1500);

    }


    /**
     * Maps a page index to analytics ids: ext1 is the page key, ext2 the label, and eventCode is
     * set only for home and message. isStart false reports the end of that page's view with these
     * values; true only calls onPageStart, which takes no page arguments. An index outside 0 to 3
     * leaves ext1 and ext2 null and eventCode empty.
     */
    private void onPage(int position, boolean isStart) {
        String eventCode = "";
        String ext1 = null;
        String ext2 = null;
        switch (position) {
            case 0:
                ext1 = "home_page";
                ext2 = "首页";
                eventCode = "home_page_view_page";
                break;
            case 1:
                ext1 = "channel_page";
                ext2 = "频道";
                break;
            case 2:
                ext1 = "message_page";
                ext2 = "消息";
                eventCode = "message_page_view_page";
                break;
            case 3:
                ext1 = "mine_page";
                ext2 = "我的";
                break;
        }
        if (!isStart) {
            NiuBuriedManager.getInstance().onPageEnd(ext1, eventCode, ext2);
        } else {
            NiuBuriedManager.getInstance().onPageStart();
        }
    }

    /**
     * Sends the tab's click id and label; an index outside 0 to 3 sends nulls.
     */
    private void onTabClick(int position) {
        String ext1 = null;
        String ext2 = null;
        switch (position) {
            case 0:
                ext1 = "home_click";
                ext2 = "首页";
                break;
            case 1:
                ext1 = "channel_click";
                ext2 = "频道";
                break;
            case 2:
                ext1 = "message_click";
                ext2 = "消息";
                break;
            case 3:
                ext1 = "mine_click";
                ext2 = "我的";
                break;
        }
        NiuBuriedManager.getInstance().trackClickEvent(ext1, ext2);
    }
}

/*
 * Shows the signed-in user's profile page: avatar, name, tag chips, counters, gold balance and a
 * tabbed pager. setupView styles the status bar, then initTabIndicator wires the tab bar and
 * creates the presenter. It loads either the profile or a logged-out placeholder, and counts local
 * videos on a background thread once storage permission is held. Presenter callbacks fill the
 * views and cache the last profile in showUserInfo, which the praise dialog and the edit screen
 * later read. Main-thread event-bus subscribers refetch the profile after login or binding, clear
 * it on logout and overwrite single counters, while visibility changes and onResume refresh or
 * redirect to login.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.integration.EventBusManager;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.module.constants.H5Constants;
import com.pelvivel.shengka.video.module.home.events.MainEventBus;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.EditMineInformationActivity;
import com.pelvivel.shengka.video.module.mine.activity.FollowListActivity;
import com.pelvivel.shengka.video.module.mine.activity.LikeVideoActivity;
import com.pelvivel.shengka.video.module.mine.activity.LocalVideoActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineFansActivity;
import com.pelvivel.shengka.video.module.mine.activity.RecentVideoActivity;
import com.pelvivel.shengka.video.module.mine.activity.SendVoiceActivity;
import com.pelvivel.shengka.video.module.mine.activity.SettingMoreActivity;
import com.pelvivel.shengka.video.module.mine.adapter.MineTabAdapter;
import com.pelvivel.shengka.video.module.mine.contractview.MineIView;
import com.pelvivel.shengka.video.module.mine.dialog.PraiseCountDialog;
import com.pelvivel.shengka.video.module.mine.model.LocalCountEvent;
import com.pelvivel.shengka.video.module.mine.model.LocalVideoData;
import com.pelvivel.shengka.video.module.mine.model.MineGoldAccountInfo;
import com.pelvivel.shengka.video.module.mine.model.RefreshTopicVideoEvent;
import com.pelvivel.shengka.video.module.mine.model.RefreshUserInfoEvent;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.module.mine.presenter.MinePresenter;
import com.pelvivel.shengka.video.module.welcome.model.TabEvent;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.shengka.video.utils.FileUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.UIUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.pelvivel.webpage.utils.StatusBarUtils;
import com.sk.niustatistic.NiuBuriedManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MineFragment extends AppBaseFragment<MinePresenter> implements MineIView {

    /**
     * ButterKnife binds these views only after the layout is inflated, so each is null before
     * then; setUserVisibleHint relies on that by testing mineInfoLayout.
     */
    @BindView(R.id.mine_avatar)
    CircleImageView mineAvatar;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_tag_age)
    TextView mineAgeTag;
    @BindView(R.id.mine_tag_address)
    TextView mineAddressTag;
    @BindView(R.id.mine_tag_school)
    TextView mineSchoolTag;
    @BindView(R.id.mine_tag_default_add)
    TextView mineAddTag;
    @BindView(R.id.mine_register_number)
    TextView mineRegNumber;
    @BindView(R.id.mine_personalized_signature)
    TextView mineSignature;
    @BindView(R.id.mine_get_fan_count)
    TextView mineGetFanCount;
    @BindView(R.id.mine_get_praise_count)
    TextView mineGetPraiseCount;
    @BindView(R.id.mine_send_voice_count)
    TextView mineSendVoiceCount;
    @BindView(R.id.mine_like_video_count)
    TextView mineLikeVideoCount;
    @BindView(R.id.mine_local_video_count)
    TextView mineLocalVideoCount;
    @BindView(R.id.mine_recent_video_count)
    TextView mineRecentCount;
    @BindView(R.id.mine_follow_count)
    TextView mineFollowCount;
    @BindView(R.id.mine_total_gold_count)
    TextView mineTotalGoldCount;
    @BindView(R.id.mine_today_income_count)
    TextView mineTodayGoldCount;
    @BindView(R.id.mine_change_cash_count)
    TextView mineCashCount;
    @BindView(R.id.mine_tag_layout)
    LinearLayout mineTagLayout;
    @BindView(R.id.mine_tab_view_pager)
    ViewPager mineViewPager;
    @BindView(R.id.mine_topic_indicator)
    MagicIndicator mineIndicator;
    @BindView(R.id.mine_local_video_layout)
    LinearLayout mineLocalVideoLayout;
    @BindView(R.id.mine_send_video_layout)
    LinearLayout sendVideoLayout;
    /**
     * Last profile passed to updateUserInfo, or null while logged out or before the first
     * response; null makes the praise and edit clicks do nothing.
     */
    private ShowUserInfo showUserInfo;
    /**
     * Tab titles read from R.array.mine_tab in initTabIndicator; the navigator adapter reports
     * zero tabs while this is still null.
     */
    private String[] labels;
    private CommonNavigator commonNavigator;
    private RxPermissions rxPermissions;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment;
     * loadLocalVideo and onResume post view work through it, so that thread must be the main one.
     */
    private Handler handler = new Handler();
    @BindView(R.id.mine_total_gold_layout)
    RelativeLayout mineTotalGoldLayout;
    @BindView(R.id.mine_get_praise_layout)
    LinearLayout mineGetPraiseLayout;
    @BindView(R.id.mine_like_layout)
    LinearLayout mineLikeLayout;
    @BindView(R.id.mine_send_voice_layout)
    LinearLayout mineSendVoiceLayout;
    @BindView(R.id.mine_follow_layout)
    LinearLayout mineFollowLayout;
    @BindView(R.id.mine_get_fan_layout)
    LinearLayout mineFanLayout;
    @BindView(R.id.mine_recent_layout)
    LinearLayout mineRecentLayout;
    @BindView(R.id.mine_more_layout)
    LinearLayout mineMoreLayout;

    /**
     * Created once in initTabIndicator and reused on every praise click; the click handler skips
     * it while it is null.
     */
    private PraiseCountDialog praiseCountDialog;
    @BindView(R.id.mine_info_layout)
    LinearLayout mineInfoLayout;

    /**
     * One worker thread, so repeated loadLocalVideo calls scan storage one after another in
     * submission order, never in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Makes the status bar transparent over statusbar_view; all other setup, including the
     * presenter, happens in initTabIndicator.
     */
    @Override
    protected void setupView(View rootView, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarState(getActivity(), rootView.findViewById(R.id.statusbar_view), true, R.color.transparent);
        initTabIndicator();
    }


    /**
     * Order matters here: the presenter is created before refreshUserInfo is called below, because
     * refreshUserInfo silently does nothing while mPresenter is null.
     */
    private void initTabIndicator() {
        rxPermissions = new RxPermissions(this);
        mPresenter = new MinePresenter(this);
        MineTabAdapter mineTabAdapter = new MineTabAdapter(getChildFragmentManager());
        mineViewPager.setAdapter(mineTabAdapter);

        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their child fragments.
        mineViewPager.setOffscreenPageLimit(2);
        labels = getResources().getStringArray(R.array.mine_tab);
        commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width instead of splitting the bar's width
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the adapter being asked for its count before labels has been
                // read.
                return labels != null ? labels.length : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(labels[index]);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_ff83848d));
                // sp2px turns 15 sp into pixels, which is the unit this title view's setTextSize
                // is given here.
                clipPagerTitleView.setTextSize(UIUtils.sp2px(getContext(), 15));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.white));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d(TAG, "-----on tab click----" + index);
                        // Switches pages with animation, then tells listeners which list to
                        // reload: index 0 posts "topic" and every other index posts "works", so
                        // index 1 sends "works".
                        mineViewPager.setCurrentItem(index, true);
                        EventBusManager.getInstance().post(new RefreshTopicVideoEvent(index == 0 ? "topic" : "works"));

                        // Analytics payload uses the tab index as the position id and its label as
                        // the category name; see createTabClickEvent.
                        NiuBuriedManager.getInstance().trackClickEvent("cate_click",
                                "订阅话题或发布作品按钮点击", createTabClickEvent(String.valueOf(index), labels[index]));
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // Line height, corner radius and side offset are given in dp and converted to
                // pixels for the current screen.
                indicator.setLineHeight(UIUtils.dp2px(context, 2));
                indicator.setRoundRadius(UIUtils.dp2px(context, 3));
                indicator.setXOffset(UIUtils.dp2px(context, 10));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.home_video_progress));
                return indicator;
            }
        });

        mineIndicator.setNavigator(commonNavigator);
        // Links pager scrolling to the indicator so the line and title clipping follow the swipe
        // position.
        ViewPagerHelper.bind(mineIndicator, mineViewPager);
        praiseCountDialog = new PraiseCountDialog(getContext());
        // A logged-in user triggers two presenter requests whose results come back through
        // showUserInfo and showGoldAccountInfo; otherwise the placeholder profile is drawn at
        // once.
        if (UserInfoUtils.isLogin()) {
            refreshUserInfo();
        } else {
            showUserInfo(null);
        }

        // Both read and write storage permissions must already be granted to scan immediately; if
        // either is missing, both are requested.
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            loadLocalVideo();
        } else {
            // RxPermissions emits a single true only when every requested permission is granted; a
            // refusal leaves the local count untouched and shows a hint toast.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                if (granted) {
                    loadLocalVideo();
                } else {
                    ToastUtils.showSmallToast(getString(R.string.mine_local_video_permission_point));
                }
            });
        }
    }

    /**
     * The pager can call this before the view exists, so the mineInfoLayout null check skips work
     * until ButterKnife has bound the views; after that, each time the page becomes visible it
     * opens login or refetches the profile.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(TAG, "------setUserVisibleHint:" + isVisibleToUser);
        if (isVisibleToUser && mineInfoLayout != null) {
            if (!UserInfoUtils.isLogin()) {
                UserInfoUtils.goToLoginActivity(getContext(), false);
            } else {
                refreshUserInfo();
            }
        }
    }

    /**
     * Each click is routed by view id; most branches open a screen and then report an analytics
     * click, and ids missing from the switch do nothing.
     */
    @OnClick({R.id.mine_total_gold_layout, R.id.mine_get_praise_layout, R.id.mine_like_layout, R.id.mine_send_voice_layout,
            R.id.mine_follow_layout, R.id.mine_get_fan_layout, R.id.mine_recent_layout, R.id.mine_more_layout, R.id.mine_tag_default_add,
            R.id.mine_tag_layout, R.id.mine_info_layout, R.id.mine_local_video_layout, R.id.mine_send_video_layout, R.id.mine_personalized_signature})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mine_total_gold_layout://金币

                // Opens the gold web page with "?isHomePage=1" appended to the configured H5
                // address.
                RouteUtils.goToWebActivity(getContext(), H5Constants.getMychange() + "?isHomePage=1", false, false);

                NiuBuriedManager.getInstance().trackClickEvent("golds_click",
                        "金币按钮点击");
                break;
            case R.id.mine_get_praise_layout://获赞
                // Shows the dialog only when it exists, is not already open and a profile has
                // loaded; setContent follows show and fills the format with nickname and praise
                // count.
                if (praiseCountDialog != null && !praiseCountDialog.isShowing() && showUserInfo != null) {
                    praiseCountDialog.show();
                    praiseCountDialog.setContent(String.format(getString(R.string.mine_praise_count_dialog), showUserInfo.getNickName(), showUserInfo.getThumbsNum()));
                }

                NiuBuriedManager.getInstance().trackClickEvent("gain_like_click",
                        "获赞按钮点击");
                break;
            case R.id.mine_like_layout://喜欢
                RouteUtils.goToActivity(getContext(), LikeVideoActivity.class);

                NiuBuriedManager.getInstance().trackClickEvent("like_click",
                        "喜欢按钮点击");
                break;
            case R.id.mine_send_voice_layout://发声
                RouteUtils.goToActivity(getContext(), SendVoiceActivity.class);

                NiuBuriedManager.getInstance().trackClickEvent("voice_click",
                        "发声按钮点击");
                break;
            case R.id.mine_follow_layout://关注
                // isMine true tells the follow and fans screens to list the current user's own
                // relations.
                Bundle followBundle = new Bundle();
                followBundle.putBoolean("isMine", true);
                RouteUtils.goToActivity(getContext(), FollowListActivity.class, followBundle);


                NiuBuriedManager.getInstance().trackClickEvent("follow_click",
                        "关注按钮点击");
                break;
            case R.id.mine_get_fan_layout://粉丝
                Bundle fansBundle = new Bundle();
                fansBundle.putBoolean("isMine", true);
                RouteUtils.goToActivity(getContext(), MineFansActivity.class, fansBundle);

                NiuBuriedManager.getInstance().trackClickEvent("fans_click",
                        "粉丝按钮点击");
                break;
            case R.id.mine_recent_layout://最近
                RouteUtils.goToActivity(getContext(), RecentVideoActivity.class);
                NiuBuriedManager.getInstance().trackClickEvent("recent_click",
                        "最近按钮点击");
                break;
            case R.id.mine_more_layout://更多
                RouteUtils.goToActivity(getContext(), SettingMoreActivity.class);

                NiuBuriedManager.getInstance().trackClickEvent("more_click",
                        "更多按钮点击");
                break;
            case R.id.mine_tag_default_add:
            case R.id.mine_personalized_signature:
            case R.id.mine_tag_layout://编辑个人tag信息
                // The tag add button, the signature and the tag row all open the editor; without a
                // loaded profile the method returns before opening anything.
                if (showUserInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole cached profile is passed to the editor as JSON under the key
                // "userinfo".
                bundle.putString("userinfo", JsonUtils.encode(showUserInfo));
                RouteUtils.goToActivity(getContext(), EditMineInformationActivity.class, bundle);
                break;
            case R.id.mine_info_layout://个人作者信息
                Bundle authorInfoBundle = new Bundle();
                authorInfoBundle.putBoolean("isMine", true);
                RouteUtils.goToActivity(getContext(), MineAuthorActivity.class, authorInfoBundle);

                NiuBuriedManager.getInstance().trackClickEvent("name_click",
                        "账号头像点击");
                break;
            case R.id.mine_local_video_layout://查看本地视频
                RouteUtils.goToActivity(getContext(), LocalVideoActivity.class);

                NiuBuriedManager.getInstance().trackClickEvent("local_click",
                        "本地按钮点击");
                break;
            case R.id.mine_send_video_layout://成为up主
                // Opens no screen itself; another bus subscriber handling the "record_video"
                // action must start recording.
                MainEventBus mainEventBus = new MainEventBus();
                mainEventBus.action = "record_video";
                EventBusManager.getInstance().post(mainEventBus);

                NiuBuriedManager.getInstance().trackClickEvent("shoot_click",
                        "成为up主按钮点击");
                break;
        }
    }

    /**
     * Presenter callback; initTabIndicator also calls it with null to draw the logged-out
     * placeholder.
     */
    @Override
    public void showUserInfo(ShowUserInfo showUserInfo) {
        updateUserInfo(showUserInfo);
    }

    /**
     * Total and per-day gold get a fixed suffix appended, while the cash amount is placed into the
     * mine_cash_txt format string.
     */
    @Override
    public void showGoldAccountInfo(MineGoldAccountInfo mineGoldAccountInfo) {
        mineTotalGoldCount.setText(mineGoldAccountInfo.getTotalGoldCoins() + "（金币）");
        mineTodayGoldCount.setText(mineGoldAccountInfo.getGoldCoinsPerDay() + "（金币）");
        mineCashCount.setText(String.format(getString(R.string.mine_cash_txt), mineGoldAccountInfo.getTotalAmount()));
    }

    /**
     * Caches the profile first, so click handlers see the same object the views show; a non-null
     * profile is also written back through UserInfoUtils.updateUserInfo.
     */
    private void updateUserInfo(ShowUserInfo showUserInfo) {
        this.showUserInfo = showUserInfo;
        if (showUserInfo != null) {
            ShowUserInfo.ExtendVOBean extendVO = showUserInfo.getExtendVO();
            UserInfoUtils.updateUserInfo(showUserInfo);
            Glide.with(getContext()).load(showUserInfo.getUserIcon()).apply(GlideUtils.createAvatarRequestOptions()).into(mineAvatar);
            mineName.setText(showUserInfo.getNickName());
            mineRegNumber.setText(getString(R.string.edit_personal_info_shengka_number) + "：" + showUserInfo.getSkCode());
            mineGetFanCount.setText(String.valueOf(showUserInfo.getFansNum()));
            mineSendVoiceCount.setText(String.valueOf(showUserInfo.getVoiceNum()));
            mineGetPraiseCount.setText(String.valueOf(showUserInfo.getThumbsNum()));
            mineLikeVideoCount.setText(String.valueOf(showUserInfo.getLikeWorksNum()));
            mineRecentCount.setText(String.valueOf(showUserInfo.getNearestNum()));
            mineFollowCount.setText(String.valueOf(showUserInfo.getAttentionNum()));

            // The tag row is shown even when extendVO is null; in that case every chip keeps
            // whatever state it had before.
            mineTagLayout.setVisibility(View.VISIBLE);

            if (extendVO != null) {
                // Gender 2 hides the age chip; 0 and 1 pick the female or male word and icon, and
                // any other value leaves the chip visible with its previous text.
                if (showUserInfo.getGender() != 2) {
                    mineAgeTag.setVisibility(View.VISIBLE);
                    // -1 marks "no birthday"; only a positive age replaces the gender word, so an
                    // age of 23 shows "23" next to the gender icon, while 0 keeps the word.
                    int age = -1;
                    if (!TextUtils.isEmpty(extendVO.getBirthDay())) {
                        age = Utils.calculateAge(extendVO.getBirthDay());
                    }
                    switch (showUserInfo.getGender()) {
                        case 0://女
                            mineAgeTag.setText(R.string.personal_sex_female);
                            mineAgeTag.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_author_sex_female, 0, 0, 0);
                            break;
                        case 1://男
                            mineAgeTag.setText(R.string.personal_sex_male);
                            mineAgeTag.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_author_sex_male, 0, 0, 0);
                            break;
                    }
                    if (age != -1) {
                        if (age > 0) {
                            mineAgeTag.setText(String.valueOf(age));
                        }
                    }
                } else {
                    mineAgeTag.setVisibility(View.GONE);
                }

                // The city, school and signature chips each show only for a non-empty value and
                // are hidden otherwise, so values from an earlier profile do not linger.
                if (!TextUtils.isEmpty(extendVO.getCity())) {
                    mineAddressTag.setText(extendVO.getCity());
                    mineAddressTag.setVisibility(View.VISIBLE);
                } else {
                    mineAddressTag.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(extendVO.getSchool())) {
                    mineSchoolTag.setText(extendVO.getSchool());
                    mineSchoolTag.setVisibility(View.VISIBLE);
                } else {
                    mineSchoolTag.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(extendVO.getAutograph())) {
                    mineSignature.setText(extendVO.getAutograph());
                    mineSignature.setVisibility(View.VISIBLE);
                } else {
                    mineSignature.setVisibility(View.GONE);
                }

                // The "add" prompt appears only when the age, city and school chips are all
                // hidden: no city, gender 2 and no school; the signature does not affect it.
                if (TextUtils.isEmpty(extendVO.getCity()) && showUserInfo.getGender() == 2 && TextUtils.isEmpty(extendVO.getSchool())) {
                    mineAddTag.setVisibility(View.VISIBLE);
                } else {
                    mineAddTag.setVisibility(View.GONE);
                }
            }
        } else {
            // Logged-out placeholder: default avatar, a masked account number and zeros for the
            // counters listed below, with the tag row hidden.
            mineAvatar.setImageResource(R.mipmap.user_default_img);
            mineName.setText(R.string.mine_unlogin);
            mineRegNumber.setText(getString(R.string.edit_personal_info_shengka_number) + "：****");
            mineGetFanCount.setText(String.valueOf(0));
            mineSendVoiceCount.setText(String.valueOf(0));
            mineGetPraiseCount.setText(String.valueOf(0));
            mineLikeVideoCount.setText(String.valueOf(0));
            mineRecentCount.setText(String.valueOf(0));

            mineTagLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "------onResume---------" + getUserVisibleHint());
        // Only the page the user can currently see reacts; the 500 ms recheck below is posted on
        // the main-thread handler.
        if (getUserVisibleHint()) {
            if (!UserInfoUtils.isLogin()) {
                // Login state is checked again after 500 ms, so a login that finishes during the
                // delay does not trigger the toast or the jump back to the home tab. Nor does a
                // fragment that has left its activity in the meantime.
                handler.postDelayed(() -> {
                    if (!UserInfoUtils.isLogin() && isAdded()) {
                        ToastUtils.showSmallToast(getString(R.string.mine_login_des));
                        EventBusManager.getInstance().post(new TabEvent("home"));
                    }
                }, 500);
            } else {
                // Refetches on every resume while logged in, so edits made in screens opened from
                // here show on return.
                refreshUserInfo();
            }
        }

        // Starts page timing for analytics; onPause ends it under the mine_page ids.
        NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        NiuBuriedManager.getInstance().onPageEnd("mine_page", "mine_page_view_page",
                "我的页面浏览");
    }


    /**
     * Sends two separate requests, for profile and gold account; neither is sent until
     * initTabIndicator has created the presenter.
     */
    public void refreshUserInfo() {
        if (mPresenter != null) {
            mPresenter.getShowUserInfo();
            mPresenter.goldAccountInfo();
        }
    }

    /**
     * Login, binding and plain "userinfo" actions refetch from the presenter, while "loginOut"
     * draws the placeholder directly without a request; any other action is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent refreshUserInfoEvent) {
        LogUtils.d(TAG, "onRefreshUserInfo type:" + refreshUserInfoEvent.action);
        switch (refreshUserInfoEvent.action) {
            case "wechatLogin":
            case "pwdLogin":
            case "smsLogin":
                refreshUserInfo();
                break;
            case "loginOut":
                updateUserInfo(null);
                break;
            case "wechatBind":
            case "bindPhone":
            case "changePhone":
                refreshUserInfo();
                break;
            case "userinfo":
                refreshUserInfo();
                break;
        }
    }

    /**
     * Writes the event's data string straight into the matching counter, e.g. action "like" with
     * data "12" shows 12 liked videos; unknown actions are ignored and praise has no case.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onLocalDone(LocalCountEvent localCountEvent) {
        switch (localCountEvent.action) {
            case "local":
                mineLocalVideoCount.setText(localCountEvent.data);
                break;
            case "recent":
                mineRecentCount.setText(localCountEvent.data);
                break;
            case "like":
                mineLikeVideoCount.setText(localCountEvent.data);
                break;
            case "follow":
                mineFollowCount.setText(localCountEvent.data);
                break;
            case "fans":
                mineGetFanCount.setText(localCountEvent.data);
                break;
            case "voice":
                mineSendVoiceCount.setText(localCountEvent.data);
                break;
        }
    }

    // 读取手机内存中的视频
    private void loadLocalVideo() {
        // The storage scan runs on the executor, off the main thread; an empty or null result
        // writes nothing, so zero videos leaves the counter as it was.
        executor.execute(() -> {
            ArrayList<LocalVideoData> localVideoList = FileUtils.getVideoList(getContext());
            if (!CollectionUtils.isEmpty(localVideoList)) {
                // views may only be touched on the main thread
                handler.post(() -> mineLocalVideoCount.setText(String.valueOf(localVideoList.size())));
            }
        });
    }


    /**
     * Builds the analytics payload for a tab click with an empty category id; if a put throws, the
     * error is printed and a partly filled object is still returned.
     */
    private JSONObject createTabClickEvent(String positionId, String title) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content_position_id", positionId);
            jsonObject.put("content_cate_id", "");
            jsonObject.put("content_cate_name", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}

/*
 * Shows a video author's profile: a collapsing header with avatar, name, counts, tags and
 * signature, a follow or chat area, and a ViewPager of tabs driven by a MagicIndicator. setMine
 * must run before setupView, because initTab reads isMine to build the page adapter and choose
 * which controls to show. initTab creates the presenter and paints a placeholder. The presenter
 * later calls onRefreshAuthorInfo, which stores showUserInfo and repaints the header. EventBus
 * subscribers reload the profile or patch parts of it, and onViewClick routes header taps to other
 * activities, presenter follow calls and analytics. showUserInfo is the shared state most handlers
 * read, and it stays null until the first load.
 */
package com.pelvivel.shengka.video.module.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.integration.EventBusManager;
import com.bumptech.glide.Glide;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseFragment;
import com.pelvivel.shengka.video.module.home.bean.RefreshUserEvent;
import com.pelvivel.shengka.video.module.home.events.VideoAuthorEvent;
import com.pelvivel.shengka.video.module.home.publishvideo.mvp.ui.activity.PublishVideoActivity;
import com.pelvivel.shengka.video.module.message.activity.ChatUserDetailActivity;
import com.pelvivel.shengka.video.module.message.activity.UserChatActivity;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.mine.activity.EditMineInformationActivity;
import com.pelvivel.shengka.video.module.mine.activity.FollowListActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineAuthorActivity;
import com.pelvivel.shengka.video.module.mine.activity.MineFansActivity;
import com.pelvivel.shengka.video.module.mine.activity.PreviewImageActivity;
import com.pelvivel.shengka.video.module.mine.adapter.VideoAuthorPageAdapter;
import com.pelvivel.shengka.video.module.mine.contractview.VideoAuthorIView;
import com.pelvivel.shengka.video.module.mine.dialog.PraiseCountDialog;
import com.pelvivel.shengka.video.module.mine.model.EditMineEvent;
import com.pelvivel.shengka.video.module.mine.model.RefreshAuthorVideoEvent;
import com.pelvivel.shengka.video.module.mine.model.ShowUserInfo;
import com.pelvivel.shengka.video.module.mine.presenter.VideoAuthorPresenter;
import com.pelvivel.shengka.video.module.widget.CircleImageView;
import com.pelvivel.shengka.video.utils.BitmapUtils;
import com.pelvivel.shengka.video.utils.GlideUtils;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.RouteUtils;
import com.pelvivel.shengka.video.utils.ToastUtils;
import com.pelvivel.shengka.video.utils.UIUtils;
import com.pelvivel.shengka.video.utils.Utils;
import com.sk.niustatistic.NiuBuriedManager;
import com.zhaoss.weixinrecorded.activity.RecordedActivity;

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

/*
 * 视频作者页面
 */
public class VideoAuthorFragment extends AppBaseFragment<VideoAuthorPresenter> implements VideoAuthorIView {

    private static final String TAG = VideoAuthorFragment.class.getSimpleName();

    @BindView(R.id.video_author_back)
    ImageView backBtn;
    @BindView(R.id.video_author_setting_bar)
    RelativeLayout settingBar;
    @BindView(R.id.video_author_setting)
    ImageView settingBtn;
    @BindView(R.id.header_bg)
    LinearLayout headerBgLayout;
    @BindView(R.id.video_author_avatar)
    CircleImageView authorAvatar;
    @BindView(R.id.video_author_name)
    TextView authorName;
    @BindView(R.id.video_author_register_number)
    TextView authorNumber;
    @BindView(R.id.video_author_fan_count)
    TextView fanCountTxt;
    @BindView(R.id.video_author_follow_count)
    TextView followCountTxt;
    @BindView(R.id.video_author_get_praise_count)
    TextView praiseCountTxt;
    @BindView(R.id.video_author_tag_layout)
    LinearLayout tagLayout;
    @BindView(R.id.video_author_tag_age)
    TextView ageTxt;
    @BindView(R.id.video_author_tag_address)
    TextView addressTxt;
    @BindView(R.id.video_author_tag_school)
    TextView schoolTxt;
    @BindView(R.id.video_author_personalized_signature)
    TextView signatureTxt;
    @BindView(R.id.video_author_follow_txt)
    TextView followTxt;
    @BindView(R.id.video_author_follow_layout)
    LinearLayout followLayout;
    @BindView(R.id.author_send_video_layout)
    LinearLayout sendVideoLayout;
    @BindView(R.id.author_tab_indicator)
    MagicIndicator tabIndicator;
    @BindView(R.id.author_tab_view_pager)
    ViewPager tabViewPager;
    @BindView(R.id.author_chat_icon)
    ImageView authorChatBtn;
    @BindView(R.id.video_author_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.video_author_tag_default_add)
    TextView addTagTxt;

    @BindView(R.id.author_toolbar_collapse)
    Toolbar toolbar;
    @BindView(R.id.video_author_toolbar_nickname)
    TextView toolbarNickname;
    //点赞后个人信息
    private PraiseCountDialog praiseCountDialog;
    /**
     * Tab titles from R.array.video_author_tab, filled in initTabIndicator; the navigator adapter
     * reads them for both the tab count and the title text.
     */
    private String[] labels;
    private CommonNavigator commonNavigator;
    /**
     * Latest profile delivered by the presenter; null until the first onRefreshAuthorInfo, which
     * is why the click and event handlers check it before using it.
     */
    private ShowUserInfo showUserInfo;
    /**
     * True when the page shows the current user's own profile; it decides the page adapter, header
     * controls, editing entry points and analytics page names.
     */
    private boolean isMine = false;
    /**
     * When equal to "send", initTab opens the pager on its second page.
     */
    private String sendPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_author;
    }

    @Override
    protected void setupView(View view, @Nullable Bundle savedInstanceState) {
        initTab();
    }

    /**
     * Takes effect on layout only if called before setupView, since initTab reads both values
     * once; later calls still change click and event handling but do not rebuild the pager or
     * visibility.
     */
    public void setMine(boolean is, String sendPage) {
        this.isMine = is;
        this.sendPage = sendPage;
    }

    private void initTab() {
        UIUtils.setPaddingSmart(getActivity(), toolbar);
        // The presenter must exist before any click or event uses mPresenter; passing this lets it
        // call back onRefreshAuthorInfo and onFollowSuccess.
        mPresenter = new VideoAuthorPresenter(this);
        // isMine is handed to the adapter at construction, so the set of child pages is fixed from
        // this point on.
        tabViewPager.setAdapter(new VideoAuthorPageAdapter(getChildFragmentManager(), isMine));
        // A limit of 2 keeps the neighbouring child fragments alive, so switching tabs does not
        // recreate them and reload their lists.
        tabViewPager.setOffscreenPageLimit(2);
        initTabIndicator();
        // Only the own profile has a locally stored header image; other profiles keep the layout's
        // default background.
        if (isMine) refreshHeaderBg();
        //isMine not use to judge to show back btn
        backBtn.setVisibility(getActivity() instanceof MineAuthorActivity ? View.VISIBLE : View.GONE);
        followLayout.setVisibility(isMine ? View.GONE : View.VISIBLE);
        sendVideoLayout.setVisibility(isMine ? View.VISIBLE : View.GONE);
        praiseCountDialog = new PraiseCountDialog(getContext());
        // Null paints the placeholder state (default avatar, masked number, zero counts) until the
        // presenter delivers real data.
        refreshAuthorInfo(null);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // per is the fraction of the header scrolled away; with a range of 300 and an
                // offset of -285 it is 0.95, so the compact toolbar shows, while -240 gives 0.8
                // and hides it.
                float per = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
                LogUtils.d("zxf", "offset:" + verticalOffset + " percent:" + per);
                if (per > 0.9) {
                    // The isShown checks only change visibility when the state actually differs,
                    // avoiding a layout pass on every scroll frame.
                    if (!toolbar.isShown()) toolbar.setVisibility(View.VISIBLE);
                } else {
                    if (toolbar.isShown()) toolbar.setVisibility(View.GONE);
                }
            }
        });
        if (!TextUtils.isEmpty(sendPage) && TextUtils.equals(sendPage, "send")) {
            tabViewPager.setCurrentItem(1);
        }
    }

    /**
     * Adjust mode spreads the titles evenly across the width, and ViewPagerHelper.bind forwards
     * pager scroll events so the indicator and title clipping follow swipes.
     */
    private void initTabIndicator() {
        labels = getResources().getStringArray(R.array.video_author_tab);
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 before labels is loaded, so the navigator shows no titles instead of
                // failing.
                return labels == null ? 0 : labels.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is grey and is repainted in white where the indicator passes over it,
                // which gives the clip effect during swipes.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(labels[index]);
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.color_ff83848d));
                // The 15sp size is converted to pixels before being passed to the title view.
                clipPagerTitleView.setTextSize(UIUtils.sp2px(getContext(), 15.0f));
                clipPagerTitleView.setClipColor(getResources().getColor(R.color.white));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d(TAG, "-----on tab click----" + index);
                        // index is captured as final, so each title's listener jumps to its own
                        // page and reports its own label to analytics.
                        tabViewPager.setCurrentItem(index, true);
                        NiuBuriedManager.getInstance().trackClickEvent("cate_click", "点击喜欢/作品", createTabClickEvent(index, labels[index]));
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a 2dp rounded line as wide as the title text, inset by 10dp; the
                // accelerate start and decelerate end make the line stretch and then settle as it
                // moves between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtils.dp2px(context, 2));
                indicator.setRoundRadius(UIUtils.dp2px(context, 3));
                indicator.setXOffset(UIUtils.dp2px(context, 10));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.home_video_progress));
                return indicator;
            }
        });
        tabIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabIndicator, tabViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page-duration tracking; the matching onPageEnd in onPause gives the page its name
        // depending on isMine.
        if (isMine)
            NiuBuriedManager.getInstance().onPageStart();
        else NiuBuriedManager.getInstance().onPageStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Own and other profiles report under different page identifiers, so the tracked visits
        // are split by isMine.
        if (isMine)
            NiuBuriedManager.getInstance().onPageEnd("personal_home_page", "person_home_page_view_page", "个人主页浏览");
        else
            NiuBuriedManager.getInstance().onPageEnd("other_personal_home_page", "other_person_home_page_view_page", "他人主页浏览");
    }

    @OnClick({R.id.video_author_toolbar_back, R.id.video_author_back, R.id.video_author_setting, R.id.author_send_video_layout,
            R.id.video_author_follow_count, R.id.video_author_fan_count,
            R.id.video_author_follow_txt, R.id.author_chat_icon, R.id.video_author_tag_layout, R.id.video_author_avatar,
            R.id.header_bg, R.id.video_author_get_praise_count, R.id.video_author_personalized_signature, R.id.video_author_tag_default_add})
    public void onViewClick(View view) {
        Bundle data;
        switch (view.getId()) {
            case R.id.video_author_toolbar_back:
                // The compact toolbar's back arrow expands the header again instead of leaving the
                // page.
                appBarLayout.setExpanded(true, true);
                break;
            case R.id.author_chat_icon:
                //聊天
                if (showUserInfo != null) {
                    // Chat needs the loaded user's id, nickname and icon, so the tap does nothing
                    // before the profile arrives.
                    UserChatActivity.skipUserChat(getContext(), String.valueOf(showUserInfo.getUserId()), showUserInfo.getNickName(), showUserInfo.getUserIcon());
                }
                NiuBuriedManager.getInstance().trackClickEvent("chat_click", "点击聊天按钮");
                break;
            case R.id.video_author_back:
                if (getActivity() != null)
                    getActivity().finish();
                NiuBuriedManager.getInstance().trackClickEvent("return_click", "返回按钮点击");
                break;
            case R.id.video_author_avatar:
            case R.id.video_author_setting:
                //更多
                if (isMine) {
                    data = new Bundle();
                    data.putString("userinfo", JsonUtils.encode(showUserInfo));
                    RouteUtils.goToActivity(getActivity(), EditMineInformationActivity.class, data);
                } else {
                    //如果是其他用户 更多按钮作为举报备注
                    if (showUserInfo != null) {
                        data = new Bundle();
                        data.putString("userId", String.valueOf(showUserInfo.getUserId()));
                        RouteUtils.goToActivity(getActivity(), ChatUserDetailActivity.class, data);
                    }
                }
                NiuBuriedManager.getInstance().trackClickEvent("more_cilck", "点击右上角三个点的更多");
                break;
            case R.id.author_send_video_layout:
                //发布视频
                if (isMine) {
                    // Request code 1 starts the recorder; the recorded file comes back through
                    // onActivityResult.
                    RecordedActivity.startRecordedActivity(this, 1);
                }
                NiuBuriedManager.getInstance().trackClickEvent("release_click", "点击发布按钮");
                break;
            case R.id.video_author_follow_count:
                if (showUserInfo != null) {
                    data = new Bundle();
                    data.putBoolean("isMine", false);
                    // The user id is passed as a string extra so the list screen loads that
                    // author's follow list.
                    data.putString("userId", String.valueOf(showUserInfo.getUserId()));
                    RouteUtils.goToActivity(getContext(), FollowListActivity.class, data);
                }
                NiuBuriedManager.getInstance().trackClickEvent("attention_click", "点击关注");
                break;
            case R.id.video_author_fan_count:
                if (showUserInfo != null) {
                    data = new Bundle();
                    data.putBoolean("isMine", false);
                    data.putString("userId", String.valueOf(showUserInfo.getUserId()));
                    // Same extras as the follow list, opening the fans screen for the shown
                    // author.
                    RouteUtils.goToActivity(getContext(), MineFansActivity.class, data);
                }
                NiuBuriedManager.getInstance().trackClickEvent("fans_click", "点击粉丝");
                break;
            case R.id.video_author_follow_txt:
                // A null attention leads to followOrNot(id, 0), while "0" and "1" both lead to
                // followOrNot(id, 1); any other value sends nothing. On success the presenter
                // calls onFollowSuccess, which reloads the profile and so repaints the button.
                if (!isMine) {
                    if (showUserInfo != null) {
                        if (showUserInfo.getAttention() == null) {
                            mPresenter.followOrNot(showUserInfo.getUserId(), 0);

                        } else {
                            if (TextUtils.equals(showUserInfo.getAttention(), "0")) {
                                mPresenter.followOrNot(showUserInfo.getUserId(), 1);

                            } else if (TextUtils.equals(showUserInfo.getAttention(), "1")) {
                                //取消关注
                                mPresenter.followOrNot(showUserInfo.getUserId(), 1);
                            }
                        }
                    } else {
                        // A missing profile only shows a toast; no request is sent.
                        ToastUtils.showSmallToast("用户数据异常");
                    }
                }
                break;
            case R.id.video_author_get_praise_count:
                // The isShowing check stops a second tap from reopening the dialog while it is up.
                if (praiseCountDialog != null && !praiseCountDialog.isShowing() && showUserInfo != null) {
                    praiseCountDialog.show();
                    // Fills the dialog template with the nickname and the received-likes count.
                    praiseCountDialog.setContent(String.format(getString(R.string.mine_praise_count_dialog), showUserInfo.getNickName(), showUserInfo.getThumbsNum()));
                }
                NiuBuriedManager.getInstance().trackClickEvent("gain_like_click", "点击赞");
                break;
            case R.id.header_bg:
                if (isMine) {
                    data = new Bundle();
                    // The type tells the preview screen which image to show; a new header image
                    // comes back as an EditMineEvent with action "headerBg".
                    data.putString("type", "authorHeaderBg");
                    RouteUtils.goToActivity(getActivity(), PreviewImageActivity.class, data);
                }
                break;
            case R.id.video_author_personalized_signature:
            case R.id.video_author_tag_default_add:
            case R.id.video_author_tag_layout:
                // The signature, tag row and add-tag prompt all open the same editor, and only for
                // the own profile.
                if (isMine) {
                    data = new Bundle();
                    data.putString("userinfo", JsonUtils.encode(showUserInfo));
                    RouteUtils.goToActivity(getActivity(), EditMineInformationActivity.class, data);
                }
                break;
            default:
                break;
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onMsg(VideoAuthorEvent event) {
        // event.action carries a user id here, and it is logged in place of the user id.
        LogUtils.d(TAG, TAG + "----video changed -------" + event.action + " isResume:" + isResumed() + " isMine:" + isMine + " userId:" + event.action);

        // Only a resumed fragment reloads, so hidden or paused profile pages ignore the broadcast.
        if (isResumed()) {
            if (!TextUtils.isEmpty(event.action)) {
                // A non-empty action is treated as the user id to show; the profile is fetched,
                // and the tab pages are told to reload that user's videos through
                // RefreshAuthorVideoEvent.
                mPresenter.getUserInfo(event.action);
                EventBusManager.getInstance().post(new RefreshAuthorVideoEvent(event.action));
            } else {
                // An empty action reloads the currently shown user, which is only possible once a
                // profile has been loaded.
                if (showUserInfo != null) {
                    mPresenter.getUserInfo(String.valueOf(showUserInfo.getUserId()));
                    EventBusManager.getInstance().post(new RefreshAuthorVideoEvent(String.valueOf(showUserInfo.getUserId())));
                }
            }
        } else {
            LogUtils.e(TAG, "-----isPaused-------");

        }
        // Runs whether or not the fragment is resumed, so the own profile's publish entry is shown
        // again on every event.
        if (isMine) {
            LogUtils.d(TAG, "---" + this.toString() + "-------show mine ");
            sendVideoLayout.setVisibility(isMine ? View.VISIBLE : View.GONE);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onMsg(EditMineEvent event) {
        // Only the visible own profile reacts; edits are applied locally without another server
        // fetch.
        if (getUserVisibleHint() && isMine) {
            LogUtils.d(TAG, "---------user info  changed ------------");
            switch (event.action) {
                case "headerBg":
                    // The header image is re-read from the stored path, which the edit flow has
                    // just updated.
                    refreshHeaderBg();
                    break;
                case "signature":
                    // The new signature arrives in event.data and is shown directly.
                    signatureTxt.setText(event.data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Scales the stored image to the screen width and 38 percent of it in height; on a
     * 1080-pixel-wide screen that is 1080 by 410, because 410.4 is truncated.
     */
    private void refreshHeaderBg() {
        String path = UserInfoUtils.getAuthorHeaderBg();
        if (!TextUtils.isEmpty(path)) {
            Bitmap bitmap = BitmapUtils.scaleImage(BitmapUtils.getBitmapFromPath(path),
                    UIUtils.getScreenWidth(getContext()),
                    (int) (UIUtils.getScreenWidth(getContext()) * 0.38f));
            BitmapDrawable bg = new BitmapDrawable(getResources(), bitmap);
            // If the file could not be decoded, the drawable holds no bitmap and the bundled
            // default image is used instead, as it is when no path is stored.
            if (bg.getBitmap() != null) {
                LogUtils.d(TAG, " bitmap width:" + bitmap.getWidth() + " height:" + bitmap.getHeight());
                headerBgLayout.setBackground(bg);
            } else {
                headerBgLayout.setBackgroundResource(R.mipmap.video_author_header_bg);
            }
        } else {
            headerBgLayout.setBackgroundResource(R.mipmap.video_author_header_bg);
        }
    }


    /**
     * The field is set before painting so that click handlers and later reloads see the new user.
     */
    @Override
    public void onRefreshAuthorInfo(ShowUserInfo showUserInfo) {
        this.showUserInfo = showUserInfo;
        refreshAuthorInfo(showUserInfo);
    }

    @Override
    public void onFollowSuccess() {
        if (showUserInfo != null)
            mPresenter.getUserInfo(String.valueOf(showUserInfo.getUserId()));
    }


    /**
     * Null paints the logged-out placeholder and non-null paints the real profile; the parameter
     * shadows the field of the same name.
     */
    private void refreshAuthorInfo(ShowUserInfo showUserInfo) {
        if (showUserInfo != null) {
            ShowUserInfo.ExtendVOBean extendVOBean = showUserInfo.getExtendVO();
            Glide.with(getContext()).load(showUserInfo.getUserIcon()).apply(GlideUtils.createAvatarRequestOptions()).into(authorAvatar);
            authorName.setText(showUserInfo.getNickName());
            authorNumber.setText(getString(R.string.edit_personal_info_shengka_number) + "：" + showUserInfo.getSkCode());
            toolbarNickname.setText(showUserInfo.getNickName());
            // Broadcasts the user id and follow state so other screens can update their follow
            // controls to match.
            EventBusManager.getInstance().post(new RefreshUserEvent(String.valueOf(showUserInfo.getUserId()), showUserInfo.getAttention()));
            // The attention value selects one of three button styles; any other value leaves the
            // button as it was last painted.
            if (showUserInfo.getAttention() == null) {
                followTxt.setText(R.string.video_author_follow);
                followTxt.setBackgroundResource(R.drawable.author_follow_bg);
                followTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_author_follow_add, 0, 0, 0);
                // The plain follow style has a leading plus icon and 38dp side padding; the other
                // two styles use 30dp.
                followTxt.setPadding(UIUtils.dp2px(getContext(), 38), UIUtils.dp2px(getContext(), 8), UIUtils.dp2px(getContext(), 38), UIUtils.dp2px(getContext(), 8));
                authorChatBtn.setVisibility(View.GONE);
            } else if (TextUtils.equals(showUserInfo.getAttention(), "0")) {
                followTxt.setText(R.string.video_author_unfollow);
                followTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                followTxt.setPadding(UIUtils.dp2px(getContext(), 30), UIUtils.dp2px(getContext(), 8), UIUtils.dp2px(getContext(), 30), UIUtils.dp2px(getContext(), 8));
                followTxt.setBackgroundResource(R.drawable.mine_tag_bg);
                authorChatBtn.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(showUserInfo.getAttention(), "1")) {
                followTxt.setText(R.string.video_author_follow_each_other);
                followTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.author_follow_each_other, 0, 0, 0);
                followTxt.setPadding(UIUtils.dp2px(getContext(), 30), UIUtils.dp2px(getContext(), 8), UIUtils.dp2px(getContext(), 30), UIUtils.dp2px(getContext(), 8));
                followTxt.setBackgroundResource(R.drawable.mine_tag_bg);
                authorChatBtn.setVisibility(View.VISIBLE);
            }

            // Each count becomes text like "128 fans", with the number emphasised by
            // createSpannable.
            fanCountTxt.setText(createSpannable(String.valueOf(showUserInfo.getFansNum()), getString(R.string.mine_fan_txt)));
            followCountTxt.setText(createSpannable(String.valueOf(showUserInfo.getAttentionNum()), getString(R.string.mine_follow_title)));
            praiseCountTxt.setText(createSpannable(String.valueOf(showUserInfo.getThumbsNum()), getString(R.string.mine_get_praise_txt)));
            // Without extendVO the tag row and signature keep whatever they last showed.
            if (extendVOBean != null) {
                // Gender 2 hides the age tag; 0 and 1 first set a sex label and icon.
                if (showUserInfo.getGender() != 2) {
                    int age = -1;
                    // age stays -1 when no birthday is stored, so the sex label remains.
                    if (!TextUtils.isEmpty(extendVOBean.getBirthDay()))
                        age = Utils.calculateAge(extendVOBean.getBirthDay());
                    ageTxt.setVisibility(View.VISIBLE);
                    switch (showUserInfo.getGender()) {
                        case 0:
                            ageTxt.setText(R.string.personal_sex_female);
                            ageTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_author_sex_female, 0, 0, 0);
                            break;
                        case 1:
                            ageTxt.setText(R.string.personal_sex_male);
                            ageTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.video_author_sex_male, 0, 0, 0);
                            break;
                        default:
                            break;
                    }
                    if (age != -1 && age > 0) {
                        // A positive age replaces the sex label but keeps its icon; a birthday
                        // that gives 23 shows "23" next to the male or female icon.
                        ageTxt.setText(String.valueOf(age));
                    }
                } else {
                    ageTxt.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(extendVOBean.getCity())) {
                    addressTxt.setText(extendVOBean.getCity());
                    addressTxt.setVisibility(View.VISIBLE);

                } else {
                    addressTxt.setVisibility(View.GONE);

                }

                if (!TextUtils.isEmpty(extendVOBean.getSchool())) {
                    schoolTxt.setText(extendVOBean.getSchool());
                    schoolTxt.setVisibility(View.VISIBLE);
                } else {
                    schoolTxt.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(extendVOBean.getAutograph())) {
                    signatureTxt.setText(extendVOBean.getAutograph());
                    signatureTxt.setVisibility(View.VISIBLE);
                } else
                    signatureTxt.setVisibility(isMine ? View.VISIBLE : View.GONE);

                // The add-tag prompt appears only on the own profile when city and school are
                // empty and gender is 2, so no tag has content; otherwise the tag row is shown.
                if (TextUtils.isEmpty(extendVOBean.getCity()) && showUserInfo.getGender() == 2 && TextUtils.isEmpty(extendVOBean.getSchool()))
                    addTagTxt.setVisibility(isMine ? View.VISIBLE : View.GONE);
                else {
                    addTagTxt.setVisibility(View.GONE);
                    tagLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Logged-out placeholder: masked number, zero counts, and tags and signature hidden.
            authorAvatar.setImageResource(R.mipmap.user_default_img);
            authorName.setText(R.string.mine_unlogin);
            authorNumber.setText(getString(R.string.edit_personal_info_shengka_number) + "：****");
            fanCountTxt.setText(createSpannable(String.valueOf(0), getString(R.string.mine_fan_txt)));
            followCountTxt.setText(createSpannable(String.valueOf(0), getString(R.string.mine_follow_title)));
            praiseCountTxt.setText(createSpannable(String.valueOf(0), getString(R.string.mine_get_praise_txt)));
            tagLayout.setVisibility(View.GONE);
            addTagTxt.setVisibility(View.GONE);
            signatureTxt.setVisibility(View.GONE);
        }

    }

    /**
     * Builds "number type" with the number part white and 1.13 times larger; for "128 fans" both
     * spans cover characters 0 to 3, leaving " fans" in the TextView's own style.
     */
    private SpannableString createSpannable(String number, String type) {
        SpannableString fansCount = new SpannableString(number + " " + type);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.13f);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
        fansCount.setSpan(colorSpan, 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        fansCount.setSpan(relativeSizeSpan, 0, number.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return fansCount;
    }

    /**
     * Builds the tab-click analytics payload with the tab index, an empty category id and the tab
     * label; a JSONException is only printed, and the object is returned with whatever was filled
     * before it.
     */
    private JSONObject createTabClickEvent(int positionId, String labelName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content_position_id", positionId);
            jsonObject.put("content_cate_id", "");
            jsonObject.put("content_cate_name", labelName);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful recording returns its file path under "intent_path", and that path is
        // handed on to the publish screen.
        if (resultCode == Activity.RESULT_OK && data != null) {// 录制视频成功
            String path = data.getStringExtra("intent_path");
            PublishVideoActivity.startPublishVideoActivity(getContext(), path);
        }
    }
}

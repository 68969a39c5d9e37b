/*
 * Defines string constants for statistics reports, with no methods and no mutable state: page keys
 * (most values end in "_view_page" or "_page"), event keys (most end in "_click" or "_show"), and
 * Chinese display texts held in fields whose names end in "_NAME". Every field is a static final
 * String set from a literal, so it is a compile-time constant that Java copies into each class
 * that reads it. Changing a value here therefore reaches callers only after they are recompiled
 * too. Many fields share one value. For example, "return_click" is held by RETURN_CLICK,
 * VIDEO_DETAIL_RETURN_CLICK, CHAT_PAGE_RETURN_CLICK and several other *_RETURN_CLICK fields, so a
 * value read back from a report cannot show which of those fields produced it.
 */
package com.sk.niustatistic;

/**
 * 数据报表入参名
 *
 */
public class NiuDataConstants {

    //*******************页面标识
    /**
     * 最热人气榜页面
     */
    public static final String HOTTEST_POPULATION_LIST_PAGE_VIEW_PAGE = "hottest_population_list_page_view_page";
    /**
     * 频道页
     */
    public final static String CHANNEL_PAGE_VIEW_PAGE = "channel_page_view_page";
    /**
     * 聊天页
     */
    public final static String CHAT_PAGE_VIEW_PAGE = "chat_page_view_page";
    /**
     * 搜索结果页
     */
    public final static String SEARCH_RESULT_PAGE_VIEW_PAGE = "search_result_page_view_page";
    /**
     * 获取搜索结果的视频列表页面
     */
    public final static String SEARCH_RESULT_VIDEO_LIST_PAGE_VIEW_PAGE = "search_result_video_list_page_view_page";
    /**
     * 搜索结果-话题列表页
     */
    public final static String SEARCH_RESULT_TOPIC_LIST_PAGE_VIEW_PAGE = "search_result_topic_list_page_view_page";
    /**
     * 搜索结果-用户列表页
     */
    public final static String SEARCH_RESULT_USER_LIST_PAGE_VIEW_PAGE = "search_result_user_list_page_view_page";
    /**
     * 搜索页
     */
    public final static String FRONT_SEARCH_PAGE_VIEW_PAGE = "front_search_page_view_page";
    /**
     * 声咖热搜页
     */
    public final static String HOT_SEARCH_LIST_PAGE_VIEW_PAGE = "hot_search_list_page_view_page";
    /**
     * 最热话题榜单页面
     */
    public final static String HOTTEST_TOPICS_LIST_PAGE_VIEW_PAGE = "hottest_topics_list_page_view_page";
    /**
     * 视频页
     */
    public final static String VIDEO_DETAIL_VIEW_PAGE = "play_page_view_page";
    /**
     * 个人中心
     */
    public final static String MINE_PAGE = "mine_page";
    /**
     * 消息
     */
    public final static String MESSAGE_PAGE_VIEW_PAGE = "message_page_view_page";
    /**
     * 语音聊天页
     */
    public final static String VOICE_CHAT_PAGE_VIEW_PAGE = "voice_chat_page_view_page";

    /**
     * 评论消息列表页面
     */
    public static final String COMMENT_MESSAGE_VIEW_PAGE = "comment_page_view_page";

    /**
     * 赞消息列表页面
     */
    public static final String PRAISE_MESSAGE_VIEW_PAGE = "fabulous_page_view_page";

    /**
     * 粉丝消息列表页面
     */
    public static final String FANS_MESSAGE_VIEW_PAGE = "fans_page_view_page";

    /**
     * 他人个人中心页面
     */
    public static final String OTHER_PERSONAL_VIEW_PAGE = "other_pesonal_detail_page_view_page";

    /**
     * 选择视频页面
     */
    public static final String CHOOSE_VIDEO_PAGE_VIEW_PAGE = "choose_video_page_view_page";
    /**
     * 发布视频页面
     */
    public static final String PUBLISH_VIDEO_VIEW_PAGE = "release_video_page_view_page";

    /**
     * 页面浏览
     */
    public static final String VIEW_PAGE = "view_page";

    //********************事件标识
    /**
     * 首页频道切换事件
     */
    public static final String CHANNEL_CLICK = "channel_click";

    /**
     * 释放按钮、发布按钮等点击
     */
    public final static String RELEASE_CLICK = "release_click";

    /**
     * 清除全部搜索记录点击
     */
    public final static String CLEAR_ALL_SEARCH_RECORDS_CLICK = "clear_all_search_records_click";

    /**
     * 查看热搜榜点击
     */
    public final static String CHECK_THE_HOT_SEARCH_LIST_CLICK = "check_the_hot_search_list_click";

    /**
     *
     * 热搜话题/人物/视频榜
     */
    public final static String HOT_SEARCH_TOPIC_CLICK = "hot_search_topic_click";

    /**
     * One of three list keys declared together, with HOTTEST_POPULATION_LIST and
     * HOTTEST_TOPICS_LIST. Unlike the click keys around them, they carry no "_click" suffix. Each
     * list key also has a page key that adds "_page" to the same text: "hottest_video_list" +
     * "_page" gives "hottest_video_list_page", the value of HOTTEST_VIDEO_LIST_PAGE, and the same
     * holds for the population and topics lists. The display text for this key is stored
     * separately in HOTTEST_VIDEO_LIST_NAME. Renaming the key without its page and name partners
     * would break that pattern.
     */
    public final static String HOTTEST_VIDEO_LIST = "hottest_video_list"; /**< "最热视频榜"*/

    /**
     * 最热人气榜
     */
    public final static String HOTTEST_POPULATION_LIST = "hottest_population_list";

    /**
     * 最热话题榜
     */
    public final static String HOTTEST_TOPICS_LIST = "hottest_topics_list";


    /**
     *
     * 分类标签，全部
     */
    public final static String CATE_CLICK = "cate_click";

    /**
     * 各人气榜单入口点击
     */
    public final static String RANKING_LIST_ENTER_CLICK = "RANKING_LIST_ENTER_CLICK";


    /**
     * “全部搜索记录”点击
     */
    public final static String ALL_SEARCH_RECORDS_CLICK = "all_search_records_click";

    // 返回按钮点击
    public static final String RETURN_CLICK = "return_click";

    // 内容详情入口点击
    public static final String VIDEO_DETAIL_ENTER_CLICK = "video_detail_enter_click";

    // 话题标题点击
    public static final String TOPIC_TITLE_CLICK = "topic_title_click";

    // 用户头像点击
    public static final String USER_HEAD_PORTRAIT_CLICK = "user_head_portrait_click";

    // 视频详情-视频双击事件
    public final static String VIDEO_DETAIL_DOUBLE_CLICK = "duble_click_video_click";

    // 视频详情-喜欢按钮点击
    public final static String VIDEO_DETAIL_LIKE_CLICK = "like_click";

    // 视频详情-分享-微信好友点击
    public final static String VIDEO_DETAIL_WX_CLICK = "share_wechat_click";

    // 视频详情-分享-微信朋友圈点击
    public final static String VIDEO_DETAIL_WX_CIRCLE = "share_wechat_circle_of_friends_click";

    // 视频详情-分享按钮点击
    public final static String VIDEO_DETAIL_SHARE_ICON = "share_click";

    // 视频详情-分享-举报点击
    public final static String VIDEO_DETAIL_REPORT_CLICK = "share_report_click";

    // 视频详情-分享-保存本地点击
    public final static String VIDEO_DETAIL_SAVE_LOCAL = "share_keep_local_click";

    // 视频详情-视频作者头像点击
    public final static String VIDEO_DETAIL_USER_ICON = "video_owner_head_portrait_click";

    // 语音气泡点击
    public static final String VOICE_PLAY_CLICK = "voice_play_click";

    // 保存本地
    public final static String HOME_VIDEO_DOWNLOAD = "share_keep_local_click";

    // 视频详情页
    public static final String VIDEO_DETAIL_PAGE = "video_detail_page";

    // 播放
    public static final String PLAY = "play";

    // 点击
    public static final String CLICK = "click";

    // 点击语音气泡
    public static final String VOICE_PLAY_CLICK_NAME = "点击语音气泡";

    // 上滑展示视频
    public static final String HOME_SLIDE_UP = "slide_up_video_show";

    // 下滑展示视频
    public static final String HOME_SLIDE_DOWN = "slide_down_video_show";



    //********************页面名称

    /**
     * 语聊列表入口点击
     */
    public static final String VOICE_CHAT_LIST_ENTER_CLICK = "voice_chat_list_enter_click";

    /**
     * 最热视频榜页面浏览
     */
    public static final String HOT_VIDEO_NAME = "“最热视频榜页面浏览";

    /**
     * 搜索页
     */
    public final static String FRONT_SEARCH_PAGE = "front_search_page";

    /**
     * 搜索结果页
     */
    public final static String SEARCH_RESULT_PAGE = "search_result_page";

    /**
     * 搜索结果-视频列表页
     */
    public static final String SEARCH_RESULT_VIDEO_LIST_PAGE = "search_result_video_list_page";

    /**
     * 消息页
     */
    public static final String MESSAGE_PAGE = "message_page";

    /**
     * 语音聊天页
     */
    public static final String VOICE_CHAT_PAGE = "voice_chat_page";

    /**
     * 评论消息列表页面
     */
    public static final String MESSAGE_COMMENT_PAGE = "message_comment_page";

    /**
     * 赞消息列表页面
     */
    public static final String MESSAGE_PRAISE_PAGE = "message_fabulous_page";

    /**
     * 粉丝消息列表页面
     */
    public static final String MESSAGE_FANS_PAGE = "message_fans_page";

    /**
     * 他人个人中心页面
     */
    public static final String OTHER_PERSONAL_DETAIL_PAGE = "other_pesonal_detail_page";

    /**
     * 搜索结果-话题列表页
     */
    public static final String SEARCH_RESULT_TOPIC_LIST_PAGE = "search_result_topic_list_page";
    /**
     * 搜索结果-用户列表页
     */
    public static final String SEARCH_RESULT_USER_LIST_PAGE = "search_result_user_list_page";

    /**
     * 个人中心入口点击
     */
    public static final String MINE_CLICK = "mine_click";

    /**
     * 首页入口点击
     */
    public static final String HOME_CLICK = "home_click";

    /**
     * 选择视频页面
     */
    public static final String CHOOSE_VIDEO_PAGE = "choose_video_page";

    /**
     * 发布视频页面
     */
    public static final String PUBLISH_VIDEO_PAGE = "release_video_page";

    /**
     * 首页
     */
    public static final String HOME_PAGE = "home_page";

    /**
     * 声咖热搜页
     */
    public static final String HOT_SEARCH_LIST_PAGE = "hot_search_list_page";

    /**
     * 最热视频榜页面
     */
    public static final String HOTTEST_VIDEO_LIST_PAGE = "hottest_video_list_page";

    /**
     * 频道页
     */
    public final static String CHANNEL_PAGE = "channel_page";

    /**
     * 频道页前缀
     */
    public final static String CHANNEL_PAGE_ = "channel_page_";

    /**
     * 聊天页
     */
    public final static String CHAT_PAGE = "chat_page";

    /**
     * 最热人气榜
     */
    public static final String RHOTTEST_POPULATION_LIST_NAME = "最热人气榜";

    /**
     * 最热人气榜页面
     */
    public static final String HOTTEST_POPULATION_LIST_PAGE = "hottest_population_list_page";

    /**
     * 最热人气榜页面
     */
    public static final String HOTTEST_POPULATION_LIST_PAGE_VIEW_PAGE_NAME = "最热人气榜页面浏览";

    /**
     * 最热话题榜页面
     */
    public static final String HOTTEST_TOPICS_LIST_PAGE = "hottest_topics_list_page";

    /**
     * 最热话题榜页面浏览
     */
    public static final String HOTTEST_TOPICS_LIST_PAGE_VIEW_PAGE_NAME = "最热话题榜页面浏览";

    /**
     * 最热话题榜单
     */
    public static final String HOTTEST_TOPICS_LIST_NAME = "最热话题榜";

    /**
     * 语音聊天页
     */
    public final static String VOICE_CHAT_PAGE_VIEW_PAGE_NAME = "视频对应语聊窗口浏览";
    /**
     * 频道页
     */
    public final static String CHANNEL_PAGE_VIEW_PAGE_NAME = "频道页浏览";
    /**
     * 搜索结果页
     */
    public final static String SEARCH_RESULT_PAGE_VIEW_PAGE_NAME = "搜索结果页浏览";
    /**
     * 声咖热搜页
     */
    public final static String HOT_SEARCH_LIST_PAGE_VIEW_PAGE_NAME = "声咖热搜页面浏览";
    /**
     * 搜索页
     */
    public final static String FRONT_SEARCH_PAGE_VIEW_PAGE_NAME = "搜索页面浏览";
    /**
     * 首页浏览
     */
    public static final String HOME_VIDEO_VIEW_PAGE = "home_page_view_page";

    /**
     * 今日最热视频榜单页面浏览
     */
    public final static String TODAY_HOTTEST_VIDEO_PAGE_VIEW_PAGE = "today_hottest_video_page_view_page";

    /**
     * 今日最热视频榜页面
     */
    public static final String today_hottest_video_page = "today_hottest_video_page";

    /**
     * 今日最热视频榜页面浏览
     */
    public static final String TODAY_HOTTEST_VIDEO_PAGE_VIEW_PAGE_NAME = "今日最热视频榜页面浏览";

    //*****************点击控件标识
    /**
     * 返回按钮点击
     */
    public static final String RETURN_CLICK_NAME = "返回按钮点击";

    /**
     * 刷新/下拉刷新
     */
    public final static String REFRESH_NAME = "页面下拉刷新";

    /**
     * 个人主页入口点击
     */
    public final static String USER_INFO_CLICK = "“个人主页”入口点击";

    /**
     * 宝箱倒计时点击
     */
    public static final String TREASURE_CHEST_COUNT_CLICK = "treasure_chest_count_down_click";

    /**
     * 金币获取点击
     */
    public static final String GOLD_COIN_GET_CLICK = "gold_coin_get_click";

    /**
     * 视频头像点击
     */
    public final static String USER_HEAD_PORTRAIT_CLICK_NAME = "“用户头像”点击";

    /**
     * 视频详情点击
     */
    public final static String VIDEO_DETAIL_ENTER_CLICK_NAME = "视频入口点击";

    /**
     * 搜索记录内容点击
     */
    public final static String SEARCH_RECORD_CLICK = "search_record_click";

    /**
     * 话题标题点击
     */
    public static final String TOPIC_TITLE_CLICK_NAME = "话题标题点击";

    /**
     * “搜索记录内容点击
     */
    public final static String SEARCH_RECORD_CLICK_NAME = "“搜索记录内容点击";

    /**
     * 搜索记录内容删除点击
     */
    public final static String SEARCH_RECORD_DELETION_CLICK = "search_record_deletion_click";

    /**
     * 搜索记录内容删除点击
     */
    public final static String SEARCH_RECORD_DELETION_CLICK_NAME = "“搜索记录内容删除点击";

    /**
     * 清除全部搜索记录点击
     */
    public final static String CLEAR_ALL_SEARCH_RECORDS_CLICK_NAME = "清除全部搜索记录点击";

    /**
     * “全部搜索记录”点击
     */
    public final static String ALL_SEARCH_RECORDS_CLICK_NAME = "“全部搜索记录”点击";

    /**
     * 热搜内容点击
     */
    public final static String HOT_SEARCH_TOPIC_CLICK_NAME = "热搜内容点击";

    /**
     * 搜索按钮点击
     */
    public final static String SEARCH_CLICK = "search_click";

    /**
     * 首页搜索点击
     */
    public final static String HOME_SEARCH_CLICK = "search_click";

    /**
     * 搜索按钮点击
     */
    public final static String SEARCH_CLICK_NAME = "搜索按钮点击";

    /**
     * 搜索输入框点击
     */
    public final static String SEARCH_INPUT_CLICK = "search_input_click";

    /**
     * 搜索输入框点击
     */
    public final static String SEARCH_INPUT_CLICK_NAME = "搜索输入框点击";

    /**
     * 分类标签点击
     */
    public final static String CATE_CLICK_NAME = "分类标签点击";

    /**
     * 查看热搜榜点击
     */
    public final static String CHECK_THE_HOT_SEARCH_LIST_CLICK_NAME = "查看热搜榜点击";

    /**
     * 话题描述页面的关闭按钮点击
     */
    public static final String CLOSE_CLICK = "close_click";

    /**
     * 话题描述页面的关闭按钮点击
     */
    public static final String CLOSE_CLICK_NAME = "\"关闭\"按钮点击";

    /**
     * 话题描述页面的不感兴趣点击
     */
    public static final String UNINTERESTED_CLICK = "uninterested_click";

    /**
     * 话题描述页面的不感兴趣点击
     */
    public static final String UNINTERESTED_CLICK_NAME = "\"不感兴趣\"按钮点击";

    /**
     * 点击消息入口
     */
    public static final String MESSAGE_CLICK = "message_click";

    /**
     * 语聊列表入口点击
     */
    public final static String VOICE_CHAT_LIST_ENTER_CLICK_NAME = "语聊列表入口点击";
    /**
     * 各人气榜单入口点击
     */
    public final static String RANKING_LIST_ENTER_CLICK_NAME = "各人气榜单入口点击";

    /**
     * 视频点赞按钮点击
     */
    public static final String HOME_LIKE_CLICK = "like_click";
    /**
     * 喜欢按钮
     */
    public final static String CHANNEL_VIDEO_LICK = "\"喜欢\"按钮点击";
    /**
     * 取消喜欢按钮
     */
    public static final String DISLIKE_CLICK = "dislike_click";
    /**
     * 取消喜欢按钮
     */
    public static final String DISLIKE_CLICK_NAME = "\"取消喜欢\"按钮点击";

    /**
     * 上下左右滑动
     */
    public static final String HOME_RIGHT_CLICK = "slide_right_click";

    /**
     * 返回按钮点击
     */
    public static final String VIDEO_DETAIL_RETURN_CLICK = "return_click";

    /**
     * 上下左右滑动
     */
    public static final String HOME_LEFT_CLICK = "slide_left_click";

    /**
     * 主页分享
     */
    public static final String HOME_VIDEO_SHARE = "share_click";
    /**
     * 首页微信分享
     */
    public static final String HOME_WECHAT_SHARE = "share_wechat_click";
    /**
     * 朋友圈分享
     */
    public final static String HOME_WECHAT_CIRCLE = "share_wechat_circle_of_friends_click";
    /**
     * 关注按钮点击
     */
    public static final String FOLLOW_CLICK = "follow_click";
    /**
     * 取消关注按钮点击
     */
    public static final String UNFOLLOW_CLICK = "unfollow_click";

    /**
     * 视频双击点赞
     */
    public static final String HOME_LIKE_DOUBLE_CLICK = "duble_click_video_click";

    /**
     * 语聊头像点击
     */
    public final static String HOME_VOICE_USER_ICON = "voice_chat_head_portrait_click";
    /**
     * 点击语音气泡
     */
    public final static String HOME_VOICE_PLAY = "voice_play_click";

    /**
     * 进入视频展示
     */
    public static final String HOME_SHOW_VIDO = "enter_video_show";
    /**
     * 他人主页私聊
     */
    public static final String HOME_VOICE_CHAT = "other_personal_chat_click";

    /**
     * 关注他人点击
     */
    public final static String HOME_VOICE_FOLLOW = "other_follow_click";
    /**
     * 自己语聊的好友点击
     */
    public final static String HOME_VOICE_SELF_CLICK = "self_friends_click";


    /**
     * 语聊点赞点击
     */
    public final static String HOME_VOICE_THUMB_UPS = "thumbs_up_click";
    /**
     * 删除自己的语聊
     */
    public static final String HOME_VOICE_DELETE = "self_delete_my_voice_chat_click";

    /**
     * 聊天页返回按钮点击
     */
    public final static String CHAT_PAGE_RETURN_CLICK = "return_click";

    /**
     * 点击语音气泡后的点赞图标
     */
    public final static String THUMBS_UP_CLICK_NAME_POP = "点击语音气泡后的点赞图标";

    /**
     * 点击语音气泡后的私聊图标
     */
    public final static String CHAT_CLICK = "chat_click";

    /**
     * 点击语音气泡后的私聊图标
     */
    public final static String CHAT_CLICK_NAME = "点击语音气泡后的私聊图标";
    /**
     * 点击语音气泡后的关注图标
     */
    public final static String FOLLOW_CLICK_NAME_POP = "点击语音气泡后的关注图标";

    // 顶部聊天关闭点击
    public final static String TOP_CHAT_CLOSE_CLICK = "top_chat_close_click";

    /**
     * 聊天页浏览
     */
    public static final String CHATE_PAGE_HEAD = "chat_page_view_page";

    /**
     * 聊天页的用户头像（他人）
     */
    public static final String CHAT_PAGE_OTHER_HEAD = "other_user_head_portrait_click";

    /**
     * '关注'按钮点击
     */
    public static final String FOLLOW_CLICK_NAME = "\"关注\"按钮点击";
    /**
     * '取消关注'按钮点击
     */
    public static final String UNFOLLOW_CLICK_NAME = "\"取消关注\"按钮点击";

    // 返回按钮点击
    public final static String COMMENT_MESSAGE_RETURN_CLICK = "return_click";

    // 用户头像点击
    public final static String COMMENT_MESSAGE_USER_HEAD = "user_head_portrait_click";

    // 语音留言播放
    public final static String COMMENT_MESSAGE_VOICE_CLICK = "voice_play_click";

    // 全选按钮点击
    public final static String COMMENT_MESSAGE_SELECT_ALL_CLICK = "select_all_click";

    // 删除按钮点击
    public final static String COMMENT_MESSAGE_DELETE_CLICK = "delet_click";

    // 管理按钮点击
    public final static String COMMENT_MESSAGE_MANAGE_CLICK = "manage_click";

    // 返回按钮点击
    public final static String PRAISE_MESSAGE_RETURN_CLICK = "return_click";

    // 用户头像点击
    public final static String PRAISE_MESSAGE_USER_HEAD_CLICK = "user_head_portrait_click";

    // 视频详情入口点击
    public final static String PRAISE_MESSAGE_VIDEO_CLICK = "video_detail_enter_click";

    // 点赞语音留言播放
    public final static String PRAISE_MESSAGE_VOICE_CLICK = "voice_play_click";

    /**
     * 点击返回按钮
     */
    public final static String FANS_MESSAGE_RETURN_CLICK = "return_click";

    // 关注点击
    public final static String FANS_MESSAGE_FOLLOW_CLICK = "follow_click";

    // 取消关注点击
    public final static String FANS_MESSAGE_UNFOLLOW_CLICK = "unfollow_click";

    // 用户头像点击
    public final static String FANS_MESSAGE_USER_CLICK = "user_head_portrait_click";

    // 举报按钮点击
    public final static String OTHER_PERSONAL_REPORT_CLICK = "report_click";

    // 空白处点击
    public final static String OTHER_PERSONAL_EMPTY_CLICK = "empty_click";

    // 视频作者头像加关注点击
    public final static String VIDEO_DETAIL_FOLLOW_CLICK = "video_owner_head_portrait_plus_click";

    // 拍摄视频点击
    public final static String CHOOSE_VIDEO_SHOTING_CLICK = "video_shooting_click";

    // 下一步按钮点击
    public final static String CHOOSE_VIDEO_FOR_NEXT = "next_button_click";

    // 话题选择按钮点击
    public final static String PUBLISH_VIDEO_TOP_CLICK = "topic_click";

    // 联系好友按钮点击
    public final static String PUBLISH_VIDEO_CHOOSE_FRIEND = "contact_friends_click";

    // 发布按钮点击
    public final static String PUBLISH_VIDEO_PUBLISH_CLICK = "release_click";

    // 返回按钮点击
    public final static String PUBLISH_VIDEO_RETURN_CLICK = "return_click";

    // 选取封面按钮点击
    public final static String PUBLISH_VIDEO_CHOOSE_COVER = "cover_selection_click";

    // 草稿箱按钮点击
    public final static String PUBLISH_VIDEO_DRAFT_CLICK = "draft_click";

    // 保存到本地按钮点击
    public final static String PUBLISH_VIDEO_SAVE_CACHE = "save_video_to_local_click";

    // 按住发言
    public final static String HOLD_TO_SPEECH_CLICK = "hold_to_speech_click";

    // 按住发言
    public final static String HOLD_TO_SPEECH_CLICK_NAME = "\"按住发言\"按钮点击";

    // 点击更多按钮
    public final static String MORE_CLICK = "more_click";
    // 点击更多按钮
    public final static String MORE_CLICK_NAME = "\"更多\"按钮点击";

    // 举报按钮点击
    public final static String REPORT_CLICK = "report_click";

    // 举报按钮点击
    public final static String REPORT_CLICK_NAME = "\"举报\"按钮点击";

    // 语聊按钮点击
    public final static String VIDEO_DETAIL_PRESS_CLICK = "press_speak";

    // 消息页的粉丝入口点击
    public final static String MESSAGE_PAGE_FANS_CLICK = "fans_click";

    // AIT入口点击
    public final static String MESSAGE_PAGE_AIT_CLICK = "ait_click";

    // 点赞入口点击
    public final static String MESSAGE_PAGE_THUMBS_UP = "thumbs_up_click";

    // 用户消息入口点击
    public final static String MESSAGE_PAGE_USER_CLICK = "user_message_click";

    // 消息助手入口点击
    public final static String MESSAGE_PAGE_ASSISANT = "message_assistant_click";

    // 一键删除按钮点击
    public final static String ONE_CLICK_DELETE_BUTTON_CLICK = "one_click_delete_button_click";

    // 一键删除按钮点击事件
    public final static String ONE_CLICK_DELETE_BUTTON_CLICK_NAME = "一键删除按钮点击";

    // 最热视频榜
    public final static String HOTTEST_VIDEO_LIST_NAME = "最热视频榜";


    /**
     * Holds "play", the same value as PLAY, and several fields below also repeat earlier values.
     * HOME_VIDEO_USER_FOLLOW equals VIDEO_DETAIL_FOLLOW_CLICK, HOME_VIDEO_USER_ICON equals
     * VIDEO_DETAIL_USER_ICON, and HOME_VIDEO_REPORT equals VIDEO_DETAIL_REPORT_CLICK. Because
     * equal constant strings match under equals(), code that compares values cannot tell these
     * pairs apart. Using both fields of a pair as case labels in one switch statement is a
     * compile-time error, because the labels are duplicates. Changing either field of a pair makes
     * the two values differ.
     */
    public static final String HOME_VIDEO_PLAY = "play";

    // 首页视频加关注点击
    public final static String HOME_VIDEO_USER_FOLLOW = "video_owner_head_portrait_plus_click";

    // 首页视频用户头像点击
    public final static String HOME_VIDEO_USER_ICON = "video_owner_head_portrait_click";

    // 首页视频举报点击
    public final static String HOME_VIDEO_REPORT = "share_report_click";

    // 首页下拉刷新点击
    public final static String HOME_SLIDE_DOWN_REFRESH = "slide_down_refresh_click";

    // 今日最热视频查看更多点击
    public final static String TODAY_HOTTEST_VIDEO_SEE_MORE = "today_hottest_video_see_more";

    // 今日最热视频查看更多点击
    public final static String TODAY_HOTTEST_VIDEO_SEE_MORE_NAME = "今日最热视频‘查看更多’点击";

    // 下拉刷新后的视频展示
    public final static String HOME_SLIDE_VIDEO_DOWN_REFRESH = "slide_down_refresh_video_show";

    /**
     * 每条语聊收听时长上报
     */
    public final static String VOICE_CHAT_LISTEN_DURATION = "voice_chat_listen_duration";

    /**
     * 每条语聊收听时长上报
     */
    public final static String VOICE_CHAT_LISTEN_DURATION_NAME = "每条语聊听的时长上报";
}

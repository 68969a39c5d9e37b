/*
 * Maps each action string a web page sends through the bridge to a constant, and val looks a
 * string up by exact match.
 */
package com.pelvivel.shengka.video.module.jsbridge;

public enum JsBridgeEnums {
    HEADERS("headers"),//获取头信息
    TOKEN_OVERDUA("token_overdue"),//当前登录过期
    /*
     * 分享type
     * */
    SHARE("share"),//分享
    /**
     * Tab actions use the strings tab0, tab1 and tab2, not the constant names.
     */
    HOME("tab0"),//当前tab首页
    HOMEDETAILS("homeDetails"),//首页详情
    MINIVIDEO("tab1"),//当前tab微视
    MINIDETAILS("miniDetails"),//微视详情
    PERSONAL_CENTER("tab2"),//个人中心
    /*
     *  红包类型
     *  */
    OPNE_DIALOG_WEBVIEW("opne_dialog_webview"),//打开浮窗webview
    CLOSE_DIALOG_WEBVIEW("close_dialog_webview"),//关闭浮窗webview
    /*任务型红包*/
    REFRESH_RMB_COIN("refresh_rmb_coin"),//刷新金币
    GET_USER_HEAD("get_user_head"),//获取用户头像
    WEB_PAGE_FINISH("web_page_finish"),//关闭网页
    WEB_PAGE_GO_BACK("web_page_go_back"),//返回上一级
    INCREASE_INCOME("increase_income"),//增加收益
    BASK_IN_INCOME("bask_in_income"),//晒收益

    CLICK_WITHDRAWAL("click_withdrawal"),//点击即可提现

    LOGIN("login"),//登录 H5
    /*
    *打开webview
    * */
    START_WEBVIEW("start_webview"),
    START_INVITECODE("start_invitecode"),//打开邀请码
    COPY_INVITATION_CODE("copy_invitation_code"),//复制互赞邀请码
    WEB_UPLOAD_VIDEO("web_upload_video"),//webview点击上传按钮
    WEB_GO_COMMENT("web_go_comment"),    //webview点击去评论按钮
    WEB_FOLLOW_USER("web_follow_user"),   //webview点击关注按钮
    WEB_PLAY_VIDEO("web_play_video")   ; //webview点击去播放按钮
    private String operate;

    JsBridgeEnums(String operate) {
        this.operate = operate;
    }

    /**
     * Private, so the action string can only be matched through val.
     */
    private String getOperate() {
        return operate;
    }

    /**
     * Scans all constants in order, comparing with equals, so case must match exactly. An unknown
     * string returns null, and a null argument throws NullPointerException because equals is
     * called on it.
     */
    public static JsBridgeEnums val(String operate) {
        for (JsBridgeEnums s : JsBridgeEnums.values()) {
            if (operate.equals(s.getOperate())) {
                return s;
            }
        }
        return null;
    }

}

/*
 * Holds the type strings that web activity pages send inside bridge payloads. The share handler
 * compares ACTIVITY_SHARE and the web-page opener compares EXAMINE_ACTIVITY against a payload's
 * type field.
 */
package com.pelvivel.shengka.video.module.jsbridge;

public class JsBridgeConstants {
    /**
     * 参与活动
     */
    public static final String EXAMINE_ACTIVITY = "examine_actvity";
    /**
     * 知道了
     */
    public static final String ACTIVITY_KNOWN = "activity_known";
    /**
     * 关闭
     */
    public static final String ACTIVITY_CLOSE = "activity_close";
    /**
     * 分享
     */
    public static final String ACTIVITY_SHARE = "activity_share";

    public static final String COPY_ACTIVITY_INVITATION_CODE = "copy_activity_invitation_code";

    public static final String ACTIVITY_LOGIN = "activity_login";
}

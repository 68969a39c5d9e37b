/*
 * Holds the app keys for the two social share platforms and the integer codes that select a share
 * target.
 */
package com.pelvivel.share.utils;

public class ShareConstants {
    /**
     * 微信分享appid
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * 微信分享secret
     */
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";

    /**
     * QQ分享appid
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * QQ分享secret
     */
    public static final String QQ_APP_SECRET = "YOUR_QQ_APP_SECRET";

    /**
     * These codes match the ids parsed by CustomShareUtils.getCustomShare. CustomShareView maps
     * codes 1 to 5 to SHARE_MEDIA values in both its switch and its grid click handler.
     */
    public static class SHARE_TYPE{
        /**
         * 微信好友分享
         */
        public static final int WEIXI = 1;
        /**
         * 微信朋友圈分享
         */
        public static final int WEIXIN_CIRCLE = 2;
        /**
         *微信收藏分享
         */
        public static final int WEIXIN_FAVORITE = 3;
        /**
         *QQ朋友圈分享
         */
        public static final int QZONE = 4;
        /**
         *QQ好友分享
         */
        public static final int QQ = 5;
        /**
         *支付宝分享
         */
        public static final int ALIPAY = 6;
    }

}

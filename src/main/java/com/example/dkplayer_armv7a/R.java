package com.example.dkplayer_armv7a;

/**
 * com.example.dkplayer_armv7a 应用资源类
 *
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689515;

        private string() {
        }
    }
}

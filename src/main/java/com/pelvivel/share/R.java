package com.pelvivel.share;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int popup_enter = 2130771991;
        public static final int popup_exit = 2130771992;

        private anim() {
        }
    }

    public static final class color {
        public static final int umeng_socialize_color_group = 2131100067;
        public static final int umeng_socialize_comments_bg = 2131100068;
        public static final int umeng_socialize_divider = 2131100069;
        public static final int umeng_socialize_edit_bg = 2131100070;
        public static final int umeng_socialize_grid_divider_line = 2131100071;
        public static final int umeng_socialize_list_item_bgcolor = 2131100072;
        public static final int umeng_socialize_list_item_textcolor = 2131100073;
        public static final int umeng_socialize_shareactivity = 2131100074;
        public static final int umeng_socialize_shareactivitydefault = 2131100075;
        public static final int umeng_socialize_text_friends_list = 2131100076;
        public static final int umeng_socialize_text_share_content = 2131100077;
        public static final int umeng_socialize_text_time = 2131100078;
        public static final int umeng_socialize_text_title = 2131100079;
        public static final int umeng_socialize_text_ucenter = 2131100080;
        public static final int umeng_socialize_ucenter_bg = 2131100081;
        public static final int umeng_socialize_web_bg = 2131100082;

        private color() {
        }
    }

    public static final class dimen {
        public static final int alphabet_size = 2131165261;
        public static final int share_set_mst_height = 2131165608;
        public static final int share_setting_padding_top = 2131165609;
        public static final int umeng_socialize_pad_window_height = 2131165646;
        public static final int umeng_socialize_pad_window_width = 2131165647;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int umeng_back_icon = 2131231533;
        public static final int umeng_socialize_back_icon = 2131231534;
        public static final int umeng_socialize_btn_bg = 2131231535;
        public static final int umeng_socialize_copy = 2131231536;
        public static final int umeng_socialize_copyurl = 2131231537;
        public static final int umeng_socialize_delete = 2131231538;
        public static final int umeng_socialize_edit_bg = 2131231539;
        public static final int umeng_socialize_fav = 2131231540;
        public static final int umeng_socialize_qq = 2131231541;
        public static final int umeng_socialize_qzone = 2131231542;
        public static final int umeng_socialize_share_web = 2131231543;
        public static final int umeng_socialize_sina = 2131231544;
        public static final int umeng_socialize_wechat = 2131231545;
        public static final int umeng_socialize_wxcircle = 2131231546;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progress_bar_parent = 2131296895;
        public static final int root = 2131297231;
        public static final int share_gridview = 2131297302;
        public static final int share_iv = 2131297303;
        public static final int share_text = 2131297304;
        public static final int umeng_back = 2131297500;
        public static final int umeng_del = 2131297501;
        public static final int umeng_image_edge = 2131297502;
        public static final int umeng_share_btn = 2131297503;
        public static final int umeng_share_icon = 2131297504;
        public static final int umeng_socialize_follow = 2131297505;
        public static final int umeng_socialize_follow_check = 2131297506;
        public static final int umeng_socialize_share_bottom_area = 2131297507;
        public static final int umeng_socialize_share_edittext = 2131297508;
        public static final int umeng_socialize_share_titlebar = 2131297509;
        public static final int umeng_socialize_share_word_num = 2131297510;
        public static final int umeng_socialize_titlebar = 2131297511;
        public static final int umeng_title = 2131297512;
        public static final int umeng_web_title = 2131297513;
        public static final int webView = 2131297605;

        private id() {
        }
    }

    public static final class layout {
        public static final int share_dialog_layout = 2131493239;
        public static final int share_view_item = 2131493240;
        public static final int umeng_socialize_oauth_dialog = 2131493257;
        public static final int umeng_socialize_share = 2131493258;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689515;
        public static final int umeng_socialize_sharetosina = 2131690254;
        public static final int umeng_socialize_text_qq_key = 2131690255;
        public static final int umeng_socialize_text_qq_zone_key = 2131690256;
        public static final int umeng_socialize_text_sina_key = 2131690257;
        public static final int umeng_socialize_text_weixin_circle_key = 2131690258;
        public static final int umeng_socialize_text_weixin_fav_key = 2131690259;
        public static final int umeng_socialize_text_weixin_key = 2131690260;
        public static final int umeng_socialize_text_wenxin_fav = 2131690261;

        private string() {
        }
    }

    public static final class style {
        public static final int ACPLDialog = 2131755008;
        public static final int PopupAnimation = 2131755229;
        public static final int SharePopupDialog = 2131755262;
        public static final int Theme_UMDefault = 2131755395;
        public static final int Theme_UMDialog = 2131755396;
        public static final int umeng_socialize_action_bar_item_im = 2131755565;
        public static final int umeng_socialize_action_bar_item_tv = 2131755566;
        public static final int umeng_socialize_action_bar_itemlayout = 2131755567;
        public static final int umeng_socialize_divider = 2131755568;
        public static final int umeng_socialize_edit_padding = 2131755569;
        public static final int umeng_socialize_list_item = 2131755570;
        public static final int umeng_socialize_popup_dialog = 2131755571;

        private style() {
        }
    }
}

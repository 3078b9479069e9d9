package vn.talrolor.common_lib;

public final class R {
    private R() { }

    public static final class anim {
        private anim() { }

        public static final int bounce = 2130771980;
        public static final int fade_in_splash = 2130771998;
        public static final int indicator_no_scale = 2130772000;
        public static final int shake = 2130772017;
    }

    public static final class color {
        private color() { }

        public static final int black = 2131099711;
        public static final int colorBaseRed = 2131099735;
        public static final int colorBgApp = 2131099737;
        public static final int colorBgAppChild = 2131099738;
        public static final int colorButtonAds = 2131099751;
        public static final int colorDisable = 2131099756;
        public static final int colorDivider = 2131099758;
        public static final int colorGray = 2131099764;
        public static final int colorGray2 = 2131099765;
        public static final int colorGray3 = 2131099766;
        public static final int colorGray4 = 2131099767;
        public static final int colorGray5 = 2131099768;
        public static final int colorGray6 = 2131099769;
        public static final int colorHighlightAds = 2131099771;
        public static final int colorIconPrimary = 2131099774;
        public static final int colorItemPressed = 2131099785;
        public static final int colorItemPressed2 = 2131099786;
        public static final int colorNote20kCommon = 2131099789;
        public static final int colorPrimary = 2131099793;
        public static final int colorTabMain = 2131099813;
        public static final int colorTextAds = 2131099818;
        public static final int colorTextHint = 2131099821;
        public static final int colorTextTabMainSelected = 2131099826;
        public static final int colorTextTabMainUnSelect = 2131099827;
        public static final int colorTextTitleAds = 2131099828;
        public static final int colorTextView = 2131099829;
        public static final int colorTintButton = 2131099831;
        public static final int colorTintFolder = 2131099832;
        public static final int colorTitleAds = 2131099833;
        public static final int color_bg_pressed = 2131099838;
        public static final int hintColor = 2131099904;
        public static final int white = 2131100844;
    }

    public static final class dimen {
        private dimen() { }

        public static final int bottom_bar_tab_height = 2131165310;
        public static final int elevation = 2131165377;
        public static final int height_action_bottom_nav = 2131165382;
        public static final int height_box = 2131165383;
        public static final int height_path_storage = 2131165384;
        public static final int height_storage_path = 2131165385;
        public static final int height_video = 2131165386;
        public static final int height_view_selected = 2131165387;
        public static final int padding_bottom_screen = 2131166030;
        public static final int peek_height = 2131166031;
        public static final int radius_bottom_sheet = 2131166032;
        public static final int size_image = 2131166043;
        public static final int size_img_item_recent_file = 2131166044;
        public static final int size_item_file_format = 2131166045;
        public static final int size_thumbnail_file = 2131166046;
        public static final int spaceItemPathStorage = 2131166077;
        public static final int space_0 = 2131166078;
        public static final int space_0dot5dp = 2131166079;
        public static final int space_0dp = 2131166080;
        public static final int space_10dp = 2131166081;
        public static final int space_112dp = 2131166082;
        public static final int space_11dp = 2131166083;
        public static final int space_12dp = 2131166084;
        public static final int space_13dp = 2131166085;
        public static final int space_14dp = 2131166086;
        public static final int space_15dp = 2131166087;
        public static final int space_16dp = 2131166088;
        public static final int space_17dp = 2131166089;
        public static final int space_1dp = 2131166090;
        public static final int space_20dp = 2131166091;
        public static final int space_22dp = 2131166092;
        public static final int space_23dp = 2131166093;
        public static final int space_24dp = 2131166094;
        public static final int space_26dp = 2131166095;
        public static final int space_27dp = 2131166096;
        public static final int space_28dp = 2131166097;
        public static final int space_30dp = 2131166098;
        public static final int space_32dp = 2131166099;
        public static final int space_36dp = 2131166100;
        public static final int space_38dp = 2131166101;
        public static final int space_3dp = 2131166102;
        public static final int space_40dp = 2131166103;
        public static final int space_45dp = 2131166104;
        public static final int space_4dp = 2131166105;
        public static final int space_50dp = 2131166106;
        public static final int space_52dp = 2131166107;
        public static final int space_56dp = 2131166108;
        public static final int space_58dp = 2131166109;
        public static final int space_5dp = 2131166110;
        public static final int space_60dp = 2131166111;
        public static final int space_64dp = 2131166112;
        public static final int space_66dp = 2131166113;
        public static final int space_6dp = 2131166114;
        public static final int space_72dp = 2131166115;
        public static final int space_78dp = 2131166116;
        public static final int space_80dp = 2131166117;
        public static final int space_8dp = 2131166118;
        public static final int space_90dp = 2131166119;
        public static final int space_98dp = 2131166120;
        public static final int space_9dp = 2131166121;
        public static final int swipe_refresh_offset = 2131166122;
        public static final int text_size_10sp = 2131166124;
        public static final int text_size_11sp = 2131166125;
        public static final int text_size_12sp = 2131166126;
        public static final int text_size_13sp = 2131166127;
        public static final int text_size_14sp = 2131166128;
        public static final int text_size_15sp = 2131166129;
        public static final int text_size_16sp = 2131166130;
        public static final int text_size_17sp = 2131166131;
        public static final int text_size_18sp = 2131166132;
        public static final int text_size_19sp = 2131166133;
        public static final int text_size_20sp = 2131166134;
        public static final int text_size_24sp = 2131166135;
        public static final int text_size_36sp = 2131166136;
        public static final int text_size_8sp = 2131166137;
        public static final int width_video = 2131166146;
    }

    public static final class drawable {
        private drawable() { }

        public static final int bg_border_bottom_sheet = 2131231043;
        public static final int bg_content_border_feedback = 2131231056;
        public static final int bg_corners_shape = 2131231057;
        public static final int bg_outline_ads = 2131231068;
        public static final int border_bg_child = 2131231082;
        public static final int border_bg_parent = 2131231083;
        public static final int border_box_dialog = 2131231084;
        public static final int border_button_ads = 2131231087;
        public static final int border_button_app_disable = 2131231089;
        public static final int border_button_app_enable = 2131231091;
        public static final int border_button_app_pressed = 2131231093;
        public static final int border_cancel = 2131231102;
        public static final int border_cancel_pressed = 2131231103;
        public static final int border_common_dialog = 2131231105;
        public static final int border_compress_dialog = 2131231107;
        public static final int ic_cancel_12 = 2131231259;
        public static final int ic_close = 2131231268;
        public static final int ic_dislike = 2131231289;
        public static final int ic_file_default = 2131231304;
        public static final int ic_like = 2131231351;
        public static final int icon_apk_default = 2131231468;
        public static final int icon_arrow_next = 2131231469;
        public static final int selector_button_app = 2131231610;
        public static final int selector_button_cancel = 2131231613;
    }

    public static final class id {
        private id() { }

        public static final int adNotificationView = 2131361873;
        public static final int ad_notification_view = 2131361877;
        public static final int advertiser_text_view = 2131361884;
        public static final int animationView = 2131361939;
        public static final int background = 2131361989;
        public static final int body_text_view = 2131362007;
        public static final int btnApplyText = 2131362033;
        public static final int btnCancel = 2131362038;
        public static final int btnFeedback = 2131362061;
        public static final int btnGotoRate = 2131362070;
        public static final int btnInputPassword = 2131362083;
        public static final int btnNotReally = 2131362096;
        public static final int btnOK = 2131362097;
        public static final int btnRename = 2131362113;
        public static final int btn_cancel = 2131362158;
        public static final int btn_delete = 2131362159;
        public static final int callToActionView = 2131362166;
        public static final int contentBottom = 2131362237;
        public static final int cta_button = 2131362254;
        public static final int editAuthor = 2131362348;
        public static final int editComment = 2131362349;
        public static final int edtFileName = 2131362366;
        public static final int edtPassword = 2131362367;
        public static final int errorMessage = 2131362376;
        public static final int guideLine = 2131362473;
        public static final int iconView = 2131362512;
        public static final int icon_image_view = 2131362514;
        public static final int imgSuggest = 2131362535;
        public static final int lblContent = 2131362579;
        public static final int lbl_delete_message = 2131362596;
        public static final int llButton = 2131362626;
        public static final int llRattingBar = 2131362642;
        public static final int mediaView = 2131362684;
        public static final int media_view_container = 2131362686;
        public static final int message = 2131362691;
        public static final int native_ad_view = 2131362736;
        public static final int options_view = 2131362794;
        public static final int primaryView = 2131362845;
        public static final int progressBar = 2131362848;
        public static final int ratingBar = 2131362867;
        public static final int rating_bar = 2131362868;
        public static final int secondaryView = 2131362953;
        public static final int tabLayout = 2131363063;
        public static final int tertiaryView = 2131363082;
        public static final int text_view = 2131363105;
        public static final int tilJumToPage = 2131363116;
        public static final int title = 2131363118;
        public static final int title_text_view = 2131363126;
        public static final int tvRenameTitle = 2131363157;
        public static final int tvTitleFileName = 2131363161;
        public static final int txtCreatedAt = 2131363168;
        public static final int txtFeedback = 2131363174;
        public static final int txtJumToPage = 2131363175;
        public static final int viewPager = 2131363199;
        public static final int view_padding = 2131363203;
    }

    public static final class layout {
        private layout() { }

        public static final int applovin_native_large = 2131558480;
        public static final int applovin_native_normal = 2131558481;
        public static final int bottomsheet_dialog_feedback = 2131558483;
        public static final int cma_native_ad_view = 2131558486;
        public static final int cma_native_normal_ad_view = 2131558487;
        public static final int cma_native_small_ad_view = 2131558488;
        public static final int common_dialog = 2131558489;
        public static final int dialog_change_author = 2131558508;
        public static final int dialog_confirm_delete = 2131558509;
        public static final int dialog_done_action_rate = 2131558512;
        public static final int dialog_jump_to_page = 2131558513;
        public static final int dialog_note_editor = 2131558514;
        public static final int dialog_rename = 2131558515;
        public static final int dialog_stamp_icon = 2131558516;
        public static final int force_update_dialog = 2131558520;
        public static final int layout_input_password = 2131558576;
    }

    public static final class raw {
        private raw() { }

        public static final int force_update_dialog = 2131886088;
        public static final int rate_five_star = 2131886097;
    }

    public static final class string {
        private string() { }

        public static final int cancel = 2131951737;
        public static final int confirm_password = 2131951772;
        public static final int enter_password = 2131951785;
        public static final int enter_password_continue = 2131951786;
        public static final int error_feedback_empty = 2131951791;
        public static final int message_file_corrupted = 2131951860;
        public static final int ok = 2131951950;
        public static final int set_password = 2131951988;
        public static final int tab_rename_name = 2131952439;
        public static final int text_feedback = 2131952442;
        public static final int text_file_name = 2131952443;
        public static final int text_input_pass = 2131952449;
        public static final int text_rate_app_title = 2131952452;
        public static final int text_rate_question = 2131952455;
        public static final int title_delete_file = 2131952466;
        public static final int txt_button_apply = 2131952481;
        public static final int txt_dislike = 2131952493;
        public static final int txt_like = 2131952503;
        public static final int txt_not_empty = 2131952510;
        public static final int wrong_password = 2131952538;
    }

    public static final class style {
        private style() { }

        public static final int AppBottomSheetDialogTheme = 2132017164;
        public static final int AppModalStyle = 2132017198;
        public static final int AppTabTextAppearance = 2132017200;
        public static final int BookMarkCustomTabText = 2132017477;
        public static final int MyCustomTabLayout = 2132017502;
        public static final int MyTransparentBottomSheetDialogTheme = 2132017505;
        public static final int SearchCustomTabText = 2132017537;
        public static final int TextInputLayoutOutline = 2132017721;
        public static final int Transparent = 2132017943;
    }

    public static final class xml {
        private xml() { }

        public static final int provider_paths = 2132148229;
    }
}

package com.allavex.onethousandonegames;

public final class R {

    public static final class attr {
        public static int CategoryBackground = 2130903040;
        public static int arc_cropDirection = 2130903100;
        public static int arc_width = 2130903101;
        public static int backgroundColor = 2130903117;
        public static int colorPrimaryDark = 2130903310;
        public static int defaultcolor = 2130903393;
        public static int selectedcolor = 2130903977;
        public static int tabCategoryBtn = 2130904091;
        public static int tabCategoryText = 2130904092;
        public static int tabCategoryTextSelected = 2130904093;
        public static int textdefaultcolor = 2130904187;
        public static int textselectedcolor = 2130904188;
        public static int toolbarColor = 2130904232;

        private attr() {
        }
    }

    public static final class color {
        public static int MainSecText = 2131034112;
        public static int MainText = 2131034113;
        public static int black = 2131034148;
        public static int cardBack = 2131034162;
        public static int colorAccent = 2131034167;
        public static int colorBackgroundDark = 2131034168;
        public static int colorBackgroundLight = 2131034169;
        public static int colorLight = 2131034170;
        public static int colorPrimary = 2131034171;
        public static int colorPrimaryDark = 2131034172;
        public static int colorSearch = 2131034173;
        public static int colorSecondaryVariant = 2131034174;
        public static int colorWhite = 2131034175;
        public static int colorloader = 2131034176;
        public static int dialog_bg = 2131034228;
        public static int divider = 2131034233;
        public static int green = 2131034249;
        public static int grey = 2131034250;
        public static int grey_10 = 2131034251;
        public static int grey_100_ = 2131034252;
        public static int grey_20 = 2131034253;
        public static int grey_3 = 2131034254;
        public static int grey_40 = 2131034255;
        public static int grey_5 = 2131034256;
        public static int grey_60 = 2131034257;
        public static int grey_80 = 2131034258;
        public static int grey_90 = 2131034259;
        public static int grey_95 = 2131034260;
        public static int ic_launcher_background = 2131034263;
        public static int lightGray = 2131034264;
        public static int mainDark = 2131034600;
        public static int purple_200 = 2131034797;
        public static int purple_500 = 2131034798;
        public static int purple_700 = 2131034799;
        public static int red = 2131034800;
        public static int selector = 2131034807;
        public static int sub_text_color = 2131034808;
        public static int tabText = 2131034815;
        public static int tabTextLight = 2131034816;
        public static int tabTextLightSelected = 2131034817;
        public static int tabTextNight = 2131034818;
        public static int tabTextNightSelected = 2131034819;
        public static int teal_200 = 2131034820;
        public static int teal_700 = 2131034821;
        public static int textselector = 2131034822;
        public static int white = 2131034825;

        private color() {
        }
    }

    public static final class dimen {
        public static int corner_radius = 2131099743;
        public static int grid_space_category = 2131099816;
        public static int grid_space_channel = 2131099817;
        public static int img_corner_radius = 2131099825;
        public static int list_image_height = 2131099829;
        public static int list_image_width = 2131099830;
        public static int recycler_view_padding = 2131100372;
        public static int spacing_middle = 2131100374;
        public static int spacing_xxlarge = 2131100375;
        public static int text_content_sub_title_size = 2131100380;
        public static int text_content_title_size = 2131100381;
        public static int text_sub_title_size = 2131100382;
        public static int text_title_size = 2131100383;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int aquatic = 2131165306;
        public static int bg_btn = 2131165309;
        public static int bg_gradient = 2131165310;
        public static int bg_rounded = 2131165311;
        public static int btn_rounded = 2131165320;
        public static int button_rounded_main_color = 2131165321;
        public static int button_rounded_main_stroke = 2131165322;
        public static int buz_hokeyi = 2131165323;
        public static int circle_shape_white = 2131165324;
        public static int dialog_background = 2131165349;
        public static int divide = 2131165350;
        public static int ic_arrow = 2131165355;
        public static int ic_back = 2131165358;
        public static int ic_cancel = 2131165359;
        public static int ic_category = 2131165360;
        public static int ic_close = 2131165363;
        public static int ic_games = 2131165365;
        public static int ic_launcher_background = 2131165367;
        public static int ic_launcher_foreground = 2131165368;
        public static int ic_loading = 2131165369;
        public static int ic_no_network = 2131165377;
        public static int ic_remove_ads = 2131165379;
        public static int ic_search = 2131165380;
        public static int ic_star = 2131165383;
        public static int ic_tick = 2131165384;
        public static int ic_toolbar_background_button = 2131165385;
        public static int ic_wifi = 2131165387;
        public static int kule_olusturma = 2131165388;
        public static int loading = 2131165389;
        public static int logo = 2131165390;
        public static int package_selector = 2131165462;
        public static int package_selector_on = 2131165463;
        public static int shape_round_20 = 2131165464;
        public static int shape_round_corner = 2131165465;
        public static int shape_round_tabs = 2131165466;
        public static int shape_rounded = 2131165467;
        public static int tabletennis = 2131165468;
        public static int zuma = 2131165472;

        private drawable() {
        }
    }

    public static final class font {
        public static int custom_font = 2131230720;
        public static int poppinsmedium = 2131230721;
        public static int poppinsregular = 2131230722;
        public static int poppinssemibold = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int action_search = 2131296324;
        public static int activeT = 2131296327;
        public static int adMobil = 2131296329;
        public static int appbar = 2131296343;
        public static int backCard = 2131296352;
        public static int bt_clear = 2131296374;
        public static int bt_close = 2131296375;
        public static int btnLayout = 2131296376;
        public static int btn_close = 2131296377;
        public static int btn_redirect = 2131296378;
        public static int btn_remove_ads = 2131296379;
        public static int catName = 2131296387;
        public static int categoryRv = 2131296388;
        public static int categoryText = 2131296389;
        public static int cl_main = 2131296403;
        public static int closeBtn = 2131296410;
        public static int colorBackground = 2131296413;
        public static int constraintLayout5 = 2131296417;
        public static int continueButton = 2131296422;
        public static int cropInside = 2131296428;
        public static int cropOutside = 2131296429;
        public static int dialogMsg = 2131296448;
        public static int dialogTitle = 2131296449;
        public static int editTextLayout = 2131296471;
        public static int errorLayout = 2131296480;
        public static int et_search = 2131296481;
        public static int failed_message = 2131296486;
        public static int failed_retry = 2131296487;
        public static int gameImg = 2131296504;
        public static int gameNameTv = 2131296505;
        public static int game_dialog_ads = 2131296506;
        public static int games = 2131296507;
        public static int imageView = 2131296531;
        public static int itemIcon = 2131296539;
        public static int item_game = 2131296540;
        public static int ivCategory = 2131296542;
        public static int ivImage = 2131296543;
        public static int iv_cancel_icon = 2131296544;
        public static int linearLayout7 = 2131296557;
        public static int loadMoreProgress = 2131296560;
        public static int lytLoading = 2131296561;
        public static int lyt_failed = 2131296562;
        public static int lyt_failed_category = 2131296563;
        public static int lyt_failed_home = 2131296564;
        public static int lyt_failed_sub = 2131296565;
        public static int lyt_no_item = 2131296566;
        public static int lyt_no_item_category = 2131296567;
        public static int lyt_no_item_home = 2131296568;
        public static int lyt_no_item_sub = 2131296569;
        public static int lyt_parent = 2131296570;
        public static int main = 2131296572;
        public static int middleBtn = 2131296602;
        public static int navigation = 2131296637;
        public static int navigation_category = 2131296644;
        public static int navigation_games = 2131296645;
        public static int navigation_no_wifi = 2131296647;
        public static int navigation_sub = 2131296648;
        public static int negativeBtn = 2131296649;
        public static int noOfflineGame = 2131296653;
        public static int noSubLayout = 2131296656;
        public static int no_item_message = 2131296657;
        public static int parent_view = 2131296681;
        public static int pb_main = 2131296685;
        public static int plAyBtn = 2131296689;
        public static int positiveBtn = 2131296691;
        public static int priName = 2131296694;
        public static int privaryButton = 2131296696;
        public static int progressBar = 2131296697;
        public static int progressBarLayout = 2131296698;
        public static int progressBarSubs = 2131296699;
        public static int rateApp = 2131296704;
        public static int recyclerView = 2131296708;
        public static int refresh = 2131296709;
        public static int rv_plans = 2131296722;
        public static int searchEditText = 2131296734;
        public static int squareImageView = 2131296786;
        public static int sub_name = 2131296800;
        public static int sub_price = 2131296801;
        public static int subsBottomLayout = 2131296804;
        public static int swipeRefreshLayout = 2131296806;
        public static int tabLayout = 2131296807;
        public static int textL = 2131296825;
        public static int textView = 2131296830;
        public static int timerText = 2131296841;
        public static int toolbar = 2131296846;
        public static int topLayout = 2131296848;
        public static int tvCategory = 2131296860;
        public static int tvName = 2131296862;
        public static int tv_ads = 2131296863;
        public static int tv_title = 2131296864;
        public static int tv_top_ads = 2131296865;
        public static int tv_words = 2131296866;
        public static int view7 = 2131296873;
        public static int viewPager = 2131296874;
        public static int viewpager = 2131296881;
        public static int web = 2131296885;
        public static int webView = 2131296886;
        public static int yesSubs = 2131296897;

        private id() {
        }
    }

    public static final class integer {
        public static int font_size = 2131361800;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_categories = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_premium = 2131492894;
        public static int activity_privacy = 2131492895;
        public static int activity_redirect = 2131492896;
        public static int activity_search = 2131492897;
        public static int dialog_ads = 2131492917;
        public static int dialog_exit = 2131492918;
        public static int dialog_game = 2131492919;
        public static int dialog_rate = 2131492920;
        public static int fragment_category = 2131492921;
        public static int fragment_games = 2131492922;
        public static int fragment_home = 2131492923;
        public static int fragment_offline = 2131492924;
        public static int fragment_subs = 2131492925;
        public static int include_failed = 2131492928;
        public static int include_no_item = 2131492929;
        public static int item_category = 2131492930;
        public static int item_game = 2131492931;
        public static int item_plans = 2131492932;
        public static int layout_no_data = 2131492933;
        public static int layout_splash = 2131492934;
        public static int lyt_no_data = 2131492936;
        public static int playing = 2131493004;
        public static int tab_category_item = 2131493010;

        private layout() {
        }
    }

    public static final class menu {
        public static int main = 2131623936;
        public static int navigation_default = 2131623937;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int action_no_ads = 2131886109;
        public static int action_search = 2131886110;
        public static int all_games = 2131886112;
        public static int app_name = 2131886114;
        public static int cancel_text = 2131886122;
        public static int categories = 2131886123;
        public static int continue_text = 2131886146;
        public static int continue_tv = 2131886147;
        public static int default_web_client_id = 2131886149;
        public static int dialog_ok = 2131886151;
        public static int disable_ads = 2131886152;
        public static int error = 2131886153;
        public static int error_game_loading = 2131886155;
        public static int exit_game = 2131886157;
        public static int exit_game_info = 2131886158;
        public static int failed_text = 2131886162;
        public static int firebase_database_url = 2131886167;
        public static int games = 2131886168;
        public static int gcm_defaultSenderId = 2131886169;
        public static int google_api_key = 2131886170;
        public static int google_app_id = 2131886171;
        public static int google_crash_reporting_api_key = 2131886172;
        public static int google_storage_bucket = 2131886173;
        public static int inter = 2131886176;
        public static int loading = 2131886187;
        public static int msg_cancel_update = 2131886225;
        public static int msg_failed_update = 2131886226;
        public static int msg_oops = 2131886227;
        public static int msg_search_input = 2131886228;
        public static int msg_success_update = 2131886229;
        public static int nativeAd = 2131886292;
        public static int network_required = 2131886296;
        public static int no_category_found = 2131886297;
        public static int no_game_found = 2131886298;
        public static int no_internet_connection = 2131886299;
        public static int no_internet_info = 2131886300;
        public static int no_internet_info_two = 2131886301;
        public static int no_internet_text = 2131886302;
        public static int no_post_found = 2131886303;
        public static int no_wallpaper_found = 2131886304;
        public static int noads = 2131886305;
        public static int offline = 2131886311;
        public static int option_no = 2131886319;
        public static int option_retry = 2131886320;
        public static int option_set_favorite = 2131886321;
        public static int option_set_quick_play = 2131886322;
        public static int option_set_share = 2131886323;
        public static int option_unset_favorite = 2131886324;
        public static int play = 2131886333;
        public static int play_and_relax = 2131886334;
        public static int popular = 2131886335;
        public static int press_again_to_close_player = 2131886336;
        public static int press_again_to_exit = 2131886337;
        public static int privacy_policy = 2131886338;
        public static int productFound = 2131886339;
        public static int project_id = 2131886340;
        public static int purchaseCancel = 2131886341;
        public static int purchaseError = 2131886342;
        public static int rate_later = 2131886343;
        public static int rate_us = 2131886344;
        public static int rate_us_info = 2131886345;
        public static int rate_yes = 2131886346;
        public static int redirect_button = 2131886347;
        public static int redirect_error = 2131886348;
        public static int redirect_message = 2131886349;
        public static int redirect_title = 2131886350;
        public static int search = 2131886358;
        public static int subsFound = 2131886367;
        public static int subsInvalid = 2131886368;
        public static int subs_activ = 2131886369;
        public static int subscriber_tv = 2131886370;
        public static int whoops = 2131886372;
        public static int whops = 2131886373;
        public static int y_kleniyor = 2131886374;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_NoActionBar = 2131951625;
        public static int AppTheme_PopupOverlay = 2131951626;
        public static int DialogButton = 2131951902;
        public static int MaterialButtonStyle = 2131951923;
        public static int MyCustomTextAppearance = 2131951924;
        public static int ProgressBarStyle = 2131951939;
        public static int SearchViewStyle = 2131951958;
        public static int ShapeAppearance_Image_Rounded = 2131951959;
        public static int Theme_BoyGames_PopupOverlay = 2131952160;
        public static int Theme_GameApp = 2131952167;
        public static int Theme_GameBoxJava_AppBarOverlay = 2131952168;
        public static int Theme_GameBoxJava_PopupOverlay = 2131952169;
        public static int ToolbarTheme = 2131952357;
        public static int roundedCornersImageView = 2131952730;
        public static int tab_text = 2131952731;

        private style() {
        }
    }

    public static final class styleable {
        public static int ArcDrawer_arc_cropDirection = 0;
        public static int ArcDrawer_arc_width = 1;
        public static int ds_defaultcolor = 0;
        public static int ds_selectedcolor = 1;
        public static int dstext_textdefaultcolor = 0;
        public static int dstext_textselectedcolor = 1;
        public static int[] ArcDrawer = {2130903100, 2130903101};
        public static int[] ds = {2130903393, 2130903977};
        public static int[] dstext = {2130904187, 2130904188};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}

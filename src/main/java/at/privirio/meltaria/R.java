package at.privirio.meltaria;

public final class R {
    private R() {
    }

    public static final class array {
        public static int search_recipes_pages = 2130903041;
        public static int subscription_premium_details = 2130903042;
        public static int subscription_pur_details = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int divider = 2131099775;
        public static int green = 2131099776;
        public static int green_100 = 2131099722;
        public static int greenlight_semi = 2131099777;
        public static int ic_launcher_background = 2131099725;
        public static int notification = 2131099738;
        public static int orange = 2131099778;
        public static int search_text_fg = 2131099779;
        public static int tile1 = 2131099780;
        public static int tile2 = 2131099781;
        public static int tile3 = 2131099782;
        public static int tile4 = 2131099783;
        public static int tile5 = 2131099784;
        public static int tile6 = 2131099785;
        public static int white = 2131099766;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131755218;
        public static int ingredient_checkbox_margin_left = 2131755219;
        public static int tab_indicator_height = 2131755220;
        public static int tab_underline_height = 2131755221;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int abo_pur = 2131230800;
        public static int abo_pur_android = 2131230801;
        public static int apfel1_10 = 2131230805;
        public static int apfel2_9 = 2131230806;
        public static int apfel3_7_8 = 2131230807;
        public static int apfel4_4_6 = 2131230808;
        public static int apfel5_2_3 = 2131230809;
        public static int apfel6_1 = 2131230810;
        public static int apple_like = 2131230811;
        public static int apple_shopping_list = 2131230812;
        public static int apple_with_phone_notification = 2131230813;
        public static int appleman_cookbook = 2131230814;
        public static int appleman_login_required = 2131230815;
        public static int appleman_shoppinglist = 2131230816;
        public static int appleman_success = 2131230817;
        public static int appleman_weekplanner = 2131230818;
        public static int arrow_back = 2131230819;
        public static int arrow_forward = 2131230820;
        public static int avatar = 2131230821;
        public static int baseline_arrow_downward_24 = 2131230822;
        public static int chevron_left = 2131230827;
        public static int chevron_right = 2131230828;
        public static int cookbook_add = 2131230875;
        public static int cookbook_remove = 2131230876;
        public static int devices = 2131230852;
        public static int eat_logo = 2131230877;
        public static int empty_search = 2131230853;
        public static int es_notification_icon = 2131230854;
        public static int eslogo = 2131230855;
        public static int espluslogo = 2131230856;
        public static int hamburger_combi_search = 2131230924;
        public static int hamburger_cookbook = 2131230925;
        public static int hamburger_eye = 2131230926;
        public static int hamburger_grocery_list = 2131230927;
        public static int hamburger_home = 2131230928;
        public static int hamburger_recipe = 2131230929;
        public static int hamburger_shadow = 2131230930;
        public static int hs_nummerierung_1 = 2131230940;
        public static int ic_action_remove = 2131230931;
        public static int ic_action_search = 2131230932;
        public static int ic_arrow_down = 2131230941;
        public static int ic_arrow_left = 2131230942;
        public static int ic_arrow_right = 2131230943;
        public static int ic_arrow_up = 2131230944;
        public static int ic_bars = 2131230945;
        public static int ic_bolt = 2131230946;
        public static int ic_calendar_month = 2131230947;
        public static int ic_camera_lens = 2131230898;
        public static int ic_check = 2131230954;
        public static int ic_check_box = 2131230955;
        public static int ic_check_box_outline_blank = 2131230956;
        public static int ic_chevron_left = 2131230899;
        public static int ic_chevron_right = 2131230900;
        public static int ic_close = 2131230957;
        public static int ic_comment = 2131230958;
        public static int ic_cookbook = 2131230901;
        public static int ic_cookie = 2131230959;
        public static int ic_delete = 2131230902;
        public static int ic_edit = 2131230960;
        public static int ic_error = 2131230961;
        public static int ic_face = 2131230962;
        public static int ic_favorite = 2131230963;
        public static int ic_favorite_outlined = 2131230964;
        public static int ic_filter = 2131230965;
        public static int ic_folder_recipe_book = 2131230903;
        public static int ic_launcher_foreground = 2131230966;
        public static int ic_lock = 2131230967;
        public static int ic_minus = 2131230968;
        public static int ic_move = 2131230969;
        public static int ic_photo_camera = 2131230970;
        public static int ic_photo_library = 2131230971;
        public static int ic_play_arrow = 2131230972;
        public static int ic_plus = 2131230973;
        public static int ic_printer = 2131230974;
        public static int ic_radio_button_checked = 2131230975;
        public static int ic_radio_button_unchecked = 2131230976;
        public static int ic_receipt = 2131230977;
        public static int ic_reset = 2131230978;
        public static int ic_restaurant = 2131230979;
        public static int ic_scale = 2131230980;
        public static int ic_search = 2131230981;
        public static int ic_share = 2131230982;
        public static int ic_social_facebook_color_32_32 = 2131230904;
        public static int ic_star_border = 2131230983;
        public static int ic_star_filled = 2131230984;
        public static int ic_star_half = 2131230985;
        public static int ic_time = 2131230986;
        public static int ic_trophy = 2131230987;
        public static int icon_arrow_left = 2131230905;
        public static int icon_arrow_right = 2131230906;
        public static int icon_delete = 2131230989;
        public static int img_party_horn = 2131230990;
        public static int list_placeholder = 2131230949;
        public static int main_nav_cookbook = 2131230991;
        public static int main_nav_fruits = 2131230992;
        public static int main_nav_home = 2131230993;
        public static int main_nav_me = 2131230994;
        public static int main_nav_paper = 2131230995;
        public static int main_nav_shopping_list = 2131230996;
        public static int main_nav_suche = 2131230997;
        public static int main_nav_wissen = 2131230998;
        public static int no_ads = 2131230999;
        public static int notification = 2131230950;
        public static int notification_o = 2131231004;
        public static int person_outline = 2131231015;
        public static int premium_arrow_down = 2131231016;
        public static int premium_devices = 2131231017;
        public static int preparation_step = 2131231018;
        public static int reason_01 = 2131231019;
        public static int reason_02 = 2131231020;
        public static int reason_03 = 2131231021;
        public static int reason_04 = 2131231022;
        public static int reason_05 = 2131231023;
        public static int reason_06 = 2131231024;
        public static int reason_07 = 2131231025;
        public static int reason_08 = 2131231026;
        public static int reason_09 = 2131231027;
        public static int reason_1 = 2131231028;
        public static int reason_10 = 2131231029;
        public static int reason_2 = 2131231030;
        public static int reason_3 = 2131231031;
        public static int reason_4 = 2131231032;
        public static int reason_5 = 2131231033;
        public static int reason_6 = 2131231034;
        public static int reason_7 = 2131231035;
        public static int reason_8 = 2131231036;
        public static int reason_9 = 2131231037;
        public static int recipe_image = 2131231038;
        public static int search_background = 2131231039;
        public static int sign_in_card = 2131231040;
        public static int sub_digital = 2131231041;
        public static int tile_placeholder = 2131231010;

        private drawable() {
        }
    }

    public static final class font {
        public static int inter_black = 2131296256;
        public static int inter_bold = 2131296257;
        public static int inter_extra_bold = 2131296258;
        public static int inter_extra_light = 2131296259;
        public static int inter_light = 2131296260;
        public static int inter_medium = 2131296261;
        public static int inter_regular = 2131296262;
        public static int inter_semi_bold = 2131296263;
        public static int inter_thin = 2131296264;

        private font() {
        }
    }

    public static final class id {
        public static int action_delete_all = 2131427732;
        public static int action_filter = 2131427734;
        public static int action_hamburger = 2131427731;
        public static int action_search = 2131427730;
        public static int action_share = 2131427733;
        public static int ad_wrapper = 2131427622;
        public static int add_to_cookbook = 2131427725;
        public static int advertisement = 2131427646;
        public static int autocomplete_list = 2131427606;
        public static int autocomplete_text = 2131427604;
        public static int btn_consent_management = 2131427648;
        public static int btn_cookboock = 2131427687;
        public static int btn_cookbook = 2131427621;
        public static int btn_delete_filters = 2131427641;
        public static int btn_search = 2131427688;
        public static int btn_sort_calories = 2131427640;
        public static int btn_sort_rating = 2131427637;
        public static int btn_sort_relevance = 2131427636;
        public static int btn_sort_time = 2131427638;
        public static int btn_sort_title = 2131427639;
        public static int btn_to_cookbook = 2131427633;
        public static int button_recipes = 2131427614;
        public static int button_recipes_autocomplete = 2131427609;
        public static int button_recipes_checkbox = 2131427611;
        public static int button_recipes_slider = 2131427618;
        public static int checkbox = 2131427580;
        public static int checkboxes_list = 2131427610;
        public static int clear_text_btn = 2131427605;
        public static int container = 2131427650;
        public static int content_ad_wrapper = 2131427634;
        public static int delete = 2131427690;
        public static int empty_list = 2131427644;
        public static int empty_list_img = 2131427643;
        public static int exclusive = 2131427721;
        public static int fb_login_button = 2131427629;
        public static int filter_list = 2131427603;
        public static int forgot_password = 2131427631;
        public static int fragment = 2131427649;
        public static int grid = 2131427678;
        public static int hamburger_layout = 2131427612;
        public static int hamburger_menu = 2131427615;
        public static int image = 2131427556;
        public static int indicator = 2131427619;
        public static int infos = 2131427724;
        public static int ingredients_counter = 2131427680;
        public static int ingredients_counter_add = 2131427683;
        public static int ingredients_counter_sub = 2131427681;
        public static int ingredients_counter_text = 2131427682;
        public static int is_ad = 2131427720;
        public static int is_ownad = 2131427718;
        public static int letter = 2131427695;
        public static int list = 2131427679;
        public static int listView = 2131427613;
        public static int loading = 2131427607;
        public static int loadingagain = 2131427645;
        public static int login_form = 2131427625;
        public static int login_status = 2131427623;
        public static int login_status_message = 2131427624;
        public static int name = 2131427689;
        public static int pager = 2131427620;
        public static int password = 2131427627;
        public static int progress = 2131427608;
        public static int rating = 2131427723;
        public static int rating_empty = 2131427722;
        public static int recipe_wrapper = 2131427719;
        public static int recycler_view = 2131427642;
        public static int recyclerview = 2131427685;
        public static int register = 2131427630;
        public static int seekbar = 2131427617;
        public static int shopping_list_info = 2131427686;
        public static int sign_in_button = 2131427628;
        public static int sort_control = 2131427635;
        public static int tabs = 2131427632;
        public static int term_name = 2131427677;
        public static int text = 2131427445;
        public static int title = 2131427447;
        public static int user = 2131427626;
        public static int value = 2131427616;
        public static int webview = 2131427647;
        public static int webViewNativeVideo = 2131427684;
        public static int wrapper = 2131427694;

        private id() {
        }
    }

    public static final class integer {
        public static int login_pw_id = 2131558417;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_constent_management = 2130837532;
        public static int activity_filter_autocomplete = 2130837533;
        public static int activity_filter_checkboxes = 2130837534;
        public static int activity_filter_list = 2130837535;
        public static int activity_filter_slider = 2130837536;
        public static int activity_home = 2130837537;
        public static int activity_login = 2130837538;
        public static int activity_recipe = 2130837539;
        public static int activity_recipe_recycler = 2130837540;
        public static int activity_setting_agb = 2130837541;
        public static int activity_setting_privacy = 2130837542;
        public static int activity_settings = 2130837543;
        public static int activity_shopping_list = 2130837544;
        public static int activity_splash = 2130837545;
        public static int checkbox_list_row = 2130837548;
        public static int filter_autocomplete_list_row = 2130837566;
        public static int filter_list_item = 2130837567;
        public static int filter_list_row = 2130837568;
        public static int fragment_constent_management = 2130837569;
        public static int fragment_home_pager_grid = 2130837570;
        public static int fragment_home_pager_list = 2130837571;
        public static int fragment_recipe_ingredients = 2130837572;
        public static int fragment_recipe_steps = 2130837573;
        public static int fragment_shopping_list = 2130837574;
        public static int grocery_list_item = 2130837575;
        public static int hamburger_list_item_extern = 2130837576;
        public static int hamburger_list_item_primary = 2130837577;
        public static int hamburger_list_item_secondary = 2130837578;
        public static int ingredients_list_item = 2130837582;
        public static int ingredients_list_item_first_of_group = 2130837583;
        public static int recipe_list_row = 2130837615;
        public static int recipe_tile_item = 2130837616;

        private layout() {
        }
    }

    public static final class menu {
        public static int cookbook = 2131951616;
        public static int filter = 2131951617;
        public static int grocery_list = 2131951618;
        public static int home = 2131951619;
        public static int last_viewed = 2131951620;
        public static int login = 2131951621;
        public static int recipe = 2131951622;
        public static int recipe_list = 2131951623;
        public static int settings = 2131951624;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int my_cookbook_recipes_count = 2131689474;
        public static int recipe_title_card_preparation_time_minutes = 2131689475;
        public static int search_recipes_count = 2131689476;
        public static int search_recipes_filter_results_count = 2131689477;
        public static int subscription_price_monthly = 2131689478;
        public static int subscription_price_weekly = 2131689479;
        public static int subscription_price_yearly = 2131689480;
        public static int title_number_recipes = 2131689481;

        private plurals() {
        }
    }

    public static final class string {
        public static int action_search_widget_hint = 2131821026;
        public static int action_search_widget_hint2 = 2131821027;
        public static int advertisement_button = 2131820571;
        public static int advertisement_info = 2131820572;
        public static int advertisement_label = 2131820573;
        public static int advertisement_recipe = 2131820574;
        public static int api_base_url_de = 2131820996;
        public static int api_base_url_playground_de = 2131820998;
        public static int api_base_url_playground_us = 2131820999;
        public static int api_base_url_us = 2131820997;
        public static int app_name = 2131820577;
        public static int back = 2131820920;
        public static int blocker_premium_below_button = 2131820578;
        public static int blocker_premium_buy_button = 2131820579;
        public static int blocker_premium_cookbook_abo_description = 2131820580;
        public static int blocker_premium_cookbook_feature_description = 2131820581;
        public static int blocker_premium_more_button = 2131820582;
        public static int blocker_premium_planner_abo_description = 2131820583;
        public static int blocker_premium_planner_feature_description = 2131820584;
        public static int blocker_premium_screen_cookbook = 2131820832;
        public static int blocker_premium_screen_cookbook_info = 2131820833;
        public static int blocker_premium_screen_planner = 2131820834;
        public static int blocker_premium_screen_planner_info = 2131820835;
        public static int blocker_premium_screen_shopping_list = 2131820877;
        public static int blocker_premium_screen_shopping_list_info = 2131820878;
        public static int blocker_premium_shopping_list_abo_description = 2131820585;
        public static int blocker_premium_shopping_list_feature_description = 2131820586;
        public static int button_cancel = 2131820587;
        public static int button_close = 2131820588;
        public static int button_delete = 2131820589;
        public static int button_plan = 2131820590;
        public static int button_print = 2131820591;
        public static int button_save_is_not_saved = 2131820592;
        public static int button_save_is_saved = 2131820593;
        public static int button_share = 2131820594;
        public static int cal_no_info = 2131821030;
        public static int cal_time_info = 2131821031;
        public static int cal_unit = 2131821032;
        public static int collection_app_bar_title = 2131820605;
        public static int collection_currated_by_experts = 2131820606;
        public static int collection_loading = 2131820607;
        public static int collection_share_body = 2131820608;
        public static int collection_share_title = 2131820609;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820610;
        public static int config_flavor_api_id = 2131820629;
        public static int config_flavor_variant_id = 2131820630;
        public static int cookbook_info_added = 2131821034;
        public static int cookbook_info_removed = 2131821035;
        public static int default_notification_channel_id = 2131820634;
        public static int default_web_client_id = 2131820637;
        public static int delete = 2131820921;
        public static int dialog_delete_user_error = 2131820638;
        public static int dialog_delete_user_is_deleting_text = 2131820639;
        public static int dialog_delete_user_success = 2131820640;
        public static int dialog_delete_user_text = 2131820641;
        public static int dialog_delete_user_title = 2131820642;
        public static int dialog_foreign_subscription_button = 2131820643;
        public static int dialog_foreign_subscription_title = 2131820644;
        public static int dialog_notes_submit = 2131820645;
        public static int dialog_notes_success = 2131820646;
        public static int dialog_rating_1_star_description = 2131820647;
        public static int dialog_rating_2_star_description = 2131820648;
        public static int dialog_rating_3_star_description = 2131820649;
        public static int dialog_rating_4_star_description = 2131820650;
        public static int dialog_rating_5_star_description = 2131820651;
        public static int dialog_rating_error = 2131820652;
        public static int dialog_rating_submit = 2131820653;
        public static int dialog_rating_thanks = 2131820654;
        public static int dialog_report_cancel = 2131820655;
        public static int dialog_report_submit = 2131820656;
        public static int dialog_report_success = 2131820657;
        public static int dialog_rotd_body = 2131820658;
        public static int dialog_rotd_button_deny = 2131820659;
        public static int dialog_rotd_button_later = 2131820660;
        public static int dialog_rotd_button_permit = 2131820661;
        public static int dialog_rotd_headline = 2131820662;
        public static int dialog_rotd_info = 2131820663;
        public static int dialog_saving_successful = 2131820926;
        public static int dialog_shopping_list_headline = 2131820664;
        public static int dialog_shopping_list_submit = 2131820665;
        public static int dialog_shopping_list_success = 2131820666;
        public static int dialog_sign_in_required_button = 2131820667;
        public static int dialog_sign_in_required_info = 2131820668;
        public static int error = 2131820670;
        public static int error_field_required = 2131821037;
        public static int error_incorrect_password = 2131821038;
        public static int firebase_database_url = 2131820727;
        public static int for_x = 2131821040;
        public static int gcm_defaultSenderId = 2131820728;
        public static int google_api_key = 2131820729;
        public static int google_app_id = 2131820730;
        public static int google_crash_reporting_api_key = 2131820731;
        public static int google_storage_bucket = 2131820732;
        public static int hamburger_grocery_list = 2131821041;
        public static int hamburger_home = 2131821042;
        public static int hamburger_last_viewed = 2131821043;
        public static int hamburger_login = 2131821044;
        public static int hamburger_logout = 2131821045;
        public static int hamburger_my_cookbook = 2131821046;
        public static int hamburger_recipe_of_the_day = 2131821047;
        public static int hamburger_register = 2131821048;
        public static int hamburger_search = 2131821049;
        public static int hamburger_settings = 2131821050;
        public static int home_search_text_button = 2131820733;
        public static int increase_decrease_button_less = 2131820735;
        public static int increase_decrease_button_more = 2131820736;
        public static int ingredient_x = 2131821051;
        public static int knowledge_tab_compare_diets = 2131820738;
        public static int knowledge_tab_empty = 2131820739;
        public static int knowledge_tab_smartbooks = 2131820740;
        public static int knowledge_tab_title = 2131820741;
        public static int knowledge_tipp = 2131820742;
        public static int loading = 2131820743;
        public static int login_progress_signing_in = 2131821053;
        public static int move_to_folder = 2131820922;
        public static int my_cookbook = 2131820923;
        public static int my_cookbook_all = 2131820800;
        public static int my_cookbook_empty_info = 2131820801;
        public static int my_cookbook_empty_more_button = 2131820802;
        public static int my_cookbook_favorites_caption = 2131820803;
        public static int my_cookbook_open = 2131820804;
        public static int my_cookbook_search_button = 2131820805;
        public static int my_cookbook_search_text_field_placeholder = 2131820806;
        public static int my_cookbook_search_title = 2131820807;
        public static int my_cookbook_sign_in = 2131820808;
        public static int my_cookbook_sign_in_description = 2131820927;
        public static int my_cookbook_sign_in_headline_1 = 2131820809;
        public static int my_cookbook_sign_in_headline_2 = 2131820810;
        public static int my_cookbook_sign_in_info_p1 = 2131820811;
        public static int my_cookbook_sign_in_info_p2 = 2131820812;
        public static int my_cookbook_title = 2131820813;
        public static int my_cookbook_title_all = 2131820814;
        public static int my_title = 2131820815;
        public static int notification_channel_description_recipe_of_the_day = 2131820821;
        public static int notification_channel_name_recipe_of_the_day = 2131820822;
        public static int notification_recipe_of_the_day_default_body = 2131820823;
        public static int notification_recipe_of_the_day_default_title = 2131820824;
        public static int pagination_next = 2131820836;
        public static int pagination_prev = 2131820837;
        public static int path_imprint = 2131821054;
        public static int path_privacy = 2131821055;
        public static int path_terms_and_conditions = 2131821056;
        public static int planner_edit_move = 2131820838;
        public static int planner_title = 2131820839;
        public static int play_video = 2131820840;
        public static int pref_email_support_chooser = 2131821058;
        public static int pref_email_support_content = 2131821059;
        public static int pref_email_support_subject = 2131821060;
        public static int pref_recipe_of_the_day_title = 2131821062;
        public static int preview_lock_message = 2131820841;
        public static int preview_lock_title = 2131820842;
        public static int print = 2131820924;
        public static int profile_btn_app_rating = 2131820843;
        public static int profile_btn_conditions = 2131820844;
        public static int profile_btn_data_protection = 2131820845;
        public static int profile_btn_email_support = 2131820846;
        public static int profile_btn_imprint = 2131820847;
        public static int profile_btn_jobs = 2131820848;
        public static int profile_btn_privacy_settings = 2131820849;
        public static int profile_btn_subscriptions = 2131820850;
        public static int profile_btn_team = 2131820851;
        public static int profile_button_delete = 2131820852;
        public static int profile_button_edit = 2131820853;
        public static int profile_button_save = 2131820854;
        public static int profile_button_sign_off = 2131820855;
        public static int profile_details_top_bar = 2131820856;
        public static int profile_edit_error = 2131820857;
        public static int profile_edit_top_bar = 2131820858;
        public static int profile_email_support_chooser = 2131820859;
        public static int profile_email_support_content = 2131820860;
        public static int profile_email_support_subject = 2131820861;
        public static int profile_image_btn_capture_image = 2131820862;
        public static int profile_image_btn_pick_image = 2131820863;
        public static int profile_label_email = 2131820864;
        public static int profile_label_first_name = 2131820865;
        public static int profile_label_last_name = 2131820866;
        public static int profile_label_username = 2131820867;
        public static int profile_notification_recipe_of_the_day = 2131820868;
        public static int profile_notification_recipe_of_the_day_no_permission_info = 2131820930;
        public static int profile_notifications = 2131820869;
        public static int profile_notifications_rational = 2131820870;
        public static int profile_section_about = 2131820871;
        public static int profile_section_legal = 2131820872;
        public static int profile_section_subscription = 2131820873;
        public static int profile_section_support = 2131820874;
        public static int profile_top_bar = 2131820875;
        public static int project_id = 2131820876;
        public static int recipe_calories = 2131820879;
        public static int recipe_card_calories = 2131820880;
        public static int recipe_card_prepartion_time_icon_description = 2131820881;
        public static int recipe_card_ranking = 2131820882;
        public static int recipe_comment_reply = 2131820883;
        public static int recipe_comment_report = 2131820884;
        public static int recipe_comment_response_submit = 2131820885;
        public static int recipe_comment_response_title = 2131820886;
        public static int recipe_comment_text_field_placeholder = 2131820887;
        public static int recipe_comments_headline = 2131820888;
        public static int recipe_comments_more = 2131820889;
        public static int recipe_comments_write = 2131820890;
        public static int recipe_health_info_button = 2131820891;
        public static int recipe_health_info_title = 2131820892;
        public static int recipe_important_info = 2131820893;
        public static int recipe_ingredients_add_to_list = 2131820894;
        public static int recipe_ingredients_portion = 2131820895;
        public static int recipe_ingredients_portions = 2131820896;
        public static int recipe_ingredients_title = 2131820897;
        public static int recipe_loading = 2131820898;
        public static int recipe_notes_button_save_and_close = 2131820899;
        public static int recipe_preparation_steps_button_notes = 2131820900;
        public static int recipe_preparation_steps_kitchen_utils = 2131820901;
        public static int recipe_preparation_steps_title = 2131820902;
        public static int recipe_product_recommendations_more = 2131820903;
        public static int recipe_quick_tip_button_nutritions = 2131820904;
        public static int recipe_quick_tip_button_smart_tip = 2131820905;
        public static int recipe_quick_tip_button_why_healthy = 2131820906;
        public static int recipe_quick_tip_nutrients_info_button = 2131820907;
        public static int recipe_rating_button = 2131820908;
        public static int recipe_rating_success = 2131820909;
        public static int recipe_rating_text = 2131820910;
        public static int recipe_rating_title = 2131820911;
        public static int recipe_related = 2131820912;
        public static int recipe_share_body = 2131820913;
        public static int recipe_tips_headline = 2131820914;
        public static int recipe_title_card_preparation_difficulty = 2131820915;
        public static int recipe_title_card_preparation_difficulty_easy = 2131820916;
        public static int recipe_title_card_preparation_difficulty_hard = 2131820917;
        public static int recipe_title_card_preparation_difficulty_medium = 2131820918;
        public static int recipe_title_card_preparation_time = 2131820919;
        public static int search_bar_icon = 2131820955;
        public static int search_bar_placeholder = 2131820960;
        public static int search_empty_description = 2131820928;
        public static int search_empty_headline = 2131820929;
        public static int search_no_content = 2131820967;
        public static int search_recipes_category_headline = 2131820931;
        public static int search_recipes_filter_button_description = 2131820932;
        public static int search_recipes_filter_done = 2131820933;
        public static int search_recipes_filter_reset = 2131820934;
        public static int search_recipes_filter_title = 2131820935;
        public static int search_recipes_loading = 2131820936;
        public static int search_recipes_no_more = 2131820937;
        public static int search_recipes_order_by = 2131820938;
        public static int search_recipes_quick_filter_label = 2131820939;
        public static int search_recipes_search_button = 2131820940;
        public static int search_recipes_text_field_placeholder = 2131820941;
        public static int search_recipes_top_bar = 2131820942;
        public static int secret_settings_close = 2131820943;
        public static int secret_settings_content_region_default = 2131820944;
        public static int secret_settings_content_region_german = 2131820945;
        public static int secret_settings_content_region_headline = 2131820946;
        public static int secret_settings_content_region_us = 2131820947;
        public static int secret_settings_premium_overwrite_default = 2131820948;
        public static int secret_settings_premium_overwrite_headline = 2131820949;
        public static int secret_settings_premium_overwrite_premium = 2131820950;
        public static int secret_settings_staging_headline = 2131820951;
        public static int secret_settings_staging_live = 2131820952;
        public static int secret_settings_staging_playground = 2131820953;
        public static int secret_settings_title = 2131820954;
        public static int share = 2131820925;
        public static int share_prefix = 2131821065;
        public static int shopping_list_button_delete_all = 2131820956;
        public static int shopping_list_button_revert = 2131820957;
        public static int shopping_list_empty_info = 2131820958;
        public static int shopping_list_title = 2131820959;
        public static int sign_in_button = 2131820961;
        public static int sign_in_create_account = 2131820962;
        public static int sign_in_description_cookbook = 2131820963;
        public static int sign_in_description_profile = 2131820964;
        public static int sign_in_description_shopping_list = 2131820965;
        public static int sign_in_no_account_question = 2131820966;
        public static int subscription_btn_canceled = 2131820971;
        public static int subscription_btn_manage = 2131820972;
        public static int subscription_btn_order = 2131820973;
        public static int subscription_btn_processing = 2131820974;
        public static int subscription_details_hint = 2131820975;
        public static int subscription_from_appstore = 2131820976;
        public static int subscription_from_playstore = 2131820977;
        public static int subscription_from_web = 2131820978;
        public static int subscription_hint = 2131820979;
        public static int subscription_period_ends_info = 2131820980;
        public static int subscription_period_info = 2131820981;
        public static int subscription_premium_headline = 2131820982;
        public static int subscription_pur_headline = 2131820983;
        public static int subscription_title = 2131820984;
        public static int tab_cookbook = 2131820987;
        public static int tab_infos = 2131821072;
        public static int tab_ingredients = 2131821073;
        public static int tab_steps = 2131821074;
        public static int tab_title_home = 2131820988;
        public static int tab_title_shopping_list = 2131820989;
        public static int video_close = 2131820993;
        public static int website_url = 2131820995;

        private string() {
        }
    }

    public static final class style {
        public static int recipe_ingredient_group = 2131886537;
        public static int Theme_DialogFullScreen = 2131886393;
        public static int Theme_Meltaria = 2131886394;
        public static int Theme_Material_DayNight_NoActionBar = 2131886396;

        private style() {
        }
    }

    public static final class xml {
        public static int _generated_res_locale_config = 2132017152;
        public static int ad_services_config = 2132017153;
        public static int backup_rules = 2132017154;
        public static int data_extraction_rules = 2132017156;
        public static int locales_config = 2132017160;
        public static int path_provider = 2132017161;
        public static int pref_settings = 2132017159;

        private xml() {
        }
    }
}

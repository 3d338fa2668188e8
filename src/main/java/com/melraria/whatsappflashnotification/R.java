package com.melraria.whatsappflashnotification;

public final class R {

    public static final class drawable {
        public static final int background_fill = 2130837504;
        public static final int background_kitkat_black = 2130837505;
        public static final int background_kitkat_blue = 2130837506;
        public static final int background_kitkat_gray = 2130837507;
        public static final int background_kitkat_green = 2130837508;
        public static final int background_kitkat_orange = 2130837509;
        public static final int background_kitkat_purple = 2130837510;
        public static final int background_kitkat_red = 2130837511;
        public static final int background_kitkat_white = 2130837512;
        public static final int background_standard_black = 2130837513;
        public static final int background_standard_blue = 2130837514;
        public static final int background_standard_gray = 2130837515;
        public static final int background_standard_green = 2130837516;
        public static final int background_standard_orange = 2130837517;
        public static final int background_standard_purple = 2130837518;
        public static final int background_standard_red = 2130837519;
        public static final int background_standard_white = 2130837520;
        public static final int bg = 2130837521;
        public static final int block_bg = 2130837522;
        public static final int blue_button = 2130837523;
        public static final int button_bg = 2130837524;
        public static final int custom_listview_item = 2130837525;
        public static final int custom_textbox = 2130837526;
        public static final int edit_bg = 2130837527;
        public static final int green_button = 2130837528;
        public static final int ic_action_about = 2130837529;
        public static final int ic_action_back = 2130837530;
        public static final int ic_action_help = 2130837531;
        public static final int ic_launcher = 2130837532;
        public static final int ic_launcher2 = 2130837533;
        public static final int icon_dark_edit = 2130837534;
        public static final int icon_dark_exit = 2130837535;
        public static final int icon_dark_info = 2130837536;
        public static final int icon_dark_redo = 2130837537;
        public static final int icon_dark_refresh = 2130837538;
        public static final int icon_dark_save = 2130837539;
        public static final int icon_dark_share = 2130837540;
        public static final int icon_dark_undo = 2130837541;
        public static final int icon_light_edit = 2130837542;
        public static final int icon_light_exit = 2130837543;
        public static final int icon_light_info = 2130837544;
        public static final int icon_light_redo = 2130837545;
        public static final int icon_light_refresh = 2130837546;
        public static final int icon_light_save = 2130837547;
        public static final int icon_light_share = 2130837548;
        public static final int icon_light_undo = 2130837549;
        public static final int popup_bg = 2130837550;
        public static final int progess_fill = 2130837551;
        public static final int progress = 2130837552;
        public static final int quickcontact_drop_shadow = 2130837553;
        public static final int selector_kitkat_square_undobutton = 2130837554;
        public static final int selector_kitkat_undobutton = 2130837555;
        public static final int selector_undobutton = 2130837556;
        public static final int shape_kitkat_square_undobarfocused = 2130837557;
        public static final int shape_kitkat_square_undobarselected = 2130837558;
        public static final int shape_kitkat_undobarfocused = 2130837559;
        public static final int shape_kitkat_undobarselected = 2130837560;
        public static final int shape_undobarfocused = 2130837561;
        public static final int shape_undobarselected = 2130837562;
        public static final int strip = 2130837563;
        public static final int switch_off = 2130837564;
        public static final int switch_on = 2130837565;
        public static final int thumb = 2130837566;
        public static final int tooltip_arrow_down = 2130837567;
        public static final int tooltip_arrow_up = 2130837568;
        public static final int tooltip_bottom_frame = 2130837569;
        public static final int tooltip_top_frame = 2130837570;
    }

    public static final class dimen {
        public static final int toast_hover = 2131099648;
        public static final int buttontoast_hover = 2131099649;
        public static final int buttontoast_x_padding = 2131099650;
        public static final int cardtoast_margin = 2131099651;
        public static final int bg_tooltip_padding_top = 2131099652;
        public static final int bg_tooltip_padding_left = 2131099653;
        public static final int bg_tooltip_padding_right = 2131099654;
        public static final int bg_tooltip_padding_bottom = 2131099655;
        public static final int bg_tooltip_pointer_padding_bottom = 2131099656;
        public static final int activity_horizontal_margin = 2131099657;
        public static final int activity_vertical_margin = 2131099658;
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int action_settings = 2131230721;
        public static final int hello_world = 2131230722;
        public static final int title = 2131230723;
        public static final int intro = 2131230724;
        public static final int introdesc = 2131230725;
        public static final int step1 = 2131230726;
        public static final int step2 = 2131230727;
        public static final int step3 = 2131230728;
        public static final int accessibility_service_description = 2131230729;
        public static final int enable_disable = 2131230730;
        public static final int blink_speed = 2131230731;
        public static final int slow = 2131230732;
        public static final int fast = 2131230733;
        public static final int save = 2131230734;
        public static final int blink_time = 2131230735;
        public static final int tutorialvideo = 2131230736;
        public static final int setting = 2131230737;
        public static final int turn_off_when_battery_below = 2131230738;
        public static final int percentage = 2131230739;
        public static final int about = 2131230740;
        public static final int disable_when_vibrate = 2131230741;
        public static final int disable_when_silent = 2131230742;
    }

    public static final class id {
        public static final int txtTitle = 2131361796;
        public static final int txtIntro = 2131361797;
        public static final int view1 = 2131361798;
        public static final int txtIntroDesc = 2131361799;
        public static final int view9 = 2131361800;
        public static final int txtLink = 2131361801;
        public static final int imgInfor = 2131361802;
        public static final int startAppBanner = 2131361803;
        public static final int txtStep1 = 2131361804;
        public static final int txtStep1Intro = 2131361806;
        public static final int btnShowSetting = 2131361807;
        public static final int view2 = 2131361805;
        public static final int txtStep2 = 2131361808;
        public static final int txtStep2Intro = 2131361810;
        public static final int imgSwitchEnableDisableApp = 2131361811;
        public static final int view3 = 2131361809;
        public static final int view4 = 2131361812;
        public static final int lblBlinkTime = 2131361813;
        public static final int llBlinkTimeSMS = 2131361814;
        public static final int txtBlinkTime = 2131361815;
        public static final int btnSaveBlinkTimeSMS = 2131361816;
        public static final int view5 = 2131361817;
        public static final int txtSmsBlinkSpeed = 2131361818;
        public static final int llSeekBar = 2131361819;
        public static final int txtSlow = 2131361820;
        public static final int sbSmsBlinkSpeed = 2131361821;
        public static final int txtFast = 2131361822;
        public static final int btnTest = 2131361823;
        public static final int view10 = 2131361825;
        public static final int txtStep3 = 2131361824;
        public static final int txtStep3Intro = 2131361826;
        public static final int imgSwitchEnableDisableVoice = 2131361827;
        public static final int view11 = 2131361828;
        public static final int lblBlinkTimeVoice = 2131361829;
        public static final int llBlinkTimeVoice = 2131361830;
        public static final int txtBlinkTimeVoice = 2131361831;
        public static final int btnSaveBlinkTimeVoice = 2131361832;
        public static final int view12 = 2131361833;
        public static final int txtVoiceBlinkSpeed = 2131361834;
        public static final int llSeekBarVoice = 2131361835;
        public static final int txtSlowVoice = 2131361836;
        public static final int sbVoiceBlinkSpeed = 2131361837;
        public static final int txtFastVoice = 2131361838;
        public static final int btnTestVoice = 2131361839;
        public static final int txtSetting = 2131361840;
        public static final int view13 = 2131361841;
        public static final int lblTurnOffWhenBatteryBelow = 2131361842;
        public static final int llBatteryLevel = 2131361843;
        public static final int txtBatteryLevel = 2131361844;
        public static final int lblPercent = 2131361845;
        public static final int btnSaveBatteryLevel = 2131361846;
        public static final int view14 = 2131361847;
        public static final int rlSwitchDisableWhenSilent = 2131361848;
        public static final int imgHelpSilent = 2131361849;
        public static final int txtSwitchDisableWhenSilent = 2131361850;
        public static final int imgSwitchDisableWhenSilent = 2131361851;
        public static final int view15 = 2131361852;
        public static final int rlSwitchDisableWhenVibrate = 2131361853;
        public static final int imgHelpVibrate = 2131361854;
        public static final int txtSwitchDisableWhenVibrate = 2131361855;
        public static final int imgSwitchDisableWhenVibrate = 2131361856;
        public static final int view16 = 2131361857;
        public static final int btnChooseLanguage = 2131361858;
        public static final int activity_main_tooltipframelayout = 2131361859;
        public static final int card_container = 2131361860;
        public static final int lbl1 = 2131361861;
        public static final int lbl2 = 2131361862;
        public static final int llRoot = 2131361863;
        public static final int relativeLayout1 = 2131361864;
        public static final int linearLayout1 = 2131361865;
        public static final int btnX = 2131361866;
        public static final int lvPopup = 2131361867;
        public static final int root_layout = 2131361868;
        public static final int message_textview = 2131361869;
        public static final int divider = 2131361870;
        public static final int button = 2131361871;
        public static final int progress_bar = 2131361872;
        public static final int action_settings = 2131361880;
        public static final int imgBack = 2131361795;
        public static final int tooltip_topframe = 2131361873;
        public static final int tooltip_pointer_up = 2131361874;
        public static final int tooltip_contentholder = 2131361875;
        public static final int tooltip_contenttv = 2131361876;
        public static final int tooltip_shadow = 2131361877;
        public static final int tooltip_bottomframe = 2131361878;
        public static final int tooltip_pointer_down = 2131361879;
        public static final int ll1 = 2131361792;
        public static final int sv1 = 2131361793;
        public static final int ll2 = 2131361794;
    }

    public static final class menu {
        public static final int main = 2131296256;
    }

    public static final class layout {
        public static final int activity_infor = 2130903040;
        public static final int activity_main = 2130903041;
        public static final int dummy_layout = 2130903042;
        public static final int listview_item = 2130903043;
        public static final int popup_alert = 2130903044;
        public static final int superactivitytoast_button = 2130903045;
        public static final int superactivitytoast_progresscircle = 2130903046;
        public static final int superactivitytoast_progresshorizontal = 2130903047;
        public static final int supercardtoast = 2130903048;
        public static final int supercardtoast_button = 2130903049;
        public static final int supercardtoast_progresscircle = 2130903050;
        public static final int supercardtoast_progresshorizontal = 2130903051;
        public static final int supertoast = 2130903052;
        public static final int tooltip = 2130903053;
    }

    public static final class xml {
        public static final int accessibilityservice = 2130968576;
    }

    public static final class color {
        public static final int white = 2131034113;
        public static final int black = 2131034112;
        public static final int dark_gray = 2131034114;
        public static final int light_gray = 2131034115;
        public static final int titleTextColor = 2131034116;
        public static final int whiteTransparent = 2131034117;
        public static final int whiteTransparent2 = 2131034118;
        public static final int greenButton = 2131034119;
        public static final int greenButtonClicked = 2131034120;
        public static final int sperated_line = 2131034121;
        public static final int link = 2131034122;
        public static final int blueButton = 2131034123;
        public static final int blueButtonClicked = 2131034124;
        public static final int holo_blue = 2131034125;
        public static final int holo_purple = 2131034126;
        public static final int holo_green = 2131034127;
        public static final int holo_orange = 2131034128;
        public static final int holo_red = 2131034129;
    }

    public static final class style {
        public static final int DefaultText = 2131165184;
        public static final int DefaultRootLayout = 2131165185;
        public static final int SuperActivityToast_Button_RootLayout = 2131165186;
        public static final int SuperActivityToast_Button_TextView = 2131165187;
        public static final int SuperActivityToast_Button_Divider = 2131165188;
        public static final int SuperActivityToast_Button_Button = 2131165189;
        public static final int SuperActivityToast_Progress_ProgressBar = 2131165190;
        public static final int SuperActivityToast_Progress_TextView = 2131165191;
        public static final int SuperActivityToast_ProgressHorizontal_RootLayout = 2131165192;
        public static final int SuperActivityToast_ProgressHorizontal_TextView = 2131165193;
        public static final int SuperActivityToast_ProgressHorizontal_ProgressBar = 2131165194;
        public static final int SuperCardToast_Button_RootLayout = 2131165195;
        public static final int AppBaseTheme = 2131165196;
        public static final int AppTheme = 2131165197;
        public static final int DialogAnimation = 2131165198;
    }

    public static final class attr {
    }
}

package com.haarman.supertooltips;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 2130837532;
        public static final int quickcontact_drop_shadow = 2130837553;
        public static final int tooltip_arrow_down = 2130837567;
        public static final int tooltip_arrow_up = 2130837568;
        public static final int tooltip_bottom_frame = 2130837569;
        public static final int tooltip_top_frame = 2130837570;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099657;
        public static final int bg_tooltip_padding_left = 2131099653;
        public static final int bg_tooltip_padding_right = 2131099654;
        public static final int bg_tooltip_padding_top = 2131099652;
        public static final int bg_tooltip_padding_bottom = 2131099655;
        public static final int bg_tooltip_pointer_padding_bottom = 2131099656;
    }

    public static final class string {
        public static final int app_name = 2131230720;
        public static final int action_settings = 2131230721;
        public static final int hello_world = 2131230722;
    }

    public static final class id {
        public static final int tooltip_topframe = 2131361873;
        public static final int tooltip_contentholder = 2131361875;
        public static final int action_settings = 2131361880;
        public static final int tooltip_contenttv = 2131361876;
        public static final int tooltip_pointer_up = 2131361874;
        public static final int tooltip_pointer_down = 2131361879;
        public static final int tooltip_bottomframe = 2131361878;
        public static final int tooltip_shadow = 2131361877;
    }

    public static final class menu {
        public static final int main = 2131296256;
    }

    public static final class layout {
        public static final int tooltip = 2130903053;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165196;
        public static final int AppTheme = 2131165197;
    }
}

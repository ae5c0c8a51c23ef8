package q.rorbin.verticaltablayout;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int indicator_color = 2130968887;
        public static final int indicator_corners = 2130968888;
        public static final int indicator_gravity = 2130968891;
        public static final int indicator_width = 2130968894;
        public static final int tab_height = 2130969291;
        public static final int tab_margin = 2130969292;
        public static final int tab_mode = 2130969293;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 2131099702;
        public static final int colorPrimary = 2131099703;
        public static final int colorPrimaryDark = 2131099704;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int man_01_none = 2131231146;
        public static final int man_01_pressed = 2131231147;
        public static final int man_02_none = 2131231148;
        public static final int man_02_pressed = 2131231149;
        public static final int man_03_none = 2131231150;
        public static final int man_03_pressed = 2131231151;
        public static final int man_04_none = 2131231152;
        public static final int man_04_pressed = 2131231153;
    }

    public static final class id {
        private id() {
        }

        public static final int fill = 2131296530;
        public static final int fixed = 2131296541;
        public static final int left = 2131296753;
        public static final int right = 2131296942;
        public static final int scrollable = 2131296987;
    }

    public static final class layout {
        private layout() {
        }

        public static final int item_qtabview = 2131493142;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755056;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] VerticalTabLayout = {R.attr.indicator_color, R.attr.indicator_corners, R.attr.indicator_gravity, R.attr.indicator_width,
                R.attr.tab_height, R.attr.tab_margin, R.attr.tab_mode};
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
    }
}

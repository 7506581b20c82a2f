package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int fastScrollEnabled = 0x7f04026b;
        public static int fastScrollHorizontalThumbDrawable = 0x7f04026c;
        public static int fastScrollHorizontalTrackDrawable = 0x7f04026d;
        public static int fastScrollVerticalThumbDrawable = 0x7f04026e;
        public static int fastScrollVerticalTrackDrawable = 0x7f04026f;
        public static int layoutManager = 0x7f040337;
        public static int recyclerViewStyle = 0x7f0404a2;
        public static int reverseLayout = 0x7f0404ae;
        public static int spanCount = 0x7f04052a;
        public static int stackFromEnd = 0x7f04056f;
    }

    public static final class dimen {
        private dimen() {}

        public static int fastscroll_default_thickness = 0x7f070254;
        public static int fastscroll_margin = 0x7f070255;
        public static int fastscroll_minimum_range = 0x7f070256;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070296;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f070297;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f070298;
    }

    public static final class id {
        private id() {}

        public static int item_touch_helper_previous_elevation = 0x7f0a0532;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] RecyclerView = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f04026b, 0x7f04026c, 0x7f04026d,
                0x7f04026e, 0x7f04026f, 0x7f040337, 0x7f0404ae, 0x7f04052a, 0x7f04056f };
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
    }
}

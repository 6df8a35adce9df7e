package app.picker2;

/**
 * Resource identifiers; each value must match the one in the build's resource table.
 */
public final class AppResources {

    private AppResources() {
    }

    /**
     * All fields are compile-time constants, so callers hold copies of the numbers, and a change
     * here needs them recompiled. The private constructors keep these holders from being
     * instantiated.
     */
    public static final class AnimRes {
        public static final int popupEnterAnim = 2130772027;
        public static final int popupExitAnim = 2130772028;
        private AnimRes() {
        }
    }

    public static final class ColorRes {
        public static final int textColor = 2131100124;
        public static final int textSelectedColor = 2131100125;
        public static final int lineColor = 2131100126;
        public static final int backgroundColor = 2131100127;
        private ColorRes() {
        }
    }

    public static final class DrawableRes {
        public static final int itemBackground = 2131231019;
        public static final int radioBackground = 2131231124;
        public static final int tabSelector = 2131231125;
        public static final int tabIndicator = 2131231129;
        public static final int cardNumShape = 2131231140;
        private DrawableRes() {
        }
    }

    /**
     * onClick tells views apart by comparing these with ==, so the values must stay distinct.
     */
    public static final class IdRes {
        public static final int rootViewId = 2131296492;
        public static final int emptyTextId = 2131296595;
        public static final int levelGroupId = 2131296699;
        public static final int firstLevelId = 2131297193;
        public static final int fourthLevelId = 2131297194;
        public static final int secondLevelId = 2131297195;
        public static final int thirdLevelId = 2131297196;
        public static final int confirmId = 2131297268;
        public static final int listId = 2131297269;
        public static final int titleId = 2131297270;
        public static final int emptyViewId = 2131297271;
        private IdRes() {
        }
    }

    public static final class LayoutRes {
        public static final int dialogLayout = 2131493026;
        public static final int pickerLayout = 2131493187;
        private LayoutRes() {
        }
    }

    public static final class StringRes {
        public static final int appNameRes = 2131755320;
        private StringRes() {
        }
    }

    public static final class StyleRes {
        public static final int popupAnimationStyle = 2131820546;
        private StyleRes() {
        }
    }
}

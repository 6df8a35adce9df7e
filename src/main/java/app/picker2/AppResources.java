/*
 * Groups integer resource ids into static holder classes so code can name views, layouts, styles
 * and strings by field. The holders from AnimRes to StyleRes store literal numbers, which Java
 * treats as compile-time constants and copies into each caller, so a caller keeps the old number
 * until it is recompiled. PickerPopup reads IdRes, LayoutRes and StyleRes this way. The later
 * holders alias fields of the generated R class. Each class here has only a private constructor,
 * so none can be instantiated from outside and every member is reached statically.
 */
package app.picker2;

import com.norrifen.caldanix.R;

public final class AppResources {

    private AppResources() {
    }

    /**
     * Literal animation ids; each value must equal the id the resource table assigns, because
     * nothing in this holder ties it to R.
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
     * PickerPopup.initViews looks most of these up in the view inflated from pickerLayout, and
     * onClick compares a clicked view's id with the four level ids and confirmId. If a number
     * stops matching a view in that layout, findViewById returns null and the next call on that
     * view throws.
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

    /**
     * pickerLayout is what PickerPopup inflates; it must hold every view that initViews looks up
     * by IdRes.
     */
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

    /**
     * PickerPopup passes popupAnimationStyle to setAnimationStyle; Style.popupAnimation below is a
     * separate R-based field that the picker does not read.
     */
    public static final class StyleRes {
        public static final int popupAnimationStyle = 2131820546;
        private StyleRes() {
        }
    }

    /*
     * The holders below are read by the dialogs, list fragments, refresh header and photo picker.
     * They point at the generated R, so their values always match the build's resource table.
     * Where a layout has a view binding (popu_portrait, pull_header, dialog_templet_one,
     * dialog_hint_two_button, dialog_permission_show_mes_templet), the names are that layout's.
     */
    public static final class Attr {
        /**
         * An attribute id, not a drawable: it must be resolved against a theme to yield the
         * drawable it names.
         */
        public static final int arrowDrawable = R.attr.arrowDrawable;
        private Attr() {
        }
    }

    public static final class Drawables {
        public static final int dialog_background = R.drawable.dialog_background;
        public static final int two_button_background = R.drawable.two_button_background;
        private Drawables() {
        }
    }

    /**
     * Several fields carry names unlike the R ids they alias, such as arrowImage for
     * R.id.header_arrow or takePhoto for R.id.paizhao, so match a field to a layout by its R name.
     */
    public static final class Id {
        public static final int arrowImage = R.id.header_arrow;
        public static final int progress = R.id.header_progressbar;
        public static final int stateText = R.id.header_hint;
        public static final int dialog_title = R.id.tvTitle;
        public static final int dialog_content = R.id.tvContent;
        public static final int dialog_cancel = R.id.dialog_cancel;
        public static final int dialog_confirm = R.id.tvButton;
        public static final int dialog_close = R.id.ivExit;
        public static final int two_button_title = R.id.dialogHintTwoButtonTitle;
        public static final int two_button_message = R.id.dialogHintTwoButtonContent;
        public static final int two_button_left = R.id.dialogHintTwoButtonLeftbutton;
        public static final int two_button_right = R.id.dialogHintTwoButtonRightbutton;
        public static final int permission_title = R.id.tv_title;
        public static final int permission_content = R.id.tv_mess;
        public static final int permission_list = R.id.dialog_permission_show_mes_templet_list;
        /**
         * The camelCase list ids from here and the snake_case ones from refresh_layout alias
         * different R ids, so the two sets are not interchangeable; each finds views only in a
         * layout that declares those exact ids.
         */
        public static final int refreshLayout = R.id.refreshLayout;
        public static final int recyclerView = R.id.recyclerView;
        public static final int emptyLayout = R.id.emptyLayout;
        public static final int retryButton = R.id.retryButton;
        public static final int progressView = R.id.progressView;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int recycler_view = R.id.recycler_view;
        public static final int empty_layout = R.id.empty_layout;
        public static final int retry_button = R.id.retry_button;
        public static final int footer_image = R.id.footer_image;
        public static final int takePhoto = R.id.paizhao;
        public static final int pickFromAlbum = R.id.xiangce;
        public static final int cancel = R.id.cancle;
        private Id() {
        }
    }

    /**
     * Each field aliases one R.layout entry, some under a different name, such as photoPickerPopup
     * for R.layout.popu_portrait.
     */
    public static final class Layout {
        public static final int headerLayout = R.layout.pull_header;
        public static final int dialog_closeable = R.layout.dialog_templet_one;
        public static final int dialog_three_button = R.layout.dialog_three_button;
        public static final int dialog_two_button = R.layout.dialog_hint_two_button;
        public static final int dialog_permission_show_mes = R.layout.dialog_permission_show_mes_templet;
        public static final int item_permission_show_mes = R.layout.item_dialog_permission_show_mess;
        public static final int fragment_list = R.layout.fragment_list;
        public static final int photoPickerPopup = R.layout.popu_portrait;
        public static final int fragmentRefreshList = R.layout.fragment_refresh_list;
        private Layout() {
        }
    }

    /**
     * Texts for list, loading and refresh states; each field aliases the R.string entry of the
     * same name, so renaming a string resource breaks the build here.
     */
    public static final class Strings {
        public static final int two_button_default_message = R.string.two_button_default_message;
        public static final int two_button_left_text = R.string.two_button_left_text;
        public static final int two_button_right_text = R.string.two_button_right_text;
        public static final int emptyText = R.string.emptyText;
        public static final int firstLoadNoData = R.string.firstLoadNoData;
        public static final int loadMoreSuccess = R.string.loadMoreSuccess;
        public static final int loadingDialogText = R.string.loadingDialogText;
        public static final int loadingText = R.string.loadingText;
        public static final int noMoreData = R.string.noMoreData;
        public static final int refreshNoNewData = R.string.refreshNoNewData;
        public static final int refreshSuccess = R.string.refreshSuccess;
        public static final int pullToRefresh = R.string.pullToRefresh;
        public static final int releaseToRefresh = R.string.releaseToRefresh;
        public static final int refreshing = R.string.refreshing;
        public static final int refreshDone = R.string.refreshDone;
        public static final int load_failed = R.string.load_failed;
        public static final int refresh_failed = R.string.refresh_failed;
        private Strings() {
        }
    }

    public static final class Style {
        public static final int headerStyle = R.style.headerStyle;
        public static final int popupAnimation = R.style.popupAnimation;
        private Style() {
        }
    }

    /**
     * A color resource id, not a color value; read it through the resources to get an ARGB int.
     */
    public static final class ThemeColors {
        public static final int TEXT_PRIMARY = R.color.text_primary;
        private ThemeColors() {
        }
    }
}

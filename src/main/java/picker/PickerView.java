package picker;

import android.app.Activity;
import android.widget.LinearLayout;

import app.listener.StateListener;
import app.model.PickerState;
import app.picker2.PickerPopup;

/**
 * The multi-level picker opened over a screen's title bar (the goods-type picker of the publish
 * form).
 */
public class PickerView extends PickerPopup {

    public PickerView(Activity activity, PickerState state) {
        super(activity, state);
    }

    public void setStateListener(StateListener listener) {
        setListener(listener);
    }

    /** Shows the picker over the window that holds the given bar. */
    public void attachTo(LinearLayout anchor) {
        show(anchor);
    }
}

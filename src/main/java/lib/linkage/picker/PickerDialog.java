package lib.linkage.picker;

import android.app.Activity;

import app.listener.StateListener;
import app.model.PickerState;
import app.picker2.PickerPopup;

/**
 * The multi-level linkage picker as a dialog: {@code show(anchor)} from the popup, with the state
 * listener told of each final pick.
 */
public class PickerDialog extends PickerPopup {

    public PickerDialog(Activity activity, PickerState state) {
        super(activity, state);
    }

    public void setStateListener(StateListener listener) {
        setListener(listener);
    }
}

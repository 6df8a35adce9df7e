/*
 * A callback pair that receives the PickerState when a selection changes or is cleared.
 */
package app.listener;

import app.model.PickerState;

public interface StateListener {
    void onStateChanged(PickerState state);

    void onStateCleared(PickerState state);
}

package com.basics.core.utils.image.task;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog shown while a photo task (watermark, compression) runs.
 */
public class TaskState extends Dialog {

    public TaskState(Context context) {
        super(context);
    }
}

package com.ralmevan.zxingqr.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;

/**
 * Base of the scanner screens. There is no camera here: the screen offers a field for the code's
 * text and a button that hands it to {@link #onScanResult(String)}, as a decoded scan would.
 */
public abstract class CaptureActivity extends ProjectBaseActivity {

    protected EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        codeInput = new EditText(this);
        codeInput.setHint("二维码内容");
        root.addView(codeInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        Button scan = new Button(this);
        scan.setText("识别");
        scan.setOnClickListener(v -> onScanResult(codeInput.getText().toString().trim()));
        root.addView(scan);
        setContentView(root);
    }

    /** Called with the text of a scanned code (empty when nothing was recognised). */
    public abstract void onScanResult(String result);
}

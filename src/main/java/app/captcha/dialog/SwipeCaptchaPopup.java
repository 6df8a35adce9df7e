/*
 * Shows a full-screen slider captcha: a SeekBar drags the puzzle piece in a SwipeCaptchaView, and
 * releasing the bar asks the view to check the match. A match disables the bar, reports true to
 * the callback and dismisses the popup. A miss toasts a failure, resets the view and moves the bar
 * back to 0. The constructor inflates the layout, and init looks up the views before wiring clicks
 * and the popup window, since both later steps use those fields.
 */
package app.captcha.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.bumptech.glide.request.target.SimpleTarget;
import com.caldanix.qrpay.ui.view.captcha.SwipeCaptchaView;

import app.R;
import app.util.toolkit.ToastUtil;

public class SwipeCaptchaPopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private SwipeCaptchaView captchaView;
    private SeekBar seekBar;
    private ImageView closeButton, refreshButton;
    private SimpleTarget<Bitmap> imageTarget;
    /**
     * May be null; every use checks it first.
     */
    private SwipeCaptchaListener callback;

    public SwipeCaptchaPopup(Activity context, SwipeCaptchaListener callback) {
        this.callback = callback;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; setupPopup later makes this view the popup content.
        contentView = inflater.inflate(R.layout.popup_captcha_swipe, null);

        init();
    }

    private void releaseViews() {
        contentView = null;
        captchaView = null;
        seekBar = null;
        closeButton = null;
        refreshButton = null;
        imageTarget = null;
    }

    private void findViews() {
        captchaView = contentView.findViewById(R.id.captchaView);
        seekBar = contentView.findViewById(R.id.sb_slider);
        closeButton = contentView.findViewById(R.id.iv_popup_close);
        refreshButton = contentView.findViewById(R.id.iv_refresh);

        bindCaptchaListeners();
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the back key can close the popup.
        setFocusable(true);

        // A tap released above the content area closes the popup
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the release point with the top of the content panel. With top at 300, a
                // release at y 120 dismisses and one at y 450 does not. Returning true consumes
                // every touch on the root view.
                int top = contentView.findViewById(R.id.v_content).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    private void bindCaptchaListeners() {
        captchaView.setOnMatchListener(new SwipeCaptchaView.OnMatchListener() {
            @Override
            public void onMatchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // Disabling the bar stops further drags from moving the piece after a match;
                // resetCaptcha enables it again.
                seekBar.setEnabled(false);
                if (callback != null) callback.onResult(true);
                dismiss();
            }

            @Override
            public void onMatchFailed(SwipeCaptchaView swipeCaptchaView) {
                Log.d("devlog", "matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                ToastUtil.showText("验证失败");
                // Resetting both the view and the bar keeps the bar's progress in step with the
                // piece for the next try.
                swipeCaptchaView.reset();
                seekBar.setProgress(0);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                captchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is read from the view at each drag start, so progress values
                // are in the view's swipe units when passed to setCurrentSwipeValue.
                SwipeCaptchaPopup.this.seekBar.setMax(captchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The match is checked only when the finger lifts, not on every progress change.
                captchaView.checkMatch();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void init() {
        findViews();
        bindClickListeners();
        setupPopup();
    }

    /**
     * Loads a new puzzle through refresh and puts the bar back to 0 and enabled; the refresh icon
     * calls this.
     */
    public void resetCaptcha() {
        captchaView.refresh();
        seekBar.setEnabled(true);
        seekBar.setProgress(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_popup_close) {
            dismiss();
        } else if (id == R.id.iv_refresh) {
            resetCaptcha();
        }
    }

    public interface SwipeCaptchaListener {
        void onResult(boolean success);
    }
}

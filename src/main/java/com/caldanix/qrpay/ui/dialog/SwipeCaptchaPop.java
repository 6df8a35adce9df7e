/*
 * Full-screen slide-to-match captcha shown as a popup. A SeekBar drives the SwipeCaptchaView:
 * starting a drag sizes the bar to the view's maximum, each progress change moves the piece, and
 * letting go asks the view to match. A match disables the bar, reports true through Callback and
 * closes the popup. A miss shows a toast, resets the puzzle and sets the bar back to zero. The
 * constructor builds and wires everything but never displays the window, which is left to the
 * caller.
 */
package com.caldanix.qrpay.ui.dialog;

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

import app.util.toolkit.ToastUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.caldanix.qrpay.R;
import com.caldanix.qrpay.ui.view.captcha.SwipeCaptchaView;

/**
 * <p>描述：拖动验证码</p>
 */
public class SwipeCaptchaPop extends PopupWindow implements View.OnClickListener{
    private View mMenuView;
    private SwipeCaptchaView mSwipeCaptchaView;
    private SeekBar mSeekBar;
    private ImageView ivUpdata;
    private ImageView ivExit;
    private SimpleTarget<Bitmap> simpleTarget;
    public SwipeCaptchaPop(final Activity context,Callback cb){
        this.callback = cb;
        //将View装载对象
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, because the popup becomes its host through
        // setContentView.
        mMenuView = inflater.inflate(R.layout.pop_swipe_captcha, null);
        showPop();
    }

    /**
     * 显示
     */
    public void showPop(){
        // initPop must run first, because it looks up ivExit and ivUpdata, which initlistener then
        // uses.
        initPop();
        initlistener();
        setPopStyle();
    }
    /**
     * 设置弹窗风格
     */
    private void setPopStyle(){
        setContentView(mMenuView);
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Touches are measured against the top edge of rl_layout: lifting a finger above
                // it, say at y=400 when the top is 600, dismisses, and lifting lower does nothing.
                int topHight = (int)mMenuView.findViewById(R.id.rl_layout).getTop();
                int height = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (height < topHight) {
                        dismiss();
                    }
                }
                // Returning true takes every touch on the root view, so nothing behind the popup
                // receives it.
                return true;
            }
        });
    }
    /**
     * 初始化
     */
    private void initPop(){
        mSwipeCaptchaView = (SwipeCaptchaView)mMenuView.findViewById(R.id.swipeCaptchaView);
        mSeekBar = (SeekBar)mMenuView.findViewById(R.id.dragBar);
        ivExit = mMenuView.findViewById(R.id.exit);
        ivUpdata = mMenuView.findViewById(R.id.updata);
        setSwipeCaptcaView();
    }
    /**
     *  拖拉验证码 设置开关
     */
    private void setSwipeCaptcaView(){
        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {

            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // Disabling the bar stops further drags between the match and the dismissal.
                mSeekBar.setEnabled(false);
                if(callback!=null){
                    callback.callback(true);
                }
                dismiss();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Log.d("zxt", "matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                ToastUtil.showText("验证失败");
                swipeCaptchaView.resetCaptcha();
                // The bar is reset along with the puzzle, so the next drag starts from zero.
                mSeekBar.setProgress(0);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The maximum is read again at each drag start, so the bar's range follows the
                // captcha view's current value.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mSwipeCaptchaView.matchCaptcha();
            }
        });
    }
    /**
     * 事件
     */
    private void initlistener(){
        ivExit.setOnClickListener(this);
        ivUpdata.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.exit) {
            dismiss();
        } else if (i == R.id.updata) {
            updataImage();
        }
    }

    /**
     * Public, so callers can reload the puzzle; it also re-enables a bar left disabled by an
     * earlier match.
     */
    public void updataImage(){
        mSwipeCaptchaView.createCaptcha();
        mSeekBar.setEnabled(true);
        mSeekBar.setProgress(0);
    }
    private Callback callback;
    /**
     * Called only with true, on a successful match; closing without a match does not call it.
     */
    public interface Callback{
        public void callback(boolean type);
    }

    private void clear(){
        mMenuView = null;
        mSwipeCaptchaView = null;
        mSeekBar = null;
        ivUpdata = null;
        ivExit = null;
        simpleTarget = null;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
}

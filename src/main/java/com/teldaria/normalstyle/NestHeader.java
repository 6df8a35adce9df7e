/*
 * A pull-to-refresh header for AbsRefreshLayout. It inflates a layout holding an arrow and a
 * progress bar, and draws the state text itself in dispatchDraw with textPaint. The refresh layout
 * drives it through setState, which toggles the arrow and progress bar, flips the arrow 180°
 * between NORMAL and RELEASING, and swaps the string. Every constructor chains to the
 * three-argument one, which creates textPaint before initView configures it.
 */
package com.teldaria.normalstyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.picker2.AppResources;

import com.teldaria.base.AbsRefreshLayout;

// 带箭头、进度条和状态文字的下拉刷新头部
public class NestHeader extends RelativeLayout implements AbsRefreshLayout.HeaderDecor {

	// 普通状态
	private static final int NORMAL = 0;
	// "松开刷新"状态
	private static final int RELEASING = 1;
	// "刷新中"状态
	private static final int REFRESHING = 2;
	// 完成状态
	private static final int DONE = 5;

	// 当前状态
	private int state = 0;
	// 用于绘制状态文本
	private TextPaint textPaint;

	// 状态文本
	private String stateText;
	// 向上旋转动画
	private Animation rotateUpAnimation;
	// 向下旋转动画
	private Animation rotateDownAnimation;

	// 箭头图标
	private ImageView arrowView;
	// 进度条
	private ProgressBar progressBar;

	private final int flipAngle;

	public NestHeader(Context context) {
		this(context, null);
	}

	private void initView(Context context, AttributeSet attrs, int defStyle) {
		inflate(context, AppResources.Layout.headerLayout, this);

		// In the layout editor, setup stops after inflation and dispatchDraw returns early, so
		// textPaint, the views and the animations are never configured there.
		if (isInEditMode()) {
			return;
		}

		// 增加布局内边距
		int padding = (int) (15.0F / context.getResources().getDisplayMetrics().density + 0.5F);
		// The value is 15 divided by the screen density, rounded. On a density of 2.0 this is
		// (int)(7.5 + 0.5) = 8px at top and bottom.
		setPadding(0, padding, 0, padding);
		// Resolves arrowDrawable from the XML attributes, then defStyle, then headerStyle. Index 0
		// is the only requested attribute, and the array is recycled right after that single read.
		TypedArray arr = context.obtainStyledAttributes(
				attrs,
				new int[]{AppResources.Attr.arrowDrawable},
				defStyle,
				AppResources.Style.headerStyle);

		// drawable获取箭头图像
		Drawable arrowImage = arr.getDrawable(0);
		arr.recycle();

		stateText = getResources().getString(AppResources.Strings.pullToRefresh);
		arrowView = (ImageView) findViewById(AppResources.Id.arrowImage);
		TextView stateTextView = (TextView) findViewById(AppResources.Id.stateText);
		progressBar = (ProgressBar) findViewById(AppResources.Id.progress);

		arrowView.setImageDrawable(arrowImage);

		// Only the text size of the inflated state TextView is used; the text itself is drawn in
		// dispatchDraw.
		textPaint.setTextSize(stateTextView.getTextSize());
		textPaint.setColor(0xff000000);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setAntiAlias(true);

		// Type 1 is RELATIVE_TO_SELF, so each 180ms turn pivots on the arrow's centre, and
		// fill-after keeps the arrow in its final angle.
		rotateUpAnimation = new RotateAnimation(0.0F, -180.0F, 1, 0.5F, 1, 0.5F);
		rotateUpAnimation.setDuration(180L);
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0F, 0.0F, 1, 0.5F, 1, 0.5F);
		rotateDownAnimation.setDuration(180L);
		rotateDownAnimation.setFillAfter(true);
	}

	// 绘制状态文字
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (isInEditMode()) {
			return;
		}

		// getFontMetrics()：获取与此Paint关联的字体度量
		Paint.FontMetrics fontMetric = textPaint.getFontMetrics();
		// 文字在高度上居中，水平方向向右偏移箭头的宽度
		float increase = fontMetric.bottom - fontMetric.top;
		// The baseline is chosen so the glyph box is vertically centred. For example, with a
		// height of 100, top −30 and bottom 8, the box is 38 high and y = 100 − 31 − 8 = 61,
		// leaving 31px above and below.
		float y = getHeight() - (getHeight() - increase) / 2.0F - fontMetric.bottom;
		// With CENTER alignment, the text is centred on a point one arrow-width right of the
		// view's middle.
		canvas.drawText(stateText, getWidth() / 2 + arrowView.getMeasuredWidth(), y, textPaint);
	}

	// 实现多状态的核心部分
	@Override
	public void setState(int state) {
		// Repeating the current state returns early, so no animation restarts and the text does
		// not change.
		if (state == this.state) {
			return;
		}

		// REFRESHING只显示进度条，DONE两者都隐藏，其余状态只显示箭头
		if (state == REFRESHING) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
		} else if (state == DONE) {
			arrowView.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
		} else {
			// Any value other than REFRESHING and DONE shows the arrow. A value matching none of
			// the four constants also keeps the current stateText.
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}

		// 根据状态切换文字和箭头旋转动画
		switch (state) {
			case NORMAL: // 普通状态
				// 从松开刷新到普通状态，下拉箭头翻转180°
				if (this.state == RELEASING) {
					arrowView.startAnimation(rotateDownAnimation);
					// 刷新中状态（清除动画）
				} else if (this.state == REFRESHING) {
					arrowView.clearAnimation();
				}
				stateText = getResources().getString(AppResources.Strings.pullToRefresh);
				break;

			case RELEASING: // 松开刷新状态
				if (this.state != RELEASING) {
					arrowView.clearAnimation();
					arrowView.startAnimation(rotateUpAnimation);
					stateText = getResources().getString(AppResources.Strings.releaseToRefresh);
				}
				break;

			case REFRESHING: // 刷新中状态
				stateText = getResources().getString(AppResources.Strings.refreshing);
				break;
			case DONE: // 完成状态
				stateText = getResources().getString(AppResources.Strings.refreshDone);
				break;
		}

		// The new state is stored only after the switch, because the switch compares it with the
		// previous one.
		this.state = state;
	}

	// 下拉过程回调，此处不做处理
	@Override
	public void onPullProgress(int progress) {
	}

	public NestHeader(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NestHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		flipAngle = 180;
		textPaint = new TextPaint();
		// textPaint must exist before initView, which sets its size, colour and alignment.
		initView(context, attrs, defStyle);
	}
}

// 几个状态：下拉刷新、释放刷新、正在刷新,，刷新完成（在setState（）方法中体现）
// 一个相对布局
// 一个进度条
// 涉及动画：箭头旋转和文字变化

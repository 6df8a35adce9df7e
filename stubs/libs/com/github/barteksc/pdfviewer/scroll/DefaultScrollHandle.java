// Stand-in for AndroidPdfViewer (not served here): a tab on the right edge of a PDFView that shows
// the current page number, follows the scroll position and scrolls the document when dragged.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultScrollHandle extends TextView {

    private PDFView pdfView;

    public DefaultScrollHandle(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextColor(0xFF000000);
        setTextSize(16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFDDDDDD);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setLayoutParams(new FrameLayout.LayoutParams(Math.round(40 * density), Math.round(40 * density), Gravity.END | Gravity.TOP));
        setVisibility(INVISIBLE);
    }

    /** Called by the PDFView this handle is given to. */
    public void setPdfView(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /** Shows page (0-based) and moves to fraction (0..1) of the way down. */
    public void update(int page, int pageCount, float fraction) {
        setVisibility(pageCount > 0 ? VISIBLE : INVISIBLE);
        setText(String.valueOf(page + 1));
        if (pdfView != null) {
            setTranslationY(fraction * Math.max(0, pdfView.getHeight() - getHeight()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pdfView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                pdfView.getLocationOnScreen(location);
                float travel = Math.max(1, pdfView.getHeight() - getHeight());
                pdfView.scrollToFraction((event.getRawY() - location[1] - getHeight() / 2f) / travel);
                return true;
            default:
                return true;
        }
    }
}

// Stand-in for AndroidPdfViewer (not served here): shows the pages of a PDF file one under another
// in a vertical scroll, each drawn by Apache PDFBox to the view's width (android.graphics.pdf.PdfRenderer
// opens no file under Robolectric).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends FrameLayout {

    private static final String TAG = "PDFView";

    private final ScrollView scrollView;
    private final LinearLayout pages;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private DefaultScrollHandle scrollHandle;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pages, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (scrollHandle != null) {
                scrollHandle.update(currentPage(), pages.getChildCount(), scrollFraction());
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The number of pages drawn. */
    public int getPageCount() {
        return pages.getChildCount();
    }

    /** Drops the rendered pages and frees their bitmaps. */
    public void recycle() {
        pages.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
    }

    /** Scrolls so that the top of fraction (0..1) of the whole document is at the top. */
    public void scrollToFraction(float fraction) {
        int range = Math.max(0, pages.getHeight() - scrollView.getHeight());
        scrollView.scrollTo(0, Math.round(range * Math.max(0f, Math.min(1f, fraction))));
    }

    private float scrollFraction() {
        int range = pages.getHeight() - scrollView.getHeight();
        return range <= 0 ? 0f : scrollView.getScrollY() / (float) range;
    }

    /** The last page whose top is at or above the top of the view. */
    private int currentPage() {
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= scrollView.getScrollY()) {
                page = i;
            }
        }
        return page;
    }

    private void load(Configurator config) {
        recycle();
        if (scrollHandle != null) {
            removeView(scrollHandle);
        }
        scrollHandle = config.scrollHandle;
        if (scrollHandle != null) {
            scrollHandle.setPdfView(this);
            addView(scrollHandle);
        }
        if (getWidth() == 0) {
            // Not laid out yet: the page width is known only after layout.
            post(() -> render(config));
        } else {
            render(config);
        }
    }

    private void render(Configurator config) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int spacingPx = Math.round(config.spacing * getResources().getDisplayMetrics().density);
        try (PDDocument document = Loader.loadPDF(config.file)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                BufferedImage page = renderer.renderImage(i, width / document.getPage(i).getCropBox().getWidth(), ImageType.RGB);
                int[] pixels = page.getRGB(0, 0, page.getWidth(), page.getHeight(), null, 0, page.getWidth());
                Bitmap bitmap = Bitmap.createBitmap(pixels, page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                bitmaps.add(bitmap);
                ImageView image = new ImageView(getContext());
                image.setImageBitmap(bitmap);
                image.setAdjustViewBounds(true);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = i == 0 ? 0 : spacingPx;
                pages.addView(image, params);
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot render " + config.file, e);
            return;
        }
        if (config.defaultPage > 0 && config.defaultPage < pages.getChildCount()) {
            pages.post(() -> scrollView.scrollTo(0, pages.getChildAt(config.defaultPage).getTop()));
        }
        if (scrollHandle != null) {
            scrollHandle.update(0, pages.getChildCount(), 0f);
        }
    }

    /** Settings for one file, applied by load(). */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private DefaultScrollHandle scrollHandle;
        private int spacing;

        private Configurator(File file) {
            this.file = file;
        }

        /** Page (0-based) shown first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Pages are drawn with their annotations, whatever is asked here. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        /** Shows the page number beside the pages and lets it be dragged to scroll. */
        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** Gap between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}

package com.caldanix.businessassemblylib.entity.pdf;

import java.io.Serializable;

/**
 * What the PDF viewer opens: a title, the PDF's address and local path (or an image address
 * instead of a PDF), type 0 = show (reusing a downloaded copy), other types download each time,
 * and whether the title bar offers the more-actions button. message holds the text shown when
 * storage permission is missing.
 */
public class OpenPdfActEntity implements Serializable {

    private String title;
    private String pdfUrl;
    private String pdfPath;
    private String imageUrl;
    private int type;
    private boolean showRightBtn = true;
    public String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getShowRightBtn() {
        return showRightBtn;
    }

    public void setShowRightBtn(boolean showRightBtn) {
        this.showRightBtn = showRightBtn;
    }
}

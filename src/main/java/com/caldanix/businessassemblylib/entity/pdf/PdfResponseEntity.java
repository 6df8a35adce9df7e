package com.caldanix.businessassemblylib.entity.pdf;

import com.ralmevan.basics.entity.CommenResponse;

import java.util.List;

/**
 * Answer to a contract preview: {@code data.pdfUrl} (shown as a PDF when present) or
 * {@code data.img}, the contract's pages as image URLs.
 */
public class PdfResponseEntity extends CommenResponse<PdfResponseEntity.Data> {

    public static class Data {
        public String pdfUrl;
        public List<String> img;
    }
}

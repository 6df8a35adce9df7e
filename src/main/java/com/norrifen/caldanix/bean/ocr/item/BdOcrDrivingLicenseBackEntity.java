package com.norrifen.caldanix.bean.ocr.item;

/**
 * On-device (Baidu) recognition of the back page of a driving licence; names follow the answer's
 * keys.
 */
public class BdOcrDrivingLicenseBackEntity {
    public int direction;
    public long log_id;
    /** Null when the answer has none. */
    public WordsResultBean words_result;
    public int words_result_num;

    public static class WordsResultBean {
        public OcrCallbackItemEntity 姓名;
        public OcrCallbackItemEntity 档案编号;
        public OcrCallbackItemEntity 记录;
        public OcrCallbackItemEntity 证号;
    }
}

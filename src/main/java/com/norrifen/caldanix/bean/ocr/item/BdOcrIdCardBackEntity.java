package com.norrifen.caldanix.bean.ocr.item;

/**
 * On-device (Baidu) recognition of the back of an identity card; names follow the answer's keys.
 */
public class BdOcrIdCardBackEntity {
    public int direction;
    public String image_status;
    public long log_id;
    /** Null when the answer has none. */
    public WordsResultBean words_result;
    public int words_result_num;

    public static class WordsResultBean {
        public OcrCallbackItemEntity 失效日期;
        public OcrCallbackItemEntity 签发日期;
        public OcrCallbackItemEntity 签发机关;
    }
}

package com.norrifen.caldanix.bean.ocr.item;

/**
 * On-device (Baidu) recognition of the front of an identity card; names follow the answer's keys.
 */
public class BdOcrIdCardFrontEntity {
    public int direction;
    public int idcard_number_type;
    public String image_status;
    public long log_id;
    /** Null when the answer has none. */
    public WordsResultBean words_result;
    public int words_result_num;

    public static class WordsResultBean {
        public OcrCallbackItemEntity 住址;
        public OcrCallbackItemEntity 公民身份号码;
        public OcrCallbackItemEntity 出生;
        public OcrCallbackItemEntity 姓名;
        public OcrCallbackItemEntity 性别;
        public OcrCallbackItemEntity 民族;
    }
}

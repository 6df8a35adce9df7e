package com.norrifen.caldanix.bean.ocr.item;

import java.util.List;

/**
 * On-device (Baidu) general text recognition: every line of text found, in reading order.
 */
public class OcrAccurateBasicEntity {
    public int direction;
    public long log_id;
    public List<OcrCallbackItemEntity> words_result;
    public int words_result_num;
}

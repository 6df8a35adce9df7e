/*
 * Holds a direction code, a log id, a count and an ordered list of OcrCallbackItemEntity items, as
 * plain fields with getters and setters.
 */
package com.norrifen.caldanix.platform.entity;

import java.util.List;

public class OcrAccurateBasicEntity {
    public int direction;
    public long log_id;
    /**
     * Null until set; the getter hands back the stored list itself, so changes a caller makes to
     * it show up here.
     */
    public List<OcrCallbackItemEntity> words_result;
    public int words_result_num;

    public int getDirection() {
        return direction;
    }

    public long getLog_id() {
        return log_id;
    }

    public List<OcrCallbackItemEntity> getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(List<OcrCallbackItemEntity> words_result) {
        this.words_result = words_result;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }


}

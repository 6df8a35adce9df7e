/*
 * Holds one parsed result as plain mutable state: a direction code, an image status string, a log
 * id, a count, and a nested WordsResultBean whose three fields each carry an
 * OcrCallbackItemEntity. Each value is a public field that also has a matching getter and setter,
 * so reads and writes through either route reach the same storage.
 */
package com.norrifen.caldanix.platform;

import com.norrifen.caldanix.platform.entity.OcrCallbackItemEntity;

public class OcrIdCardBackEntity {
    /**
     * Defaults to 0 when never set, so an explicit 0 and a missing value look alike.
     */
    public int direction;
    public String image_status;
    public long log_id;
    public WordsResultBean words_result;
    /**
     * Stored on its own; nothing here ties it to how many of the WordsResultBean fields are
     * non-null.
     */
    public int words_result_num;

    public int getDirection() {
        return direction;
    }

    public String getImage_status() {
        return image_status;
    }

    public long getLog_id() {
        return log_id;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setImage_status(String image_status) {
        this.image_status = image_status;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }


    /**
     * Each field stays null until set, so callers must check before reading words or location from
     * it.
     */
    public static class WordsResultBean {
        public OcrCallbackItemEntity 失效日期;
        public OcrCallbackItemEntity 签发日期;
        public OcrCallbackItemEntity 签发机关;

        public OcrCallbackItemEntity get失效日期() {
            return 失效日期;
        }

        public OcrCallbackItemEntity get签发日期() {
            return 签发日期;
        }

        public OcrCallbackItemEntity get签发机关() {
            return 签发机关;
        }

        public void set失效日期(OcrCallbackItemEntity 失效日期) {
            this.失效日期 = 失效日期;
        }

        public void set签发日期(OcrCallbackItemEntity 签发日期) {
            this.签发日期 = 签发日期;
        }

        public void set签发机关(OcrCallbackItemEntity 签发机关) {
            this.签发机关 = 签发机关;
        }
    }
}

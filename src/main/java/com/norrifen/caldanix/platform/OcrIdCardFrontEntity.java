/*
 * Holds one parsed result as plain mutable state: a direction code, an idcard_number_type code, an
 * image status, a log id, a count and a nested WordsResultBean of six OcrCallbackItemEntity
 * fields. Public fields and their getters and setters reach the same storage, so a write through
 * either is seen by the other. Nothing is validated or derived, and every setter stores its
 * argument as given, null included.
 */
package com.norrifen.caldanix.platform;

import com.norrifen.caldanix.platform.entity.OcrCallbackItemEntity;

public class OcrIdCardFrontEntity {
    public int direction;
    /**
     * Kept as a raw int that defaults to 0; no code here maps its values to meanings.
     */
    public int idcard_number_type;
    public String image_status;
    public long log_id;
    public WordsResultBean words_result;
    /**
     * Independent of words_result: with four of the six bean fields set and this left at 6,
     * getWords_result_num still returns 6.
     */
    public int words_result_num;

    public int getDirection() {
        return direction;
    }

    public int getIdcard_number_type() {
        return idcard_number_type;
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

    public void setIdcard_number_type(int idcard_number_type) {
        this.idcard_number_type = idcard_number_type;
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
     * A separate type from the bean of the same simple name in OcrIdCardBackEntity, so references
     * must be qualified by the outer class.
     */
    public static class WordsResultBean {
        public OcrCallbackItemEntity 住址;
        public OcrCallbackItemEntity 公民身份号码;
        public OcrCallbackItemEntity 出生;
        public OcrCallbackItemEntity 姓名;
        public OcrCallbackItemEntity 性别;
        public OcrCallbackItemEntity 民族;

        public OcrCallbackItemEntity get住址() {
            return 住址;
        }

        public OcrCallbackItemEntity get公民身份号码() {
            return 公民身份号码;
        }

        public OcrCallbackItemEntity get出生() {
            return 出生;
        }

        public OcrCallbackItemEntity get姓名() {
            return 姓名;
        }

        public OcrCallbackItemEntity get性别() {
            return 性别;
        }

        public OcrCallbackItemEntity get民族() {
            return 民族;
        }

        public void set住址(OcrCallbackItemEntity 住址) {
            this.住址 = 住址;
        }

        public void set公民身份号码(OcrCallbackItemEntity 公民身份号码) {
            this.公民身份号码 = 公民身份号码;
        }

        public void set出生(OcrCallbackItemEntity 出生) {
            this.出生 = 出生;
        }

        public void set姓名(OcrCallbackItemEntity 姓名) {
            this.姓名 = 姓名;
        }

        public void set性别(OcrCallbackItemEntity 性别) {
            this.性别 = 性别;
        }

        public void set民族(OcrCallbackItemEntity 民族) {
            this.民族 = 民族;
        }
    }
}

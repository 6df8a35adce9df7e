/*
 * Holds a direction code, a log id, a count and a nested WordsResultBean of four
 * OcrCallbackItemEntity fields, as public fields with plain getters and setters and no checks.
 */
package com.norrifen.caldanix.platform.entity;

public class OcrDrivingLicenseBackEntity {
    /**
     * An int defaulting to 0, so an unset direction reads the same as 0.
     */
    public int direction;
    public long log_id;
    public WordsResultBean words_result;
    /**
     * Kept by hand; nothing updates it when bean fields are set or cleared.
     */
    public int words_result_num;

    public int getDirection() {
        return direction;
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
     * A separate type from the same-named nested beans in the other holders, though its 姓名 and 证号
     * fields share names with those in OcrDrivingLicenseEntity's bean.
     */
    public static class WordsResultBean {
        public OcrCallbackItemEntity 姓名;
        public OcrCallbackItemEntity 档案编号;
        public OcrCallbackItemEntity 记录;
        public OcrCallbackItemEntity 证号;

        public OcrCallbackItemEntity get姓名() {
            return 姓名;
        }

        public OcrCallbackItemEntity get档案编号() {
            return 档案编号;
        }

        public OcrCallbackItemEntity get记录() {
            return 记录;
        }

        public OcrCallbackItemEntity get证号() {
            return 证号;
        }

        public void set姓名(OcrCallbackItemEntity 姓名) {
            this.姓名 = 姓名;
        }

        public void set档案编号(OcrCallbackItemEntity 档案编号) {
            this.档案编号 = 档案编号;
        }

        public void set记录(OcrCallbackItemEntity 记录) {
            this.记录 = 记录;
        }

        public void set证号(OcrCallbackItemEntity 证号) {
            // Stores the argument as given; passing null clears 证号.
            this.证号 = 证号;
        }
    }
}

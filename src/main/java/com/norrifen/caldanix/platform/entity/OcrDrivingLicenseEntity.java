/*
 * Holds a log id, a count and a nested WordsResultBean of eleven named OcrCallbackItemEntity
 * fields, without a direction field. Reads and writes go straight to public fields, either
 * directly or through getters and setters that add no logic, so an instance enforces no invariants
 * of its own.
 */
package com.norrifen.caldanix.platform.entity;

public class OcrDrivingLicenseEntity {
    /**
     * A long holds ids up to 9223372036854775807, unlike OcrVehicleLicenseEntity, which keeps
     * log_id as a String.
     */
    public long log_id;
    public WordsResultBean words_result;
    /**
     * Set independently of the bean; with all eleven fields set and this left unset, it still
     * reads 0.
     */
    public int words_result_num;

    public long getLog_id() {
        return log_id;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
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
     * Each field is an independent OcrCallbackItemEntity that starts null, so a partly filled bean
     * is normal and every read needs a null check.
     */
    public static class WordsResultBean {
        public OcrCallbackItemEntity 住址;
        public OcrCallbackItemEntity 准驾车型;
        public OcrCallbackItemEntity 出生日期;
        public OcrCallbackItemEntity 初次领证日期;
        public OcrCallbackItemEntity 发证单位;
        public OcrCallbackItemEntity 国籍;
        public OcrCallbackItemEntity 姓名;
        public OcrCallbackItemEntity 性别;
        public OcrCallbackItemEntity 有效期限;
        /**
         * 至 and 有效期限 are separate items; nothing here combines or compares them.
         */
        public OcrCallbackItemEntity 至;
        public OcrCallbackItemEntity 证号;

        public OcrCallbackItemEntity get住址() {
            return 住址;
        }

        public OcrCallbackItemEntity get准驾车型() {
            return 准驾车型;
        }

        public OcrCallbackItemEntity get出生日期() {
            return 出生日期;
        }

        public OcrCallbackItemEntity get初次领证日期() {
            return 初次领证日期;
        }

        public OcrCallbackItemEntity get发证单位() {
            return 发证单位;
        }

        public OcrCallbackItemEntity get国籍() {
            return 国籍;
        }

        public OcrCallbackItemEntity get姓名() {
            return 姓名;
        }

        public OcrCallbackItemEntity get性别() {
            return 性别;
        }

        public OcrCallbackItemEntity get有效期限() {
            return 有效期限;
        }

        /**
         * Returns the stored reference, which is null when 至 was never set.
         */
        public OcrCallbackItemEntity get至() {
            return 至;
        }

        public OcrCallbackItemEntity get证号() {
            return 证号;
        }

        public void set住址(OcrCallbackItemEntity 住址) {
            this.住址 = 住址;
        }

        public void set准驾车型(OcrCallbackItemEntity 准驾车型) {
            this.准驾车型 = 准驾车型;
        }

        public void set出生日期(OcrCallbackItemEntity 出生日期) {
            this.出生日期 = 出生日期;
        }

        public void set初次领证日期(OcrCallbackItemEntity 初次领证日期) {
            this.初次领证日期 = 初次领证日期;
        }

        public void set发证单位(OcrCallbackItemEntity 发证单位) {
            this.发证单位 = 发证单位;
        }

        public void set国籍(OcrCallbackItemEntity 国籍) {
            this.国籍 = 国籍;
        }

        public void set姓名(OcrCallbackItemEntity 姓名) {
            this.姓名 = 姓名;
        }

        public void set性别(OcrCallbackItemEntity 性别) {
            this.性别 = 性别;
        }

        public void set有效期限(OcrCallbackItemEntity 有效期限) {
            this.有效期限 = 有效期限;
        }

        public void set至(OcrCallbackItemEntity 至) {
            this.至 = 至;
        }

        public void set证号(OcrCallbackItemEntity 证号) {
            // Like every setter here, assigns without validation or copying, so the same
            // OcrCallbackItemEntity can be shared by several holders.
            this.证号 = 证号;
        }
    }
}

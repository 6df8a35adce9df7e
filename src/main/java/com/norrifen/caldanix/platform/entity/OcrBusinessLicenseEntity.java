/*
 * Holds a log id, a count and a nested WordsResultBean of eleven named OcrCallbackItemEntity
 * fields, with no direction field, unlike the ID-card and accurate-basic holders. Every member is
 * a public field plus a plain getter and setter, with no checks, copies or derived values.
 */
package com.norrifen.caldanix.platform.entity;

public class OcrBusinessLicenseEntity {
    public long log_id;
    /**
     * Null when unset; callers reading a field of the bean must check this first or hit a
     * NullPointerException.
     */
    public WordsResultBean words_result;
    /**
     * Not derived from the bean: if only 单位名称 and 地址 are set while this holds 11, the two disagree
     * and nothing reconciles them.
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
     * One field per named item; a name that was never assigned stays null, and no field depends on
     * any other.
     */
    public static class WordsResultBean {
        public OcrCallbackItemEntity 单位名称;
        public OcrCallbackItemEntity 地址;
        public OcrCallbackItemEntity 成立日期;
        public OcrCallbackItemEntity 有效期;
        public OcrCallbackItemEntity 法人;
        public OcrCallbackItemEntity 注册资本;
        public OcrCallbackItemEntity 社会信用代码;
        public OcrCallbackItemEntity 类型;
        public OcrCallbackItemEntity 组成形式;
        public OcrCallbackItemEntity 经营范围;
        /**
         * The accessors below follow the JavaBeans get/set pattern, so bean-property tools see
         * property names such as 证件编号 that match these fields.
         */
        public OcrCallbackItemEntity 证件编号;

        public OcrCallbackItemEntity get单位名称() {
            return 单位名称;
        }

        public OcrCallbackItemEntity get地址() {
            return 地址;
        }

        public OcrCallbackItemEntity get成立日期() {
            return 成立日期;
        }

        public OcrCallbackItemEntity get有效期() {
            return 有效期;
        }

        public OcrCallbackItemEntity get法人() {
            return 法人;
        }

        public OcrCallbackItemEntity get注册资本() {
            return 注册资本;
        }

        public OcrCallbackItemEntity get社会信用代码() {
            return 社会信用代码;
        }

        public OcrCallbackItemEntity get类型() {
            return 类型;
        }

        public OcrCallbackItemEntity get组成形式() {
            return 组成形式;
        }

        public OcrCallbackItemEntity get经营范围() {
            return 经营范围;
        }

        public OcrCallbackItemEntity get证件编号() {
            return 证件编号;
        }

        public void set单位名称(OcrCallbackItemEntity 单位名称) {
            this.单位名称 = 单位名称;
        }

        public void set地址(OcrCallbackItemEntity 地址) {
            this.地址 = 地址;
        }

        public void set成立日期(OcrCallbackItemEntity 成立日期) {
            this.成立日期 = 成立日期;
        }

        public void set有效期(OcrCallbackItemEntity 有效期) {
            this.有效期 = 有效期;
        }

        public void set法人(OcrCallbackItemEntity 法人) {
            this.法人 = 法人;
        }

        public void set注册资本(OcrCallbackItemEntity 注册资本) {
            this.注册资本 = 注册资本;
        }

        public void set社会信用代码(OcrCallbackItemEntity 社会信用代码) {
            this.社会信用代码 = 社会信用代码;
        }

        public void set类型(OcrCallbackItemEntity 类型) {
            this.类型 = 类型;
        }

        public void set组成形式(OcrCallbackItemEntity 组成形式) {
            this.组成形式 = 组成形式;
        }

        public void set经营范围(OcrCallbackItemEntity 经营范围) {
            this.经营范围 = 经营范围;
        }

        /**
         * Stores the given reference directly, so a later change the caller makes to that
         * OcrCallbackItemEntity is visible through get证件编号.
         */
        public void set证件编号(OcrCallbackItemEntity 证件编号) {
            this.证件编号 = 证件编号;
        }
    }
}

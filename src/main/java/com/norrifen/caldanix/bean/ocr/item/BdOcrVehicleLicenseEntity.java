/*
 * Holds a result with an id, a count and a WordsResultBean of eleven OcrCallbackItemEntity fields.
 * Unlike the other entities in this package, its log_id is a String, and its getter and setter use
 * String too. Each accessor reads or writes its public field directly, with no copy or check, so a
 * reader must null-check each level before use: entity, bean, item and words.
 */
package com.norrifen.caldanix.bean.ocr.item;

public class BdOcrVehicleLicenseEntity {
    /**
     * Starts null, not 0 as the long-typed ids do; code comparing ids across entity types must
     * convert one side, and Long.parseLong on this value throws NumberFormatException if it holds
     * non-digit text.
     */
    public String log_id;
    public WordsResultBean words_result;
    /**
     * Stored as given and defaults to 0; nothing here ties it to the number of items set in
     * words_result.
     */
    public int words_result_num;

    public String getLog_id() {
        return log_id;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    /**
     * Distinct from the same-named nested class in BdOcrVehicleLicenseBackEntity, although both
     * have a 号牌号码 field; an item is shared only if the same object is passed to both setters.
     */
    public static class WordsResultBean {
        public OcrCallbackItemEntity 住址;
        public OcrCallbackItemEntity 使用性质;
        public OcrCallbackItemEntity 发动机号码;
        public OcrCallbackItemEntity 发证单位;
        public OcrCallbackItemEntity 发证日期;
        public OcrCallbackItemEntity 号牌号码;
        public OcrCallbackItemEntity 品牌型号;
        public OcrCallbackItemEntity 所有人;
        public OcrCallbackItemEntity 注册日期;
        public OcrCallbackItemEntity 车辆类型;
        public OcrCallbackItemEntity 车辆识别代号;

        public OcrCallbackItemEntity get住址() {
            return 住址;
        }

        public OcrCallbackItemEntity get使用性质() {
            return 使用性质;
        }

        public OcrCallbackItemEntity get发动机号码() {
            return 发动机号码;
        }

        public OcrCallbackItemEntity get发证单位() {
            return 发证单位;
        }

        public OcrCallbackItemEntity get发证日期() {
            return 发证日期;
        }

        public OcrCallbackItemEntity get号牌号码() {
            return 号牌号码;
        }

        public OcrCallbackItemEntity get品牌型号() {
            return 品牌型号;
        }

        public OcrCallbackItemEntity get所有人() {
            return 所有人;
        }

        public OcrCallbackItemEntity get注册日期() {
            return 注册日期;
        }

        public OcrCallbackItemEntity get车辆类型() {
            return 车辆类型;
        }

        public OcrCallbackItemEntity get车辆识别代号() {
            return 车辆识别代号;
        }

        public void set住址(OcrCallbackItemEntity 住址) {
            this.住址 = 住址;
        }

        public void set使用性质(OcrCallbackItemEntity 使用性质) {
            this.使用性质 = 使用性质;
        }

        public void set发动机号码(OcrCallbackItemEntity 发动机号码) {
            this.发动机号码 = 发动机号码;
        }

        public void set发证单位(OcrCallbackItemEntity 发证单位) {
            this.发证单位 = 发证单位;
        }

        public void set发证日期(OcrCallbackItemEntity 发证日期) {
            this.发证日期 = 发证日期;
        }

        public void set号牌号码(OcrCallbackItemEntity 号牌号码) {
            this.号牌号码 = 号牌号码;
        }

        public void set品牌型号(OcrCallbackItemEntity 品牌型号) {
            this.品牌型号 = 品牌型号;
        }

        public void set所有人(OcrCallbackItemEntity 所有人) {
            this.所有人 = 所有人;
        }

        public void set注册日期(OcrCallbackItemEntity 注册日期) {
            this.注册日期 = 注册日期;
        }

        public void set车辆类型(OcrCallbackItemEntity 车辆类型) {
            this.车辆类型 = 车辆类型;
        }

        /**
         * Replaces the stored reference, so passing null clears it.
         */
        public void set车辆识别代号(OcrCallbackItemEntity 车辆识别代号) {
            this.车辆识别代号 = 车辆识别代号;
        }
    }
}

/*
 * Holds a log id kept as text, a count and a nested WordsResultBean of eleven named
 * OcrCallbackItemEntity fields. Values move only through public fields or through getters and
 * setters that read or assign them unchanged, with no checks and no derived state.
 */
package com.norrifen.caldanix.platform.entity;

public class OcrVehicleLicenseEntity {

    /**
     * A String, unlike the long log_id in the sibling holders, so it can be null, keeps any digits
     * or leading zeros as text, and must be converted before it is compared with those long ids.
     */
    public String log_id;
    public WordsResultBean words_result;
    /**
     * Maintained apart from words_result; even when words_result is null this can still hold 11.
     */
    public int words_result_num;

    public String getLog_id() {
        return log_id;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setLog_id(String log_id) {
        this.log_id = log_id;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    /**
     * Shares 住址 and 发证单位 with OcrDrivingLicenseEntity.WordsResultBean and 号牌号码 with
     * OcrVehicleLicenseBackEntity.WordsResultBean, but the types are unrelated, so values must be
     * copied field by field between them.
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
        /**
         * Every field starts null, so a bean with only 车辆识别代号 set returns null from the other ten
         * getters.
         */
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

        public void set车辆识别代号(OcrCallbackItemEntity 车辆识别代号) {
            // Stores the reference as given, so the caller and this bean share one
            // OcrCallbackItemEntity afterwards.
            this.车辆识别代号 = 车辆识别代号;
        }
    }
}

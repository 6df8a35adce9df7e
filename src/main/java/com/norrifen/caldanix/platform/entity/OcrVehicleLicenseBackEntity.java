/*
 * Holds a log id, a count and a nested WordsResultBean of twelve named OcrCallbackItemEntity
 * fields, the most of any bean among these holders. The outer class and the bean expose each value
 * both as a public field and through a getter and setter that only read or assign it, so no state
 * is derived and no call order matters.
 */
package com.norrifen.caldanix.platform.entity;

public class OcrVehicleLicenseBackEntity {
    /**
     * A long, so an unset value reads 0 and ids past 9223372036854775807 do not fit.
     */
    public long log_id;
    public WordsResultBean words_result;
    /**
     * Not computed from the bean; setting eight of the twelve fields leaves this at whatever was
     * last assigned, 0 by default.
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
     * Twelve independent OcrCallbackItemEntity fields; any left unset is null, and the words of a
     * set one stay unparsed text, so values under 核定载人数 or 总质量 are not numbers here.
     */
    public static class WordsResultBean {
        public OcrCallbackItemEntity 准牵引总质量;
        public OcrCallbackItemEntity 号牌号码;
        public OcrCallbackItemEntity 备注;
        public OcrCallbackItemEntity 外廓尺寸;
        public OcrCallbackItemEntity 总质量;
        public OcrCallbackItemEntity 整备质量;
        public OcrCallbackItemEntity 核定载人数;
        public OcrCallbackItemEntity 核定载质量;
        public OcrCallbackItemEntity 档案编号;
        /**
         * 检验记录 is a single item, so however much text it holds arrives as one words string rather
         * than a list.
         */
        public OcrCallbackItemEntity 检验记录;
        public OcrCallbackItemEntity 燃油类型;
        public OcrCallbackItemEntity 证芯编号;

        public OcrCallbackItemEntity get准牵引总质量() {
            return 准牵引总质量;
        }

        public OcrCallbackItemEntity get号牌号码() {
            return 号牌号码;
        }

        public OcrCallbackItemEntity get备注() {
            return 备注;
        }

        public OcrCallbackItemEntity get外廓尺寸() {
            return 外廓尺寸;
        }

        public OcrCallbackItemEntity get总质量() {
            return 总质量;
        }

        public OcrCallbackItemEntity get整备质量() {
            return 整备质量;
        }

        public OcrCallbackItemEntity get核定载人数() {
            return 核定载人数;
        }

        public OcrCallbackItemEntity get核定载质量() {
            return 核定载质量;
        }

        public OcrCallbackItemEntity get档案编号() {
            return 档案编号;
        }

        public OcrCallbackItemEntity get检验记录() {
            return 检验记录;
        }

        public OcrCallbackItemEntity get燃油类型() {
            return 燃油类型;
        }

        public OcrCallbackItemEntity get证芯编号() {
            return 证芯编号;
        }

        public void set准牵引总质量(OcrCallbackItemEntity 准牵引总质量) {
            this.准牵引总质量 = 准牵引总质量;
        }

        public void set号牌号码(OcrCallbackItemEntity 号牌号码) {
            this.号牌号码 = 号牌号码;
        }

        public void set备注(OcrCallbackItemEntity 备注) {
            this.备注 = 备注;
        }

        public void set外廓尺寸(OcrCallbackItemEntity 外廓尺寸) {
            this.外廓尺寸 = 外廓尺寸;
        }

        public void set总质量(OcrCallbackItemEntity 总质量) {
            this.总质量 = 总质量;
        }

        public void set整备质量(OcrCallbackItemEntity 整备质量) {
            this.整备质量 = 整备质量;
        }

        public void set核定载人数(OcrCallbackItemEntity 核定载人数) {
            this.核定载人数 = 核定载人数;
        }

        public void set核定载质量(OcrCallbackItemEntity 核定载质量) {
            this.核定载质量 = 核定载质量;
        }

        public void set档案编号(OcrCallbackItemEntity 档案编号) {
            this.档案编号 = 档案编号;
        }

        public void set检验记录(OcrCallbackItemEntity 检验记录) {
            this.检验记录 = 检验记录;
        }

        public void set燃油类型(OcrCallbackItemEntity 燃油类型) {
            this.燃油类型 = 燃油类型;
        }

        public void set证芯编号(OcrCallbackItemEntity 证芯编号) {
            // Assigns the reference as given; null is accepted and clears 证芯编号.
            this.证芯编号 = 证芯编号;
        }
    }
}

package com.norrifen.caldanix.bean.finance;

/**
 * Filter of the finance detail list: the text typed into the search box.
 */
public class FinanceListSearchEntity {
    public String inputStr;

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }
}

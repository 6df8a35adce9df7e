package com.norrifen.caldanix.bean.driver;

/**
 * The keyword filter of the waybill lists, kept by the list screen and edited on the search screen.
 */
public class DriverListSearchEntity {

    private String inputStr;

    public String getInputStr() {
        return inputStr;
    }

    public void setInputStr(String inputStr) {
        this.inputStr = inputStr;
    }
}

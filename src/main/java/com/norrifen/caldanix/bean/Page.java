/*
 * Holds four int paging counters. Only allPageNum has a getter, so the other counters are read as
 * public fields.
 */
package com.norrifen.caldanix.bean;

public class Page {
    /**
     * allPageNum : 10
     * allRowNum : 200
     * curPageNum : 3
     * rowOfPage : 20
     */

    public int allPageNum;
    public int allRowNum;
    public int curPageNum;
    public int rowOfPage;

    public int getAllPageNum() {
        return allPageNum;
    }
}

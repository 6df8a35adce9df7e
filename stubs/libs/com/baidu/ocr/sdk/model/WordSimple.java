// Stand-in for the Baidu OCR Android SDK (not served here): one recognized line of text.
package com.baidu.ocr.sdk.model;

public class WordSimple {

    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}

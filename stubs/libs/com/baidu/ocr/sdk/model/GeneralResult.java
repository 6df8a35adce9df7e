// Stand-in for the Baidu OCR Android SDK (not served here): the result of a general text
// recognition, the JSON text and the lines read from its "words_result" array.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult extends OcrResponseResult {

    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}

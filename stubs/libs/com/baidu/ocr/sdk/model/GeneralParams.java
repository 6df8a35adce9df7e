// Stand-in for the Baidu OCR Android SDK (not served here): parameters of a general text
// recognition request that also asks for word locations.
package com.baidu.ocr.sdk.model;

public class GeneralParams extends GeneralBasicParams {

    private boolean vertexesLocation;
    private String recognizeGranularity;

    public void setVertexesLocation(boolean vertexesLocation) {
        this.vertexesLocation = vertexesLocation;
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
        this.recognizeGranularity = recognizeGranularity;
    }
}

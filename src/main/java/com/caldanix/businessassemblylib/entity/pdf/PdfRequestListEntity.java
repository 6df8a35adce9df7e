package com.caldanix.businessassemblylib.entity.pdf;

import java.io.Serializable;

/**
 * What the contract list screen asks for: its title, the address that lists the contracts and the
 * arguments sent to it (JSON text, e.g. {"relatedPK": order id}); type is passed through as given.
 */
public class PdfRequestListEntity implements Serializable {

    private String title;
    private String requestUrl;
    private String requestJson;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

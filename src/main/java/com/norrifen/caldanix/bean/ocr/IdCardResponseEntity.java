package com.norrifen.caldanix.bean.ocr;

/**
 * Identity card fields read by OCR (server answer, or built from the on-device result). Dates are text as recognised (yyyyMMdd or yyyy-MM-dd, or "长期").
 */
public class IdCardResponseEntity {
    private String name;
    private String idcard;
    private String validFrom;
    private String validTo;
    private String issuingAuthority;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }
}

package com.norrifen.caldanix.bean.ocr;

/**
 * Driving licence fields read by OCR: holder, number, file number, licence class and validity (beginDate / endDate as recognised text).
 */
public class DrivingLicenseResponseEntity {
    private String name;
    private String idcard;
    private String fileNumber;
    private String quasiDriveType;
    private String issuingAuthority;
    private String beginDate;
    private String endDate;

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

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public String getQuasiDriveType() {
        return quasiDriveType;
    }

    public void setQuasiDriveType(String quasiDriveType) {
        this.quasiDriveType = quasiDriveType;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

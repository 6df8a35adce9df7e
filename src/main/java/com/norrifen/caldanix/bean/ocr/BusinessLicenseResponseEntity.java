package com.norrifen.caldanix.bean.ocr;

/**
 * Business licence fields read by OCR: company name, registration (credit) number, founding date and end of validity, as yyyy年MM月dd日 text.
 */
public class BusinessLicenseResponseEntity {
    private String name;
    private String registrationNumber;
    private String foundDate;
    private String endDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getFoundDate() {
        return foundDate;
    }

    public void setFoundDate(String foundDate) {
        this.foundDate = foundDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}

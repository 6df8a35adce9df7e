package com.norrifen.caldanix.bean.ocr;

/**
 * Road transport certificate fields read by OCR: the certificate number and the business licence
 * (经营许可证) number.
 */
public class VehicleRoadLicenseResponseEntity {
    public String licenseNumber;
    public String businessCertificate;

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getBusinessCertificate() {
        return businessCertificate;
    }

    public void setBusinessCertificate(String businessCertificate) {
        this.businessCertificate = businessCertificate;
    }
}

package com.norrifen.caldanix.bean;

/**
 * Which OCR to use per kind of document: 2 sends the picture to the server, any other value
 * recognises it on the device.
 */
public class OcrConfigEntity {
    private int idCard;
    private int businessLicense;
    private int drivingLicense;
    private int vehicleLicense;
    private int roadLicense;

    public int getIdCard() {
        return idCard;
    }

    public int getBusinessLicense() {
        return businessLicense;
    }

    public int getDrivingLicense() {
        return drivingLicense;
    }

    public int getVehicleLicense() {
        return vehicleLicense;
    }

    public int getRoadLicense() {
        return roadLicense;
    }
}

package com.norrifen.caldanix.bean.ocr;

/**
 * Driving licence of a vehicle (行驶证) as read by the server's OCR: plate, VIN, owner and nature
 * of use.
 */
public class VehicleLicenseResponseEntity {
    public String plateNumber;
    public String vin;
    public String owner;
    public String useCharacter;
}

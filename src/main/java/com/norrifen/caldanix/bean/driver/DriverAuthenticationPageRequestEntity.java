package com.norrifen.caldanix.bean.driver;

/**
 * The dates chosen on the driver certification screen, in the form they are submitted (ISO text):
 * ID card validity and driving licence validity.
 */
public class DriverAuthenticationPageRequestEntity {
    private String tvIdcardStartStr;
    private String tvIdcardEndStr;
    private String tvBusinessLicenseStartStr;
    private String tvBusinessLicenseEndStr;

    public String getTvIdcardStartStr() {
        return tvIdcardStartStr;
    }

    public void setTvIdcardStartStr(String tvIdcardStartStr) {
        this.tvIdcardStartStr = tvIdcardStartStr;
    }

    public String getTvIdcardEndStr() {
        return tvIdcardEndStr;
    }

    public void setTvIdcardEndStr(String tvIdcardEndStr) {
        this.tvIdcardEndStr = tvIdcardEndStr;
    }

    public String getTvBusinessLicenseStartStr() {
        return tvBusinessLicenseStartStr;
    }

    public void setTvBusinessLicenseStartStr(String tvBusinessLicenseStartStr) {
        this.tvBusinessLicenseStartStr = tvBusinessLicenseStartStr;
    }

    public String getTvBusinessLicenseEndStr() {
        return tvBusinessLicenseEndStr;
    }

    public void setTvBusinessLicenseEndStr(String tvBusinessLicenseEndStr) {
        this.tvBusinessLicenseEndStr = tvBusinessLicenseEndStr;
    }
}

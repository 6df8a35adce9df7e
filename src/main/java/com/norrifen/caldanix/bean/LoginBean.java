package com.norrifen.caldanix.bean;

/**
 * The sign-in request, sent as JSON in the form field params.
 */
public class LoginBean {
    private String username;
    private String password;
    private String phoneName;
    private String phoneType;
    private String clydhList;
    private String phoneUniqueId;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setClydhList(String clydhList) {
        this.clydhList = clydhList;
    }

    public void setPhoneUniqueId(String phoneUniqueId) {
        this.phoneUniqueId = phoneUniqueId;
    }
}

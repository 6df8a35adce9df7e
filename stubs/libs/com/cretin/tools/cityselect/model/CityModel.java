// Stand-in for CitySelect (not served here): one entry of a CitySelectView — the name it shows and
// an extra object the caller hangs on it to get back with the choice.
package com.cretin.tools.cityselect.model;

public class CityModel {

    private String cityName;
    private Object extra;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}

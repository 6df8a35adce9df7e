// Stand-in for CitySelect (not served here): told when the user taps the location row of a
// CitySelectView while it has no current city to offer.
package com.cretin.tools.cityselect.callback;

public interface OnLocationListener {
    void onLocation();
}

// Stand-in for CitySelect (not served here): told the entry picked in a CitySelectView, or that
// the user cancelled.
package com.cretin.tools.cityselect.callback;

import com.cretin.tools.cityselect.model.CityModel;

public interface OnCitySelectListener {
    void onCitySelect(CityModel city);

    void onSelectCancel();
}

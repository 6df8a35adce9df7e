/*
 * Gives a request key and tag for each refresh type, and inflates the view that shows the list.
 */
package com.ralmevan.basics.ui.mvc.fragment;

import android.view.LayoutInflater;
import android.view.View;

public interface ListRequestProvider {

    String getRequestKey(int refreshType);

    String getRequestTag(int refreshType);

    View createView(LayoutInflater layoutInflater);

}

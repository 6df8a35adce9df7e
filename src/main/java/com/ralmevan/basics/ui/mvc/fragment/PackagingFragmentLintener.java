/*
 * Declares the per-request URL and JSON strings and the root view built from an inflater that an
 * implementer supplies.
 */
package com.ralmevan.basics.ui.mvc.fragment;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 做数据请求接口化封装
 */
public interface PackagingFragmentLintener {

    String getUrl(int requestType);

    String getJson(int requestType);

    View setInflaterView(LayoutInflater inflater);
}

/*
 * An activity on the base MVP activity whose overrides supply nothing: createPresenter returns
 * null, the layout id is 0, and the result, clear and view-setup callbacks are empty.
 */
package com.ralmevan.basics.ui.mvp.demo;

import android.os.Bundle;

import app.ui.mvp.presenter.Presenter;

import com.ralmevan.basics.ui.mvp.view.BaseMvpActivity;

public class MvpDemoActivity extends BaseMvpActivity{

	@Override
	public Presenter createPresenter() {
		return null;
	}

	@Override
	public void onResult(Object object, int type) {

	}

	@Override
	public void clear() {

	}

	@Override
	protected void initViews(Bundle savedInstanceState) {

	}

	@Override
	protected int getLayoutId() {
		return 0;
	}
}

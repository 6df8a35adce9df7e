/*
 * A screen with three entries: the service hotline, creating a complaint and the evaluation list.
 * onCreate inflates the layout, sets up the title bar, then routes taps on the three entries to
 * onClick, which dispatches on the view id. findCachedView keeps a lazily built map from view id
 * to view, and clearViewCache empties it.
 */
package com.caldanix.businessassemblylib.evaluate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import lib.business.assembly.R;
import business.assembly.callback.ServiceDialogFactory;
import business.assembly.config.ModelConfiguration;
import business.assembly.dialog.ComplaintDialog;

import app.ui.statusbar.StatusBarUtils;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;

import java.util.HashMap;

/**
 * 客服热线、评价列表、投诉
 */
public final class ComplaintActivity extends ProjectBaseActivity implements View.OnClickListener {
    /**
     * Maps view id to view for findCachedView. It stays null until the first lookup, and
     * clearViewCache empties it without dropping it.
     */
    private HashMap cachedViews;

    private final void callHotline() {
        ServiceDialogFactory serviceDialogFactory = ModelConfiguration.getInstance().getAppCallback();
        // The dialog gets getTypeName(4) from the configured app callback, or null when no
        // callback is set.
        ComplaintDialog.show(this, serviceDialogFactory != null ? serviceDialogFactory.getTypeName(4) : null);
    }

    private final void initTitleBar() {
        StatusBarUtils.setDefaultStatusBarColor(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) findViewById(R.id.tv_title);
        // Tapping the toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComplaintActivity.this.finish();
            }
        });
        textView.setText("投诉");
    }

    private final void initClickListeners() {
        findViewById(R.id.hotline_entry).setOnClickListener(this);
        findViewById(R.id.create_complaint_entry).setOnClickListener(this);
        findViewById(R.id.evaluate_list_entry).setOnClickListener(this);
    }

    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A cached non-null view is returned directly. A miss calls findViewById and stores the
     * result, but a stored null is read back as a miss, so that id is looked up again on the next
     * call.
     */
    public View findCachedView(int viewId) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        View found = findViewById(viewId);
        this.cachedViews.put(Integer.valueOf(viewId), found);
        return found;
    }

    @Override
    public void onClick(View view) {
        // Clicks that isFastClick rejects are dropped. Ids other than the three entries do
        // nothing.
        if (!isFastClick()) {
            int id = view.getId();
            if (id == R.id.hotline_entry) {
                callHotline();
            } else if (id == R.id.create_complaint_entry) {
                startActivity(new Intent(this, CreateComplaintActivity.class));
            } else if (id == R.id.evaluate_list_entry) {
                startActivity(new Intent(this, EvaluateListActivity.class));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initTitleBar and initClickListeners, since both look up
        // views in it.
        setContentView(R.layout.activity_complaint);
        initTitleBar();
        initClickListeners();
    }
}

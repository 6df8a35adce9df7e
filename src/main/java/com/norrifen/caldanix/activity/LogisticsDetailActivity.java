/*
 * Hosts a logistics detail fragment chosen by the cached user's type, and passes it the id and
 * typeName from the launching Intent. On first creation, addDetailFragment builds the fragment and
 * commits it into R.id.frameLayout. After recreation, onCreate only picks up the fragment the
 * manager restored. currentFragment refers to that fragment through LogisticsDetailListener and is
 * cleared in onDestroy.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.ProjectUserEntity;
import com.norrifen.caldanix.fragment.driver.TransporLogisticsDetailFragment;
import com.norrifen.caldanix.fragment.owner.OwnerLogisticsDetailNewFragment;

import app.base.core.cache.UserCache;

public class LogisticsDetailActivity extends APPBaseActivity {

    LogisticsDetailListener currentFragment;

    private void addDetailFragment() {

        Intent intent = getIntent();

        String id = intent.getStringExtra("id");
        String typeName = intent.getStringExtra("typeName");


        //储存id
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("typeName", typeName);

        ProjectUserEntity entity = UserCache.getInstance().getUser(null, ProjectUserEntity.class);
        final String userType = entity.getUesrType();
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();

        // User type "2" gets the owner fragment and "5" the transport fragment; any other type
        // adds no fragment and leaves currentFragment null.
        if (TextUtils.equals(userType, "2")) {//货主

            OwnerLogisticsDetailNewFragment newFragment = new OwnerLogisticsDetailNewFragment();
            currentFragment = newFragment;
            newFragment.setArguments(bundle);
            mTransaction.add(R.id.frameLayout, newFragment, "OwnerLogisticsDetailNewFragment");
            mTransaction.commit();
        } else if (TextUtils.equals(userType, "5") || TextUtils.equals(userType, "5")) {

            TransporLogisticsDetailFragment fragment = new TransporLogisticsDetailFragment();
            currentFragment = fragment;
            fragment.setArguments(bundle);
            mTransaction.add(R.id.frameLayout, fragment, "TransporLogisticsDetailFragment");
            mTransaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // A non-null savedInstanceState means the fragment manager has already re-added the
        // earlier fragment, so adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            addDetailFragment();
        } else {
            // The cast assumes the fragment in the container implements LogisticsDetailListener;
            // the result is null if no fragment was ever added.
            currentFragment = (LogisticsDetailListener) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        currentFragment = null;
    }

    /**
     * Callback type that both detail fragments implement, which lets currentFragment refer to
     * either one.
     */
    public interface LogisticsDetailListener {
        void onDetailTypeChanged(LogisticsDetailActivity detailActivity, int state);
    }

}

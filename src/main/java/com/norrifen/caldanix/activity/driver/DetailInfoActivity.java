/*
 * Shows order details by hosting one of three detail fragments in frame_group, chosen from the
 * cached user's type and the launching intent's extras. The chosen fragment receives its id and
 * openType in an arguments Bundle and is also kept as the activity's DetailInfoCallback. When the
 * activity is recreated with saved state, the fragment that the FragmentManager restored is reused
 * instead of adding another one on top.
 */
package com.norrifen.caldanix.activity.driver;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import app.base.core.cache.UserCache;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.bean.ProjectUserEntity;
import com.norrifen.caldanix.fragment.driver.DriverTwoDetailInfoFragment;
import com.norrifen.caldanix.fragment.driver.OwnerDetailInfoFragment;
import com.norrifen.caldanix.fragment.driver.TransporDetailInfoFragment;

public class DetailInfoActivity extends APPBaseActivity {

    /**
     * Implemented by each detail fragment used here; it receives the hosting activity and an
     * openType value.
     */
    public interface DetailInfoCallback {
        void onOpenTypeChanged(DetailInfoActivity activity, int openType);
    }

    /**
     * Points at the fragment added or restored in onCreate; it stays null when no fragment was chosen.
     */
    private DetailInfoCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_info_group_layout);

        // After recreation the FragmentManager has already put the old fragment back into
        // frame_group, so adding a new one would stack two; returning early keeps the restored
        // instance. If what is found does not implement the interface, including when nothing is
        // found, a fresh fragment is added below.
        if (savedInstanceState != null) {
            Object restored = getSupportFragmentManager().findFragmentById(R.id.frame_group);
            if (restored instanceof DetailInfoCallback) {
                callback = (DetailInfoCallback) restored;
                return;
            }
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        String id = getIntent().getStringExtra("id");
        int openType = getIntent().getIntExtra("openType", 0);

        Bundle bundle = new Bundle();

        String userType = UserCache.getInstance().getUser(null, ProjectUserEntity.class).getUesrType();
        // User types map to fragments: "2" gives the owner view, "3" gives the transport or driver
        // view depending on isShowPrice, and "5" gives the transport view; any other value adds
        // nothing and leaves callback null.
        if (TextUtils.equals(userType, "2")) {
            String ysddid = getIntent().getStringExtra("ysddid");

            // A non-empty ysddid takes precedence over id: with ysddid "" and id "A1", the
            // fragment gets "A1".
            bundle.putString("id", TextUtils.isEmpty(ysddid) ? id : ysddid);
            bundle.putInt("openType", openType);

            OwnerDetailInfoFragment fragment = new OwnerDetailInfoFragment();
            callback = fragment;

            fragment.setArguments(bundle);
            // The tag lets this fragment be found later by findFragmentByTag.
            fragmentTransaction.add(R.id.frame_group, fragment, "OwnerDetailInfoFragment");
            fragmentTransaction.commit();
        } else if (TextUtils.equals(userType, "3")) {
            if (getIntent().getBooleanExtra("isShowPrice", false)) {
                bundle.putString("id", getIntent().getStringExtra("ysddid"));
                bundle.putInt("openType", openType);

                TransporDetailInfoFragment fragment = new TransporDetailInfoFragment();
                callback = fragment;

                fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.frame_group, fragment, "TransporDetailInfoFragment");
                fragmentTransaction.commit();
            } else {
                bundle.putString("id", id);
                bundle.putInt("openType", openType);

                DriverTwoDetailInfoFragment fragment = new DriverTwoDetailInfoFragment();
                callback = fragment;

                fragment.setArguments(bundle);
                fragmentTransaction.add(R.id.frame_group, fragment, "DriverTwoDetailInfoFragment");
                fragmentTransaction.commit();
            }
        } else if (TextUtils.equals(userType, "5")) {
            bundle.putString("id", id);
            bundle.putInt("openType", openType);

            TransporDetailInfoFragment fragment = new TransporDetailInfoFragment();
            callback = fragment;

            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.frame_group, fragment, "TransporDetailInfoFragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }

}

/*
 * Hosts one of two fragments chosen by the launching Intent: onCreate passes the "fragment" name
 * and "bundle" extra to addFragment, which builds the matching fragment, gives it the bundle as
 * arguments and adds it to R.id.fragment_container, tagged with its name.
 */
package com.caldanix.qrpay.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.caldanix.qrpay.R;

import com.ralmevan.basics.ui.base.ProjectBaseEditActivity;
import com.caldanix.qrpay.ui.fragment.PayRecordFragment;
import com.caldanix.qrpay.ui.fragment.bank.WithdrawBankListFragment;

/**
 * @ProjectName: QRPay
 * @Package: com.caldanix.qrpay.ui.activity.group
 * @Description: 任意fragment展示
 */
public final class ArrayFragmentActivity extends ProjectBaseEditActivity {
    /**
     * Each case constant is paired with an equals check, so only the exact two names add a
     * fragment; a null or other name leaves the transaction empty.
     */
    private final void addFragment(String flag, Bundle bundle, FragmentTransaction begin) {
        if (flag != null) {
            switch (flag.hashCode()) {
                case 180779188:
                    if (flag.equals("WithdrawBankListFragment")) {
                        Fragment fragment = new WithdrawBankListFragment();
                        fragment.setArguments(bundle);
                        begin.add(R.id.fragment_container, fragment, "WithdrawBankListFragment");
                        break;
                    }
                    break;
                case 1989494889:
                    if (flag.equals("PayRecordFragment")) {
                        Fragment fragment = new PayRecordFragment();
                        fragment.setArguments(bundle);
                        begin.add(R.id.fragment_container, fragment, "PayRecordFragment");
                        break;
                    }
                    break;
            }
        }
        // Commits even when nothing was added, leaving an empty container rather than failing.
        begin.commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_array_fragment);
        Intent intent = getIntent();
        FragmentTransaction begin = getSupportFragmentManager().beginTransaction();
        // With saved state the fragment manager restores the earlier fragment itself, so adding
        // again would stack a duplicate.
        if (bundle == null) {
            addFragment(intent.getStringExtra("fragment"), intent.getBundleExtra("bundle"), begin);
        }
    }
}

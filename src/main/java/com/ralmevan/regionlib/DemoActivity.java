/*
 * Sets up a screen with two buttons. Each click builds a new RegionPickerDialog, sets the number
 * of region levels it offers, attaches a listener, passes three region names to selectRegion and
 * shows the dialog. The two handlers differ only in the level they pass, 3 or 2.
 */
package com.ralmevan.regionlib;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.ralmevan.basics.ui.base.ProjectBaseActivity;
import com.ralmevan.regionlib.db.entity.RegionEntity;
import com.ralmevan.regionlib.ui.region.dialog.RegionPickerDialog;

public class DemoActivity extends ProjectBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        findViewById(R.id.btn_three_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegionPickerDialog dialog = new RegionPickerDialog(DemoActivity.this);
                // Level 3 is used for this button. The other handler passes 2 and is otherwise
                // built the same way.
                dialog.setRegionLevel(3);
                dialog.setRegionClickListener(new RegionPickerDialog.OnRegionClickListener() {
                    // The callback body is empty, so this screen does nothing with a picked
                    // region.
                    @Override
                    public void onRegionPicked(Dialog dialog, RegionEntity provinceEntity, RegionEntity cityEntity, RegionEntity districtEntity) {

                    }
                });
                dialog.selectRegion("山东省", "济宁市", "梁山县");
                dialog.show();
            }
        });

        findViewById(R.id.btn_two_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegionPickerDialog dialog = new RegionPickerDialog(DemoActivity.this);
                // Two levels here, yet selectRegion below still receives all three names used by
                // the three-level button.
                dialog.setRegionLevel(2);
                dialog.setRegionClickListener(new RegionPickerDialog.OnRegionClickListener() {
                    @Override
                    public void onRegionPicked(Dialog dialog, RegionEntity provinceEntity, RegionEntity cityEntity, RegionEntity districtEntity) {

                    }
                });
                dialog.selectRegion("山东省", "济宁市", "梁山县");
                dialog.show();
            }
        });

    }
}

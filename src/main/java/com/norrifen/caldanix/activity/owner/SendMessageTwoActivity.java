/*
 * A three-part goods-publishing screen titled "发布货源". Three step parts are built against this
 * activity, and all of them are bound to one shared SendMessageTwoRequestEntity, so each part
 * fills its own share of a single request. Activity results arriving here are passed to every
 * part, and onDestroy releases each part and unbinds ButterKnife.
 */
package com.norrifen.caldanix.activity.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.statusbar.StatusBarUtils;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.APPBaseActivity;
import com.norrifen.caldanix.activity.owner.step.SendGoodsFirstPart;
import com.norrifen.caldanix.activity.owner.step.SendGoodsSecondPart;
import com.norrifen.caldanix.activity.owner.step.SendGoodsThirdPart;
import com.norrifen.caldanix.bean.request.SendMessageTwoRequestEntity;

@Deprecated
public class SendMessageTwoActivity extends APPBaseActivity {

    private SendGoodsFirstPart firstStep;

    private SendGoodsSecondPart secondStep;

    private SendGoodsThirdPart thirdStep;

    private Unbinder unbinder;

    /**
     * Created once with the activity and handed to all three parts, so each part writes into the
     * same request object.
     */
    private SendMessageTwoRequestEntity requestEntity = new SendMessageTwoRequestEntity();

    /**
     * Each part is initialised before it is bound to the request, in the same first, second, third
     * order as its layout sections.
     */
    private void initSteps() {
        //第一部分View
        firstStep = new SendGoodsFirstPart(this);
        firstStep.init();
        firstStep.bindRequest(requestEntity);

        //第二部分View
        secondStep = new SendGoodsSecondPart(this);
        secondStep.init();
        secondStep.bindRequest(requestEntity);

        //第三部分View
        thirdStep = new SendGoodsThirdPart(this);
        thirdStep.init();
        thirdStep.bindRequest(requestEntity);
    }

    private void initToolbar() {
        StatusBarUtils.setDefaultStatusBarColor(this);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        TextView title = findViewById(R.id.toolbar_centre_title_right_button_title);
        title.setText("发布货源");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendMessageTwoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every part receives every result whatever the request code, so each part decides for
        // itself which codes belong to it. The null checks cover results that arrive before
        // initSteps or after onDestroy.
        if (firstStep != null) {
            firstStep.handleActivityResult(requestCode, resultCode, data);
        }

        if (secondStep != null) {
            secondStep.handleActivityResult(requestCode, resultCode, data);
        }

        if (thirdStep != null) {
            thirdStep.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already false by the time the base class's
        // onCreate runs.
        multiTouchBlocked = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods_two);

        // Binding comes after setContentView because ButterKnife looks up views in the inflated
        // content.
        unbinder = ButterKnife.bind(this);

        initToolbar();

        // The parts are created last, once the layout and toolbar exist for them to find their
        // views.
        initSteps();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (firstStep != null) {
            firstStep.release();
            // Each reference is cleared after release, so the null checks stop a second release
            // and stop results from reaching a destroyed part.
            firstStep = null;
        }

        if (secondStep != null) {
            secondStep.release();
            secondStep = null;
        }

        if (thirdStep != null) {
            thirdStep.release();
            thirdStep = null;
        }
    }
}

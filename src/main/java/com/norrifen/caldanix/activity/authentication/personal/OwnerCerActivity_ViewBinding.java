package com.norrifen.caldanix.activity.authentication.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norrifen.caldanix.R;

/**
 * Binds OwnerCerActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class OwnerCerActivity_ViewBinding implements Unbinder {
    private OwnerCerActivity target;
    private View viewLlIdcardStart;
    private View viewLlIdcardEnd;
    private View viewLlBusinessLicenseStart;
    private View viewLlBusinessLicenseEnd;
    private View viewLlIdcardFront;
    private View viewLlIdcardReverse;
    private View viewLlBusinessLicenseFront;
    private View viewRlIdcardFront;
    private View viewRlIdcardReverse;
    private View viewRlBusinessLicenseFront;
    private View viewRlTitleRight;
    private View viewBtnCommit;
    private View viewIvTitleBack;

    @UiThread
    public OwnerCerActivity_ViewBinding(OwnerCerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OwnerCerActivity_ViewBinding(final OwnerCerActivity target, View source) {
        this.target = target;
        View view;
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
        target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_front, "field 'llIdcardFront' and method 'onViewClicked'");
        target.llIdcardFront = Utils.castView(view, R.id.ll_idcard_front, "field 'llIdcardFront'", LinearLayout.class);
        viewLlIdcardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_reverse, "field 'llIdcardReverse' and method 'onViewClicked'");
        target.llIdcardReverse = Utils.castView(view, R.id.ll_idcard_reverse, "field 'llIdcardReverse'", LinearLayout.class);
        viewLlIdcardReverse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", RelativeLayout.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
        target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        viewRlTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_idcard_front, "field 'rlIdcardFront' and method 'onViewClicked'");
        target.rlIdcardFront = Utils.castView(view, R.id.rl_idcard_front, "field 'rlIdcardFront'", RelativeLayout.class);
        viewRlIdcardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_idcard_reverse, "field 'rlIdcardReverse' and method 'onViewClicked'");
        target.rlIdcardReverse = Utils.castView(view, R.id.rl_idcard_reverse, "field 'rlIdcardReverse'", RelativeLayout.class);
        viewRlIdcardReverse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_business_license_front, "field 'rlBusinessLicenseFront' and method 'onViewClicked'");
        target.rlBusinessLicenseFront = Utils.castView(view, R.id.rl_business_license_front, "field 'rlBusinessLicenseFront'", RelativeLayout.class);
        viewRlBusinessLicenseFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_business_license_front, "field 'llBusinessLicenseFront' and method 'onViewClicked'");
        target.llBusinessLicenseFront = Utils.castView(view, R.id.ll_business_license_front, "field 'llBusinessLicenseFront'", LinearLayout.class);
        viewLlBusinessLicenseFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_start, "field 'llIdcardStart' and method 'onViewClicked'");
        target.llIdcardStart = Utils.castView(view, R.id.ll_idcard_start, "field 'llIdcardStart'", LinearLayout.class);
        viewLlIdcardStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_idcard_end, "field 'llIdcardEnd' and method 'onViewClicked'");
        target.llIdcardEnd = Utils.castView(view, R.id.ll_idcard_end, "field 'llIdcardEnd'", LinearLayout.class);
        viewLlIdcardEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.etBusinessLicense = Utils.findRequiredViewAsType(source, R.id.et_business_license, "field 'etBusinessLicense'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_business_license_start, "field 'llBusinessLicenseStart' and method 'onViewClicked'");
        target.llBusinessLicenseStart = Utils.castView(view, R.id.ll_business_license_start, "field 'llBusinessLicenseStart'", LinearLayout.class);
        viewLlBusinessLicenseStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd' and method 'onViewClicked'");
        target.llBusinessLicenseEnd = Utils.castView(view, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd'", LinearLayout.class);
        viewLlBusinessLicenseEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBusinessLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_business_license_front, "field 'ivBusinessLicenseFront'", ImageView.class);
        target.tvIdcardStart = Utils.findRequiredViewAsType(source, R.id.tv_idcard_start, "field 'tvIdcardStart'", TextView.class);
        target.tvIdcardEnd = Utils.findRequiredViewAsType(source, R.id.tv_idcard_end, "field 'tvIdcardEnd'", TextView.class);
        target.tvBusinessLicenseStart = Utils.findRequiredViewAsType(source, R.id.tv_business_license_start, "field 'tvBusinessLicenseStart'", TextView.class);
        target.tvBusinessLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_business_license_end, "field 'tvBusinessLicenseEnd'", TextView.class);
        target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
        target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
        target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
        target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OwnerCerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCompanyName = null;
        target.ivIdcardFront = null;
        target.llIdcardFront = null;
        target.ivIdcardReverse = null;
        target.llIdcardReverse = null;
        target.titlebar = null;
        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.rlTitleRight = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.btnCommit = null;
        target.main = null;
        target.rlIdcardFront = null;
        target.rlIdcardReverse = null;
        target.rlBusinessLicenseFront = null;
        target.llBusinessLicenseFront = null;
        target.etUserName = null;
        target.llIdcardStart = null;
        target.llIdcardEnd = null;
        target.etIdCard = null;
        target.etBusinessLicense = null;
        target.llBusinessLicenseStart = null;
        target.llBusinessLicenseEnd = null;
        target.ivBusinessLicenseFront = null;
        target.tvIdcardStart = null;
        target.tvIdcardEnd = null;
        target.tvBusinessLicenseStart = null;
        target.tvBusinessLicenseEnd = null;
        target.arrow1 = null;
        target.arrow2 = null;
        target.arrow3 = null;
        target.arrow4 = null;

        viewLlIdcardStart.setOnClickListener(null);
        viewLlIdcardStart = null;
        viewLlIdcardEnd.setOnClickListener(null);
        viewLlIdcardEnd = null;
        viewLlBusinessLicenseStart.setOnClickListener(null);
        viewLlBusinessLicenseStart = null;
        viewLlBusinessLicenseEnd.setOnClickListener(null);
        viewLlBusinessLicenseEnd = null;
        viewLlIdcardFront.setOnClickListener(null);
        viewLlIdcardFront = null;
        viewLlIdcardReverse.setOnClickListener(null);
        viewLlIdcardReverse = null;
        viewLlBusinessLicenseFront.setOnClickListener(null);
        viewLlBusinessLicenseFront = null;
        viewRlIdcardFront.setOnClickListener(null);
        viewRlIdcardFront = null;
        viewRlIdcardReverse.setOnClickListener(null);
        viewRlIdcardReverse = null;
        viewRlBusinessLicenseFront.setOnClickListener(null);
        viewRlBusinessLicenseFront = null;
        viewRlTitleRight.setOnClickListener(null);
        viewRlTitleRight = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
    }
}

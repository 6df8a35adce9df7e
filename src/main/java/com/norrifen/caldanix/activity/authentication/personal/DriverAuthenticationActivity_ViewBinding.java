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
 * Binds DriverAuthenticationActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class DriverAuthenticationActivity_ViewBinding implements Unbinder {
    private DriverAuthenticationActivity target;
    private View viewLlQualificationLicenseEnd;
    private View viewLlQualificationLicenseStart;
    private View viewLlHandleCard;
    private View viewLlQualificationLicenseFront;
    private View viewIvTitleBack;
    private View viewLlIdcardStart;
    private View viewLlIdcardEnd;
    private View viewRlIdcardFront;
    private View viewRlIdcardReverse;
    private View viewLlBusinessLicenseStart;
    private View viewLlBusinessLicenseEnd;
    private View viewRlBusinessLicenseFront;
    private View viewRlBusinessLicenseFrontBack;
    private View viewBtnCommit;
    private View viewLlIdcardFront;
    private View viewLlIdcardReverse;
    private View viewLlBusinessLicenseFront;
    private View viewLlBusinessLicenseFrontBack;
    private View viewRlHandleCard;
    private View viewRlQualificationLicenseFront;
    private View viewRlTitleRight;
    private View viewLlBusinessZjlxGroup;
    private View viewBtnAuditProgressInquiry;

    @UiThread
    public DriverAuthenticationActivity_ViewBinding(DriverAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverAuthenticationActivity_ViewBinding(final DriverAuthenticationActivity target, View source) {
        this.target = target;
        View view;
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
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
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
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_front, "field 'llIdcardFront' and method 'onViewClicked'");
        target.llIdcardFront = Utils.castView(view, R.id.ll_idcard_front, "field 'llIdcardFront'", LinearLayout.class);
        viewLlIdcardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_idcard_front, "field 'rlIdcardFront' and method 'onViewClicked'");
        target.rlIdcardFront = Utils.castView(view, R.id.rl_idcard_front, "field 'rlIdcardFront'", RelativeLayout.class);
        viewRlIdcardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivIdcardFront = Utils.findRequiredViewAsType(source, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_reverse, "field 'llIdcardReverse' and method 'onViewClicked'");
        target.llIdcardReverse = Utils.castView(view, R.id.ll_idcard_reverse, "field 'llIdcardReverse'", LinearLayout.class);
        viewLlIdcardReverse = view;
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
        target.ivIdcardReverse = Utils.findRequiredViewAsType(source, R.id.iv_idcard_reverse, "field 'ivIdcardReverse'", ImageView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_start, "field 'llIdcardStart' and method 'onViewClicked'");
        target.llIdcardStart = Utils.castView(view, R.id.ll_idcard_start, "field 'llIdcardStart'", LinearLayout.class);
        viewLlIdcardStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIdcardStart = Utils.findRequiredViewAsType(source, R.id.tv_idcard_start, "field 'tvIdcardStart'", TextView.class);
        target.arrow4 = Utils.findRequiredViewAsType(source, R.id.arrow4, "field 'arrow4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_end, "field 'llIdcardEnd' and method 'onViewClicked'");
        target.llIdcardEnd = Utils.castView(view, R.id.ll_idcard_end, "field 'llIdcardEnd'", LinearLayout.class);
        viewLlIdcardEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIdcardEnd = Utils.findRequiredViewAsType(source, R.id.tv_idcard_end, "field 'tvIdcardEnd'", TextView.class);
        target.arrow3 = Utils.findRequiredViewAsType(source, R.id.arrow3, "field 'arrow3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_business_zjlx_group, "field 'zjlxGroup' and method 'onViewClicked'");
        target.zjlxGroup = Utils.castView(view, R.id.ll_business_zjlx_group, "field 'zjlxGroup'", LinearLayout.class);
        viewLlBusinessZjlxGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_business_zjlx, "field 'tvZjlx'", TextView.class);
        target.ivArrowZjlx = Utils.findRequiredViewAsType(source, R.id.ivArrowZjlx, "field 'ivArrowZjlx'", ImageView.class);
        target.etJszbh = Utils.findRequiredViewAsType(source, R.id.et_jszbh, "field 'etJszbh'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_business_license_start, "field 'llBusinessLicenseStart' and method 'onViewClicked'");
        target.llBusinessLicenseStart = Utils.castView(view, R.id.ll_business_license_start, "field 'llBusinessLicenseStart'", LinearLayout.class);
        viewLlBusinessLicenseStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBusinessLicenseStart = Utils.findRequiredViewAsType(source, R.id.tv_business_license_start, "field 'tvBusinessLicenseStart'", TextView.class);
        target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd' and method 'onViewClicked'");
        target.llBusinessLicenseEnd = Utils.castView(view, R.id.ll_business_license_end, "field 'llBusinessLicenseEnd'", LinearLayout.class);
        viewLlBusinessLicenseEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBusinessLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_business_license_end, "field 'tvBusinessLicenseEnd'", TextView.class);
        target.arrow1 = Utils.findRequiredViewAsType(source, R.id.arrow1, "field 'arrow1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_qualification_license_front, "field 'rlQualificationLicenseFront' and method 'onViewClicked'");
        target.rlQualificationLicenseFront = Utils.castView(view, R.id.rl_qualification_license_front, "field 'rlQualificationLicenseFront'", RelativeLayout.class);
        viewRlQualificationLicenseFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivQualificationLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_qualification_license_front, "field 'ivQualificationLicenseFront'", ImageView.class);
        target.etQualificationLicense = Utils.findRequiredViewAsType(source, R.id.et_qualification_license, "field 'etQualificationLicense'", EditText.class);
        target.arrow6 = Utils.findRequiredViewAsType(source, R.id.arrow6, "field 'arrow6'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_qualification_license_start, "field 'llQualificationLicenseStart' and method 'onLlQualificationLicenseStartClicked'");
        target.llQualificationLicenseStart = Utils.castView(view, R.id.ll_qualification_license_start, "field 'llQualificationLicenseStart'", LinearLayout.class);
        viewLlQualificationLicenseStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlQualificationLicenseStartClicked();
            }
        });
        target.tvQualificationLicenseStart = Utils.findRequiredViewAsType(source, R.id.tv_qualification_license_start, "field 'tvQualificationLicenseStart'", TextView.class);
        target.arrow5 = Utils.findRequiredViewAsType(source, R.id.arrow5, "field 'arrow5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_qualification_license_end, "field 'llQualificationLicenseEnd' and method 'onLlQualificationLicenseEndClicked'");
        target.llQualificationLicenseEnd = Utils.castView(view, R.id.ll_qualification_license_end, "field 'llQualificationLicenseEnd'", LinearLayout.class);
        viewLlQualificationLicenseEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLlQualificationLicenseEndClicked();
            }
        });
        target.tvQualificationLicenseEnd = Utils.findRequiredViewAsType(source, R.id.tv_qualification_license_end, "field 'tvQualificationLicenseEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_qualification_license_front, "field 'llQualificationLicenseFront' and method 'onRlQualificationLicenseFrontClicked'");
        target.llQualificationLicenseFront = Utils.castView(view, R.id.ll_qualification_license_front, "field 'llQualificationLicenseFront'", LinearLayout.class);
        viewLlQualificationLicenseFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlQualificationLicenseFrontClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_handle_card, "field 'llHandleCard' and method 'onRlHandleCardClicked'");
        target.llHandleCard = Utils.castView(view, R.id.ll_handle_card, "field 'llHandleCard'", LinearLayout.class);
        viewLlHandleCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlHandleCardClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_handle_card, "field 'rlHandleCard' and method 'onViewClicked'");
        target.rlHandleCard = Utils.castView(view, R.id.rl_handle_card, "field 'rlHandleCard'", RelativeLayout.class);
        viewRlHandleCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHandleCard = Utils.findRequiredViewAsType(source, R.id.iv_handle_card, "field 'ivHandleCard'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_audit_progress_inquiry, "field 'btnAuditProgressInquiry' and method 'onViewClicked'");
        target.btnAuditProgressInquiry = Utils.castView(view, R.id.btn_audit_progress_inquiry, "field 'btnAuditProgressInquiry'", Button.class);
        viewBtnAuditProgressInquiry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOpinionGroup = Utils.findRequiredViewAsType(source, R.id.ll_opinion_group, "field 'llOpinionGroup'", LinearLayout.class);
        target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
        target.etFzjg = Utils.findRequiredViewAsType(source, R.id.et_business_fzjg, "field 'etFzjg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_business_license_front_back, "field 'llBusinessLicenseFrontBack' and method 'onViewClicked'");
        target.llBusinessLicenseFrontBack = Utils.castView(view, R.id.ll_business_license_front_back, "field 'llBusinessLicenseFrontBack'", LinearLayout.class);
        viewLlBusinessLicenseFrontBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_business_license_front_back, "field 'rlBusinessLicenseFrontBack' and method 'onViewClicked'");
        target.rlBusinessLicenseFrontBack = Utils.castView(view, R.id.rl_business_license_front_back, "field 'rlBusinessLicenseFrontBack'", RelativeLayout.class);
        viewRlBusinessLicenseFrontBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBusinessLicenseFrontBack = Utils.findRequiredViewAsType(source, R.id.iv_business_license_front_back, "field 'ivBusinessLicenseFrontBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_business_license_front, "field 'llBusinessLicenseFront' and method 'onViewClicked'");
        target.llBusinessLicenseFront = Utils.castView(view, R.id.ll_business_license_front, "field 'llBusinessLicenseFront'", LinearLayout.class);
        viewLlBusinessLicenseFront = view;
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
        target.ivBusinessLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_business_license_front, "field 'ivBusinessLicenseFront'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverAuthenticationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.rlTitleRight = null;
        target.ivTitleRight = null;
        target.ivBack = null;
        target.main = null;
        target.titlebar = null;
        target.llIdcardFront = null;
        target.rlIdcardFront = null;
        target.ivIdcardFront = null;
        target.llIdcardReverse = null;
        target.rlIdcardReverse = null;
        target.ivIdcardReverse = null;
        target.etUserName = null;
        target.etIdCard = null;
        target.llIdcardStart = null;
        target.tvIdcardStart = null;
        target.arrow4 = null;
        target.llIdcardEnd = null;
        target.tvIdcardEnd = null;
        target.arrow3 = null;
        target.zjlxGroup = null;
        target.tvZjlx = null;
        target.ivArrowZjlx = null;
        target.etJszbh = null;
        target.llBusinessLicenseStart = null;
        target.tvBusinessLicenseStart = null;
        target.arrow2 = null;
        target.llBusinessLicenseEnd = null;
        target.tvBusinessLicenseEnd = null;
        target.arrow1 = null;
        target.rlQualificationLicenseFront = null;
        target.ivQualificationLicenseFront = null;
        target.etQualificationLicense = null;
        target.arrow6 = null;
        target.llQualificationLicenseStart = null;
        target.tvQualificationLicenseStart = null;
        target.arrow5 = null;
        target.llQualificationLicenseEnd = null;
        target.tvQualificationLicenseEnd = null;
        target.llQualificationLicenseFront = null;
        target.llHandleCard = null;
        target.rlHandleCard = null;
        target.ivHandleCard = null;
        target.btnCommit = null;
        target.btnAuditProgressInquiry = null;
        target.llOpinionGroup = null;
        target.tvOpinion = null;
        target.etFzjg = null;
        target.llBusinessLicenseFrontBack = null;
        target.rlBusinessLicenseFrontBack = null;
        target.ivBusinessLicenseFrontBack = null;
        target.llBusinessLicenseFront = null;
        target.rlBusinessLicenseFront = null;
        target.ivBusinessLicenseFront = null;

        viewLlQualificationLicenseEnd.setOnClickListener(null);
        viewLlQualificationLicenseEnd = null;
        viewLlQualificationLicenseStart.setOnClickListener(null);
        viewLlQualificationLicenseStart = null;
        viewLlHandleCard.setOnClickListener(null);
        viewLlHandleCard = null;
        viewLlQualificationLicenseFront.setOnClickListener(null);
        viewLlQualificationLicenseFront = null;
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewLlIdcardStart.setOnClickListener(null);
        viewLlIdcardStart = null;
        viewLlIdcardEnd.setOnClickListener(null);
        viewLlIdcardEnd = null;
        viewRlIdcardFront.setOnClickListener(null);
        viewRlIdcardFront = null;
        viewRlIdcardReverse.setOnClickListener(null);
        viewRlIdcardReverse = null;
        viewLlBusinessLicenseStart.setOnClickListener(null);
        viewLlBusinessLicenseStart = null;
        viewLlBusinessLicenseEnd.setOnClickListener(null);
        viewLlBusinessLicenseEnd = null;
        viewRlBusinessLicenseFront.setOnClickListener(null);
        viewRlBusinessLicenseFront = null;
        viewRlBusinessLicenseFrontBack.setOnClickListener(null);
        viewRlBusinessLicenseFrontBack = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewLlIdcardFront.setOnClickListener(null);
        viewLlIdcardFront = null;
        viewLlIdcardReverse.setOnClickListener(null);
        viewLlIdcardReverse = null;
        viewLlBusinessLicenseFront.setOnClickListener(null);
        viewLlBusinessLicenseFront = null;
        viewLlBusinessLicenseFrontBack.setOnClickListener(null);
        viewLlBusinessLicenseFrontBack = null;
        viewRlHandleCard.setOnClickListener(null);
        viewRlHandleCard = null;
        viewRlQualificationLicenseFront.setOnClickListener(null);
        viewRlQualificationLicenseFront = null;
        viewRlTitleRight.setOnClickListener(null);
        viewRlTitleRight = null;
        viewLlBusinessZjlxGroup.setOnClickListener(null);
        viewLlBusinessZjlxGroup = null;
        viewBtnAuditProgressInquiry.setOnClickListener(null);
        viewBtnAuditProgressInquiry = null;
    }
}

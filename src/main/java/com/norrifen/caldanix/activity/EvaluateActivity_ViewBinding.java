package com.norrifen.caldanix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norrifen.caldanix.R;

/**
 * Binds EvaluateActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
    private EvaluateActivity target;
    private View viewIvTitleBack;
    private View viewBtnCommitEvalute;

    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;
        View view;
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
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.rlTitleRight = Utils.findRequiredViewAsType(source, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.evaluationRatingbar = Utils.findRequiredViewAsType(source, R.id.evaluation_ratingbar, "field 'evaluationRatingbar'", RatingBar.class);
        target.etEvalute = Utils.findRequiredViewAsType(source, R.id.et_evalute, "field 'etEvalute'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit_evalute, "field 'btnCommitEvalute' and method 'onViewClicked'");
        target.btnCommitEvalute = Utils.castView(view, R.id.btn_commit_evalute, "field 'btnCommitEvalute'", Button.class);
        viewBtnCommitEvalute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTextTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_text_totalnum, "field 'tvTextTotalnum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.titlebar = null;
        target.evaluationRatingbar = null;
        target.etEvalute = null;
        target.btnCommitEvalute = null;
        target.tvTextTotalnum = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewBtnCommitEvalute.setOnClickListener(null);
        viewBtnCommitEvalute = null;
    }
}

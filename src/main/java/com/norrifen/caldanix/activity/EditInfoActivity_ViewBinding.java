package com.norrifen.caldanix.activity;

import android.view.View;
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
 * Binds EditInfoActivity's views and routes its clicks (ButterKnife's generated shape); unbind clears them.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
    private EditInfoActivity target;
    private View viewIvTitleBack;
    private View viewRlTitleRight;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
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
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_title_right, "field 'rlTitleRight' and method 'onViewClicked'");
        target.rlTitleRight = Utils.castView(view, R.id.rl_title_right, "field 'rlTitleRight'", RelativeLayout.class);
        viewRlTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.imDeleteText = Utils.findRequiredViewAsType(source, R.id.im_delete_text, "field 'imDeleteText'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivTitleBack = null;
        target.ivTitleRight = null;
        target.rlTitleRight = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.titlebar = null;
        target.etNickname = null;
        target.imDeleteText = null;
        target.llSearch = null;

        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
        viewRlTitleRight.setOnClickListener(null);
        viewRlTitleRight = null;
    }
}

package com.teldaria.normalstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.teldaria.base.AbsRefreshLayout;
import com.teldaria.base.NestFooter;

/**
 * Refresh layout with the arrow header ({@link NestHeader}) and the loading footer ({@link NestFooter}).
 */
public class TeldaRiaLayout extends AbsRefreshLayout {

    public TeldaRiaLayout(Context context) {
        super(context);
    }

    public TeldaRiaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createHeader(Context context) {
        return new NestHeader(context);
    }

    @Override
    protected View createFooter(Context context) {
        return new NestFooter(context);
    }
}

/*
 * Binds popu_portrait, a LinearLayout root holding three child LinearLayouts with ids cancle,
 * paizhao and xiangce. The inflate overloads read the layout and call bind, which looks up those
 * three ids in that order. popuregisterLayout is not looked up: it is the root itself, so it
 * always matches getRoot.
 */
package com.ralmevan.basics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.base.res.R;

public final class PopuPortraitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cancle;

    @NonNull
    public final LinearLayout paizhao;

    /**
     * This field holds the same reference as rootView. bind fills it with a cast, not a lookup.
     */
    @NonNull
    public final LinearLayout popuregisterLayout;

    @NonNull
    public final LinearLayout xiangce;

    /**
     * Receives the root twice, as rootView and as popuregisterLayout.
     */
    private PopuPortraitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancle,
            @NonNull LinearLayout paizhao, @NonNull LinearLayout popuregisterLayout,
            @NonNull LinearLayout xiangce) {
        this.rootView = rootView;
        this.cancle = cancle;
        this.paizhao = paizhao;
        this.popuregisterLayout = popuregisterLayout;
        this.xiangce = xiangce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the inflated root itself, and the parent, when present, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.popu_portrait, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuPortraitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups stop at the first missing id. For example, if paizhao is absent, xiangce is
        // never searched and the message names paizhao.
        missingId: {
            id = R.id.cancle;
            LinearLayout cancle = rootView.findViewById(id);
            if (cancle == null) {
                break missingId;
            }

            id = R.id.paizhao;
            LinearLayout paizhao = rootView.findViewById(id);
            if (paizhao == null) {
                break missingId;
            }

            // The cast cannot fail by returning null, so it has no break. id still holds the
            // paizhao value until xiangce overwrites it.
            LinearLayout popuregisterLayout = (LinearLayout) rootView;

            id = R.id.xiangce;
            LinearLayout xiangce = rootView.findViewById(id);
            if (xiangce == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new PopuPortraitBinding((LinearLayout) rootView, cancle, paizhao,
                    popuregisterLayout, xiangce);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Handles taps inside a route row. Edit opens AddOftenRouteActivity prefilled from the tapped
 * route, and delete shows a confirmation dialog whose buttons are wired to the delete and cancel
 * listeners, which reach the activity and list through this object.
 */
package com.norrifen.caldanix.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrifen.caldanix.R;
import com.norrifen.caldanix.bean.GoodsBean;

import java.util.List;

class RouteChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final OftenRouteActivity activity;
    final List list;

    RouteChildClickListener(final OftenRouteActivity activity, final List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
        switch (view.getId()) {
            //编辑
            case R.id.tv_edit:
                Intent intent = new Intent(activity, AddOftenRouteActivity.class);
                // The route's qyd, mdd and id go under the "start", "end" and "id" extras, so the
                // form receives this route's values.
                intent.putExtra("start", ((GoodsBean) list.get(position)).qyd);
                intent.putExtra("end", ((GoodsBean) list.get(position)).mdd);
                intent.putExtra("id", ((GoodsBean) list.get(position)).id);
                activity.startActivity(intent);
                break;
            //删除
            case R.id.tv_delete:
                new AlertDialog.Builder(activity)
                        .setMessage("确定删除该路线吗？")
                        .setPositiveButton("确定", new RouteDeleteListener(this, position))
                        .setNegativeButton("取消", new RouteDismissListener(this)).show();

                break;
        }
    }
}

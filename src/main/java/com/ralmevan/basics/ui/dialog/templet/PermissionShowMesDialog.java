/*
 * Shows a list of permission titles and explanations in a dialog pinned to the top of the screen,
 * spanning its width over a transparent background. The constructor applies the window flags and
 * requests no title before inflating the layout, then sets up the window and disables
 * outside-touch cancel. setEntities must follow construction: it finds the RecyclerView in the
 * inflated layout and fills it through PageAdapter, whose PageHolder rows show each entity's title
 * and content, separated by SpacingDecoration.
 */
package com.ralmevan.basics.ui.dialog.templet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker2.AppResources;
import app.util.display.ScreenUtils;
import app.util.file.ResourceUtils;

import com.ralmevan.basics.entity.PermissionShowMesEntity;

import java.util.List;

/**
 * 提示所有权限作用的弹窗
 */
public class PermissionShowMesDialog extends Dialog {

    public PermissionShowMesDialog(Context context) {
        this(context, 0);
    }

    public PermissionShowMesDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//调整窗口大小并隐藏软键盘

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.Layout.dialog_permission_show_mes);
        configureWindow();
        disableOutsideCancel();
    }


    private void disableOutsideCancel() {
        setCanceledOnTouchOutside(false);
    }

    /**
     * 弹窗靠顶部显示，宽度铺满屏幕，背景透明
     */
    private void configureWindow() {
        Window window = getWindow();
        // The 15 is in raw pixels and insets the content on each side of the full-width window.
        window.getDecorView().setPadding(15, 0, 15, 0);
        window.getAttributes().gravity = Gravity.TOP;
        ScreenUtils.getDisplayMetrics(getContext());
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full width; the decor view padding set above then keeps the content off the screen
        // edges.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Makes the decor view see-through so only the layout's own backgrounds show.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setAttributes(attributes);
    }

    /**
     * The adapter keeps the given list itself and binds rows from it on demand, so the list must
     * not be null. Each call also adds one more spacing decoration.
     */
    public PermissionShowMesDialog setEntities(List<PermissionShowMesEntity> entities) {
        RecyclerView permissionList = findViewById(AppResources.Id.permission_list);
        permissionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Puts a gap of 10 dp, converted to pixels, under every row.
        permissionList.addItemDecoration(new SpacingDecoration(ResourceUtils.dpToPx(10.0F)));
        permissionList.setAdapter(new PageAdapter(entities));
        return this;
    }

    public class PageAdapter extends RecyclerView.Adapter<PageHolder> {


        public List<PermissionShowMesEntity> entities;

        public PageAdapter(List<PermissionShowMesEntity> permissionEntities) {
            this.entities = permissionEntities;
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // The position indexes straight into the list, whose size getItemCount reports.
            PermissionShowMesEntity permissionShowMesEntity = entities.get(position);
            holder.titleView.setText(permissionShowMesEntity.title);
            holder.contentView.setText(permissionShowMesEntity.content);
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the parent for layout params but without attaching, because
            // RecyclerView attaches rows itself.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.item_permission_show_mes, parent, false);
            return new PageHolder(inflate);
        }

        @Override
        public int getItemCount() {
            return entities.size();
        }

    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public TextView titleView;  // 显示权限标题的文本视图
        public TextView contentView;


        public PageHolder(@NonNull View itemView) {
            super(itemView);

            // Row views are looked up once here and reused on every bind.
            titleView = itemView.findViewById(AppResources.Id.permission_title);
            contentView = itemView.findViewById(AppResources.Id.permission_content);
        }


    }

    /**
     * 为每个列表项底部留出间隔
     */
    private static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the bottom edge gets spacing, so the last row also has the gap below it.
            outRect.bottom = spacing;
        }
    }


}

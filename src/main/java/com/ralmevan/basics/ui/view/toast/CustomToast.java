package com.ralmevan.basics.ui.view.toast;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ralmevan.basics.databinding.ViewMytoastBinding;

import app.App;

/**
 * 自定义样式的 Toast（图标加文字，居中显示），一个实例反复使用。
 */
public class CustomToast {

    private final Toast toast;
    private final ViewMytoastBinding binding;

    public CustomToast() {
        binding = ViewMytoastBinding.inflate(LayoutInflater.from(App.getInstance().context));
        toast = new Toast(App.getInstance().context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(binding.getRoot());
    }

    public void show(String msg) {
        binding.mytoastText.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}

package com.ralmevan.basics.ui.view.toast;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.ralmevan.basics.databinding.ViewToastCustomBinding;

/**
 * 原生 Toast：所有提示共用一个 Toast，新提示替换正在显示的提示。
 * 使用前需调用 {@link #init(Application)}。
 */
public class ToastHelper {

    private static Application application;
    private static Toast toast;
    private static ViewToastCustomBinding binding;

    public static void init(Application app) {
        application = app;
    }

    /**
     * 显示短时提示。
     */
    public static void show(String msg) {
        if (toast == null) {
            binding = ViewToastCustomBinding.inflate(LayoutInflater.from(application));
            toast = new Toast(application);
            toast.setView(binding.getRoot());
        }
        binding.text.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}

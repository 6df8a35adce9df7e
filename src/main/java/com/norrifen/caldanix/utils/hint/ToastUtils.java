/*
 * Shows toasts through one shared Toast, so each new message replaces the current one. Resource-id
 * messages use a standard Toast. String messages use a centred Toast inflated from toast_custom
 * and write into its R.id.tv TextView. Because both kinds share the one field, every public method
 * checks the field with hasCustomView and rebuilds it when it holds the wrong kind.
 */
package com.norrifen.caldanix.utils.hint;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.App;
import com.norrifen.caldanix.R;

@Deprecated
public class ToastUtils {

	/**
	 * Shared by every method; it may hold either the standard or the custom kind.
	 */
	private static Toast toast;

	/**
	 * Reuses whatever Toast exists, whichever kind it is.
	 */
	private static void show(Context context, int mes, int length) {
		if (toast == null) {
			toast = Toast.makeText(context, mes, length);
		} else {
			toast.setText(mes);
			toast.setDuration(length);
		}
		toast.show();
	}

	private static void show(Context context, String mes, int length) {
		if (toast == null) {
			toast = Toast.makeText(context, mes, length);
		} else {
			toast.setText(mes);
			toast.setDuration(length);
		}
		toast.show();
	}

	public static void showShort(int mes) {
		if (toast == null || hasCustomView()) {
			toast = Toast.makeText(App.getInstance().context, mes, Toast.LENGTH_SHORT);
		} else {
			// A toast created by toastInstence has no standard message view, so setText would
			// throw on it; such a toast is replaced above instead.
			toast.setText(mes);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.show();
	}

	public static void showShort(String mes) {
		// A null field is filled here; setMes then rebuilds a standard Toast left by
		// showShort(int).
		if (toast == null) {
			toastInstence();
		}

		setMes(mes);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showLong(int mes) {
		if (toast == null || hasCustomView()) {
			toast = Toast.makeText(App.getInstance().context, mes, Toast.LENGTH_LONG);
		} else {
			toast.setText(mes);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
	}

	public static void showLong(String mes) {
		if (toast == null) {
			toastInstence();
		}

		setMes(mes);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.show();
	}

	private static void toastInstence() {
		// A Toast built with the constructor has no default view, so the inflated layout must be
		// set before show.
		toast = new Toast(App.getInstance().context);
		View root = View.inflate(App.getInstance().context, R.layout.toast_custom, null);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setView(root);
	}

	private static boolean hasCustomView() {
		View view = toast.getView();
		// Only the custom layout has an R.id.tv child, so this tells the two kinds apart.
		return view != null && view.findViewById(R.id.tv) != null;
	}

	private static void setMes(String mes) {
		if (!hasCustomView()) {
			toastInstence();
		}
		View view = toast.getView();
		TextView textView = (TextView) view.findViewById(R.id.tv);
		textView.setText(mes);
	}

}

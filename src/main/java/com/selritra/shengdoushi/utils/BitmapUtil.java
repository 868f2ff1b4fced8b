/*
 * Shows short toasts in the given context, either from a string resource id or from plain text.
 */
package com.selritra.shengdoushi.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 界面提示工具类
 */
public class BitmapUtil {

	/** Shows the string resource resId as a short toast. */
	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/** Shows text as a short toast. */
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}

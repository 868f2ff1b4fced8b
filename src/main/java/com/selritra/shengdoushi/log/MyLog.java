/*
 * Passes debug and error messages with their tag, and an optional throwable, straight to
 * android.util.Log.
 */
package com.selritra.shengdoushi.log;

import android.util.Log;

/**
 * 应用日志，统一转发给android.util.Log
 */
public class MyLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}

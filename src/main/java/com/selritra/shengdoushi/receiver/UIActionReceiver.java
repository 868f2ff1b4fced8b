/*
 * Turns each UI request broadcast into a request thread. send packs the type, the URL and the
 * optional form params into an intent for this app's package. onReceive unpacks them and starts a
 * UIActionConn with the service.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.net.UIActionConn;
import com.selritra.shengdoushi.service.SelritraService;

/**
 * UI交互事件接收器，由SelritraService注册：每个事件在一个UIActionConn线程中请求，结果按其type交给ActionFactory
 */
public class UIActionReceiver extends ActionReceiver {

	private static final String TAG = "UIActionReceiver";
	/** The portal's API; the operation's name follows. */
	public static final String PORTAL = "http://www.portal.example/api.php?op=";

	@Override
	public void onReceive(Context context, Intent intent) {
		// 注册本接收器的是主服务
		mService = (SelritraService) context;
		// A broadcast without a type extra gets 0, which matches none of UIActionConn's table
		// cases.
		int type = intent.getIntExtra("type", 0);
		String url = intent.getStringExtra("url");
		MyLog.d(TAG, "type=" + type + " url=" + url);
		new UIActionConn(mService, type, url, intent.getBundleExtra("params")).start();
	}

	/**
	 * Asks the service for one request: a POST of params when they are given, else a GET. Its
	 * result is broadcast under type.
	 */
	public static void send(Context context, int type, String url, Bundle params) {
		Intent intent = new Intent(ActionType.ACTION_UIACTION);
		intent.setPackage(context.getPackageName());
		intent.putExtra("type", type);
		intent.putExtra("url", url);
		intent.putExtra("params", params);
		context.sendBroadcast(intent);
	}
}

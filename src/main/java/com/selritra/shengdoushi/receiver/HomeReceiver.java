/*
 * Updates the home fragment of MainActivity when the home refresh broadcast arrives, calling
 * updateFast on success. On failure it only shows a toast and, unlike the list screens, closes
 * nothing.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.MainActivity;
import com.selritra.shengdoushi.fragment.Home_Fragment;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

/**
 * 首页消息接收器类
 */
public class HomeReceiver extends ActionReceiver {

	private static final String TAG = "HomeReceiver";
	private MainActivity mainActivity = null;
	private Home_Fragment homeFragment = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		mainActivity = (MainActivity) context;
		// 获得本Activity的fragment句柄，以便对其更新
		homeFragment =

		(Home_Fragment) mainActivity.getSupportFragmentManager()
				.findFragmentByTag("home");
		// 取得intent带有的action
		String action = intent.getAction();
		// Success unless the sender puts false under "target_http_fail_suc". The fragment tagged
		// "home" must be attached, since it is used on both paths.
		boolean success = intent.getBooleanExtra("target_http_fail_suc", true);
		if (action.equals(ActionType.ACTION_HOME_REFRESH)) {
			MyLog.d(TAG, "refresh home");
			if(!success){
				BitmapUtil.showToast(homeFragment.getActivity(), R.string.getdata_fail);
			}else{
				homeFragment.updateFast();
			}
		
		}

	
	}
}

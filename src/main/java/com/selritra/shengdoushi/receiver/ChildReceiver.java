/*
 * On the child-list refresh broadcast, AllStrategyActivity either closes with a fetch-failure
 * toast or rebuilds its list for the given type.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.AllStrategyActivity;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

/**
 * 宝宝列表接收器类
 */
public class ChildReceiver extends ActionReceiver {

	private static final String TAG = "ChildReceiver";
	private AllStrategyActivity allStrategyActivity = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		allStrategyActivity = (AllStrategyActivity) context;

		// 取得intent带有的action
		String action = intent.getAction();
		// Both extras have defaults: no "target_http_fail_suc" counts as success and no "type"
		// means type 1, so a bare broadcast calls setUpList(1).
		boolean success = intent.getBooleanExtra("target_http_fail_suc", true);
		int type=intent.getIntExtra("type", 1);
		if (action.equals(ActionType.ACTION_CHILD_REFRESH)) {
			MyLog.d(TAG, "refresh  child");
			if(!success){
				allStrategyActivity.finish();
				BitmapUtil.showToast(allStrategyActivity, R.string.getdata_fail);
			}else{
				allStrategyActivity.setUpList(type);
			}
			
		}
	}
}

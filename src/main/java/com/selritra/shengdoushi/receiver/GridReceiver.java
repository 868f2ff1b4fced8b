/*
 * Refreshes the picture grid of NoChildListActivity on the grid refresh broadcast. When the sender
 * reports failure, it closes that activity with a fetch-failure toast instead. ReceiverFactory
 * builds it for the REFRESH_PICTURE code.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.NoChildListActivity;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

/**
 * 图片列表接收器类
 */
public class GridReceiver extends ActionReceiver {

	private static final String TAG = "GridReceiver";
	private NoChildListActivity noChildListActivity = null;
	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		noChildListActivity = (NoChildListActivity) context;

		// 取得intent带有的action
		String action = intent.getAction();
		// An absent "target_http_fail_suc" extra defaults to true, so only an explicit false takes
		// the failure path.
		boolean success = intent.getBooleanExtra("target_http_fail_suc", true);
		if (action.equals(ActionType.ACTION_GRID_REFRESH)) {
			MyLog.d(TAG, "refresh  grid");
			if(!success){
				noChildListActivity.finish();
				BitmapUtil.showToast(noChildListActivity, R.string.getdata_fail);
			}else{
				noChildListActivity.refreshGrid();
			}

		}
	}

}

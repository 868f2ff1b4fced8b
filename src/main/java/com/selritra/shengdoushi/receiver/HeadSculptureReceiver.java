/*
 * Receives the image-upload broadcast on SelfMessageActivity and only writes a debug log entry; it
 * updates no view and shows no toast.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.activity.SelfMessageActivity;
import com.selritra.shengdoushi.log.MyLog;

public class HeadSculptureReceiver extends ActionReceiver {
	private static final String TAG = "HeadSculptureReceiver";
	private SelfMessageActivity selfMessageActivity;
	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		selfMessageActivity=(SelfMessageActivity) context;

		// 取得intent带有的action
		String action = intent.getAction();
		// Other actions pass through with no effect.
		if (action.equals(ActionType.ACTION_POST_IMAGE)) {
			MyLog.d(TAG, "ACTION_POST_REFRESH");
		}
		
	}

}

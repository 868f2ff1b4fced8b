/*
 * Reloads the picture list of PictureSlideView on its refresh broadcast. When the sender reports
 * failure, it closes the view with a fetch-failure toast instead.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.PictureSlideView;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

public class PictureSlideViewReceiver extends ActionReceiver {
	private static final String TAG  = "PictureSlideViewReceiver";
	private PictureSlideView pictureSlideView;
	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		pictureSlideView = (PictureSlideView) context;

		// 取得intent带有的action
		String action = intent.getAction();
		// Defaults to true, so a broadcast without the flag is treated as success.
		boolean success = intent.getBooleanExtra("target_http_fail_suc", true);
		if (action.equals(ActionType.ACTION_GET_PICTURE_SLIDE_REFRESH)) {
			
			if(!success){
				pictureSlideView.finish();
				BitmapUtil.showToast(pictureSlideView, R.string.getdata_fail);
			}else{
				pictureSlideView.refreshGetList();
			}
			
			// Logged after either branch, so the line appears on success and failure alike.
			MyLog.d(TAG, "ACTION_GET_PICTURESLIDE");
		}
		
	}

}

/*
 * Refreshes the forum list fragment of MainActivity when the list-fetch broadcast arrives, first
 * clearing its tip and then reloading the list.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.activity.MainActivity;
import com.selritra.shengdoushi.fragment.BBS_Fragment;

public class BBSListReceiver extends ActionReceiver {

	private static final String TAG = "BBSListReceiver";
	private MainActivity mainActivity = null;
	private BBS_Fragment bbsFragment = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		mainActivity = (MainActivity) context;
		// 获得本Activity的fragment句柄，以便对其更新
		bbsFragment=(BBS_Fragment) mainActivity.getSupportFragmentManager()
				.findFragmentByTag("bbs");
		// 取得intent带有的action
		String action = intent.getAction();
		// The cast and fragment lookup above run for every broadcast, so this receiver must be
		// registered on MainActivity while a fragment tagged "bbs" is attached.
		if (action.equals(ActionType.ACTION_GET_BBSLIST)) {

			bbsFragment.removetip();
			bbsFragment.updateBBSlist();
		}
	}
}

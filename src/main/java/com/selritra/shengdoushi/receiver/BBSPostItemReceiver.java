/*
 * Handles the result of posting a new forum thread on PostActivity. A success value closes the
 * screen and shows a fixed toast, and any other value shows the sender's text. An image-upload
 * broadcast calls rePostImage on the activity.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.MainActivity;
import com.selritra.shengdoushi.activity.PostActivity;
import com.selritra.shengdoushi.fragment.BBS_Fragment;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

public class BBSPostItemReceiver extends ActionReceiver {

	private static final String TAG = "BBSPostItemReceiver";
	private PostActivity postActivity;
	private MainActivity mainActivity = null;
	private BBS_Fragment bbsFragment = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		postActivity = (PostActivity) context;
		
		// 取得intent带有的action
		String action = intent.getAction();
		String msg;
		String msgstr;
		if (action.equals(ActionType.ACTION_POST_BBS_ITEM)) {
			msg = intent.getStringExtra("messageval");
			msgstr = intent.getStringExtra("messagestr");
			MyLog.d(TAG, "action=" + action+"msg="+msg);
			// Only the exact value "post_newthread_succeed" counts as success. The sender must
			// always put "messageval", since equals is called on it.
			if (msg.equals("post_newthread_succeed")) {
				postActivity.finish();
				BitmapUtil.showToast(postActivity, R.string.post_bbs_sucess);
			} else {
				BitmapUtil.showToast(postActivity, msgstr);
			}
		}else if (action.equals(ActionType.ACTION_POST_BBS_PICTRUE)) {
			postActivity.rePostImage();
		}
	}
}

/*
 * Drives PostsContentActivity from three broadcasts. Loaded thread content refreshes the view and
 * removes the tip. A reply result either confirms with a toast and calls sendContentBroadcast, or
 * calls jumpToLogin. An image-upload broadcast calls reReplyImage. ReceiverFactory builds this
 * class for the REFRESH_GET_BBSITEM_CONTENT code.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.PostsContentActivity;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

public class PostsContentReceiver extends ActionReceiver {

	private static final String TAG = "PostsContentReceiver";
	private PostsContentActivity postsContentActivity = null;
	

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		postsContentActivity = (PostsContentActivity) context;
		// 取得intent带有的action
		String action = intent.getAction();
		String msg;
		String msgstr;
		if (action.equals(ActionType.ACTION_GET_BBSITEM_CONTENT)) {
			postsContentActivity.refresh();
			postsContentActivity.removetip();
		} else if(action.equals(ActionType.ACTION_REPLY_BBS)){
			msg = intent.getStringExtra("messageval");
			msgstr = intent.getStringExtra("messagestr");
			MyLog.d(TAG, "msg="+msg+" msgstr="+msgstr);
			// Any messageval other than "post_reply_succeed" leads to jumpToLogin; messagestr is
			// only logged, never shown.
			if(msg.equals("post_reply_succeed")){
				BitmapUtil.showToast(postsContentActivity, R.string.reply_sucess);
				postsContentActivity.sendContentBroadcast();
			}else{
				postsContentActivity.jumpToLogin();
			}
		}else if(action.equals(ActionType.ACTION_REPLY_BBS_PICTRUE)){
			postsContentActivity.reReplyImage();
		}
		
	}
}

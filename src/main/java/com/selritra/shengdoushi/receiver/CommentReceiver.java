/*
 * Routes two refresh broadcasts to CommentActivity. A post refresh calls fillData and a get
 * refresh calls refreshGetList, and each is followed by a debug log.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.activity.CommentActivity;
import com.selritra.shengdoushi.log.MyLog;

/**
 * 评论列表接收器类
 */
public class CommentReceiver extends ActionReceiver {

	private static final String TAG = "CommentReceiver";
	private CommentActivity commentActivity;

	/**
	 * The Context must be a CommentActivity, because it is cast before the action is checked.
	 * Actions other than these two are ignored.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		commentActivity= (CommentActivity) context;
		// 取得intent带有的action
		String action = intent.getAction();
		// action不同，则刷新的界面不同
		if (action.equals(ActionType.ACTION_POST_REFRESH)) {
			// 刷新评论列表
			commentActivity.fillData();
			MyLog.d(TAG, "ACTION_POST_REFRESH");
			
		}else if(action.equals(ActionType.ACTION_GET_REFRESH)){
			commentActivity.refreshGetList();
			MyLog.d(TAG, "ACTION_GET_REFRESH");
		}
	}

}

/*
 * Reports the outcome of three account operations on SelfMessageActivity: password change, avatar
 * upload and profile update. Each outcome is a toast chosen by the "code" extra. ReceiverFactory
 * builds this class for both the password-change and the image-upload codes.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.SelfMessageActivity;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

/**
 * 修改密码、头像上传与个人信息修改的广播器
 */
public class ChangePassWordReceiver extends ActionReceiver {
	private static final String TAG = "ChangePassWordReceiver";
	private SelfMessageActivity selfmessageActivity;
	/**
	 * code and msg are overwritten by each matched broadcast and keep their last values between
	 * calls.
	 */
	private int code;
	private String msg;
	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		selfmessageActivity = (SelfMessageActivity) context;
		// 取得intent带有的action
		String action = intent.getAction();
		if (action.equals(ActionType.ACTION_POST_CHANGE_PASSWORD)) {
			// A missing "code" extra defaults to 1 and so reads as success. Any other value, such
			// as 0, shows the sender's msg text instead.
			code = intent.getIntExtra("code", 1);
			msg=intent.getStringExtra("msg");
			MyLog.d(TAG, "code="+code+"  msg="+msg);
			if(code==1){
				BitmapUtil.showToast(selfmessageActivity, R.string.change_password_sucess);
			}else{
				BitmapUtil.showToast(selfmessageActivity, msg);
			}
		}else if(action.equals(ActionType.ACTION_POST_IMAGE)){
			code = intent.getIntExtra("code", 1);
			msg=intent.getStringExtra("msg");
			MyLog.d(TAG, "code="+code+"  msg="+msg);
			if(code==1){
				BitmapUtil.showToast(selfmessageActivity, R.string.post_portrait_sucess);
			}else{
				BitmapUtil.showToast(selfmessageActivity, msg);
			}
		}else if(action.equals(ActionType.ACTION_USERINFO_UPLOAD)){
			code = intent.getIntExtra("code", 1);
			msg=intent.getStringExtra("msg");
			MyLog.d(TAG, "code="+code+"  msg="+msg);
			if(code==1){
				BitmapUtil.showToast(selfmessageActivity, R.string.userinfo_sucess);
			}else{
				BitmapUtil.showToast(selfmessageActivity, msg);
			}
		}
	}

}

/*
 * Acts on the login result for LoginActivity: code 1 closes the screen with a success toast, and
 * code 0 shows the sender's message.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.LoginActivity;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

/**
 * 登录信息的广播器
 */
public class LoginReceiver extends ActionReceiver {
	private static final String TAG = "LoginReceiver";
	private LoginActivity loginActivity;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		loginActivity = (LoginActivity) context;
		// 取得intent带有的action
		String action = intent.getAction();
		// A missing "code" defaults to 1, which means success. Codes other than 0 and 1 leave the
		// screen as it is, with no toast.
		int code = intent.getIntExtra("code", 1);
		String msg=intent.getStringExtra("msg");
		MyLog.d(TAG, "code="+code+"  msg="+msg);
		if (action.equals(ActionType.ACTION_POST_LOGIN)) {
		
	
			if(code==1){
				loginActivity.finish();
				BitmapUtil.showToast(loginActivity, R.string.login_sucess);
			}else if(code==0){
				BitmapUtil.showToast(loginActivity, msg);
			}
		}
	}

}

/*
 * Acts on the sign-up result for RegisterActivity: code 1 closes the screen with a success toast,
 * and code 0 shows the sender's message through the activity's own showToast.
 */
package com.selritra.shengdoushi.receiver;

import android.content.Context;
import android.content.Intent;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.RegisterActivity;
import com.selritra.shengdoushi.log.MyLog;
import com.selritra.shengdoushi.utils.BitmapUtil;

/**
 * 注册信息的广播器
 */
public class RegisterReceiver extends ActionReceiver {
	private static final String TAG = "RegisterReceiver";
	private RegisterActivity registerActivity;

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获得本广播的Activity Context
		registerActivity = (RegisterActivity) context;
		// 取得intent带有的action
		String action = intent.getAction();
		// A missing "code" counts as 1, which means success. Any other code leaves the screen
		// unchanged.
		int code = intent.getIntExtra("code", 1);
		String msg=intent.getStringExtra("msg");
		MyLog.d(TAG, "code="+code+"  msg="+msg);
		if (action.equals(ActionType.ACTION_POST_REGISTER)) {
		
	
			if(code==1){
				registerActivity.finish();
				BitmapUtil.showToast(registerActivity, R.string.register_sucess);
			}else if(code==0){
				registerActivity.showToast(msg);
			}
		}
	}

}

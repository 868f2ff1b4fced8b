/*
 * Registers the register receiver for the screen's lifetime and shows a given message as a short
 * toast through BitmapUtil.
 */
package com.selritra.shengdoushi.activity;

import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.utils.BitmapUtil;

/**
 * 注册界面
 */
public class RegisterActivity extends ReceiverActivity {

	public RegisterActivity() {
		super(ActionType.REFRESH_GET_POST_REGISTER, ActionType.ACTION_POST_REGISTER);
	}

	public void showToast(String msg) {
		BitmapUtil.showToast(this, msg);
	}
}

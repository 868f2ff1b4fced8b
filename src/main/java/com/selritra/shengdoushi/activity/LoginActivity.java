/*
 * A screen with no view of its own that only registers the login receiver for its lifetime.
 */
package com.selritra.shengdoushi.activity;

import com.selritra.shengdoushi.receiver.ActionType;

/**
 * 登录界面
 */
public class LoginActivity extends ReceiverActivity {

	public LoginActivity() {
		super(ActionType.REFRESH_GET_POST_LOGIN, ActionType.ACTION_POST_LOGIN);
	}
}

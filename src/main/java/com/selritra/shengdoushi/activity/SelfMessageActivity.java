/*
 * Has no view of its own. It registers one receiver for three actions: password change, image post
 * and user info upload.
 */
package com.selritra.shengdoushi.activity;

import com.selritra.shengdoushi.receiver.ActionType;

/**
 * 个人信息界面：修改密码、头像上传与个人信息修改
 */
public class SelfMessageActivity extends ReceiverActivity {

	public SelfMessageActivity() {
		super(ActionType.REFRESH_GET_POST_CHANGE_PASSWORD,
				ActionType.ACTION_POST_CHANGE_PASSWORD, ActionType.ACTION_POST_IMAGE,
				ActionType.ACTION_USERINFO_UPLOAD);
	}
}

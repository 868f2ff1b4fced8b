/*
 * Inflates the post layout and, when rePostImage is called, sends the subject and message fields
 * as a POST form to the portal's newthread operation.
 */
package com.selritra.shengdoushi.activity;

import android.os.Bundle;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.receiver.UIActionReceiver;

/**
 * 发帖界面
 */
public class PostActivity extends ReceiverActivity {

	public PostActivity() {
		super(ActionType.REFRESH_GET_POST_BBS, ActionType.ACTION_POST_BBS_ITEM,
				ActionType.ACTION_POST_BBS_PICTRUE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post);
	}

	/** Posts the new thread (type 21). */
	public void rePostImage() {
		// A non-null Bundle makes the request a POST, and each key becomes one url-encoded form
		// field.
		Bundle params = new Bundle();
		params.putString("subject", text(R.id.subject));
		params.putString("message", text(R.id.message));
		UIActionReceiver.send(this, 21, UIActionReceiver.PORTAL + "newthread", params);
	}
}

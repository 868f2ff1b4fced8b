/*
 * Shows one forum thread, named by the intent's "tid" extra. Creation sends a request for its
 * posts, refresh fills the list from the post table, and reReplyImage posts the reply field to the
 * same thread. removetip hides the tip view and jumpToLogin opens the login screen. Apart from the
 * first request, none of these steps runs on its own.
 */
package com.selritra.shengdoushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.receiver.UIActionReceiver;
import com.selritra.shengdoushi.service.SelritraService;

/**
 * 帖子详情界面：打开时给出的帖子tid的回帖，与回帖输入框
 */
public class PostsContentActivity extends ReceiverActivity {

	public PostsContentActivity() {
		super(ActionType.REFRESH_GET_BBSITEM_CONTENT, ActionType.ACTION_GET_BBSITEM_CONTENT,
				ActionType.ACTION_REPLY_BBS, ActionType.ACTION_REPLY_BBS_PICTRUE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.posts_content);
		sendContentBroadcast();
	}

	/** Asks for the thread's posts (type 20). */
	public void sendContentBroadcast() {
		UIActionReceiver.send(this, 20, UIActionReceiver.PORTAL + "bbscontent&tid="
				+ getIntent().getStringExtra("tid"), null);
	}

	public void refresh() {
		// The post table holds only the rows of the last type-20 reply, since the request thread
		// clears it before inserting.
		show((ListView) findViewById(R.id.list),
				SelritraService.mTabCollection.postTable.column("message", null));
	}

	public void removetip() {
		findViewById(R.id.tip).setVisibility(View.GONE);
	}

	public void jumpToLogin() {
		startActivity(new Intent(this, LoginActivity.class));
	}

	/** Posts the reply field to the thread (type 22). */
	public void reReplyImage() {
		Bundle params = new Bundle();
		params.putString("message", text(R.id.reply));
		UIActionReceiver.send(this, 22, UIActionReceiver.PORTAL + "reply&tid="
				+ getIntent().getStringExtra("tid"), params);
	}
}

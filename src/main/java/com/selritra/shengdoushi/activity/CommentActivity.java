/*
 * Shows the comments of one article. On creation it sends a request for the article named by the
 * intent's "id" extra, and refreshGetList later fills the list from the comment table, which the
 * request thread replaces with the reply's rows.
 */
package com.selritra.shengdoushi.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.receiver.UIActionReceiver;
import com.selritra.shengdoushi.service.SelritraService;

/**
 * 评论列表界面：打开时给出的文章id的评论
 */
public class CommentActivity extends ReceiverActivity {
	private ListView mList;

	public CommentActivity() {
		super(ActionType.REFRESH_GET_POST, ActionType.ACTION_POST_REFRESH,
				ActionType.ACTION_GET_REFRESH);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mList = new ListView(this);
		setContentView(mList);
		fillData();
	}

	/** Asks for the article's comments (type 17). */
	public void fillData() {
		UIActionReceiver.send(this, 17, UIActionReceiver.PORTAL + "comment&id="
				+ getIntent().getStringExtra("id"), null);
	}

	public void refreshGetList() {
		// Reads every row of the comment table, and that table holds only the rows of the last
		// type-17 reply.
		show(mList, SelritraService.mTabCollection.commentTable.column("content", null));
	}
}

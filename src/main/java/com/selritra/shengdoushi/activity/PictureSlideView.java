/*
 * Lists the titles of the fastlinks of the intent's catid, one per line, from the table as it
 * stands when the screen is created.
 */
package com.selritra.shengdoushi.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.selritra.shengdoushi.receiver.ActionType;

/**
 * 大图浏览界面：打开时给出的catid下的推荐位
 */
public class PictureSlideView extends ReceiverActivity {
	private ListView mList;

	public PictureSlideView() {
		super(ActionType.REFRESH_GET_PICTURE_SLIDE, ActionType.ACTION_GET_PICTURE_SLIDE_REFRESH);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mList = new ListView(this);
		setContentView(mList);
		refreshGetList();
	}

	/**
	 * Reads the table again on each call, so rows added later appear on the next call.
	 */
	public void refreshGetList() {
		show(mList, catidTitles());
	}
}

/*
 * Shows, in a two-column grid, the titles of the fastlinks whose catid matches the intent's
 * "catid" extra.
 */
package com.selritra.shengdoushi.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.selritra.shengdoushi.receiver.ActionType;

/**
 * 图片列表界面：打开时给出的catid下的推荐位
 */
public class NoChildListActivity extends ReceiverActivity {
	private GridView mGrid;

	public NoChildListActivity() {
		super(ActionType.REFRESH_PICTURE, ActionType.ACTION_GRID_REFRESH);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGrid = new GridView(this);
		mGrid.setNumColumns(2);
		setContentView(mGrid);
		refreshGrid();
	}

	/**
	 * Queries the table anew on each call, so a later call also shows rows inserted since.
	 */
	public void refreshGrid() {
		show(mGrid, catidTitles());
	}
}

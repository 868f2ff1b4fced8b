/*
 * Lists the category names of one cont_type from the strategy table when the screen is created.
 * The type comes from the intent's "type" extra and is 1 when that extra is missing.
 */
package com.selritra.shengdoushi.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.service.SelritraService;

/**
 * 宝宝列表界面：某一cont_type的分类
 */
public class AllStrategyActivity extends ReceiverActivity {
	private ListView mList;

	public AllStrategyActivity() {
		super(ActionType.REFRESH_CHILD, ActionType.ACTION_CHILD_REFRESH);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mList = new ListView(this);
		setContentView(mList);
		setUpList(getIntent().getIntExtra("type", 1));
	}

	/** Lists the catname of the categories whose cont_type is type. */
	public void setUpList(int type) {
		// The type is bound as a string because selection arguments are text and cont_type is
		// stored as TEXT.
		show(mList, SelritraService.mTabCollection.strategyTable.column("catname",
				"cont_type = ?", String.valueOf(type)));
	}
}

/*
 * Base of the screens that hold one receiver. A subclass passes its receiver type and actions to
 * the constructor, onCreate registers the receiver and onDestroy unregisters it. It also gives
 * subclasses helpers to read a text field, to read the fastlink titles of the intent's catid, and
 * to show a list of strings in a list or grid.
 */
package com.selritra.shengdoushi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.selritra.shengdoushi.receiver.ActionReceiver;
import com.selritra.shengdoushi.receiver.ReceiverFactory;
import com.selritra.shengdoushi.service.SelritraService;

import java.util.List;

/**
 * 界面基类：创建时注册ReceiverFactory为其类型生成的广播接收器，销毁时注销
 */
public class ReceiverActivity extends Activity {
	private final int mAction;
	private final String[] mActions;
	private ActionReceiver mReceiver;

	/**
	 * @param action 接收器类型，定义在ActionType中
	 * @param actions 接收器处理的Action
	 */
	protected ReceiverActivity(int action, String... actions) {
		mAction = action;
		mActions = actions;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses call super.onCreate first, so the receiver is already registered before they
		// build and fill their views.
		mReceiver = ReceiverFactory.register(this, mAction, mActions);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	/** The titles of the fastlinks of the catid that this screen was opened with. */
	protected List<String> catidTitles() {
		return SelritraService.mTabCollection.fastlinkTable.column("title", "catid = ?",
				getIntent().getStringExtra("catid"));
	}

	/** The text of the field id. */
	protected String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}

	/** Shows each row as one line of the list or grid. */
	public static void show(AbsListView view, List<String> rows) {
		view.setAdapter(new ArrayAdapter<String>(view.getContext(),
				android.R.layout.simple_list_item_1, rows));
	}
}

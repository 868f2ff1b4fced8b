/*
 * Starts the service, adds the home and forum fragments, and registers two receivers, one for the
 * home refresh and one for the forum list, for as long as the activity lives.
 */
package com.selritra.shengdoushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.fragment.BBS_Fragment;
import com.selritra.shengdoushi.fragment.Home_Fragment;
import com.selritra.shengdoushi.receiver.ActionReceiver;
import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.receiver.ReceiverFactory;
import com.selritra.shengdoushi.service.SelritraService;

/**
 * 主界面：启动主服务，显示首页与地会
 */
public class MainActivity extends FragmentActivity {
	private ActionReceiver mHomeReceiver;
	private ActionReceiver mBBSListReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		startService(new Intent(this, SelritraService.class));
		// After recreation the fragment manager restores both fragments itself, so adding them
		// again would put a second copy under each tag.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.home, new Home_Fragment(), "home")
					.add(R.id.bbs, new BBS_Fragment(), "bbs").commit();
		}
		mHomeReceiver = ReceiverFactory.register(this, ActionType.REFRESH_HOME,
				ActionType.ACTION_HOME_REFRESH);
		mBBSListReceiver = ReceiverFactory.register(this, ActionType.REFRESH_GET_BBSLIST,
				ActionType.ACTION_GET_BBSLIST);
	}

	@Override
	protected void onDestroy() {
		// Both receivers were registered in onCreate, so they are unregistered here to keep them
		// from outliving the activity.
		unregisterReceiver(mHomeReceiver);
		unregisterReceiver(mBBSListReceiver);
		super.onDestroy();
	}
}

/*
 * Shows the title of every fastlink in a list that onCreateView builds. The list stays empty until
 * updateFast is called.
 */
package com.selritra.shengdoushi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selritra.shengdoushi.activity.ReceiverActivity;
import com.selritra.shengdoushi.service.SelritraService;

/**
 * 首页：推荐位列表
 */
public class Home_Fragment extends Fragment {
	private ListView mList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mList = new ListView(getActivity());
		return mList;
	}

	/** Shows the title of each fastlink. */
	public void updateFast() {
		// There is no selection, so the titles of all catids appear, in the order the query
		// returns them.
		ReceiverActivity.show(mList,
				SelritraService.mTabCollection.fastlinkTable.column("title", null));
	}
}

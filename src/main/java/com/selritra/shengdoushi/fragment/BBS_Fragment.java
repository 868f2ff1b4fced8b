/*
 * Shows the forum's thread subjects. Once the activity exists it sends the forum-list request,
 * then updateBBSlist fills the list from the bbs table and removetip hides the tip view.
 */
package com.selritra.shengdoushi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.selritra.shengdoushi.R;
import com.selritra.shengdoushi.activity.ReceiverActivity;
import com.selritra.shengdoushi.receiver.UIActionReceiver;
import com.selritra.shengdoushi.service.SelritraService;

/**
 * 地会：帖子列表
 */
public class BBS_Fragment extends Fragment {
	private View mView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept so that removetip and updateBBSlist can reach the tip and the list.
		// Both need onCreateView to have run first.
		mView = inflater.inflate(R.layout.tip_list, container, false);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 视图已建立，请求地会列表
		UIActionReceiver.send(getActivity(), 9, UIActionReceiver.PORTAL + "bbslist", null);
	}

	public void removetip() {
		mView.findViewById(R.id.tip).setVisibility(View.GONE);
	}

	/** Shows the subject of each thread. */
	public void updateBBSlist() {
		ReceiverActivity.show((ListView) mView.findViewById(R.id.list),
				SelritraService.mTabCollection.bbsTable.column("subject", null));
	}
}

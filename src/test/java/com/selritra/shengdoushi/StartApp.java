/*
 * Launches the app and prints the text shown by its home and forum fragments once the forum has
 * loaded; it asserts nothing, so it fails only if a step throws.
 */
package com.selritra.shengdoushi;

import static com.selritra.shengdoushi.AppHost.shown;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.selritra.shengdoushi.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on its host with the portal stand-in and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity main = AppHost.launch();
		FragmentManager fragments = main.getSupportFragmentManager();
		View bbs = fragments.findFragmentByTag("bbs").getView();
		// Home is printed without waiting; only the forum's loading tip is awaited.
		AppHost.waitFor(() -> bbs.findViewById(R.id.tip).getVisibility() == View.GONE);
		System.out.println("Home: " + shown(fragments.findFragmentByTag("home").getView()));
		System.out.println("Forum: " + shown(bbs));
	}
}

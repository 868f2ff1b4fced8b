/*
 * Drives the app in Robolectric for the tests. launch starts PortalStub and creates MainActivity.
 * It then takes the service intent the activity started and builds that service, creating it
 * before the activity goes on so that the fragments' requests find it, and waits for the home
 * list. result feeds ActionFactory as a request would, and toast and shown read what the screens
 * display.
 */
package com.selritra.shengdoushi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;

import com.selritra.shengdoushi.activity.MainActivity;
import com.selritra.shengdoushi.service.SelritraService;
import com.selritra.shengdoushi.service.action.ActionFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStub;

/**
 * Robolectric as the app's host: it starts the portal stand-in, the launcher activity and the
 * service that the activity starts, and lets the tests wait for what the app shows.
 */
public class AppHost {
	public static SelritraService service;

	/**
	 * Starts the app: the launcher activity, the service it starts (created before the activity's
	 * fragments ask it for anything) and the service's worker; waits until the home sync is shown.
	 */
	public static MainActivity launch() throws Exception {
		PortalStub.start();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class)
				.create();
		// Robolectric records startService instead of running it, so the intent is taken from the
		// application's shadow and the service is built from it.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		ServiceController<SelritraService> controller = Robolectric.buildService(
				SelritraService.class, started);
		service = controller.get();
		controller.create();
		MainActivity activity = main.start().postCreate(null).resume().visible().get();
		// Flags 0 and start id 1 deliver the start command that the activity's startService would
		// have caused.
		controller.startCommand(0, 1);
		waitFor(() -> !shown(activity.getSupportFragmentManager().findFragmentByTag("home")
				.getView()).isEmpty());
		return activity;
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Each round idles the main looper so that posted broadcasts and UI work run, then checks
		// done. 500 rounds with 20 ms sleeps give the time bound.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/**
	 * Hands a result of the given keys and values to ActionFactory as the request thread does,
	 * with the running service, and delivers its broadcast.
	 */
	public static void result(int type, Object... keysAndValues) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			// Each value is stored as its String.valueOf text, so true becomes "true" and 1
			// becomes "1". An odd number of arguments throws ArrayIndexOutOfBoundsException.
			values.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
		}
		ActionFactory.handleAction(values, type, service);
		// Idling runs on the main thread whatever the handling posted, such as broadcasts to the
		// open screens.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the last toast. */
	public static String toast() {
		// String.valueOf turns a null toast text into the string "null".
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	/** The lines of the first list or grid in view, or null when there is none. */
	public static List<String> shown(View view) {
		if (view instanceof AbsListView) {
			List<String> lines = new ArrayList<String>();
			Adapter adapter = ((AbsListView) view).getAdapter();
			// A list with no adapter gives an empty list, not null. The search is depth-first, so
			// the first list in child order wins.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				lines.add(adapter.getItem(i).toString());
			}
			return lines;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			List<String> lines = shown(((ViewGroup) view).getChildAt(i));
			if (lines != null) {
				return lines;
			}
		}
		return null;
	}
}

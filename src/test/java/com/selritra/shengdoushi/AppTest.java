/*
 * Tests the app end to end on Robolectric: the home sync at start, a failed request, the forum
 * list and its table replacement. It also tests a few public calls on ReceiverFactory,
 * SelritraService and the request thread's generated requests.
 */
package com.selritra.shengdoushi;

import static com.selritra.shengdoushi.AppHost.launch;
import static com.selritra.shengdoushi.AppHost.shown;
import static com.selritra.shengdoushi.AppHost.toast;
import static com.selritra.shengdoushi.AppHost.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;

import com.selritra.shengdoushi.activity.MainActivity;
import com.selritra.shengdoushi.net.UIActionConn;
import com.selritra.shengdoushi.receiver.ActionType;
import com.selritra.shengdoushi.receiver.ReceiverFactory;
import com.selritra.shengdoushi.receiver.UIActionReceiver;
import com.selritra.shengdoushi.service.SelritraService;
import com.selritra.shengdoushi.table.TableCollection;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, the home sync, UI actions, the forum list and the public calls. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void startShowsHomeAndStoresChildsOnlyOfChildOne() throws Exception {
		MainActivity main = launch();
		// The home list is expected to show the fastlink titles of the sync in table order.
		assertEquals(asList("Beginner's guide", "Team building", "Warrior skills"),
				shown(main.getSupportFragmentManager().findFragmentByTag("home").getView()));
		// Videos has child "2": its childs are not stored.
		assertEquals(asList("Guides", "Characters", "Warriors", "Mages", "Videos"),
				SelritraService.mTabCollection.strategyTable.column("catname", null));
	}

	@Test
	public void failedRequestToastsOnHomeThatStays() throws Exception {
		MainActivity main = launch();
		// The missing operation is expected to fail. Type 13 then toasts getdata_fail, while the
		// main activity, unlike the list screens, keeps running.
		UIActionReceiver.send(main, 13, UIActionReceiver.PORTAL + "missing", null);
		waitFor(() -> toast().equals(main.getString(R.string.getdata_fail)));
		assertFalse(main.isFinishing());
	}

	@Test
	public void forumListShownWithTipHiddenAndRowsReplaced() throws Exception {
		MainActivity main = launch();
		View bbs = main.getSupportFragmentManager().findFragmentByTag("bbs").getView();
		// The test takes the hidden tip as the sign that the first type-9 result has been shown.
		waitFor(() -> bbs.findViewById(R.id.tip).getVisibility() == View.GONE);
		assertEquals(asList("Welcome to the forum", "Best team for the arena?"),
				shown(bbs).subList(0, 2));

		TableCollection.Table bbsTable = SelritraService.mTabCollection.bbsTable;
		ContentValues stale = new ContentValues();
		stale.put("subject", "stale");
		// A stale row is added by hand. The second type-9 request clears the table before
		// inserting, so the row is gone once the reply is stored and the shown list matches the
		// table.
		bbsTable.insert(stale);
		UIActionReceiver.send(main, 9, UIActionReceiver.PORTAL + "bbslist", null);
		waitFor(() -> !bbsTable.column("subject", null).contains("stale"));
		assertEquals(shown(bbs), bbsTable.column("subject", null));
	}

	@Test
	public void publicCalls() {
		// ReceiverFactory.create is expected to return null for REFRESH_LIST and for type 0.
		assertNull(ReceiverFactory.create(ActionType.REFRESH_LIST));
		assertNull(ReceiverFactory.create(0));

		SelritraService service = Robolectric.buildService(SelritraService.class).create().get();
		assertNotNull(service.getAllTables());
		// The first deleteTables call is expected to return true and the second to return false.
		assertTrue(service.deleteTables(service));
		assertFalse(service.deleteTables(service));

		UIActionConn conn = new UIActionConn(service, 9, "http://a/", null);
		HttpGet get = conn.generateHttpGet("http://a/", 1000, 2000);
		HttpPost post = conn.generateHttpPost("http://a/", 3000, 4000);
		// With distinct values, these checks show that generateHttpGet and generateHttpPost take
		// the socket timeout first and the connection timeout second.
		assertEquals(1000, get.getParams().getParameter("http.socket.timeout"));
		assertEquals(2000, get.getParams().getParameter("http.connection.timeout"));
		assertEquals(3000, post.getParams().getParameter("http.socket.timeout"));
		assertEquals(4000, post.getParams().getParameter("http.connection.timeout"));
	}
}

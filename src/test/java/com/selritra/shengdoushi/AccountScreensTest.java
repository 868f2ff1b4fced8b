/*
 * Tests the fastlink grid, child list and picture slide screens, plus the login, register and
 * personal-info screens, against the data of the home sync. Each test opens a screen with one
 * intent extra and hands it results through AppHost.result as the request thread would. It then
 * checks the list shown, the last toast, and whether the screen is finishing.
 */
package com.selritra.shengdoushi;

import static com.selritra.shengdoushi.AppHost.launch;
import static com.selritra.shengdoushi.AppHost.result;
import static com.selritra.shengdoushi.AppHost.shown;
import static com.selritra.shengdoushi.AppHost.toast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;

import com.selritra.shengdoushi.activity.AllStrategyActivity;
import com.selritra.shengdoushi.activity.LoginActivity;
import com.selritra.shengdoushi.activity.NoChildListActivity;
import com.selritra.shengdoushi.activity.PictureSlideView;
import com.selritra.shengdoushi.activity.RegisterActivity;
import com.selritra.shengdoushi.activity.SelfMessageActivity;
import com.selritra.shengdoushi.service.SelritraService;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picture grid, child list, picture slide and the account screens, after the home sync. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	@Before
	public void startApp() throws Exception {
		// Every test starts from a launched app whose home sync has been shown, so the tables
		// already hold the portal's categories and fastlinks.
		launch();
	}

	private static <T extends Activity> T open(Class<T> screen, String key, String value) {
		// setup drives the activity through create, start and resume and makes it visible, so its
		// receiver is registered before a test sends results.
		return Robolectric.buildActivity(screen, new Intent().putExtra(key, value)).setup().get();
	}

	private static List<String> shownOn(Activity activity) {
		return shown(activity.getWindow().getDecorView());
	}

	/** Adds a fastlink of catid, as a later home sync would. */
	private static void addFastlink(String catid, String title) {
		ContentValues row = new ContentValues();
		row.put("catid", catid);
		row.put("title", title);
		// Only catid and title are set, and the other fastlink columns stay null.
		SelritraService.mTabCollection.fastlinkTable.insert(row);
	}

	private static void assertClosedWith(Activity activity, int message) {
		assertTrue(activity.isFinishing());
		assertEquals(activity.getString(message), toast());
	}

	@Test
	public void gridListsItsCategoryAndClosesOnFailure() {
		NoChildListActivity grid = open(NoChildListActivity.class, "catid", "1");
		assertEquals(asList("Beginner's guide", "Team building"), shownOn(grid));
		addFastlink("1", "Events");
		// After the new row, a successful type-14 result is expected to redraw the grid with it. A
		// failed one is expected to close the screen with the getdata_fail toast.
		result(14, "http_fail_suc", true);
		assertEquals(asList("Beginner's guide", "Team building", "Events"), shownOn(grid));
		result(14, "http_fail_suc", false);
		assertClosedWith(grid, R.string.getdata_fail);
	}

	@Test
	public void childListShowsTypeAndClosesOnFailure() {
		// The screen doesn't read the "other" extra, so the type falls back to 1.
		AllStrategyActivity children = open(AllStrategyActivity.class, "other", "");
		assertEquals(asList("Guides", "Characters", "Videos"), shownOn(children));
		// A result carrying type 2 is expected to replace the list with the type-2 categories.
		result(25, "http_fail_suc", true, "type", 2);
		assertEquals(asList("Warriors", "Mages"), shownOn(children));
		result(25, "http_fail_suc", false, "type", 2);
		assertClosedWith(children, R.string.getdata_fail);
	}

	@Test
	public void pictureSlideListsItsCategoryAndClosesOnFailure() {
		PictureSlideView slide = open(PictureSlideView.class, "catid", "21");
		assertEquals(asList("Warrior skills"), shownOn(slide));
		addFastlink("21", "Warrior armour");
		result(18, "http_fail_suc", true);
		assertEquals(asList("Warrior skills", "Warrior armour"), shownOn(slide));
		result(18, "http_fail_suc", false);
		assertClosedWith(slide, R.string.getdata_fail);
	}

	@Test
	public void loginShowsMsgOnZeroAndClosesOnOne() {
		LoginActivity login = open(LoginActivity.class, "other", "");
		// Code 0 is expected to toast the portal's msg and keep the screen open. Code 1 is
		// expected to close it with the login_sucess string.
		result(5, "code", 0, "msg", "wrong password");
		assertEquals("wrong password", toast());
		assertFalse(login.isFinishing());
		result(5, "code", 1, "msg", "");
		assertClosedWith(login, R.string.login_sucess);
	}

	@Test
	public void registerShowsMsgOnZeroAndClosesOnOne() {
		RegisterActivity register = open(RegisterActivity.class, "other", "");
		result(4, "code", 0, "msg", "name taken");
		assertEquals("name taken", toast());
		assertFalse(register.isFinishing());
		result(4, "code", 1, "msg", "");
		assertClosedWith(register, R.string.register_sucess);
	}

	@Test
	public void passwordPortraitAndUserInfoToastTheirResults() {
		SelfMessageActivity self = open(SelfMessageActivity.class, "other", "");
		// For type 6, any code other than 1 (here 2) is expected to toast msg, as code 0 does for
		// type 7.
		result(6, "code", 1, "msg", "");
		assertEquals(self.getString(R.string.change_password_sucess), toast());
		result(6, "code", 2, "msg", "too short");
		assertEquals("too short", toast());
		result(7, "code", 1, "msg", "");
		assertEquals(self.getString(R.string.userinfo_sucess), toast());
		result(7, "code", 0, "msg", "bad birthday");
		assertEquals("bad birthday", toast());
		// Type 8 is given no values at all and is still expected to toast post_portrait_sucess.
		result(8);
		assertEquals(self.getString(R.string.post_portrait_sucess), toast());
	}
}

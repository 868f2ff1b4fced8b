/*
 * Drives three forum screens against the portal server: each test calls launch(), builds one
 * activity, fills its fields with type(), calls result with a code and then polls with waitFor
 * until a toast, the shown texts or a started activity gives the outcome.
 */
package com.selritra.shengdoushi;

import static com.selritra.shengdoushi.AppHost.launch;
import static com.selritra.shengdoushi.AppHost.result;
import static com.selritra.shengdoushi.AppHost.shown;
import static com.selritra.shengdoushi.AppHost.toast;
import static com.selritra.shengdoushi.AppHost.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selritra.shengdoushi.activity.CommentActivity;
import com.selritra.shengdoushi.activity.LoginActivity;
import com.selritra.shengdoushi.activity.PostActivity;
import com.selritra.shengdoushi.activity.PostsContentActivity;
import com.selritra.shengdoushi.table.TableCollection;
import com.selritra.shengdoushi.service.SelritraService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New thread, thread content with reply, and comments, through the service and the portal. */
@RunWith(RobolectricTestRunner.class)
public class ForumScreensTest {

	/**
	 * Sets the text directly, without key events; the cast fails if the id is not an EditText.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void newThreadClosesOnSuccessAndShowsWhyWhenRefused() throws Exception {
		launch();
		PostActivity post = Robolectric.buildActivity(PostActivity.class).setup().get();
		type(post, R.id.message, "Hello");
		result(23);
		// Only the message is set, so the portal's check finds subject empty first and answers
		// "subject is empty", which the screen must show as a toast.
		waitFor(() -> toast().equals("subject is empty"));
		assertFalse(post.isFinishing());

		type(post, R.id.subject, "New here");
		result(23);
		waitFor(post::isFinishing);
		assertEquals(post.getString(R.string.post_bbs_sucess), toast());
	}

	@Test
	public void threadShowsPostsRepliesAndSendsRefusedReplyToLogin() throws Exception {
		launch();
		PostsContentActivity thread = Robolectric.buildActivity(PostsContentActivity.class,
				new Intent().putExtra("tid", "2")).setup().get();
		View list = thread.findViewById(R.id.list);
		// The tip view going GONE marks the posts as loaded, so the list is read only after that.
		waitFor(() -> thread.findViewById(R.id.tip).getVisibility() == View.GONE);
		assertEquals(asList("Which team wins the arena?", "Two mages and a warrior."),
				shown(list));

		type(thread, R.id.reply, "Agreed");
		result(24);
		waitFor(() -> shown(list).contains("Agreed"));
		assertEquals(thread.getString(R.string.reply_sucess), toast());

		// An empty reply is refused by the portal (message is empty), and the screen is expected
		// to answer that refusal by starting LoginActivity.
		type(thread, R.id.reply, "");
		result(24);
		// peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
		// returns it.
		waitFor(() -> shadowOf(thread).peekNextStartedActivity() != null);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(thread).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void commentsListedAndFetchedAgainAfterPost() throws Exception {
		launch();
		CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
				new Intent().putExtra("id", "101")).setup().get();
		View screen = comments.getWindow().getDecorView();
		waitFor(() -> !shown(screen).isEmpty());
		assertEquals(asList("Very helpful guide.", "Thanks!"), shown(screen));

		TableCollection.Table commentTable = SelritraService.mTabCollection.commentTable;
		// Clearing the stored comments first means the two rows can only come from a new fetch
		// after result(16), not from the load at start.
		commentTable.clear();
		result(16);
		waitFor(() -> commentTable.column("content", null).size() == 2);
	}
}

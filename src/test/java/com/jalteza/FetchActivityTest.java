/*
 * Robolectric tests of FetchActivity against the server that ServerCase starts for each test,
 * whose /config answer maps every passcode to that server. open builds the activity through its
 * lifecycle and fills the view fields; openWithConfig then waits until the button reads submit and
 * is clickable, which the tests take as the config having arrived. Timed behaviour is checked by
 * advancing the main looper's clock with idleFor rather than by sleeping.
 */
package com.jalteza;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalteza.activity.FetchActivity;
import com.jalteza.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.RemoteConfig;
import unnamed.UserSession;

public class FetchActivityTest extends ServerCase {
	private FetchActivity activity;
	private Button button;
	private EditText input;
	private TextView error;

	private void open() {
		activity = Robolectric.buildActivity(FetchActivity.class).setup().get();
		button = activity.findViewById(R.id.btn_login);
		input = activity.findViewById(R.id.input_password);
		error = activity.findViewById(R.id.errorinputPassword);
	}

	private void openWithConfig() throws Exception {
		open();
		// The config is fetched on another thread and its result reaches the activity through the
		// main looper, so waitFor keeps idling that looper, for up to ten seconds, until the label
		// changes.
		waitFor(() -> button.getText().toString().equals(activity.getString(R.string.submit)));
		assertTrue(button.isClickable());
	}

	@Test
	public void knownPasscodeIsSavedAndOpensLoginAfterFiveSeconds() throws Exception {
		openWithConfig();
		input.setText("RETAIL2024");
		button.performClick();
		// Waiting 4900 ms and then 200 ms more brackets the delay: nothing has started before five
		// seconds, and LoginActivity has started by 5100 ms after the click.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(activity).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// The saved base URL is the server's own, since its config maps every passcode to baseUrl.
		assertEquals(server.baseUrl(), new UserSession(activity).getBaseUrl());
	}

	@Test
	public void shortOrUnknownPasscodeShowsTheError() throws Exception {
		openWithConfig();
		// The error follows the text as it is typed, before any click.
		input.setText("RETAIL");
		assertEquals(View.VISIBLE, error.getVisibility());
		assertEquals(activity.getString(R.string.err_msg_v_passcode), error.getText().toString());
		// A longer passcode that is not in the list hides the error while typing; only the click
		// below checks it against the list.
		input.setText("UNKNOWN99");
		assertEquals(View.GONE, error.getVisibility());
		button.performClick();
		assertEquals(View.VISIBLE, error.getVisibility());
		// Six seconds is past the five-second delay, so no start has merely been postponed.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void passcodeListThatIsNoObjectShowsTheError() throws Exception {
		// The config lacks the passcodes, so the device id stands as the default.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "[]");
		// This path is not /config, so the server answers with a status object that lacks the
		// passcodes key; ServerCase sets the property again before each test.
		System.setProperty(RemoteConfig.URL_PROPERTY, server.baseUrl() + "/none");
		openWithConfig();
		input.setText("RETAIL2024");
		button.performClick();
		assertEquals(View.VISIBLE, error.getVisibility());
	}

	@Test
	public void offlineShowsAToastAndKeepsTheButtonDisabled() {
		goOffline();
		open();
		// After one second offline the toast has shown, and the button has stayed in its fetching
		// state.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(activity.getString(R.string.network_conn), ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.fetching), button.getText().toString());
		assertFalse(button.isClickable());
	}

	@Test
	public void backOnceShowsTheHintAndTwiceWithinTwoSecondsLeaves() {
		open();
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		activity.onBackPressed();
		// Idling runs the posted work that shows the snackbar holding the exit hint.
		shadowOf(getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		TextView hint = activity.findViewById(android.support.design.R.id.snackbar_text);
		assertEquals(activity.getString(R.string.exit), hint.getText().toString());
		// The second press comes 1500 ms after the first, inside the two-second window, so it
		// finishes the activity.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}

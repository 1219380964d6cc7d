package com.jalteza;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import server.StandInServer;
import unnamed.AppConstants;
import unnamed.RemoteConfig;
import unnamed.UserSession;

/** Starts the stand-in server on a free port for each test, and waits for its answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerCase {
	protected StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = StandInServer.start(0);
		System.setProperty(RemoteConfig.URL_PROPERTY, server.baseUrl() + "/config");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, as answers come from other threads. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) return;
		}
		fail("timed out");
	}

	/** The text of the TextView with the given id in a row. */
	protected static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Waits for an alert other than the wait dialog and the given one, and gives its message. */
	protected static String alertAfter(AlertDialog previous) throws Exception {
		waitFor(() -> {
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			return latest != null && latest != previous && !(latest instanceof ProgressDialog);
		});
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** What a login leaves behind: the passcode that points at the stand-in server, a token, settings. */
	protected UserSession logIn(String token, String dmr, String addReverse) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		UserSession session = new UserSession(context);
		session.savePasscode(new JSONObject().put("RETAIL2024", server.baseUrl()).toString(), "RETAIL2024");
		context.getSharedPreferences(UserSession.PREF_NAME, Context.MODE_PRIVATE).edit()
				.putString(AppConstants.KEY_TOKEN, token)
				.putString(UserSession.KEY_DMR_SETTING, dmr)
				.putString(UserSession.KEY_ADD_REVERSE_SETTING, addReverse).commit();
		return session;
	}

	protected static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}
}

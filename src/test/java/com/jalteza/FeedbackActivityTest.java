/*
 * Drives FeedbackActivity against ServerCase's test server by choosing a category, typing a
 * message and pressing submit. The tests check that an accepted feedback is recorded by the server
 * and clears the field, that blank text or the placeholder category never reaches the server, and
 * that a refused or offline send keeps the typed text. A last test checks that the toolbar's up
 * arrow finishes the screen.
 */
package com.jalteza;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.jalteza.activity.FeedbackActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FeedbackActivityTest extends ServerCase {
	private FeedbackActivity activity;
	private EditText text;

	/**
	 * Each test opens the screen after logging in with its own token; the text field is kept for
	 * the checks.
	 */
	private void open(String token) throws Exception {
		logIn(token, "", "");
		activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		text = activity.findViewById(R.id.input_text);
	}

	private void send(int category, String message) {
		((Spinner) activity.findViewById(R.id.feedback)).setSelection(category);
		// Idling the main looper lets the spinner's selection callback run before the text is set
		// and submit is clicked.
		shadowOf(getMainLooper()).idle();
		text.setText(message);
		activity.findViewById(R.id.btn_submit).performClick();
	}

	@Test
	public void feedbackReachesTheServerAndClearsTheField() throws Exception {
		open("dist-token-1");
		// Position 2 must be recorded with the category "Payment".
		send(2, "Payments take long");
		assertEquals("Thank you, your feedback has been recorded", alertAfter(null));
		JSONObject recorded = server.feedback().get(0);
		// The recorded entry must hold the username the server links to this token, the category
		// name and the message unchanged.
		assertEquals("9800000001 Payment Payments take long", recorded.getString("username") + " " + recorded.getString("category") + " " + recorded.getString("message"));
		// The field is cleared only after a successful send.
		assertEquals("", text.getText().toString());
	}

	@Test
	public void emptyTextOrPlaceholderCategoryIsNotSent() throws Exception {
		open("dist-token-1");
		// A message of only spaces must count as empty: the field shows an error and no dialog
		// opens.
		send(1, "   ");
		assertEquals(activity.getString(R.string.err_msg_text), ((TextInputLayout) activity.findViewById(R.id.input_layout_text)).getError().toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Position 0 is the placeholder, so even valid text gives the select-category alert.
		send(0, "Payments take long");
		assertEquals(activity.getString(R.string.select_feed), alertAfter(null));
		// Neither rejected attempt may reach the server.
		assertTrue(server.feedback().isEmpty());
	}

	@Test
	public void refusedOrOfflineSendKeepsTheText() throws Exception {
		// With an unknown token the server refuses the send, and the typed text must remain.
		open("unknown-token");
		send(1, "Recharge failed");
		assertEquals("Your session has expired, please log in again", alertAfter(null));
		assertEquals("Recharge failed", text.getText().toString());
		// Keeping the refused dialog lets alertAfter wait for a newer alert than this one.
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		// Offline, the send must stop with the network message and again keep the text.
		goOffline();
		send(1, "Recharge failed again");
		assertEquals(activity.getString(R.string.network_conn), alertAfter(refused));
		assertEquals("Recharge failed again", text.getText().toString());
	}

	@Test
	public void upArrowLeavesTheScreen() throws Exception {
		open("dist-token-1");
		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// The up arrow is the toolbar's ImageButton; BaseActivity turns its click into
			// onBackPressed, which must finish the activity.
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
		assertTrue(activity.isFinishing());
	}
}

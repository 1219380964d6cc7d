/*
 * Robolectric tests of UserListActivity's rows, search, forgot-password and add/reverse actions
 * against the server. open stores a login with logIn before building the activity, then waits for
 * the three users the server lists for that token. row scrolls to a position and idles so that the
 * RecyclerView has bound a holder there. The dmr and addReverse strings are the saved settings
 * that decide which row views show.
 */
package com.jalteza;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalteza.activity.CreditandDebitActivity;
import com.jalteza.activity.UserListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConstants;
import unnamed.UserSession;

public class UserListTest extends ServerCase {
	private UserListActivity activity;
	private RecyclerView list;

	private void open(String dmr, String addReverse) throws Exception {
		logIn("dist-token-1", dmr, addReverse);
		activity = Robolectric.buildActivity(UserListActivity.class).setup().get();
		list = activity.findViewById(R.id.user_list);
		waitFor(() -> list.getAdapter().getItemCount() == 3);
	}

	private View row(int position) {
		list.scrollToPosition(position);
		shadowOf(getMainLooper()).idle();
		// Without the scroll and idle, a position that is not yet laid out has no holder, and
		// reading itemView would throw on null.
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	@Test
	public void rowsShowTheServersUsersAsTheSettingsSay() throws Exception {
		open("true", "false");
		View first = row(0);
		// The four texts are the server's username, name, balance and dmrbalance strings, joined
		// with spaces.
		assertEquals("9811111111 Sharma Mobile Shop 1520.50 300.00", text(first, R.id.list_username) + " " + text(first, R.id.list_name)
				+ " " + text(first, R.id.list_balance) + " " + text(first, R.id.list_dmrbalance));
		assertEquals(View.VISIBLE, first.findViewById(R.id.list_dmrbalance).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.list_add_reverse).getVisibility());

		// A second activity is built in the same test; activity and list now refer to it, and open
		// waits again for its rows.
		open("false", "true");
		assertEquals(View.GONE, row(0).findViewById(R.id.list_dmrbalance).getVisibility());
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.list_add_reverse).getVisibility());
	}

	@Test
	public void searchKeepsMatchingRowsAndClearingBringsAllBack() throws Exception {
		open("true", "true");
		EditText search = activity.findViewById(R.id.input_search);
		search.setText("GUPTA");
		// The filter applies on the text change itself, with no wait; one of the three rows
		// matches, and emptying the field restores all three.
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals("9822222222", text(row(0), R.id.list_username));
		search.setText("");
		assertEquals(3, list.getAdapter().getItemCount());
	}

	@Test
	public void forgotChecksTheUserNameThenSendsItOnYes() throws Exception {
		open("true", "true");
		row(2).findViewById(R.id.liner_forgot).performClick();
		// The first tap on row 2 ends in an alert without a confirm dialog; alertAfter(null)
		// accepts any alert that is not a progress dialog.
		assertEquals("User Name Not Valid!", alertAfter(null));
		row(1).findViewById(R.id.liner_forgot).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.forgot_send), shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Passing confirm makes alertAfter wait for the server's answer rather than return the
		// confirm dialog, which is still the latest.
		assertEquals("A new password has been sent to the registered mobile of Gupta Telecom", alertAfter(confirm));

		// With the username setting false, the same row gets the confirm dialog, so the setting is
		// read at each click.
		activity.getSharedPreferences(UserSession.PREF_NAME, Context.MODE_PRIVATE).edit().putString(UserSession.KEY_USERNAME_SETTING, "false").commit();
		row(2).findViewById(R.id.liner_forgot).performClick();
		assertEquals(activity.getString(R.string.forgot_send), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void addReverseOpensCreditAndDebitForTheUser() throws Exception {
		open("true", "true");
		row(1).findViewById(R.id.list_add_reverse).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreditandDebitActivity.class.getName(), started.getComponent().getClassName());
		// The started intent carries the tapped row's username as PARAM_USERNAME.
		assertEquals("9822222222", started.getStringExtra(AppConstants.PARAM_USERNAME));
	}
}

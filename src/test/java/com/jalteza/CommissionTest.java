/*
 * Opens ExpandableSocialListViewActivity after logging in against ServerCase's test server and
 * checks what the commission answer turns into. One token must give two groups whose children are
 * that group's own providers, showing a flat value, a percent value or a slab spinner. Clicking a
 * group must expand it at once but collapse it only after the fade delay. An unknown token must
 * show the server's error message instead.
 */
package com.jalteza;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.Spinner;

import com.jalteza.activity.ExpandableSocialListViewActivity;
import com.jalteza.view.AnimatedExpandableListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class CommissionTest extends ServerCase {

	/**
	 * Logs in with only a token and empty other values, then runs the activity through its full
	 * setup.
	 */
	private ExpandableSocialListViewActivity open(String token) throws Exception {
		logIn(token, "", "");
		return Robolectric.buildActivity(ExpandableSocialListViewActivity.class).setup().get();
	}

	@Test
	public void groupsListTheirOwnProvidersAndSlabsAndToggleOnClick() throws Exception {
		ExpandableSocialListViewActivity activity = open("dist-token-1");
		AnimatedExpandableListView list = activity.findViewById(R.id.expandable_lv_social_list_view);
		// The list has no adapter until the commission answer has arrived, so the test waits for
		// it.
		waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals("Prepaid", text(adapter.getGroupView(1, false, null, list), R.id.expandable_item_social_name));
		// Group 0 child 0 is a flat provider, so its slab spinner is INVISIBLE, which keeps its
		// space.
		View flat = adapter.getChildView(0, 0, true, null, list);
		assertEquals("Airtel Postpaid ₹ 5", text(flat, R.id.list_provider) + text(flat, R.id.list_percent));
		assertEquals(View.INVISIBLE, flat.findViewById(R.id.list_slab).getVisibility());
		assertEquals(2, adapter.getChildrenCount(1));
		View percent = adapter.getChildView(1, 0, false, null, list);
		assertEquals("Jio % 2.5", text(percent, R.id.list_provider) + text(percent, R.id.list_percent));
		Spinner slabs = adapter.getChildView(1, 1, true, null, list).findViewById(R.id.list_slab);
		assertEquals(View.VISIBLE, slabs.getVisibility());
		// Three items: a "slab" header, then one item per slab of that provider.
		assertEquals(3, slabs.getCount());
		assertEquals("slab|10 to 499 =  ₹ 2|500 to 5000 =  % 3.5", slabs.getItemAtPosition(0) + "|" + slabs.getItemAtPosition(1) + "|" + slabs.getItemAtPosition(2));

		// The first click must expand the group right away, before the main looper runs any
		// delayed task.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(list.isGroupExpanded(1));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		list.performItemClick(list.getChildAt(1), 1, 1);
		// Right after the second click the group still counts as expanded while its rows fade out.
		assertTrue(list.isGroupExpanded(1));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		// One second is longer than the 300 ms fade, so by now the delayed collapse has run.
		assertFalse(list.isGroupExpanded(1));
	}

	@Test
	public void errorAnswerShowsTheServerMessage() throws Exception {
		open("unknown-token");
		// An unknown token must show the server's own message in an alert, not a generic text.
		assertEquals("Your session has expired, please log in again", alertAfter(null));
	}
}

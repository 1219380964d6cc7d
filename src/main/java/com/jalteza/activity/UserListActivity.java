/*
 * Builds the users screen: a list backed by UserListAdapter, a search box whose every change goes
 * to the adapter's filter, and one request for the first page of users made with the session
 * token. The adapter is both the list's adapter and the request's ApiListener, so ApiRequest
 * delivers the answer to it on the main thread and no other code here touches the list.
 */
package com.jalteza.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalteza.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.UserItem;
import unnamed.UserListAdapter;
import unnamed.UserSession;

/**
 * The users screen: asks USERS_URL for the first page, which UserListAdapter appends on "USER",
 * and hands the search text to the adapter's filter.
 */
public class UserListActivity extends BaseActivity {
	private UserListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_list);
		UserSession session = new UserSession(getApplicationContext());
		// The list starts empty and fills only when the users answer arrives; the null third
		// argument is the listener provider the adapter takes.
		adapter = new UserListAdapter(this, new ArrayList<UserItem>(), null);
		RecyclerView userList = (RecyclerView) findViewById(R.id.user_list);
		userList.setLayoutManager(new LinearLayoutManager(this));
		userList.setAdapter(adapter);
		((EditText) findViewById(R.id.input_search)).addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Runs on every keystroke, including deletions, so clearing the box calls filter
				// with an empty string.
				adapter.filter(charSequence.toString());
			}

			public void afterTextChanged(Editable editable) {
			}
		});
		// The request sends the token, the default offset and row count, and asks for JSON, the
		// format ApiRequest parses.
		Map<String, String> params = new HashMap<String, String>();
		params.put(AppConstants.KEY_TOKEN, session.getToken());
		params.put(AppConstants.PARAM_OFFSET, AppConstants.DEFAULT_OFFSET);
		params.put(AppConstants.PARAM_ROWS, AppConstants.DEFAULT_ROWS);
		params.put(AppConstants.PARAM_FORMAT, AppConstants.FORMAT_JSON);
		// The adapter is passed as the listener, so it gets the "USER" result or an error keyword
		// with its message.
		ApiRequest.get(getApplicationContext()).send(adapter, session.getBaseUrl() + AppConstants.USERS_URL, params);
	}
}

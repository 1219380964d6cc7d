/*
 * Lets the user send feedback text under a category picked from a spinner. A tap on submit runs
 * validateText, then validateCategory, and only when both pass sends the token, category, trimmed
 * message and format through ApiRequest, with this activity as listener. onResult hides the
 * progress dialog and shows an alert chosen by the result string, clearing the text only on
 * "SUCCESS". selectedCategory is written by the spinner's selection listener and read by
 * validateCategory.
 */
package com.jalteza.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.jalteza.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiListener;
import unnamed.ApiRequest;
import unnamed.AlertDialogBuilder;
import unnamed.AppConstants;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.UserSession;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener, ApiListener {
	public static final String TAG = "FeedbackActivity";
	Context context;
	ApiListener listener;
	private Toolbar toolbar;
	private TextInputLayout inputLayout;
	private EditText inputText;
	private Spinner feedbackSpinner;
	/**
	 * Holds the text of the spinner's current item; null until the spinner reports a selection.
	 */
	private String selectedCategory;
	private UserSession session;
	private ProgressDialog progressDialog;

	/**
	 * The keyboard is shown only when requestFocus reports that the view took focus.
	 */
	private void focusView(View view) {
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	@SuppressWarnings("unchecked")
	private void submitFeedback(String category, String message) {
		try {
			if (NetworkUtils.checker.isOnline(getApplicationContext())) {
				progressDialog.setMessage(AppConstants.MSG_PLEASE_WAIT);
				showProgress();
				Map<String, String> params = new HashMap<String, String>();
				params.put(AppConstants.KEY_TOKEN, session.getToken());
				params.put(AppConstants.KEY_CATEGORY, category);
				params.put(AppConstants.KEY_MESSAGE, message);
				params.put(AppConstants.PARAM_FORMAT, AppConstants.FORMAT_JSON);
				ApiRequest.get(getApplicationContext()).send(listener, session.getBaseUrl() + AppConstants.FEEDBACK_URL, params);
			} else {
				new AlertDialogBuilder(context, 3).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
			}
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
	}

	private boolean validateText() {
		try {
			// Whitespace-only input counts as empty because of trim. If this check throws, the
			// method falls through to return true, so the exception does not block submission.
			if (inputText.getText().toString().trim().length() < 1) {
				inputLayout.setError(getString(R.string.err_msg_text));
				focusView(inputText);
				return false;
			} else {
				inputLayout.setErrorEnabled(false);
				return true;
			}
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
		return true;
	}

	private boolean validateCategory() {
		try {
			// The category counts as unselected only when its text equals this literal. If
			// selectedCategory is still null, equals throws, the catch logs it and the method
			// returns false.
			if (selectedCategory.equals("Select Feedback Category")) {
				new AlertDialogBuilder(context, 3).setTitleText(context.getResources().getString(R.string.oops)).setContentText(context.getResources().getString(R.string.select_feed)).show();
			} else {
				return true;
			}
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
		return false;
	}

	private void showProgress() {
		if (!progressDialog.isShowing()) progressDialog.show();
	}

	private void hideProgress() {
		if (progressDialog.isShowing()) progressDialog.dismiss();
	}

	@Override
	public void onResult(String result, String message) {
		try {
			hideProgress();
			AlertDialogBuilder alertDialogBuilder;
			if (result.equals("SUCCESS")) {
				inputText.setText("");
				alertDialogBuilder = new AlertDialogBuilder(context, 2).setTitleText(getString(R.string.success)).setContentText(message);
			} else if (result.equals("FAILED")) {
				alertDialogBuilder = new AlertDialogBuilder(context, 1).setTitleText(getString(R.string.oops)).setContentText(message);
			} else if (result.equals("ERROR")) {
				alertDialogBuilder = new AlertDialogBuilder(context, 3).setTitleText(getString(R.string.oops)).setContentText(message);
			} else {
				alertDialogBuilder = new AlertDialogBuilder(context, 3).setTitleText(getString(R.string.oops)).setContentText(message);
			}
			alertDialogBuilder.show();
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_submit) {
			try {
				// Because && short-circuits, the category alert appears only after the text check
				// passes.
				if (validateText() && validateCategory()) {
					// The field is cleared in onResult once the server answers SUCCESS, so a
					// failed send keeps the text.
					submitFeedback(selectedCategory, inputText.getText().toString().trim());
				}
			} catch (Exception e) {
				Logger.setTag(TAG);
				Logger.log(e);
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard starts hidden; focusView shows it again when validation moves focus to the
		// field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_feedback);
		context = FeedbackActivity.this;
		listener = this;
		session = new UserSession(getApplicationContext());
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle(AppConstants.MENU_FEEDBACK);
		setToolbar(toolbar);
		// Shows the up arrow in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		inputLayout = (TextInputLayout) findViewById(R.id.input_layout_text);
		inputText = (EditText) findViewById(R.id.input_text);
		feedbackSpinner = (Spinner) findViewById(R.id.feedback);
		feedbackSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					// The selected item's text is stored as-is and is later compared against the
					// placeholder literal.
					selectedCategory = feedbackSpinner.getSelectedItem().toString();
				} catch (Exception e) {
					Logger.setTag(TAG);
					Logger.log(e);
					e.printStackTrace();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}
}

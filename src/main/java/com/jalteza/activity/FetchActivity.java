/*
 * Gates entry to LoginActivity behind a passcode checked against a list fetched through remote
 * config. onCreate disables the login button and calls initRemoteConfig, which sets the device id
 * as the default passcode value and, when online, calls fetchRemoteConfig. Its completion stores
 * the resulting string in the session and enables the button only if that string is longer than
 * one character. A tap must then pass the length rule, the stored-list check and the membership
 * check before the passcode is saved and LoginActivity opens after a 5-second timer.
 */
package com.jalteza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalteza.R;

import java.util.HashMap;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.RemoteConfig;
import unnamed.Logger;
import unnamed.NetworkUtils;
import unnamed.OnCompleteListener;
import unnamed.RemoteConfigSettings;
import unnamed.Task;
import unnamed.AppConstants;
import unnamed.UserSession;

public class FetchActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "FetchActivity";
	/**
	 * Static, so the time of the last back press outlives this instance.
	 */
	private static long lastBackPressTime;
	Context context;
	private EditText passcodeInput;
	private TextView errorText;
	private Button loginButton;
	private ImageView logo;
	private UserSession session;
	private CoordinatorLayout coordinatorLayout;
	private RemoteConfig remoteConfig;
	private CountDownTimer timer;

	private void focusView(View view) {
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}


	/**
	 * Stored passcodes are parsed as a JSON object whose keys are the valid codes. The "null",
	 * "" and "[]" checks come before the parse, so such a value shows the error text, as does a
	 * value that does not parse, such as the device id default.
	 */
	private boolean isPasscodeValid() {
		try {
			if ((session.getPasscodes().equals("null")) || (session.getPasscodes().equals("")) || (session.getPasscodes().equals("[]")) || session.getPasscodes().length() <= 0) {
				errorText.setText(getString(R.string.err_msg_v_passcode));
				errorText.setVisibility(View.VISIBLE);
				focusView(passcodeInput);
				return false;
			}
			JSONObject obj = new JSONObject(session.getPasscodes());
			if (obj.has(passcodeInput.getText().toString().trim())) {
				return true;
			} else {
				errorText.setText(getString(R.string.err_msg_v_passcode));
				errorText.setVisibility(View.VISIBLE);
				focusView(passcodeInput);

			}
		} catch (Exception e) {
			errorText.setText(getString(R.string.err_msg_v_passcode));
			errorText.setVisibility(View.VISIBLE);
			focusView(passcodeInput);
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Applies a length rule to the trimmed input. Zero characters shows the empty message and
	 * focuses the field, 1–7 characters shows the invalid message without moving focus, and 8 or
	 * more hides the error and passes.
	 */
	private boolean isInputValid() {
		try {
			if (passcodeInput.getText().toString().trim().length() < 1) {
				errorText.setText(getString(R.string.err_msg_passcode));
				errorText.setVisibility(View.VISIBLE);
				focusView(passcodeInput);
				return false;
			} else if (passcodeInput.getText().toString().trim().length() > 7) {
				errorText.setVisibility(View.GONE);
				return true;
			} else {
				errorText.setText(getString(R.string.err_msg_v_passcode));
				errorText.setVisibility(View.VISIBLE);
				return false;
			}
		} catch (Exception e) {
			Logger.setTag(TAG);
			Logger.log(e);
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Defaults are set before fetching, so the passcodes key yields the device id until a fetched
	 * value is activated. Offline, only a toast appears and the button keeps the disabled state
	 * set in onCreate.
	 */
	private void initRemoteConfig() {
		try {
			remoteConfig = RemoteConfig.getInstance();
			RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder()
					.setDeveloperModeEnabled(true)
					.build();
			remoteConfig.setConfigSettings(configSettings);
			HashMap<String, Object> defaultsConfig = new HashMap<>();
			defaultsConfig.put(AppConstants.KEY_PASSCODES, session.getDeviceId());
			remoteConfig.setDefaults(defaultsConfig);
			if (NetworkUtils.checker.isOnline(context)) {
				fetchRemoteConfig();
			} else {
				Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.network_conn), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.setTag(TAG);
			Logger.log(e);
		}
	}

	private void fetchRemoteConfig() {
		try {
			// Developer mode, requested in initRemoteConfig, turns the expiry into 0; otherwise
			// AppConstants.DURATION_SECONDS is passed as the expiry.
			long cacheExpiration = AppConstants.DURATION_SECONDS;
			if (remoteConfig.getInfo().getSettings().isDeveloperModeEnabled()) {
				cacheExpiration = 0;
			}
			remoteConfig.fetch(cacheExpiration).addOnCompleteListener(this, new OnCompleteListener<Void>() {
				@Override
				public void onComplete(Task<Void> task) {
					// A failed fetch skips activateFetched and only logs, but the session is still
					// updated from the active value, which may be the device id default.
					if (task.isSuccessful()) {
						remoteConfig.activateFetched();
					} else {
						Logger.log(new Exception(AppConstants.MSG_GENERIC_ERROR));
					}
					session.setPasscodes(remoteConfig.getString(AppConstants.KEY_PASSCODES));
					// The button becomes usable only when the stored value has more than one
					// character, the same check onClick repeats before validating.
					if (session.getPasscodes().length() > 1) {
						loginButton.setText(getResources().getString(R.string.submit));
						loginButton.setClickable(true);
					} else {
						loginButton.setText(getResources().getString(R.string.something_try));
						loginButton.setClickable(false);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Logger.setTag(TAG);
			Logger.log(e);
		}
	}

	@Override
	public void onBackPressed() {

		// Exiting takes two presses within 2000 ms. A press at 10000 ms shows the snackbar, and a
		// second press at 11500 ms exits because 12000 > 11500. The time is updated after every
		// press, so each slow press restarts the window.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			super.onBackPressed();
		} else {
			Snackbar.make(coordinatorLayout, getString(R.string.exit), Snackbar.LENGTH_LONG).show();
		}
		lastBackPressTime = System.currentTimeMillis();
	}

	/**
	 * Rechecks the passcode field on each change, but only for the view it was created with,
	 * matched by id.
	 */
	class PasscodeTextWatcher implements TextWatcher {
		private View view;

		private PasscodeTextWatcher(View view) {
			this.view = view;
		}

		public void afterTextChanged(Editable editable) {
		}

		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			if (view.getId() == R.id.input_password) {
				try {
					// An emptied field just hides the error; the empty-field message appears only
					// on a login tap.
					if (!passcodeInput.getText().toString().trim().isEmpty()) {
						isInputValid();
					} else {
						errorText.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.log(e);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_login) {
			try {
				// The checks run in order: length rule, non-trivial stored list, then membership
				// in that list.
				if (isInputValid()) {
					if (session.getPasscodes().length() > 1) {
						if (isPasscodeValid()) {
							Toast.makeText(context, AppConstants.MSG_PLEASE_WAIT, Toast.LENGTH_LONG).show();
							// Stores the current passcode list together with the trimmed code the
							// user entered.
							session.savePasscode(session.getPasscodes(),passcodeInput.getText().toString().trim());
							final int timeCount = 5000;
							// CountDownTimer calls onTick right after start, so the button is
							// disabled at once. LoginActivity opens after 5000 ms, unless the screen is
							// destroyed first (onDestroy cancels the timer).
							timer = new CountDownTimer(timeCount, 500) {
								public void onTick(long millisUntilFinished) {
									loginButton.setText(getResources().getString(R.string.fetching));
									loginButton.setClickable(false);
								}
								public void onFinish() {
									Intent intent = new Intent(context, LoginActivity.class);
									startActivity(intent);
									((Activity) context).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
									finish();
								}
							};
							timer.start();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.setTag(TAG);
				Logger.log(e);
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) timer.cancel();
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_fetch);
		context = FetchActivity.this;
		session = new UserSession(getApplicationContext());
		// Session defaults are set before initRemoteConfig reads the device id from the session.
		session.setDefaults(AppConstants.PREF_KEY, AppConstants.PREF_DEFAULT_VALUE, AppConstants.PREF_DEFAULT_VALUE);
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator2);
		passcodeInput = (EditText) findViewById(R.id.input_password);
		errorText = (TextView) findViewById(R.id.errorinputPassword);
		logo = (ImageView) findViewById(R.id.logo);
		loginButton = (Button) findViewById(R.id.btn_login);
		findViewById(R.id.btn_login).setOnClickListener(this);
		passcodeInput.addTextChangedListener(new PasscodeTextWatcher(passcodeInput));
		try {
			// The button stays disabled with the fetching text until the fetch completion sets its
			// state.
			loginButton.setText(getResources().getString(R.string.fetching));
			loginButton.setClickable(false);
			initRemoteConfig();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.setTag(TAG);
			Logger.log(e);
		}
	}
}

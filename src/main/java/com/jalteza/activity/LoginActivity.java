package com.jalteza.activity;

import unnamed.BaseActivity;

/**
 * The screen that a valid passcode opens. Its login form is not part of this code.
 */
public class LoginActivity extends BaseActivity {
}

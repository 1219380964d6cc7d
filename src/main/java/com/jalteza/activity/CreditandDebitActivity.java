package com.jalteza.activity;

import unnamed.BaseActivity;

/**
 * The add/reverse balance screen that a user row opens with AppConstants.PARAM_USERNAME. Its form
 * is not part of this code.
 */
public class CreditandDebitActivity extends BaseActivity {
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.json.JSONObject;

/**
 * The session in SharedPreferences. The token and the settings are what a login stores there;
 * the passcodes are the fetched JSON object that maps each passcode to its company's base URL.
 */
public class UserSession {

    public static final String PREF_NAME = "session";
    public static final String KEY_DMR_SETTING = "dmr";
    public static final String KEY_ADD_REVERSE_SETTING = "addreverse";
    public static final String KEY_USERNAME_SETTING = "usernamesetting";
    private static final String KEY_PASSCODE = "passcode";
    private final Context context;
    private final SharedPreferences preferences;

    public UserSession(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences.getString(AppConstants.KEY_TOKEN, "");
    }

    /**
     * The base URL that the saved passcode maps to, or "" before a passcode is saved.
     */
    public String getBaseUrl() {
        try {
            return new JSONObject(getPasscodes()).getString(preferences.getString(KEY_PASSCODE, ""));
        } catch (Exception e) {
            return "";
        }
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDmrSetting() {
        return preferences.getString(KEY_DMR_SETTING, "");
    }

    public String getAddReverseSetting() {
        return preferences.getString(KEY_ADD_REVERSE_SETTING, "");
    }

    public String getUsernameSetting() {
        return preferences.getString(KEY_USERNAME_SETTING, null);
    }

    /**
     * A first-run default: stores value, or defaultValue when value is null, only when nothing is
     * stored under key yet.
     */
    public void setDefaults(String key, String value, String defaultValue) {
        if (!preferences.contains(key)) {
            preferences.edit().putString(key, value != null ? value : defaultValue).apply();
        }
    }

    public String getPasscodes() {
        return preferences.getString(AppConstants.KEY_PASSCODES, "");
    }

    public void setPasscodes(String passcodes) {
        preferences.edit().putString(AppConstants.KEY_PASSCODES, passcodes).apply();
    }

    public void savePasscode(String passcodes, String passcode) {
        preferences.edit().putString(AppConstants.KEY_PASSCODES, passcodes).putString(KEY_PASSCODE, passcode).apply();
    }
}

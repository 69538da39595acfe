/*
 * Static facade over one SharedPreferences file holding the logged-in session: session id, user
 * id, user name, phone, account and password. init must run once before any getter or setter,
 * because every call goes through the single SessionPrefs instance and throws NullPointerException
 * while it is null. Every setter writes with a synchronous commit. logout wipes the session
 * fields, resets the last station id in SettingsStore and posts a logout event on the EventBus.
 */
package com.android.weighter.commonlib.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.weighter.commonlib.R;
import com.android.weighter.commonlib.app.SettingsStore;
import com.android.weighter.commonlib.event.EventBus;

public final class SessionManager {
    private static SessionPrefs instance;

    /**
     * Synchronized and idempotent: only the first call creates the store, so later calls with a
     * different Context keep the first one.
     */
    public static final synchronized void init(Context context) {
        if (instance == null) {
            instance = new SessionPrefs(context);
        }
    }

    public static void setSessionId(String value) {
        instance.setSessionId(value);
    }

    public static String getSessionId() {
        return instance.getSessionId();
    }

    public static void setUserId(int value) {
        instance.setUserId(value);
    }

    public static int getUserId() {
        return instance.getUserId();
    }

    public static void setUserName(String value) {
        instance.setUserName(value);
    }

    public static String getUserName() {
        return instance.getUserName();
    }

    public static String getPhone() {
        return instance.getPhone();
    }

    public static void setPhone(String value) {
        instance.setPhone(value);
    }

    public static String getAccount() {
        return instance.getAccount();
    }

    public static void setAccount(String value) {
        instance.setAccount(value);
    }

    public static String getPassword() {
        return instance.getPassword();
    }

    public static void setPassword(String value) {
        instance.setPassword(value);
    }

    /**
     * Account and password are left in place and survive logout; only user id, session id, name
     * and phone are reset. After logout getSessionId returns an empty string rather than the null
     * it gives when nothing was ever stored.
     */
    public static void logout() {
        setUserId(0);
        setSessionId("");
        setUserName("");
        setPhone("");

        SettingsStore.getInstance().setLastStationId(-1);

        // Posted after the preferences are written, so listeners that read SessionManager in
        // response already see the cleared values.
        EventBus.getInstance().post("event_logout", null);
    }


    /**
     * Holds the SharedPreferences opened in MODE_PRIVATE under the file name from the
     * account_sharedprefences string resource; the key constants below fix the stored names.
     */
    private static final class SessionPrefs {
        private final String sessionIdKey = "session_id";
        private final String userIdKey = "user_id";
        private final String userNameKey = "user_name";
        private final String phoneKey = "phone";
        private final String accountKey = "account";
        private final String passwordKey = "psd";

        private SharedPreferences preferences;

        public SessionPrefs(Context context) {
            preferences = context.getSharedPreferences(context.getString(R.string.account_sharedprefences), Context.MODE_PRIVATE);
        }

        /**
         * Each setter takes a fresh Editor and commits one key, so the write is finished before
         * the setter returns; the static wrappers drop the boolean commit result.
         */
        private final SharedPreferences.Editor getEditor() {
            return preferences.edit();
        }

        public final boolean setSessionId(String value) {
            return getEditor().putString(sessionIdKey, value).commit();
        }

        /**
         * Defaults when a key is absent: null for the session id, 0 for the user id and an empty
         * string for the other text fields.
         */
        public final String getSessionId() {
            return preferences.getString(sessionIdKey, null);
        }

        public final boolean setUserId(int value) {
            return getEditor().putInt(userIdKey, value).commit();
        }

        public final int getUserId() {
            return preferences.getInt(userIdKey, 0);
        }

        public final boolean setUserName(String value) {
            return getEditor().putString(userNameKey, value).commit();
        }

        public final String getUserName() {
            return preferences.getString(userNameKey, "");
        }

        public final boolean setPhone(String value) {
            return getEditor().putString(phoneKey, value).commit();
        }

        public final String getPhone() {
            return preferences.getString(phoneKey, "");
        }

        public final boolean setAccount(String value) {
            return getEditor().putString(accountKey, value).commit();
        }

        public final String getAccount() {
            return preferences.getString(accountKey, "");
        }

        public final boolean setPassword(String value) {
            return getEditor().putString(passwordKey, value).commit();
        }

        public final String getPassword() {
            return preferences.getString(passwordKey, "");
        }
    }

}

/*
 * Wraps the private SharedPreferences file "shared" to keep a login flag, a name and an id across
 * app runs.
 */
package com.id.dpmtpspizin;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private Context context;
    private SharedPreferences app_prefs;
    /**
     * Key of the login flag written by putIsLogin and read by getIsLogin.
     */
    private final String INTRO = "intro";
    private final String NAME = "pnUserName";
    private final String ID = "pnID";

    public PreferenceHelper(Context context) {
        app_prefs = context.getSharedPreferences("shared", Context.MODE_PRIVATE);
        this.context = context;
    }

    public void putIsLogin(boolean isLogin) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putBoolean(INTRO, isLogin);
        // commit writes synchronously and returns whether it succeeded. That result is ignored
        // here and in the other setters.
        edit.commit();
    }

    public boolean getIsLogin() {
        return app_prefs.getBoolean(INTRO, false);
    }



    public void putName(String name) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(NAME, name);
        edit.commit();
    }

    public String getName() {
        // Returns "" until putName has run at least once.
        return app_prefs.getString(NAME, "");
    }


    public void putId(String id) {
        SharedPreferences.Editor edit = app_prefs.edit();
        edit.putString(ID, id);
        edit.commit();
    }

    public String getId() {
        return app_prefs.getString(ID, "");
    }

}

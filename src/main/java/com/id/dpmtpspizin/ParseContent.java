/*
 * Interprets JSON replies for the Activity it is given. isSuccess and getErrorMessage read the
 * status and message fields. saveInfo marks the user as logged in, then copies each data element's
 * email and pnID into the PreferenceHelper built from that Activity.
 */
package com.id.dpmtpspizin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseContent {
    private Activity activity;
    private final String KEY_SUCCESS = "status";
    private final String KEY_MSG = "message";
    private ArrayList<HashMap<String, String>> hashMap;
    ArrayList<HashMap<String, String>> arraylist;
    PreferenceHelper preferenceHelper;

    public ParseContent(Activity activity) {
        this.activity = activity;
        this.preferenceHelper = new PreferenceHelper(this.activity);
    }

    /**
     * Returns true only when "status" reads as the text "true". optString gives "" for a missing
     * key, and malformed JSON is caught here, so both of those cases yield false.
     */
    public boolean isSuccess(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            return jsonObject.optString(KEY_SUCCESS).equals("true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to "Login Invalid!" both for malformed JSON and for a reply with no "message"
     * key, because getString throws in that case.
     */
    public String getErrorMessage(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.getString(KEY_MSG);
        } catch (JSONException e) {
            e.printStackTrace();
            return "Login Invalid!";
        }
    }

    public void saveInfo(String jsonString) {
        // Runs before and outside the try, so the login flag is set even when parsing fails or
        // status is not "true".
        preferenceHelper.putIsLogin(true);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.getString(KEY_SUCCESS).equals("true")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // Each element overwrites the same two keys, so only the last element's values
                // remain after the loop. An empty array leaves the earlier stored values
                // untouched.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObj = dataArray.getJSONObject(i);
                    // The "email" field is stored under the name key and "pnID" under the id
                    // key; readers must use getName and getId to get them back.
                    preferenceHelper.putName(dataObj.getString("email"));
                    preferenceHelper.putId(dataObj.getString("pnID"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}

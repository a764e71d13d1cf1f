/*
 * Keeps app data in SharedPreferences. An instance binds to the default preferences and stores
 * small typed values. Static methods store the user details and settings as Gson JSON in their own
 * files, booleans in the user-details file, and slider and currency lists as JSON in the default
 * preferences. The JSON getters return null when nothing is stored, because Gson yields null for
 * an empty or null string. logoutUser takes no argument, so earlier static calls decide which file
 * it clears.
 */
package com.calvovel.investx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calvovel.investx.models.NewCryptoModel;
import com.calvovel.investx.models.SettingsModel;
import com.calvovel.investx.models.SlidesModel;
import com.calvovel.investx.models.UserModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * mPrefs and mEditor are static and shared. The static setters repoint them to
 * "investX_userDetails", "investX_settings" or the default preferences, and logoutUser acts on
 * whichever file was bound last. An instance keeps the default preferences it was made with.
 */
public class UserManager {
    public static SharedPreferences mPrefs;
    public static SharedPreferences.Editor mEditor;
    /**
     * These are key names. The value of user, "users", keys the JSON in both the user-details and
     * the settings files; the two do not collide because they are separate files.
     */
    public static String user = "users", login = "login";
    public static String taxs = "taxs", tips = "tips";
    public static String istax = "tax", istip = "tip", isopen = "isopen", couponid = "couponid";
    public static String about = "about", policy = "policy", terms = "terms", intro = "intro", contact = "contact";
    public static String wallet = "wallet", walletname = "walletname", currency = "currency";
    public static String coupon = "coupon", restid = "restid", storename = "storename", address = "address", dcharge = "dcharge";

    public static String pincode = "pincode", pincoded = "pincoded";

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    /**
     * Binds the shared fields, and this instance's own, to the default preferences. A later static
     * call can rebind the shared fields only.
     */
    public UserManager(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        mEditor = mPrefs.edit();
        prefs = mPrefs;
        editor = mEditor;
    }


    /**
     * commit writes synchronously and its success flag is dropped; a missing string reads back as
     * "" and a missing int as 0.
     */
    public void setStringData(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringData(String key) {
        return prefs.getString(key, "");
    }


    /**
     * Rebinds the shared fields to the user-details file, so a logoutUser right after this clears
     * that file; a missing boolean reads back as false.
     */
    public static void setBooleanData(String key, Boolean value, Context activity) {
        mPrefs = activity.getSharedPreferences("investX_userDetails", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    public static boolean getBooleanData(String key, Context activity) {
        // The local variable shadows the shared field, so this read leaves mPrefs where it was, as
        // do the settings and user-details getters.
        SharedPreferences mPrefs = activity.getSharedPreferences("investX_userDetails", Context.MODE_PRIVATE);
        return mPrefs.getBoolean(key, false);
    }

    public void setIntData(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public int getIntData(String key) {
        return prefs.getInt(key, 0);
    }


    /**
     * Saved with apply, so the write finishes in the background, unlike the commit used for user
     * details and settings.
     */
    public static void setSliders(ArrayList<SlidesModel> sliders, Activity activity) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        mEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(sliders);
        mEditor.putString("investX_sliderss", json);
        mEditor.apply();
    }

    public static ArrayList<SlidesModel> getSliders(Activity activity) {
        // This read rebinds the shared mPrefs to the default preferences, so calling getSliders
        // and then logoutUser clears the default file.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = mPrefs.getString("investX_sliderss", null);
        Type type = new TypeToken<ArrayList<SlidesModel>>() {
        }.getType();
        // With no stored list the JSON is null, and the result is null rather than an empty list.
        return gson.fromJson(json, type);
    }

    /**
     * Each list is stored under its own key in the default preferences.
     */
    public static void setCurrency(ArrayList<NewCryptoModel> currencies, String key, Activity activity) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        mEditor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(currencies);
        mEditor.putString(key, json);
        mEditor.apply();
    }

    public static ArrayList<NewCryptoModel> getCurrency(String key, Activity activity) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = mPrefs.getString(key, null);
        Type type = new TypeToken<ArrayList<NewCryptoModel>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    public static void setSettings(SettingsModel settings, Activity activity) {
        mPrefs = activity.getSharedPreferences("investX_settings", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
        mEditor.putString(user, new Gson().toJson(settings));
        mEditor.commit();
    }

    public static SettingsModel getSettings(Context activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("investX_settings", Context.MODE_PRIVATE);
        // With nothing stored, the default "" makes Gson return null, so callers get a null model.
        return new Gson().fromJson(mPrefs.getString(UserManager.user, ""), SettingsModel.class);
    }

    public static void setUserDetails(UserModel userDetails, Activity activity) {
        mPrefs = activity.getSharedPreferences("investX_userDetails", Context.MODE_PRIVATE);
        mEditor = mPrefs.edit();
        mEditor.putString(user, new Gson().toJson(userDetails));
        mEditor.commit();
    }

    public static UserModel getUserDetails(Context activity) {
        SharedPreferences mPrefs = activity.getSharedPreferences("investX_userDetails", Context.MODE_PRIVATE);
        return new Gson().fromJson(mPrefs.getString(UserManager.user, ""), UserModel.class);
    }

    /**
     * The constructor or a static setter must have run first, since mPrefs is null until one of
     * them assigns it.
     */
    public static void logoutUser() {
        mEditor = mPrefs.edit();
        mEditor.clear();
        mEditor.commit();
    }


}

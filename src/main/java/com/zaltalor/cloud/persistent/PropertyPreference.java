/*
 * Wraps a single SharedPreferences instance behind typed set, get and remove helpers. get() lazily
 * creates one shared instance with double-checked locking, but that instance has no backing store
 * until initPropertyPreference opens the private ZaltalorCloud file; any read or write before then
 * dereferences a null field and throws NullPointerException. Each method that writes opens its own
 * editor, so one call, including the array overloads, is saved as one batch. Writes go through
 * apply except remove(String[]), which uses commit.
 */
package com.zaltalor.cloud.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * A process-wide preference store backed by the "ZaltalorCloud" file once initPropertyPreference has
 * run.
 */
public class PropertyPreference {

    private static final String PROPERTY_FILENAME = "ZaltalorCloud";
    private SharedPreferences mSharedPreferences;
    private static PropertyPreference propertyPreference;
    /**
     * Holds whichever Context was last passed in; initPropertyPreference uses it to open the file.
     */
    private Context mApplicationContext;

    /**
     * Package-private, so code outside this package reaches the shared instance only through get()
     * or builds its own with the Context constructor.
     */
    PropertyPreference() {
    }

    /**
     * Uses the default SharedPreferences file, not "ZaltalorCloud", so values written through this
     * instance are not seen through get().
     */
    public PropertyPreference(Context context) {
        this.mApplicationContext = context;
        mSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    public static PropertyPreference get() {
        if (propertyPreference == null) {
            synchronized (PropertyPreference.class) {
                if (propertyPreference == null) {
                    propertyPreference = new PropertyPreference();
                }
            }
        }
        return propertyPreference;
    }

    public void initPropertyPreference(Context context) {
        this.mApplicationContext = context;
        // MODE_PRIVATE keeps the file to the calling app; a second call reopens the same file name
        // with the new Context.
        mSharedPreferences = mApplicationContext.getSharedPreferences(getSharedPreferencesFilename(),
                Context.MODE_PRIVATE);
    }

    /**
     * Clears all stored values
     */
    public void clearAllSharePreferencesConfig() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Clears every key in the backing file, including values written by any other code using
        // the same file name.
        editor.clear();
        editor.apply();
    }

    public void set(String key, String str) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, str);
        editor.apply();
    }

    public void set(String[] keys, String[] values) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Loops over keys.length, so values must be at least as long: with 3 keys and 2 values,
        // index 2 throws ArrayIndexOutOfBoundsException before apply and none of the three are
        // saved; extra values are ignored.
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], values[i]);
        }
        editor.apply();
    }

    public void set(String[] keys, int[] values) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putInt(keys[i], values[i]);
        }
        editor.apply();
    }

    public void set(String[] keys, float[] values) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putFloat(keys[i], values[i]);
        }
        editor.apply();
    }

    public void set(String[] keys, boolean[] values) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (int i = 0; i < keys.length; i++) {
            editor.putBoolean(keys[i], values[i]);
        }
        editor.apply();
    }

    public void set(String key, long value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void set(String key, int value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void set(String key, float data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putFloat(key, data);
        editor.apply();
    }

    public void set(String key, Boolean data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        editor.putBoolean(key, data);
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public void remove(String[] keys) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // commit writes to disk before returning, unlike apply elsewhere, which updates memory at
        // once and writes in the background; the boolean result is dropped.
        editor.commit();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mSharedPreferences.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds another type, e.g. a String
        // stored under it with set(key, String).
        return mSharedPreferences.getInt(key, defaultValue);
    }

    public int getInt(String key) {
        // Absent keys read as -1, so a stored -1 cannot be told apart from a missing value.
        return getInt(key, -1);
    }


    public float getFloat(String key, float defaultValue) {
        return mSharedPreferences.getFloat(key, defaultValue);
    }

    public float getFloat(String key) {
        return getFloat(key, -1.0f);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public String getSharedPreferencesFilename() {
        return PROPERTY_FILENAME;
    }
}

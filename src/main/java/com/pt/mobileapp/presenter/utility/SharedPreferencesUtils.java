/*
 * Static helpers over Android SharedPreferences. Each call opens the preference file named by Name
 * in MODE_PRIVATE, then either reads one typed key with a caller-supplied default or changes one
 * key (or the whole file) and saves with commit(). The constants give shared file names so that
 * callers reading and writing the same data use the same Name. No state is held between calls.
 */
package com.pt.mobileapp.presenter.utility;

import android.content.Context;

/**
 * SharedPreferences 缓存文件读写工具类
 */

public class SharedPreferencesUtils {

    // 前台用户设置信息名称
    public static final String CONFIG = "config";
    /**
     * File name for app-start data; a value written under one Name is invisible when read under
     * another.
     */
    public static final String APP_START_INFO = "AppStartInfo";


    /**
     * File name for printer-connection data.
     */
    public static final String PRINTER_CONNECT_INFO = "PrinterConnectInfo";

    //String Save to SharedPreferences
    public static void putString(Context context, String Name, String Key,String Value) {
        // commit() writes synchronously on the calling thread, and its success flag is discarded,
        // so a failed save goes unreported.
        context.getSharedPreferences(Name, Context.MODE_PRIVATE).edit().putString(Key, Value).commit();
    }

    //String restore from SharedPreferences
    public static String getString(Context context, String Name, String Key, String defValue) {
        // defValue is returned when the key is absent. Reading a key stored with a different type
        // throws ClassCastException, as with the other getters.
        return context.getSharedPreferences(Name, Context.MODE_PRIVATE).getString(Key, defValue);
    }

    //Int Save to SharedPreferences
    public static void putInt(Context context, String Name, String Key,int Value) {
        context.getSharedPreferences(Name, Context.MODE_PRIVATE).edit().putInt(Key, Value).commit();
    }

    //Int restore from SharedPreferences
    public static int getInt(Context context, String Name, String Key,int defValue) {
        return context.getSharedPreferences(Name, Context.MODE_PRIVATE).getInt(Key,defValue);
    }

    //Long Save to SharedPreferences
    public static void putLong(Context context, String Name, String Key,long Value) {
        context.getSharedPreferences(Name, Context.MODE_PRIVATE).edit().putLong(Key,Value).commit();
    }

    //Long restore from SharedPreferences
    public static long getLong(Context context, String Name, String Key,long defValue) {
        return context.getSharedPreferences(Name, Context.MODE_PRIVATE).getLong(Key,defValue);
    }

    //Boolean Save to SharedPreferences
    public static void putBoolean(Context context, String Name, String Key,boolean Value) {
        context.getSharedPreferences(Name, Context.MODE_PRIVATE).edit().putBoolean(Key,Value).commit();
    }

    //Boolean restore from SharedPreferences
    public static boolean getBoolean(Context context, String Name, String Key,boolean defValue) {
        return context.getSharedPreferences(Name, Context.MODE_PRIVATE).getBoolean(Key,defValue);
    }

    //delete指定数据
    public static void deleteKeyFromSharedPref(Context context, String Name, String Key) {
        // Removing a key that is not present leaves the file unchanged.
        context.getSharedPreferences(Name, Context.MODE_PRIVATE).edit().remove(Key).commit();
    }

    //delete指定数据文件
    public static void deleteSharedPrefByName(Context context, String Name) {
        // clear() removes every key in the named file but not the file name itself; afterwards
        // every getter returns its default.
        context.getSharedPreferences(Name, Context.MODE_PRIVATE).edit().clear().commit();
    }

}

package utils;

import android.app.Activity;

import com.example.model_common.R;

public class ResString {
    /**
     * @param activity 当前 Activity
     * @param id string id
     * @return 返回 string 对象
     */
    public static String getString(Activity activity, int id) {
        return activity.getResources().getString(id);
    }

    public static String getString(int id) {
        return CommonApp.app.getResources().getString(id);
    }


    public static String replace(Activity activity, String name) {

        // Every literal "%s" in the title is replaced with name, and other format specifiers are
        // left untouched.
        return getString(activity, R.string.PT_Main_CurrentDevice_Title).replace("%s", name);
    }
}

/*
 * Reads and writes values in one private SharedPreferences file, choosing the typed accessor from
 * the runtime class of the value or of the default. Strings and boxed primitives go through
 * setParam and getParam. Serializable objects are written with Java object streams, stored as
 * Base64 text by putBean and read back by getBean. remove and clear write through a helper that
 * calls apply by reflection and falls back to a blocking commit.
 */
package sharepresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SharedPreferencesUtils {
    /**
     * Every method opens this same file in private mode.
     */
    private static final String FILE_NAME = "data";

    /**
     * The type comes from the class's simple name: null obj throws NullPointerException, and an
     * unsupported type such as Double writes nothing, though commit still runs. commit blocks
     * until the write finishes.
     */
    public static void setParam(Context context, String key, Object obj) {
        String type = obj.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if ("String".equals(type)) {
            edit.putString(key, (String) obj);
        } else if ("Integer".equals(type)) {
            edit.putInt(key, (Integer) obj);
        } else if ("Boolean".equals(type)) {
            edit.putBoolean(key, (Boolean) obj);
        } else if ("Float".equals(type)) {
            edit.putFloat(key, (Float) obj);
        } else if ("Long".equals(type)) {
            edit.putLong(key, (Long) obj);
        }
        edit.commit();
    }

    /**
     * The default fixes both the type and the fallback: getParam(ctx, "k", 0) returns an Integer,
     * or 0 when the key is absent. A stored value of another type makes the framework throw
     * ClassCastException. Unsupported default types return null.
     */
    public static Object getParam(Context context, String key, Object defaultObj) {
        String type = defaultObj.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObj);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObj);
        }

        return null;
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }


    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the class loads; if the lookup fails it stays null, and every write
         * then uses commit.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
            }
            return null;
        }

        /**
         * A successful reflective apply returns early with an asynchronous write. Any reflection
         * exception is swallowed and falls through to a synchronous commit, so the edit is still
         * saved.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                Method sApplyMethod = SharedPreferencesCompat.sApplyMethod;
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

    /**
     * 将javabean转换成string类型存成sp
     *
     * @param context
     * @param key
     * @param obj
     */
    public static void putBean(Context context, String key, Object obj) {
        // Non-Serializable objects throw IllegalArgumentException. An IOException, for example
        // from a non-serializable field, is only logged, and nothing is stored.
        if (obj instanceof Serializable) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(obj);
                // Base64.DEFAULT adds padding and line breaks, keeping the text valid for a string
                // preference.
                String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                        Context.MODE_PRIVATE);
                sp.edit().putString(key, productBase64).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
    }

    /**
     * 得到转存到sp里面的javabean
     *
     * @param context
     * @return
     */
    public static Object getBean(Context context, String key) {
        // Returns null when the key is absent or empty, and when decoding or deserialising fails,
        // because every exception is caught. Callers must cast the result to the class they
        // stored.
        Object obj = null;
        try {
            SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            // The empty default makes a missing key and an empty stored string take the same null
            // path.
            String productBase64 = sp.getString(key, "");
            if (productBase64.equals("")) {
                return null;
            }
            //读取字节
            byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.NO_PADDING);
            //封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            //读取对象
            obj = bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}

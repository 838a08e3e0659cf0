/*
 * Wraps one private SharedPreferences file, "share_data", opened from the application context.
 * Most methods pass the key through AndroidAESUtil.encrypt before storing or looking up, and
 * string values are encrypted as well, while putString and getString use keys and values as given.
 * An encrypted entry is found only if encrypt returns the same output for the same key each time.
 * Every write ends in SharedPreferencesCompat.apply, and most failures are printed and turned into
 * a default instead of thrown.
 */
package com.sellario.hunlian.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sellario.hunlian.app.MyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * Both key and value are encrypted. If encryption fails nothing is put, yet the editor is
     * still applied.
     */
    public static void putAESString(String key, String object) {
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        try {
            editor.putString(AndroidAESUtil.encrypt(key), AndroidAESUtil.encrypt(object));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesCompat.apply(editor);
    }

    public static String getAESString(String key) {
        String temp = "";
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            // The key is encrypted again to find the stored entry. An absent or empty value
            // returns "" without decrypting, and a decryption failure also yields "".
            temp = sp.getString(AndroidAESUtil.encrypt(key), "");
            if (TextUtils.isEmpty(temp)) return "";
            else return AndroidAESUtil.decrypt(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Plain counterpart of putAESString: the key and value are stored unencrypted, so getAESString
     * and get cannot read them back.
     */
    public static void putString(String key, String object) {
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        try {
            editor.putString(key, object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesCompat.apply(editor);
    }

    public static String getString(String key) {
        String temp = "";
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            // Also yields "" when the entry holds a non-string value, because getString then
            // throws and the catch returns "".
            temp = sp.getString(key, "");
            if (TextUtils.isEmpty(temp)) return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return temp;
    }

    /**
     * Strings are stored encrypted, while Integer, Boolean, Float and Long values keep their type
     * and are stored plain under the encrypted key. A Double is narrowed to float, so it must be
     * read back with a Float default.
     */
    public static void put(String key, Object object) {

        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        try {
            if (object instanceof String) {
                editor.putString(AndroidAESUtil.encrypt(key), AndroidAESUtil.encrypt((String) object));
            } else if (object instanceof Integer) {
                editor.putInt(AndroidAESUtil.encrypt(key), (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(AndroidAESUtil.encrypt(key), (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(AndroidAESUtil.encrypt(key), (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(AndroidAESUtil.encrypt(key), (Long) object);
            } else if (object instanceof Double) {
                editor.putFloat(AndroidAESUtil.encrypt(key), ((Double) object).floatValue());
            } else if (TextUtils.isEmpty((CharSequence) object)) {
                editor.putString(AndroidAESUtil.encrypt(key), null);
            } else {
                editor.putString(AndroidAESUtil.encrypt(key), AndroidAESUtil.encrypt(object.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * The type of defaultObject chooses the getter, a String result is decrypted, and an empty
     * stored string returns the default. Any other default type, including null or Double, returns
     * null, as does any exception, such as a stored value of a different type.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            if (defaultObject instanceof String) {
                String encrypt = sp.getString(AndroidAESUtil.encrypt(key), "");
                if (TextUtils.isEmpty(encrypt)) return defaultObject;
                else return AndroidAESUtil.decrypt(encrypt);
            } else if (defaultObject instanceof Integer) {
                return sp.getInt(AndroidAESUtil.encrypt(key), (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(AndroidAESUtil.encrypt(key), (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(AndroidAESUtil.encrypt(key), (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(AndroidAESUtil.encrypt(key), (Long) defaultObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void remove(String key) {
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        try {
            editor.remove(AndroidAESUtil.encrypt(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Removes every entry in the file, both encrypted and plain.
     */
    public static void clear() {
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * Returns false both when the key is absent and when encrypting the key fails.
     */
    public static boolean contains(String key) {
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        try {
            return sp.contains(AndroidAESUtil.encrypt(key));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Entries come back as stored, so keys written by the encrypting methods appear in encrypted
     * form.
     */
    public static Map<String, ?> getAll() {
        SharedPreferences sp = MyApplication.sContext
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * Resolves Editor.apply once by reflection when the class loads, and falls back to commit when
     * it is absent.
     */
    private static class SharedPreferencesCompat {
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * apply returns at once and writes in the background, while the commit fallback writes
         * synchronously. Any reflection failure is swallowed and also falls through to commit.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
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

}

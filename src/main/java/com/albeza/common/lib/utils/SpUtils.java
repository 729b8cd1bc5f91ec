/*
 * Every call opens the private preferences file through the context from DoubleListUtils, so init
 * must have run. Plain values map to the typed setters, and anything else becomes a string.
 * Objects are stored as one string, with kind, class name and JSON joined by '|'. getObject and
 * getList split it back, load the class by name and let Gson rebuild the values, falling back to
 * null or an empty list when any step fails.
 */
package com.albeza.common.lib.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's preferences. Objects and lists are kept as JSON together with their class name, so
 * they come back as the type they were saved as.
 */
public final class SpUtils {
    private static final String FILE_NAME = "albeza_sp";
    private static final Gson GSON = new Gson();

    private SpUtils() {
    }

    private static SharedPreferences sp() {
        // Mode 0 is Context.MODE_PRIVATE.
        return DoubleListUtils.getContext().getSharedPreferences(FILE_NAME, 0);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings, doubles and any other type are stored as their toString text, so a Double
            // comes back only through getString.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while the in-memory value is visible to reads at
        // once.
        editor.apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "", not null.
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * Saves an object (a bean or a list of beans) under the key; null removes the key.
     */
    public static void saveObject(Object value, String key) {
        if (value == null) {
            remove(key);
            return;
        }
        Class<?> type = value.getClass();
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            // A list is recorded under its first element's class, so every element is read back as
            // that class; an empty list records java.lang.Object.
            type = list.isEmpty() || list.get(0) == null ? Object.class : list.get(0).getClass();
        }
        String kind = value instanceof List ? "L" : "O";
        // The stored layout is kind|className|json, with kind "L" for lists and "O" for anything
        // else.
        putString(key, kind + "|" + type.getName() + "|" + GSON.toJson(value));
    }

    /**
     * The object saved under the key, or null.
     */
    public static Object getObject(String key) {
        String[] parts = split(getString(key, null));
        if (parts == null) {
            return null;
        }
        // List entries go through getList, so each element is rebuilt as the recorded class.
        if ("L".equals(parts[0])) {
            return getList(key);
        }
        try {
            // Class.forName needs the class to still exist under the saved name; a renamed class
            // gives null.
            return GSON.fromJson(parts[2], Class.forName(parts[1]));
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public static <T> void putList(List<T> list, String key) {
        saveObject(list == null ? new ArrayList<T>() : list, key);
    }

    /**
     * The list saved under the key, or an empty list.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getList(String key) {
        List<T> list = new ArrayList<>();
        String[] parts = split(getString(key, null));
        if (parts == null || !"L".equals(parts[0])) {
            return list;
        }
        try {
            Class<?> type = Class.forName(parts[1]);
            JsonArray array = new JsonParser().parse(parts[2]).getAsJsonArray();
            for (JsonElement element : array) {
                list.add((T) GSON.fromJson(element, type));
            }
        } catch (ClassNotFoundException | RuntimeException e) {
            // A failure part way through discards the elements already read, so the list comes
            // back whole or empty.
            list.clear();
        }
        return list;
    }

    private static String[] split(String stored) {
        if (stored == null) {
            return null;
        }
        // The limit of 3 keeps any '|' inside the JSON in the third part.
        String[] parts = stored.split("\\|", 3);
        // Values saved by put or putString that lack two '|' separators are not treated as
        // objects.
        return parts.length == 3 ? parts : null;
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Drops a list saved under the key.
     */
    public static void clearList(String key) {
        remove(key);
    }
}

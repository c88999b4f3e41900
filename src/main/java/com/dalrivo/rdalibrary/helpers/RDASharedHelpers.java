/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file. Writes go
 * through initShared and commitEditor, which save synchronously with commit. delete and deleteAll
 * use apply and save in the background. Reads return an empty string, 0 or false for a missing
 * key.
 */
package com.dalrivo.rdalibrary.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public final class RDASharedHelpers
{
    /**
     * Every method opens the file under this same name, so all keys share one namespace across the
     * app.
     */
    private final static String PREFERENCES_NAME = "PARA_KATALOGU";

    private RDASharedHelpers()
    {

    }

    /**
     * OPEN SHARED AND RETURN EDITOR
     */
    private static SharedPreferences.Editor initShared(final Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Each call opens a fresh editor, and the change persists only once the caller commits it.
        return sharedPreferences.edit();
    }

    public static void delete(Context context, String key)
    {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    public static void deleteAll(Context context)
    {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void putString(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = initShared(context).putString(key, value);

        commitEditor(editor);
    }

    public static void putInt(Context context, String key, Integer value)
    {
        SharedPreferences.Editor editor = initShared(context).putInt(key, value);

        commitEditor(editor);
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        SharedPreferences.Editor editor = initShared(context).putBoolean(key, value);

        commitEditor(editor);
    }

    public static String getString(Context context, String key)
    {
        SharedPreferences shared = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        // A missing key yields an empty string, so a stored empty value cannot be told apart from
        // no value.
        return shared.getString(key, "");
    }

    public static int getInt(Context context, String key)
    {
        SharedPreferences shared = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        return shared.getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key)
    {
        SharedPreferences shared = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

        return shared.getBoolean(key, false);
    }

    private static void commitEditor(SharedPreferences.Editor editor)
    {
        editor.commit();
    }
}

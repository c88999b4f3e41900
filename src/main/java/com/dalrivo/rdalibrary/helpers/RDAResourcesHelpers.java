/*
 * Thin wrappers over Context resources, plus a reflection reader that turns static int fields into
 * RDAColor name/value pairs.
 */
package com.dalrivo.rdalibrary.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dalrivo.rdalibrary.objects.viahelpers.RDAColor;

import java.lang.reflect.Field;

public final class RDAResourcesHelpers
{
    private RDAResourcesHelpers()
    {

    }

    public static RDAColor[] getAllColorFromXML(String filter, Field[] allFields)
    {
        // One slot per field at the same index, and fields that fail the filter leave their slot
        // null. Example: fields primaryDark and accent with filter "primary" give [RDAColor for
        // primaryDark, null].
        RDAColor[] rdaColors = new RDAColor[allFields.length];

        try
        {
            for (int i = 0; i < allFields.length; i++)
            {
                if (filter != null && allFields[i].getName().contains(filter))
                {
                    // getInt(null) reads a static field, so every field passed in must be static
                    // and int-readable.
                    rdaColors[i] = new RDAColor(allFields[i].getName(), allFields[i].getInt(null));
                }
                else if (filter == null)
                    rdaColors[i] = new RDAColor(allFields[i].getName(), allFields[i].getInt(null));
            }
        }
        catch (Exception ignored)
        {
            //Stops at the first unreadable field; the remaining entries stay null
        }

        return rdaColors;
    }

    public static String[] getStringArray(Context context, @ArrayRes int stringArrayID)
    {
        return context.getResources().getStringArray(stringArrayID);
    }

    public static int[] getIntArray(Context context, @ArrayRes int intArrayID)
    {
        return context.getResources().getIntArray(intArrayID);
    }

    public static String getString(Context context, @StringRes int stringID)
    {
        return context.getResources().getString(stringID);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableId)
    {
        return context.getResources().getDrawable(drawableId);
    }

    public static Integer getColor(Context context, @ColorRes int colorId)
    {
        return context.getResources().getColor(colorId);
    }

    public static String getString(Context context, @StringRes int stringId, String... texts)
    {
        // The resource string is the format pattern: a resource "%1$s of %2$s" with texts "3" and
        // "5" gives "3 of 5".
        return String.format(context.getResources().getString(stringId), texts);
    }

    public static int getDimen(Context context, @DimenRes int dimenID)
    {
        int dimenInPixel = 0;
        try
        {
            // getDimension returns pixels, and dividing by density then truncating converts back:
            // 24dp at density 2.0 is 48.0, giving 24. A caught NullPointerException returns 0.
            dimenInPixel = (int) (context.getResources().getDimension(dimenID) / context.getResources().getDisplayMetrics().density);
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

        return dimenInPixel;
    }
}

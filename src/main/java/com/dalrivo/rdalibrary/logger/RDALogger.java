package com.dalrivo.rdalibrary.logger;

import android.content.Context;
import android.util.Log;

import com.dalrivo.rdalibrary.ui.abstracts.RDAApplication;

/**
 * Writes to android.util.Log behind three switches, and hands every error to the application.
 */
public final class RDALogger
{
    private static final String TAG = "RDALogger";
    private static final RDALogger LOGGER = new RDALogger();

    private static Context applicationContext;
    private static boolean logging;
    private static boolean lifeCycleLogging;
    private static boolean httpLogging;

    private RDALogger()
    {

    }

    /**
     * Keeps the application, whose onErrorCatched receives the errors when it is an RDAApplication.
     */
    public static RDALogger init(Context context)
    {
        applicationContext = context.getApplicationContext();
        return LOGGER;
    }

    public RDALogger enableLogging(boolean enable)
    {
        logging = enable;
        return this;
    }

    public RDALogger enableLifeCycleLogging(boolean enable)
    {
        lifeCycleLogging = enable;
        return this;
    }

    public RDALogger enableHttpLogging(boolean enable)
    {
        httpLogging = enable;
        return this;
    }

    public static void debug(String message)
    {
        if (logging)
            Log.d(TAG, message);
    }

    public static void lifeCycle(String message)
    {
        if (lifeCycleLogging)
            Log.d(TAG, message);
    }

    public static void http(String message)
    {
        if (httpLogging)
            Log.d(TAG, message);
    }

    public static void error(Throwable throwable)
    {
        error(String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * Logged only when logging is on, but handed to the application whatever the switch.
     */
    public static void error(String message, Throwable throwable)
    {
        if (logging)
            Log.e(TAG, message, throwable);

        if (applicationContext instanceof RDAApplication)
            ((RDAApplication) applicationContext).onErrorCatched(throwable);
    }
}

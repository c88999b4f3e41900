package com.dalrivo.rdalibrary.ui.abstracts;

import android.app.Application;

public abstract class RDAApplication extends Application
{
    /**
     * Receives every throwable logged through RDALogger.error.
     */
    public abstract void onErrorCatched(Throwable throwable);
}

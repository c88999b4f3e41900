/*
 * A callback that carries the Activity a request runs for, with one method for the typed result
 * and one for the failure.
 */
package com.dalrivo.rdalibrary.objects;

import android.app.Activity;

public abstract class RDARequestListener<T>
{
    private Activity activity;

    public RDARequestListener(Activity activity)
    {
        this.activity = activity;
    }

    public Activity getActivity()
    {
        return activity;
    }

    public abstract void onSuccess(T object);

    public abstract void onFail(Exception exception);
}

/*
 * A base activity whose subclasses call one of the onCreate overloads with a layout id. The
 * overload runs the platform onCreate, logs the creation by the subclass's simple name, requests
 * the orientation and then sets the layout.
 */
package com.dalrivo.rdalibrary.ui.abstracts;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.dalrivo.rdalibrary.logger.RDALogger;

public abstract class RDAActivity extends Activity
{
    /**
     * Sets the layout with no fixed orientation.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId)
    {
        onCreate(savedInstanceState, layoutId, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * orientation is one of ActivityInfo's SCREEN_ORIENTATION values.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutId, int orientation)
    {
        super.onCreate(savedInstanceState);
        // This is logged only when RDALogger's life-cycle switch is on; a subclass named
        // GameActivity would log "GameActivity created".
        RDALogger.lifeCycle(getClass().getSimpleName() + " created");
        setRequestedOrientation(orientation);
        setContentView(layoutId);
    }

    public Activity getActivity()
    {
        return this;
    }
}

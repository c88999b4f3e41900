package com.dalrivo.rdalibrary.objects.views.fontables;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button for layouts. No font is named, so the default one is kept.
 */
public class RDAButton extends Button
{
    public RDAButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}

package com.dalrivo.rdalibrary.objects.views.fontables;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView for layouts. No font is named, so the default one is kept.
 */
public class RDATextView extends TextView
{
    public RDATextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}

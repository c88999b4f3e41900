package com.dalrivo.rdalibrary.objects.views.fontables.edittexts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A EditText for layouts. No font is named, so the default one is kept.
 */
public class RDAEdittext extends EditText
{
    public RDAEdittext(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}

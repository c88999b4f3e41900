/*
 * Builds a Dialog over an activity from a layout id. It offers helpers that set text, attach click
 * listeners and look up edit fields by view id inside that layout.
 */
package com.dalrivo.rdalibrary.objects.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalrivo.rdalibrary.objects.views.fontables.RDATextView;

/**
 * A dialog whose content is the given layout.
 */
public class RDADialog extends Dialog
{
    public RDADialog(Activity activity, int layoutId)
    {
        super(activity);
        // The content is set in the constructor, so every findViewById below searches this layout.
        setContentView(layoutId);
    }

    /**
     * Sizes the window, in pixels or as ViewGroup.LayoutParams.MATCH_PARENT or WRAP_CONTENT.
     */
    public void setLayoutParams(int width, int height)
    {
        getWindow().setLayout(width, height);
    }

    public RDATextView setTextView(int textViewId, String text)
    {
        // The id must name an RDATextView in the layout. Another view type throws
        // ClassCastException, and an id not in the layout gives null, so setText fails.
        RDATextView textView = findViewById(textViewId);
        textView.setText(text);

        return textView;
    }

    public void setButton(int buttonId, View.OnClickListener onClickListener)
    {
        findViewById(buttonId).setOnClickListener(onClickListener);
    }

    public EditText setEdittext(int edittextId)
    {
        // Only returns the EditText found by id, using findViewById's generic return type; nothing
        // is set on it.
        return findViewById(edittextId);
    }
}

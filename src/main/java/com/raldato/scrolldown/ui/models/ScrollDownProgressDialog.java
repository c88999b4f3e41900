/*
 * Progress dialog for ScrollDown that adds nothing to RDAProgressDialog and only passes the
 * context on.
 */
package com.raldato.scrolldown.ui.models;

import android.content.Context;

import com.dalrivo.rdalibrary.objects.dialogs.RDAProgressDialog;

/**
 * Custom progress dialog for ScrollDown.
 */
public class ScrollDownProgressDialog extends RDAProgressDialog {
    public ScrollDownProgressDialog(Context context) {
        super(context);
    }
}

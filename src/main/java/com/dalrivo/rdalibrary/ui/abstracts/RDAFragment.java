package com.dalrivo.rdalibrary.ui.abstracts;

import android.app.Fragment;

public class RDAFragment extends Fragment
{
    /**
     * The simple class name, which is also the tag and back stack name RDAFragmentHelpers uses.
     */
    public String className = getClass().getSimpleName();
}

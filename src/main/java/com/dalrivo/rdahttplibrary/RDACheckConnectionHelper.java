package com.dalrivo.rdahttplibrary;

import com.dalrivo.rdalibrary.objects.RDARequestListener;

public final class RDACheckConnectionHelper
{
    public static void checkConnection(final RDARequestListener<Void> callback)
    {
    }
}

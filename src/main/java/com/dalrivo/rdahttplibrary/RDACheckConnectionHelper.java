/*
 * Reports whether the network is available through a request listener, synchronously on the
 * calling thread.
 */
package com.dalrivo.rdahttplibrary;

import com.dalrivo.rdalibrary.helpers.RDADeviceHelpers;
import com.dalrivo.rdalibrary.objects.RDARequestListener;
import com.dalrivo.rdalibrary.objects.exceptions.NoNetworkConnection;

public final class RDACheckConnectionHelper
{
    public static void checkConnection(final RDARequestListener<Void> callback)
    {
        // Exactly one callback fires: onSuccess with null, or onFail with a new
        // NoNetworkConnection.
        if (RDADeviceHelpers.isNetworkAvailable(callback.getActivity()))
            callback.onSuccess(null);
        else
            callback.onFail(new NoNetworkConnection());
    }
}

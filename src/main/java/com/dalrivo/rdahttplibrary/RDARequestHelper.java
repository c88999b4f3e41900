/*
 * Sends HTTP GET requests through Volley and reports each outcome to an RDAResponse.
 * makeGetRequest first folds any params into the URL's query string. On the first call it creates
 * the shared RequestQueue from the application context. It then logs the final URL and queues a
 * StringRequest whose two listeners log the body or the error before passing it on to the
 * callback.
 */
package com.dalrivo.rdahttplibrary;

import android.app.Activity;
import android.net.Uri;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalrivo.rdalibrary.logger.RDALogger;

import java.util.Map;

public final class RDARequestHelper
{
    /**
     * One queue for every request of the application.
     */
    private static RequestQueue requestQueue;

    private RDARequestHelper()
    {

    }

    /**
     * Sends a GET with the params, when given, in the query string. The body or the VolleyError
     * arrives on the main thread.
     */
    public static void makeGetRequest(Activity activity, String url, Map<String, String> params, final RDAResponse response)
    {
        if (params != null)
        {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();

            for (Map.Entry<String, String> param : params.entrySet())
                uriBuilder.appendQueryParameter(param.getKey(), param.getValue());

            url = uriBuilder.build().toString();
        }

        // The queue is built from the application context rather than the activity, so it can
        // outlive the activity that first made a request.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());

        // url is reassigned above, so the anonymous listeners need this final copy to capture it.
        final String requestUrl = url;
        RDALogger.http("GET " + requestUrl);
        requestQueue.add(new StringRequest(url, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String body)
            {
                RDALogger.http("Response of " + requestUrl + ": " + body);
                response.onRequestSuccess(body);
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                RDALogger.http("Error of " + requestUrl + ": " + error);
                response.onRequestFail(error);
            }
        }));
    }
}

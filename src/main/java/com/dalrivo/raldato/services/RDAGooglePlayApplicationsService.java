/*
 * Fetches the list of apps from a fixed REST endpoint and hands it to the caller's listener.
 * getRDAApplications issues a GET request through RDARequestHelper. On success the body is
 * decoded, parsed by Gson into application objects and sorted; on failure the exception is passed
 * on. Both outcomes reach the listener on the UI thread of the listener's own activity.
 */
package com.dalrivo.raldato.services;

import com.google.gson.reflect.TypeToken;
import com.dalrivo.raldato.models.RDAGooglePlayApplication;
import com.dalrivo.rdahttplibrary.RDAJsonHelpers;
import com.dalrivo.rdahttplibrary.RDARequestHelper;
import com.dalrivo.rdahttplibrary.RDAResponse;
import com.dalrivo.rdalibrary.helpers.RDAStringHelpers;
import com.dalrivo.rdalibrary.objects.RDARequestListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The service which connects to a rest service to get the other RDA applications.
 */
public final class RDAGooglePlayApplicationsService {
    private static final String GET_RDA_APPLICATION_URL = "http://www.apps-host.example:8080/RDAApps/rda_apps";

    /**
     * The listener supplies both the activity used for the request and the callbacks. Its activity
     * is read again inside each response callback, so that activity has to stay available until
     * the request finishes.
     */
    public static void getRDAApplications(final RDARequestListener<ArrayList<RDAGooglePlayApplication>> requestListener) {
        RDARequestHelper.makeGetRequest(requestListener.getActivity(), GET_RDA_APPLICATION_URL, null, new RDAResponse() {
            @Override
            public void onRequestSuccess(String comingJson) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // RDAGooglePlayApplication objects instead of untyped maps.
                Type objectType = new TypeToken<List<RDAGooglePlayApplication>>() {
                }.getType();
                String decodedString = RDAStringHelpers.decodeString(comingJson);
                final ArrayList<RDAGooglePlayApplication> applicationsArrayList = (ArrayList<RDAGooglePlayApplication>) RDAJsonHelpers.jsonToObject(decodedString, objectType);

                // Sorts in place by the elements' own compareTo, so the listener receives the apps
                // already ordered.
                Collections.sort(applicationsArrayList);

                requestListener.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestListener.onSuccess(applicationsArrayList);
                    }
                });
            }

            @Override
            public void onRequestFail(final Exception exception) {
                requestListener.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestListener.onFail(exception);
                    }
                });
            }
        });
    }
}

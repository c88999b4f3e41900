/*
 * Fetches a list of applications through the library's Google Play applications service and shows
 * it in a list. A progress dialog stays open from the request until either callback runs. On
 * failure the exception goes to ErrorHandlers for a message dialog.
 */
package com.raldato.scrolldown.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import com.raldato.scrolldown.R;
import com.raldato.scrolldown.helpers.ErrorHandlers;
import com.dalrivo.raldato.models.RDAGooglePlayApplication;
import com.dalrivo.raldato.services.RDAGooglePlayApplicationsService;
import com.dalrivo.raldato.ui.adapters.OtherAppsListViewAdapter;
import com.dalrivo.rdalibrary.objects.RDARequestListener;
import com.dalrivo.rdalibrary.objects.dialogs.RDAProgressDialog;

import java.util.ArrayList;

public class MoreAppsActivity extends ScrollDownActivity {

    private ListView otherAppsListView;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_more_apps);
        // initViews runs before the request, so otherAppsListView is already set when the success
        // callback fills it.
        initViews();
        getDataFromService();
    }

    private void initViews(){
        otherAppsListView = findViewById(R.id.more_apps_listview);
    }

    private void getDataFromService(){
        // This screen uses the library's own progress dialog directly, not
        // ScrollDownProgressDialog.
        RDAProgressDialog.open(this);
        RDAGooglePlayApplicationsService.getRDAApplications(new RDARequestListener<ArrayList<RDAGooglePlayApplication>>(this) {
            @Override
            public void onSuccess(ArrayList<RDAGooglePlayApplication> object) {
                RDAProgressDialog.close();
                fillList(object);
            }

            @Override
            public void onFail(Exception exception) {
                ErrorHandlers.handle(getActivity(), exception);
                RDAProgressDialog.close();
            }
        });
    }

    /**
     * Each call sets a new adapter, replacing whatever the list showed before.
     */
    private void fillList(ArrayList<RDAGooglePlayApplication> applications){
        otherAppsListView.setAdapter(new OtherAppsListViewAdapter(getActivity(), applications));
    }
}

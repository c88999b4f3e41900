/*
 * Binds each fetched app to a row that shows its icon, a name and description in Turkish or
 * English, and an action label. The label, its colour and the tap action depend on whether the
 * app's package is installed on the device. Installed apps open directly, and the others open
 * their store page. Child views are looked up once per inflated row and kept in a ViewHolder tag
 * for reuse.
 */
package com.dalrivo.raldato.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrivo.raldato.R;
import com.dalrivo.raldato.models.RDAGooglePlayApplication;
import com.dalrivo.rdaimagecachelibrary.RDACachingPictureHelpers;
import com.dalrivo.rdalibrary.helpers.RDADeviceHelpers;
import com.dalrivo.rdalibrary.helpers.RDAIntentHelpers;
import com.dalrivo.rdalibrary.helpers.RDAResourcesHelpers;
import com.dalrivo.rdalibrary.objects.views.fontables.RDATextView;
import com.dalrivo.rdalibrary.ui.adapters.GeneralListAdapter;

import java.util.List;

/**
 * To show informations of applications in the list view.
 */
public class OtherAppsListViewAdapter extends GeneralListAdapter<RDAGooglePlayApplication> {
    public OtherAppsListViewAdapter(Activity activity, List<RDAGooglePlayApplication> dataSet) {
        super(activity, dataSet, R.layout.row_layout_other_apps);
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A null row means the list has no view to recycle, so the base class inflates the row
        // layout and the child views are found once. Recycled rows reuse the holder stored in
        // their tag.
        if (row == null) {
            row = super.getView(position, row, parent);

            viewHolder = new ViewHolder();
            viewHolder.appImageView = row.findViewById(R.id.row_layout_other_apps_imageview);
            viewHolder.appNameTextView = row.findViewById(R.id.row_layout_other_apps_textview_app_name);
            viewHolder.appInfoTextView = row.findViewById(R.id.row_layout_other_apps_textview_app_info);
            viewHolder.downloadTextView = row.findViewById(R.id.row_layout_other_apps_textview_download);

            row.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) row.getTag();

        final RDAGooglePlayApplication rdaApplication = getItem(position);

        // Set the image url to get it.
        RDACachingPictureHelpers.setCachedImage(activity.getApplicationContext(), rdaApplication.getImageUrl(), viewHolder.appImageView);

        // Only a device language exactly equal to "TR" selects the Turkish texts, since the
        // comparison is case-sensitive; every other value shows the English ones.
        if (RDADeviceHelpers.getDeviceLanguage().equals("TR")) {
            viewHolder.appNameTextView.setText(rdaApplication.getTurkishName());
            viewHolder.appInfoTextView.setText(rdaApplication.getTurkishInfo());
        } else {
            viewHolder.appNameTextView.setText(rdaApplication.getEnglishName());
            viewHolder.appInfoTextView.setText(rdaApplication.getEnglishInfo());
        }

        // The install check runs on every bind, so a row reflects an install or removal the next
        // time it is drawn.
        if (RDADeviceHelpers.isAppInstalled(activity.getApplicationContext(), rdaApplication.getPackageName())) {
            viewHolder.downloadTextView.setText(RDAResourcesHelpers.getString(activity.getApplicationContext(), R.string.other_apps_write_a_comment));
            viewHolder.downloadTextView.setTextColor(RDAResourcesHelpers.getColor(activity.getApplicationContext(), R.color.dark_yellow));

            // Both branches replace the click listener because a recycled row would otherwise keep
            // the action of the app it showed before.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RDAIntentHelpers.openApplication(activity, rdaApplication.getPackageName());
                }
            });
        } else {
            viewHolder.downloadTextView.setText(RDAResourcesHelpers.getString(activity.getApplicationContext(), R.string.other_app_download));
            viewHolder.downloadTextView.setTextColor(RDAResourcesHelpers.getColor(activity.getApplicationContext(), R.color.red));

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RDAIntentHelpers.openMarket(activity, rdaApplication.getPackageName());
                }
            });
        }

        return row;
    }

    /**
     * Caches the row's child views so getView avoids repeated findViewById calls on recycled rows.
     */
    private static class ViewHolder {
        ImageView appImageView;
        RDATextView appNameTextView;
        RDATextView appInfoTextView;
        RDATextView downloadTextView;
    }
}

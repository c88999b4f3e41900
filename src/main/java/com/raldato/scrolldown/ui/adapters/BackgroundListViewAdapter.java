/*
 * Supplies an endless-looking list of numbered rows with random background colours and records how
 * far the user has scrolled. The row count comes from the public count field, which the activity
 * raises as the end is reached, and not from the data list. Each row is therefore defined by its
 * position alone.
 */
package com.raldato.scrolldown.ui.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.raldato.scrolldown.R;
import com.dalrivo.rdalibrary.helpers.RDAResourcesHelpers;
import com.dalrivo.rdalibrary.objects.viahelpers.RDAColor;
import com.dalrivo.rdalibrary.objects.views.fontables.RDATextView;
import com.dalrivo.rdalibrary.ui.adapters.GeneralListAdapter;

import java.util.List;
import java.util.Random;

public class BackgroundListViewAdapter extends GeneralListAdapter<Integer> {
    /**
     * Static, so it is shared by every instance. It holds the furthest position bound since the
     * newest instance was made, so scrolling back up does not lower it.
     */
    public static int score = 0;
    public int count = 1000;
    private Random random = new Random();
    /**
     * Collects every colour resource declared in R.color by reflection over its fields; one of
     * them is picked at random on each row bind.
     */
    private RDAColor[] rdaColors = RDAResourcesHelpers.getAllColorFromXML(null, R.color.class.getDeclaredFields());

    public BackgroundListViewAdapter(Activity activity, List<Integer> dataSet, Integer rowLayoutId) {
        super(activity, dataSet, rowLayoutId);
        // Resets the shared score so each new background list starts counting from zero.
        score = 0;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        score = Math.max(score, position);
        final ViewHolder viewHolder;

        if (row == null) {
            row = super.getView(position, row, parent);
            viewHolder = new ViewHolder();

            viewHolder.numberTextView = row.findViewById(R.id.row_background_listview_textview_count);
            viewHolder.rootLinearLayout = row.findViewById(R.id.row_background_listview_linearlayout_root);

            row.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) row.getTag();

        // If the picked colour id cannot be resolved as a resource, the row falls back to light
        // blue instead of failing.
        try {
            viewHolder.rootLinearLayout.setBackgroundColor(RDAResourcesHelpers.getColor(activity, rdaColors[random.nextInt(rdaColors.length)].getColorId()));
        } catch (Resources.NotFoundException e) {
            viewHolder.rootLinearLayout.setBackgroundColor(RDAResourcesHelpers.getColor(activity, R.color.light_blue));
        }

        // Rows are labelled from 1, so position 0 shows 1.
        viewHolder.numberTextView.setText(String.valueOf(position + 1));

        return row;
    }

    private static class ViewHolder {
        RDATextView numberTextView;
        LinearLayout rootLinearLayout;
    }
}

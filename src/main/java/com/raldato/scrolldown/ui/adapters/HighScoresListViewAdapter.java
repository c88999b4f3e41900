/*
 * Shows a ranked list of saved scores, one row per Score with its rank, trimmed name and value.
 * All three texts of a row share one colour drawn at random from five colour resources. The colour
 * is drawn again on every bind, so a row may change colour when it scrolls back into view.
 */
package com.raldato.scrolldown.ui.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.raldato.scrolldown.R;
import com.raldato.scrolldown.Score;
import com.dalrivo.rdalibrary.helpers.RDAResourcesHelpers;
import com.dalrivo.rdalibrary.objects.views.fontables.RDATextView;
import com.dalrivo.rdalibrary.ui.adapters.GeneralListAdapter;

import java.util.List;
import java.util.Random;

public class HighScoresListViewAdapter extends GeneralListAdapter<Score> {
    public HighScoresListViewAdapter(Activity activity, List<Score> dataSet) {
        super(activity, dataSet, R.layout.row_listview_high_scores);
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        final HighScoresViewHolder viewHolder;

        if (row == null) {
            row = super.getView(position, row, parent);

            viewHolder = new HighScoresViewHolder();
            viewHolder.scoreTextView = row.findViewById(R.id.row_high_scores_score);
            viewHolder.nameTextView = row.findViewById(R.id.row_high_scores_name);
            viewHolder.positionTextView = row.findViewById(R.id.row_high_scores_position);

            row.setTag(viewHolder);
        } else
            viewHolder = (HighScoresViewHolder) row.getTag();

        // The palette is resolved again on every bind, not once per adapter.
        int colors[] = {RDAResourcesHelpers.getColor(activity, R.color.green), RDAResourcesHelpers.getColor(activity, R.color.blue),
                RDAResourcesHelpers.getColor(activity, R.color.orange), RDAResourcesHelpers.getColor(activity, R.color.pink),
                RDAResourcesHelpers.getColor(activity, R.color.colorAccent)};

        int color = colors[new Random().nextInt(colors.length)];

        // The rank shown is the list position plus one, so the data set has to be sorted best
        // first for these numbers to be true ranks.
        Score score = getItem(position);
        viewHolder.nameTextView.setText(score.getName().trim());
        viewHolder.nameTextView.setTextColor(color);
        viewHolder.scoreTextView.setText(String.valueOf(score.getScore()));
        viewHolder.scoreTextView.setTextColor(color);
        viewHolder.positionTextView.setText(String.valueOf(position + 1));
        viewHolder.positionTextView.setTextColor(color);

        return row;
    }

    /**
     * Holds the three text views so recycled rows skip the lookups.
     */
    private static class HighScoresViewHolder {
        RDATextView scoreTextView;
        RDATextView nameTextView;
        RDATextView positionTextView;
    }
}

/*
 * Base activity for the game's screens. It fixes portrait orientation and reports each screen to
 * RDAScreenTrackers by its concrete class name. For every screen except play, more apps and high
 * scores, it also fills a background list that grows as the user scrolls down.
 */
package com.raldato.scrolldown.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.raldato.scrolldown.R;
import com.raldato.scrolldown.helpers.RDAScreenTrackers;
import com.raldato.scrolldown.ui.adapters.BackgroundListViewAdapter;
import com.dalrivo.rdalibrary.ui.abstracts.RDAActivity;

import java.util.ArrayList;

public class ScrollDownActivity extends RDAActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState, layoutId, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RDAScreenTrackers.trackScreen(getActivity().getClass().getSimpleName());

        // Those three screens skip the background list entirely; every other subclass layout is
        // expected to contain listview_background.
        if (!(getActivity() instanceof PlayActivity) && !(getActivity() instanceof MoreAppsActivity) && !(getActivity() instanceof HighScoresActivity))
            setBackgroundListView();
    }

    private void setBackgroundListView() {
        final ListView backgroundListView = findViewById(R.id.listview_background);
        final BackgroundListViewAdapter backgroundListViewAdapter = new BackgroundListViewAdapter(getActivity(), new ArrayList<Integer>(), R.layout.row_background_listview);

        backgroundListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: with 1000 rows, first visible 990 and 10 visible, 990 + 10 >= 1000, so
                // the count grows by 10 to 1010. The check then stays false until the new end is
                // reached.
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

                if (loadMore) {
                    backgroundListViewAdapter.count += visibleItemCount;
                    backgroundListViewAdapter.notifyDataSetChanged();
                }
            }
        });

        backgroundListView.setAdapter(backgroundListViewAdapter);
    }

}

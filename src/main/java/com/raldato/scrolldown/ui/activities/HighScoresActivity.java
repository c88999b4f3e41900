/*
 * Lists the leaderboard. On create it shows a progress dialog and asks Score.getAllScores for
 * every row. It then fills the list with the sorted result, or passes the failure to ErrorHandlers
 * for a message dialog. Both callbacks close the progress dialog before doing anything else.
 */
package com.raldato.scrolldown.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import com.raldato.scrolldown.R;
import com.raldato.scrolldown.Score;
import com.raldato.scrolldown.constants.SettingsForEnablesConstants;
import com.raldato.scrolldown.helpers.ErrorHandlers;
import com.raldato.scrolldown.ui.adapters.HighScoresListViewAdapter;
import com.raldato.scrolldown.ui.models.ScrollDownProgressDialog;
import com.dalrivo.rdaadvertslibrary.BannerAdvert;
import com.dalrivo.rdalibrary.objects.RDARequestListener;

import java.util.ArrayList;

public class HighScoresActivity extends ScrollDownActivity {

    private ListView highScoreListView;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_high_scores);
        initAdverts();
        getHighScores();
        initViews();
    }

    private void initAdverts(){
        if (SettingsForEnablesConstants.ENABLE_ADVERTS) {
            new BannerAdvert(getActivity(), R.id.high_score_adview_banner_bottom);
            new BannerAdvert(getActivity(), R.id.high_score_adview_banner_top);
        }
    }

    private void initViews(){
        highScoreListView = findViewById(R.id.high_score_listview);
    }

    /**
     * Each call sets a new adapter, replacing any earlier one, and the rows keep the order in
     * which they were received.
     */
    private void fillList(ArrayList<Score> scoreArrayList){
        highScoreListView.setAdapter(new HighScoresListViewAdapter(getActivity(), scoreArrayList));
    }

    private void getHighScores(){
        ScrollDownProgressDialog.open(getActivity());
        // The listener is built with this activity, which Score uses to check for a network before
        // it queries; with no network onFail runs at once.
        Score.getAllScores(new RDARequestListener<ArrayList<Score>>(getActivity()) {
            @Override
            public void onSuccess(ArrayList<Score> object) {
                ScrollDownProgressDialog.close();
                fillList(object);
            }

            @Override
            public void onFail(Exception exception) {
                ScrollDownProgressDialog.close();
                ErrorHandlers.handle(getActivity(), exception);
            }
        });
    }
}

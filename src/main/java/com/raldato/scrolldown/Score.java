/*
 * Maps rows of the ScoreBoard table on the Parse backend to objects with a name and a score, and
 * loads every row for the high-score screen. ScrollDownApplication registers this subclass at
 * start-up. PlayActivity creates and saves one row for each submitted score. HighScoresActivity
 * reads the rows through getAllScores, whose listener gets either the sorted list or an exception.
 */
package com.raldato.scrolldown;

import com.parse.FindCallback;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.dalrivo.rdalibrary.helpers.RDADeviceHelpers;
import com.dalrivo.rdalibrary.objects.RDARequestListener;
import com.dalrivo.rdalibrary.objects.exceptions.NoNetworkConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The annotation ties this subclass to the table name, so once it is registered, queries on
 * TABLE_NAME return Score instances rather than plain ParseObjects.
 */
@ParseClassName(Score.ParseTableNames.TABLE_NAME)
public class Score extends ParseObject {

    /**
     * The query and the accessors share these table and column names, so changing a value here
     * points all of them at a different column on the server.
     */
    static class ParseTableNames {
        public static final String TABLE_NAME = "ScoreBoard";
        public static final String SCORE = "score";
        public static final String NAME = "name";
    }

    /**
     * Without a network the listener fails at once with NoNetworkConnection, and no query is made.
     * Otherwise the rows come back sorted, highest score first. The server sorts them before it
     * cuts its one page of rows, so the highest scores are never left out.
     */
    public static void getAllScores(final RDARequestListener<ArrayList<Score>> serviceListener) {
        if (!RDADeviceHelpers.isNetworkAvailable(serviceListener.getActivity())) {
            serviceListener.onFail(new NoNetworkConnection());
        } else {
            ParseQuery<Score> query = ParseQuery.getQuery(ParseTableNames.TABLE_NAME);
            query.orderByDescending(ParseTableNames.SCORE);
            query.findInBackground(new FindCallback<Score>() {
                @Override
                public void done(List<Score> scoresList, ParseException e) {
                    if (e == null) {
                        // The rows are sorted again on the device by the same key, highest first,
                        // before the listener gets them; scores 40, 95, 60 become 95, 60, 40.
                        Collections.sort(scoresList, new Comparator<Score>() {
                            @Override
                            public int compare(Score score1, Score score2) {
                                return score2.getScore().compareTo(score1.getScore());
                            }
                        });
                        serviceListener.onSuccess((ArrayList) scoresList);
                    } else {
                        serviceListener.onFail(e);
                    }
                }
            });
        }
    }

    /**
     * getInt reads the stored number, and the boxed result lets the comparator above call
     * compareTo on it.
     */
    public Integer getScore() {
        return getInt(ParseTableNames.SCORE);
    }

    public void setScore(int score) {
        put(ParseTableNames.SCORE, score);
    }

    public String getName() {
        return getString(ParseTableNames.NAME);
    }

    public void setName(String name) {
        put(ParseTableNames.NAME, name);
    }
}

/*
 * Runs one timed scrolling round. A full-screen dialog counts down from SECONDS_TO_STARTS on a
 * Timer. Then startGame resets the score, shows the time bar, attaches a list that keeps growing
 * and starts a CountDownTimer of GAME_SECONDS. When that timer ends, finishGame reads the score
 * from BackgroundListViewAdapter's static field and offers to quit, replay or send the score to
 * the ScoreBoard table. Both timers are kept in fields so onDestroy can cancel them.
 */
package com.raldato.scrolldown.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raldato.scrolldown.R;
import com.raldato.scrolldown.Score;
import com.raldato.scrolldown.constants.GameConstants;
import com.raldato.scrolldown.constants.SettingsForEnablesConstants;
import com.raldato.scrolldown.ui.adapters.BackgroundListViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.dalrivo.rdaadvertslibrary.BannerAdvert;
import com.dalrivo.rdaadvertslibrary.FullScreenAdvert;
import com.dalrivo.rdalibrary.helpers.RDAResourcesHelpers;
import com.dalrivo.rdalibrary.objects.dialogs.RDADialog;
import com.dalrivo.rdalibrary.objects.views.fontables.RDATextView;
import com.dalrivo.rdalibrary.objects.views.fontables.edittexts.RDAEdittext;
import com.dalrivo.rdalibrary.toast.RDAToast;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends ScrollDownActivity {

    private ListView listView;
    private LinearLayout remainingTimeLinearLayout;
    /**
     * Counts down once a second while the start dialog is open: 0 shows the go text, and -1 ends
     * the countdown.
     */
    private int secondsToStart;
    private RDATextView remainingTimeTextView;
    /**
     * Set to 0 when play starts and replaced by BackgroundListViewAdapter.score when the round
     * ends. The send dialog submits this value.
     */
    private int score;
    /**
     * Created in showStartingDialog, which onCreate calls directly, so onDestroy cancels it
     * without a null check.
     */
    private Timer counterToStartTimer;
    /**
     * Stays null until the countdown ends, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer gameTimer;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_play);
        initViews();
        showStartingDialog();
        // The full-screen advert is prepared at the start so that finishGame can open it when the
        // round ends.
        prepareFullScreenAdvert();
    }

    private void initViews() {
        listView = findViewById(R.id.play_listview);
        remainingTimeLinearLayout = findViewById(R.id.play_linearlayout_remaining_part);
        remainingTimeTextView = findViewById(R.id.play_textview_remaining_time);
    }

    private void showStartingDialog() {
        secondsToStart = GameConstants.SECONDS_TO_STARTS;
        final RDADialog startingDialog = new RDADialog(this, R.layout.dialog_starting_single_game);
        startingDialog.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The dialog ignores the back key and touches outside it, so the user cannot skip the
        // countdown.
        startingDialog.setCancelable(false);
        startingDialog.setCanceledOnTouchOutside(false);
        final RDATextView secondsToStartTextView =
                startingDialog.setTextView(R.id.starting_single_game_textview_remaining_time, "");
        secondsToStartTextView.setText(String.valueOf(secondsToStart));
        counterToStartTimer = new Timer();
        // A Timer runs on its own background thread, so each tick posts its work to the UI thread,
        // and secondsToStart, the text and the dialog change only there. The first tick comes
        // after one second, then one every second.
        counterToStartTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With SECONDS_TO_STARTS at 3, the text reads 3 when the dialog shows,
                        // then 2 and 1, and the go text once it reaches 0 after three seconds. At
                        // -1, a second later, the timer is cancelled, the dialog closes and play
                        // begins, four seconds after the dialog opened.
                        secondsToStart = secondsToStart - 1;
                        secondsToStartTextView.setText(String.valueOf(secondsToStart));
                        if (secondsToStart == 0) {
                            secondsToStartTextView.setText(RDAResourcesHelpers.getString(getActivity(), R.string.play_go));
                        } else if (secondsToStart == -1) {
                            counterToStartTimer.cancel();
                            startingDialog.dismiss();
                            startGame();
                        }
                    }
                });

            }
        }, 1000, 1000);
        startingDialog.show();
    }

    private void startGame() {
        score = 0;
        remainingTimeLinearLayout.setVisibility(View.VISIBLE);
        setListView();
        // The timer counts GAME_SECONDS * 1000 = 15000 ms in one-second steps. onTick shows whole
        // seconds left, and integer division truncates, so 9800 ms shows 9.
        gameTimer = new CountDownTimer(GameConstants.GAME_SECONDS * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                remainingTimeTextView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                // 0 is written here rather than left to a last tick, and only then does the result
                // dialog open.
                remainingTimeTextView.setText("0");
                finishGame();
            }
        }.start();
    }

    private void finishGame() {
        final RDADialog finishGameDialog = new RDADialog(this, R.layout.dialog_finish_single_game);
        finishGameDialog.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        finishGameDialog.setCancelable(false);
        finishGameDialog.setCanceledOnTouchOutside(false);
        // The score is read from the static BackgroundListViewAdapter.score. The reset in
        // startGame sets only this activity's field, not that static value.
        score = BackgroundListViewAdapter.score;
        finishGameDialog.setTextView(R.id.finish_single_game_textview_score, String.valueOf(score));
        finishGameDialog.setButton(R.id.finish_single_game_button_finish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        finishGameDialog.setButton(R.id.finish_single_game_button_again, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replay finishes this activity and starts a new one from the same intent, so the
                // fields, the timers and the countdown all begin afresh.
                finish();
                startActivity(getIntent());
            }
        });

        finishGameDialog.setButton(R.id.finish_single_game_button_send_score, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSendScoreDialog();
                finishGameDialog.dismiss();
            }
        });
        // The round can end after the window is gone. Showing the dialog then throws
        // BadTokenException, and the activity is closed instead, with no adverts.
        try {
            finishGameDialog.show();
        } catch (WindowManager.BadTokenException e) {
            finish();
            return;
        }
        // The banners are placed on view ids in the finish dialog's layout, and the dialog itself
        // is passed to them, so they are added only after it is showing.
        if (SettingsForEnablesConstants.ENABLE_ADVERTS) {
            new BannerAdvert(finishGameDialog, R.id.finish_single_game_adview_banner_bottom);
            new BannerAdvert(finishGameDialog, R.id.finish_single_game_adview_banner_top);
            FullScreenAdvert.openFullScreenAdvert();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Neither timer may start or end a round for a screen that is gone.
        counterToStartTimer.cancel();
        if (gameTimer != null)
            gameTimer.cancel();
    }

    private void showSendScoreDialog() {
        final RDADialog sendScoreDialog = new RDADialog(this, R.layout.dialog_send_score);
        sendScoreDialog.setLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sendScoreDialog.setCancelable(false);
        sendScoreDialog.setCanceledOnTouchOutside(false);
        final RDAEdittext nameEditText = (RDAEdittext) sendScoreDialog.setEdittext(R.id.dialog_send_score_edittext_name);
        sendScoreDialog.setButton(R.id.dialog_send_score_button_send_score, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEditText.getText().toString();
                sendScore(name, score);
                sendScoreDialog.dismiss();
            }
        });
        sendScoreDialog.setButton(R.id.dialog_send_score_button_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendScoreDialog.dismiss();
                // Cancelling also leaves the screen, because the finish dialog was dismissed when
                // this one opened.
                onBackPressed();
            }
        });

        sendScoreDialog.show();
    }

    private void sendScore(String name, int score) {
        Score gamer = new Score();
        gamer.setName(name);
        gamer.setScore(score);
        // saveEventually does not wait for the server: Parse keeps the row and sends it when it
        // can, so the toast and the exit follow at once.
        gamer.saveEventually();
        RDAToast.makeToastShort(getActivity(), R.string.play_your_score_will_be_sended);
        onBackPressed();
    }

    private void setListView() {
        final BackgroundListViewAdapter backgroundListViewAdapter
                = new BackgroundListViewAdapter(getActivity(), new ArrayList<Integer>(), R.layout.row_background_listview);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) { }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When the last visible row reaches the adapter's end, the adapter's count grows
                // by the number of visible rows and the list is refreshed. With rows 0 to 9
                // visible out of 10, 0 + 10 >= 10, so count grows by 10.
                boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
                if (loadMore) {
                    backgroundListViewAdapter.count += visibleItemCount;
                    backgroundListViewAdapter.notifyDataSetChanged();
                }
            }
        });
        listView.setAdapter(backgroundListViewAdapter);
    }

    /**
     * The advert is prepared only when adverts are enabled; its listener passes onAdClosed
     * straight to the base listener.
     */
    private void prepareFullScreenAdvert() {
        if (SettingsForEnablesConstants.ENABLE_ADVERTS) {
            FullScreenAdvert.prepareFullScreenAdvert(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
    }
}

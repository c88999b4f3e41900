/*
 * Runs the start menu. Five buttons slide in from the screen edges, and four of them open a screen
 * each. The versus button only shows a toast. initViews runs before the animation and the click
 * listeners are set, because both use the button fields.
 */
package com.raldato.scrolldown.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.raldato.scrolldown.R;
import com.raldato.scrolldown.constants.SettingsForEnablesConstants;
import com.dalrivo.rdaadvertslibrary.BannerAdvert;
import com.dalrivo.rdalibrary.helpers.RDADeviceHelpers;
import com.dalrivo.rdalibrary.objects.views.fontables.RDAButton;
import com.dalrivo.rdalibrary.toast.RDAToast;

public class MainActivity extends ScrollDownActivity {

    private RDAButton playButton;
    private RDAButton playVsButton;
    private RDAButton highScoresButton;
    private RDAButton moreAppsButton;
    private RDAButton aboutButton;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_main);
        initAdverts();
        initViews();
        startAnimation();
        setClickables();
    }

    private void initViews(){
        playButton = findViewById(R.id.main_button_play);
        playVsButton = findViewById(R.id.main_button_play_vs);
        highScoresButton = findViewById(R.id.main_button_high_scores);
        moreAppsButton = findViewById(R.id.main_button_more_apps);
        aboutButton = findViewById(R.id.main_button_about);
    }

    private void startAnimation(){
        // The buttons start one full screen height above their place and slide down to it over one
        // second; on a 1920-pixel screen the y offset runs from -1920 to 0.
        TranslateAnimation animationTopToBottom = new TranslateAnimation(
                0f,
                0f,
                -RDADeviceHelpers.getScreenHeight(this),
                0f);
        animationTopToBottom.setDuration(1000);
        // setFillAfter keeps each button at its end position once the animation stops.
        animationTopToBottom.setFillAfter(true);
        // These three buttons share one animation object, so they move in step. setAnimation only
        // attaches it, and the animation starts when the views are first drawn.
        playButton.setAnimation(animationTopToBottom);
        highScoresButton.setAnimation(animationTopToBottom);
        aboutButton.setAnimation(animationTopToBottom);

        // Mirror of the animation above: these two buttons start one screen height below their
        // place and rise to it.
        TranslateAnimation animationBottomToTop = new TranslateAnimation(
                0f,
                0f,
                RDADeviceHelpers.getScreenHeight(this),
                0f);
        animationBottomToTop.setDuration(1000);
        animationBottomToTop.setFillAfter(true);
        playVsButton.setAnimation(animationBottomToTop);
        moreAppsButton.setAnimation(animationBottomToTop);
    }
    
    private void setClickables(){
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PlayActivity.class));
            }
        });

        // The versus mode opens no screen; the toast only tells the user about it.
        playVsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RDAToast.makeToastShort(getActivity(), R.string.main_toast_play_vs_info);
            }
        });

        highScoresButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), HighScoresActivity.class));
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MoreAppsActivity.class));
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });
    }

    private void initAdverts(){
        // This screen has a single banner, at the bottom.
        if(SettingsForEnablesConstants.ENABLE_ADVERTS){
            new BannerAdvert(getActivity(), R.id.main_adview_banner_bottom);
        }
    }
}

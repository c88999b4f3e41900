/*
 * Shows the about screen with two banner adverts and a button that opens this app's store page.
 * The layout id is passed to the base class's two-argument onCreate, and the views are looked up
 * only after that call.
 */
package com.raldato.scrolldown.ui.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.raldato.scrolldown.R;
import com.raldato.scrolldown.constants.SettingsForEnablesConstants;
import com.dalrivo.rdaadvertslibrary.BannerAdvert;
import com.dalrivo.rdalibrary.helpers.RDAApplicationHelpers;
import com.dalrivo.rdalibrary.helpers.RDAIntentHelpers;
import com.dalrivo.rdalibrary.objects.views.fontables.RDAButton;

public class AboutActivity extends ScrollDownActivity {

    private RDAButton rateNowButton;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_about);
        initAdverts();
        // The button field is set in initViews, so it must run before setClickables uses it.
        initViews();
        setClickables();
    }

    private void initAdverts(){
        if(SettingsForEnablesConstants.ENABLE_ADVERTS){
            new BannerAdvert(this, R.id.about_adview_banner_bottom);
            new BannerAdvert(this, R.id.about_adview_banner_top);
        }
    }
    
    private void initViews(){
        rateNowButton = findViewById(R.id.about_button_rate_now);
    }

    private void setClickables(){
        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarketPage();
            }
        });
    }

    /**
     * The package name is read at run time, so the store link follows whatever id the app is built
     * under.
     */
    private void openMarketPage(){
        RDAIntentHelpers.openMarket(getActivity(), RDAApplicationHelpers.getPackageName(getApplicationContext()));
    }
}

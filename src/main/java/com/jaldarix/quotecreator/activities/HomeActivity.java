/*
 * Shows the home screen with a banner ad and holds the store link that the rate and share buttons
 * in its binding use. A back press opens an exit fragment instead of leaving.
 */
package com.jaldarix.quotecreator.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.editor.NavigationActivity;

import com.jaldarix.quotecreator.fragments.ExitAppFragment;
import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeActivity extends NavigationActivity {
    @BindView(R.id.av_medium_rectangle)
    public AdView bannerAdView;

    public ExitAppFragment exitFragment;

    public String appUrl;

    @Override
    public void onBackPressed() {
        // Relies on exitFragment, which is created at the end of onCreate.
        exitFragment.show(getSupportFragmentManager(), exitFragment.getTag());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Set after ButterKnife.bind, but the click handlers read it only when tapped, so it is
        // already in place.
        appUrl = "https://play.google.com/store/apps/details?id=com.jaldarix.quotescreator";
        bannerAdView.loadAd(new AdRequest.Builder().build());
        exitFragment = new ExitAppFragment(this);
    }


}

package com.jaldarix.quotecreator.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.editor.NavigationActivity;

import com.jaldarix.quotecreator.fragments.ExitAppFragment;
import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdView;

import e.e.b.a.a.e_2;

public class HomeActivity extends NavigationActivity {
    @BindView
    public AdView bannerAdView;

    public ExitAppFragment exitFragment;

    public String appUrl;

    @Override
    public void onBackPressed() {
        exitFragment.a(f(),exitFragment.y);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // The rate and share buttons in the binding read this URL.
        appUrl = "https://play.google.com/store/apps/details?id=com.jaldarix.quotescreator";
        bannerAdView.a(new e_2(new e_2.a()));
        exitFragment = new ExitAppFragment(this);
    }


}

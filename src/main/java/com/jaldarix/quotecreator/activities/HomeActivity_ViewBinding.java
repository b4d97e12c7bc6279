/*
 * Binds HomeActivity's layout. It assigns the ad view field and gives the start, rate and share
 * buttons debounced click handlers, then clears all of them on unbind. Start calls the activity's
 * openEditor. Rate opens the activity's store link with ACTION_VIEW. Share sends a plain-text
 * message ending with that link through a system chooser.
 */
package com.jaldarix.quotecreator.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdView;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity target;

    public View startView;

    public View rateView;

    public View shareView;

    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the view is missing or has another type, so the layout
        // must contain an AdView with this id.
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_medium_rectangle, "field 'bannerAdView'", AdView.class);
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'OnClickStart'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openEditor();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rate, "method 'OnClickRate'");
        rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // appUrl is read at click time, so whatever onCreate assigned after binding is
                // used.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(target.appUrl));
                target.startActivity(viewIntent);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'OnClickShare'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The message is promotional text followed by two line breaks and the store link.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share your own thoughts or words with picture by Downloading Quotes Creator: QC - Quotes Creator\n\n"+target.appUrl);
                shareIntent.setType("text/plain");
                // A null title leaves the chooser with the system's default heading.
                target.startActivity(Intent.createChooser(shareIntent, null));
            }
        });
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerAdView = null;

        startView.setOnClickListener(null);
        startView = null;
        rateView.setOnClickListener(null);
        rateView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}

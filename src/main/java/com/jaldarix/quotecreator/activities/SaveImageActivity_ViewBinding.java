/*
 * Attaches SaveImageActivity's image and banner fields and seven click handlers: back, save to
 * gallery, three app-specific shares, an unrestricted share and home. Each app-specific share
 * first asks the package manager for a launch intent for its package, and shows a toast instead of
 * sharing when there is none. unbind clears the fields and detaches every listener; it may run
 * once, and a second call throws.
 */
package com.jaldarix.quotecreator.activities;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldarix.quotescreator.R;
import com.google.android.gms.ads.AdView;

public class SaveImageActivity_ViewBinding implements Unbinder {
    public SaveImageActivity target;

    /**
     * Each view is kept only so unbind can remove its click listener.
     */
    public View saveView, homeView, backButtonView, whatsappView, facebookView, instagramView, moreView;

    public SaveImageActivity_ViewBinding(final SaveImageActivity target, View source) {
        View save, back, whatsapp, facebook, instagram, more, home;

        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_view, "field 'imageView'", ImageView.class);
        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);

        back = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        backButtonView= back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.finish();
            }
        });

        save = Utils.findRequiredView(source, R.id.iv_save, "method 'onClickSave'");
        saveView = save;
        save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Saves again on every tap, even after an earlier success, because
                // isSavedToGallery is not checked here; each tap writes a fresh copy under a new
                // path.
                target.saveImageToGallery();
            }
        });

        whatsapp = Utils.findRequiredView(source, R.id.iv_whatsapp, "method 'onClickWhatsapp'");
        whatsappView= whatsapp;
        whatsapp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // getLaunchIntentForPackage returns null when the package is absent or has no
                // launchable activity, and then only the toast is shown.
                if (target.getPackageManager().getLaunchIntentForPackage("com.whatsapp") == null) {
                    Toast.makeText(target, "Whatsapp is not installed in this device", Toast.LENGTH_SHORT).show();
                } else {
                    target.shareImage("com.whatsapp");
                }
            }
        });

        facebook = Utils.findRequiredView(source, R.id.iv_facebook, "method 'onClickFacebook'");
        facebookView= facebook;
        facebook.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.getPackageManager().getLaunchIntentForPackage("com.facebook.katana") == null) {
                    Toast.makeText(target, "Facebook is not installed in this device", Toast.LENGTH_SHORT).show();
                } else {
                    target.shareImage("com.facebook.katana");
                }
            }
        });

        instagram = Utils.findRequiredView(source, R.id.iv_instagram, "method 'onClickInstagram'");
        instagramView= instagram;
        instagram.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (target.getPackageManager().getLaunchIntentForPackage("com.instagram.android") == null) {
                    Toast.makeText(target, "Instagram is not installed in this device", Toast.LENGTH_SHORT).show();
                } else {
                    target.shareImage("com.instagram.android");
                }
            }
        });

        more = Utils.findRequiredView(source, R.id.iv_more, "method 'onClickMore'");
        moreView= more;
        more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // An empty package name leaves the share intent unrestricted, so the chooser
                // offers every app that accepts images.
                target.shareImage("");
            }
        });

        home = Utils.findRequiredView(source, R.id.ib_home, "method 'onClickHome'");
        homeView= home;
        home.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Intent intent = new Intent(target, HomeActivity.class);
                // With CLEAR_TOP, if HomeActivity is already in the back stack, the activities
                // above it are removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                target.startActivity(intent);
            }
        });
    }

    /**
     * target is cleared first so a repeated call throws. The two activity fields are then nulled,
     * and all seven kept views lose their listeners.
     */
    public void unbind() {
        SaveImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.bannerAdView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;

        saveView.setOnClickListener(null);
        saveView = null;

        homeView.setOnClickListener(null);
        homeView = null;

        whatsappView.setOnClickListener(null);
        whatsappView = null;

        facebookView.setOnClickListener(null);
        facebookView = null;

        instagramView.setOnClickListener(null);
        instagramView = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}

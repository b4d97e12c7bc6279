/*
 * Feeds a RecyclerView of background pictures in one of two modes, chosen by the host context.
 * Inside MainActivity it lists the bundled files under the assets folder backgrounds, decodes each
 * one to a bitmap and sets a click that applies that asset path. In any other host it shows the
 * strings in imagePaths through Glide and sets a click that passes the row position on. In
 * MainActivity mode, getItemCount fills assetManager and backgroundNames and onBindViewHolder
 * reads them, so the count must be taken before any row is bound, which is the order RecyclerView
 * uses.
 */
package com.jaldarix.quotecreator.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldarix.quotecreator.activities.MainActivity;
import com.jaldarix.quotescreator.R;

import app.clicklisteners.BackgroundClickListener;
import app.clicklisteners.CropBackgroundClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter {
    public Context context;
    public AssetManager assetManager;
    /**
     * Image locations for the non-MainActivity mode; nothing in this class adds to it, and its
     * size is the row count, so an empty list shows no rows.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * File names under backgrounds, set by getItemCount; each is joined to the folder name to form
     * the asset path that the click listener and MainActivity receive.
     */
    public String[] backgroundNames;

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The host type decides the row layout here, and the data source in onBindViewHolder and
        // getItemCount.
        boolean isMainActivity = context instanceof MainActivity;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        BackgroundViewHolder viewHolder;

        // Both branches build the same holder type, so both layouts must hold an ImageView with id
        // iv_background.
        if (isMainActivity) {
            view = inflater.inflate(R.layout.adapter_background, parent, false);
            viewHolder = new BackgroundViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.adapter_image, parent, false);            
            viewHolder = new BackgroundViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        if (context instanceof MainActivity) {
            InputStream backgroundStream = null;
            // Example: a name sky.jpg gives backgrounds/sky.jpg, the same string later passed to
            // the click listener and to loadBackgroundImage.
            String assetPath = "backgrounds/"+backgroundNames[position];

            // If opening fails, the error is printed and backgroundStream stays null when it
            // reaches decodeStream.
            try {
                backgroundStream = assetManager.open(assetPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap backgroundImage = BitmapFactory.decodeStream(backgroundStream);
            try {
                // The stream is closed as soon as decoding is done; the null check covers a failed
                // open.
                if (backgroundStream != null) backgroundStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            viewHolder.backgroundImageView.setImageBitmap(backgroundImage);
            // Each bind installs a new listener carrying this row's asset path, so a recycled view
            // never keeps an earlier row's path.
            viewHolder.itemView.setOnClickListener(new BackgroundClickListener(this, assetPath));

            // Binding the first row also loads it as the current background, but only while no
            // background is shown, so rebinding row 0 keeps the one the user chose.
            if (position == 0 && ((MainActivity) context).backgroundImageView.getDrawable() == null) {
                ((MainActivity) context).loadBackgroundImage(assetPath);
            }

        } else {
            // Glide loads the imagePaths entry for this position into the row's image view
            // asynchronously.
            Glide.with(context).load(imagePaths.get(position)).into(viewHolder.backgroundImageView);

            // The listener is replaced on every bind so the position it holds matches the row now
            // shown.
            viewHolder.itemView.setOnClickListener(new CropBackgroundClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        if (context instanceof MainActivity) {
            // The assets are listed again on every count call, which refreshes assetManager and
            // backgroundNames before onBindViewHolder indexes them; the count equals the number of
            // entries under backgrounds.
            assetManager = context.getAssets();
            try {
                backgroundNames = assetManager.list("backgrounds");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return backgroundNames.length;
        } else {
            return imagePaths.size();
        }
    }

    /**
     * Holds one row's image view, which ButterKnife fills through the matching ViewBinding class
     * when the constructor calls bind.
     */
    public class BackgroundViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_background)
        public ImageView backgroundImageView;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists the font names from AppData in a menu, draws each name in its own typeface loaded from the
 * assets fonts folder, and passes the row position to FontClickListener on a click. The asset file
 * is chosen from the position alone, so the order of AppData.getFontNames() must line up with the
 * numbered font files.
 */
package com.jaldarix.quotecreator.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldarix.quotescreator.R;

import app.clicklisteners.FontClickListener;
import app.quotes.main.data.AppData;

public class FontAdapter extends RecyclerView.Adapter {

    public Context context;

    public FontAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        // The tag is set again on every bind, so a recycled row view always carries its current
        // position.
        viewHolder.itemView.setTag(position);
        viewHolder.fontTitle.setText(AppData.getFontNames().get(position));

        //Load and set typeface
        if (position == 0) {
            // Row 0 uses a fixed named file instead of a numbered one.
            viewHolder.fontTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/product_sans_regular.ttf"));
        } else if (position == 9 || position == 6) {
            // Positions 6 and 9 use .otf files; for example, position 9 loads fonts/9.otf, while
            // position 3 falls through to fonts/3.ttf below.
            viewHolder.fontTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+position+".otf"));
        } else {
            viewHolder.fontTitle.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+position+".ttf"));
        }
        viewHolder.itemView.setOnClickListener(new FontClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return AppData.getFontNames().size();
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_font_title)
        public TextView fontTitle;

        public FontViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows the editor tool list held by AppData as rows of icon and title, one row for each
 * EditorItem in AppData.getEditorItems(). The count and each bind read that same list on every
 * call, so its size and order at bind time decide what a row shows and which position its
 * EditorItemClickListener receives.
 */
package com.jaldarix.quotecreator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldarix.quotescreator.R;

import app.clicklisteners.EditorItemClickListener;
import app.quotes.main.data.AppData;
import app.quotes.main.model.EditorItem;

public class EditorAdapter extends RecyclerView.Adapter {

    public Context context;

    public EditorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_editor, parent, false);
        return new EditorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditorViewHolder viewHolder = (EditorViewHolder) holder;
        // The item is read from AppData by position on every bind rather than cached, so the list
        // must not shrink between the count and the bind.
        EditorItem item = AppData.getEditorItems().get(position);
        viewHolder.textView.setText(item.title);
        viewHolder.imageView.setImageResource(item.iconResId);
        // A new listener on each bind keeps the position it carries matched to the row after
        // recycling.
        viewHolder.itemView.setOnClickListener(new EditorItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return AppData.getEditorItems().size();
    }

    public class EditorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        public ImageView imageView;

        @BindView(R.id.tv_title)
        public TextView textView;

        public EditorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Lists every PhotoFilter constant in declaration order as a text row. A row's position is used as
 * an index into PhotoFilter.values() for its label, for the tap and for the row count, so all
 * three read the same array. A tap reports the filter at that index to callback.
 */
package app.clicklisteners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.PhotoFilter;

import com.jaldarix.quotescreator.R;

/**
 * The filter list: one row per PhotoFilter, named after it; a tap passes the filter on.
 */
public class FilterViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read when a row is tapped, not when it is bound, so it has to hold a listener by the time of
     * the first tap.
     */
    public SelectionCallback callback;

    public FilterViewAdapter(SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be a TextView, because onBindViewHolder casts itemView to
        // one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView).setText(PhotoFilter.values()[position].name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSelect(PhotoFilter.values()[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per constant, which gives five rows for NONE through BRIGHTNESS.
        return PhotoFilter.values().length;
    }
}

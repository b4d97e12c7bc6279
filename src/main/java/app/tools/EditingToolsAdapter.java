/*
 * Shows the photo editor's tools as a list whose positions follow ToolType's order. The adapter
 * takes its size from the enum, fills each row from the two parallel arrays at the same index, and
 * on a tap hands the enum constant at that index to the OnItemSelected callback given at
 * construction.
 */
package app.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldarix.quotescreator.R;

/**
 * The row of tools, one per ToolType in its order, each with a word and an icon.
 */
public class EditingToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TOOL_NAMES and TOOL_ICONS are read by position and must hold one entry per ToolType in the
     * same order; a shorter array would throw when that row is bound.
     */
    public static final int[] TOOL_NAMES = {R.string.label_brush, R.string.label_text, R.string.label_eraser,
            R.string.label_filter, R.string.label_sticker, R.string.label_emoji};
    public static final int[] TOOL_ICONS = {R.drawable.pe_ic_brush, R.drawable.pe_ic_text, R.drawable.pe_ic_eraser,
            R.drawable.pe_ic_filter, R.drawable.pe_ic_sticker, R.drawable.pe_ic_emoji};

    public OnItemSelected onItemSelected;

    public EditingToolsAdapter(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools, parent, false);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and these rows
        // keep no fields of their own.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.txtTool)).setText(TOOL_NAMES[position]);
        ((ImageView) holder.itemView.findViewById(R.id.imgToolIcon)).setImageResource(TOOL_ICONS[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at binding, so a tap on row 3 reports FILTER.
                onItemSelected.onToolSelected(ToolType.values()[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ToolType.values().length;
    }

    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }
}

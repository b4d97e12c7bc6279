/*
 * Shows the strings of the pe_emoji array as text cells in a five-column grid, through an inline
 * adapter whose positions index straight into that array. A tap reports the emoji string at that
 * position to listener and then dismisses the sheet, so one opening gives at most one pick.
 * listener has to be set before a cell is tapped.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaldarix.quotescreator.R;

/**
 * Bottom sheet with a grid of the emoji of pe_emoji; a tap hands the emoji to the listener and
 * closes the sheet.
 */
public class EmojiFragment extends BottomSheetDialogFragment {

    public EmojiListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once each time the view is created. The adapter and its click handlers capture this
        // array, so binding and tapping see the same list.
        final String[] emojis = getResources().getStringArray(R.array.pe_emoji);
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.sheet_grid, container, false);
        // Five cells per row, so 23 emoji fill four full rows and three cells of a fifth.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_emoji, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((TextView) holder.itemView).setText(emojis[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onEmojiClick(emojis[position]);
                        // Dismissed after the listener call, so the listener runs while the sheet
                        // is still showing.
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return emojis.length;
            }
        });
        return recyclerView;
    }

    public interface EmojiListener {
        void onEmojiClick(String emojiUnicode);
    }
}

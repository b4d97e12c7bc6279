/*
 * Shows the drawables of STICKERS as images in a three-column grid. Each position indexes STICKERS
 * for both the preview and the bitmap. The bitmap is decoded only when a sticker is tapped, from
 * the same resource the cell shows, and is then passed to listener before the sheet is dismissed.
 * A sticker is added by adding its resource id to STICKERS, because the cell count follows the
 * array's length.
 */
package app.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jaldarix.quotescreator.R;

/**
 * Bottom sheet with a grid of stickers; a tap hands the sticker's bitmap to the listener and
 * closes the sheet.
 */
public class StickerFragment extends BottomSheetDialogFragment {

    /**
     * The order here is the order in the grid, so five entries make one full row of three and a
     * second row of two.
     */
    public static final int[] STICKERS = {R.drawable.pe_sticker_1, R.drawable.pe_sticker_2, R.drawable.pe_sticker_3,
            R.drawable.pe_sticker_4, R.drawable.pe_sticker_5};

    public StickerListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.sheet_grid, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                ((ImageView) holder.itemView).setImageResource(STICKERS[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap decodes a new Bitmap from the fragment's resources. The
                        // listener gets that decoded image, not the ImageView's drawable.
                        listener.onStickerClick(BitmapFactory.decodeResource(getResources(), STICKERS[position]));
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return STICKERS.length;
            }
        });
        return recyclerView;
    }

    public interface StickerListener {
        void onStickerClick(Bitmap bitmap);
    }
}

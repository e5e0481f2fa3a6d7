/*
 * A RecyclerView for a horizontal gallery that forwards its start offset, item width and selection
 * listener to its GalleryAdapter, and reports scroll-to-position jumps as selections. The adapter
 * and layoutManager fields are public and must be assigned by the caller. The setters only copy
 * values into an adapter that is already set, and scrollToPosition needs a non-null layoutManager.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.common.galleryrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.base.ui.stats.chart.ChartGalleryListener;
import app.main.core.base.ui.widget.gallery.GalleryAdapter;

import com.fenvarex.appdetox.qualitytime.R;

public class GalleryRecyclerView extends RecyclerView {

    public int xOffset;
    public LinearLayoutManager layoutManager;
    public OnItemSelectedListener onItemSelectedListener;
    public GalleryAdapter galleryAdapter;

    public GalleryRecyclerView(Context context) {
        super(context);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
        if(galleryAdapter != null) {
            // Item width comes from the chart_item_width dimension in pixels, so the adapter
            // always receives offset and width together.
            int itemWidth = getResources().getDimensionPixelSize(R.dimen.chart_item_width);
            galleryAdapter.xOffset = xOffset;
            galleryAdapter.itemWidth = itemWidth;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
        if(galleryAdapter != null) {
            galleryAdapter.itemSelectedListener = listener;
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        // The item at position is placed xOffset pixels from the start edge. The listener must
        // also be a ChartGalleryListener, since the cast below throws otherwise.
        layoutManager.scrollToPositionWithOffset(position, xOffset);
        if(onItemSelectedListener != null) {
            ((ChartGalleryListener) onItemSelectedListener).onItemSelected(position);
        }
    }

    public interface OnItemSelectedListener {
    }
}

// Small working replacement for the GalleryLayoutManager library: a horizontal row with the selected item centred.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Always lays items out in a horizontal row, and only orientation 0 can scroll, since vertical
 * scrolling is not offered; the real library lays out and scrolls a vertical list for its VERTICAL
 * orientation.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final int orientation;
    private ItemTransformer transformer;
    private int itemWidth;
    // how far the row is scrolled: item i is centred when offset == i * itemWidth
    private int offset;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        pendingPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        View first = recycler.getViewForPosition(0);
        measureChildWithMargins(first, 0, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) first.getLayoutParams();
        itemWidth = getDecoratedMeasuredWidth(first) + lp.leftMargin + lp.rightMargin;
        recycler.recycleView(first);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * itemWidth;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = clamp(offset);
        fill(recycler);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int newOffset = clamp(offset + dx);
        int consumed = newOffset - offset;
        offset = newOffset;
        detachAndScrapAttachedViews(recycler);
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, (getItemCount() - 1) * itemWidth));
    }

    private int parentCentre() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
    }

    // lays out the items that are on screen; views left in the scrap are recycled
    private void fill(RecyclerView.Recycler recycler) {
        if (itemWidth > 0) {
            int centre = parentCentre();
            int firstPos = Math.max(0, (offset - centre) / itemWidth - 1);
            int lastPos = Math.min(getItemCount() - 1, (offset + getWidth() - centre) / itemWidth + 1);
            int space = getHeight() - getPaddingTop() - getPaddingBottom();
            for (int i = firstPos; i <= lastPos; i++) {
                int left = centre + i * itemWidth - offset - itemWidth / 2;
                if (left + itemWidth <= 0 || left >= getWidth()) {
                    continue;
                }
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
                int top = getPaddingTop() + (space - height) / 2;
                layoutDecoratedWithMargins(view, left, top, left + itemWidth, top + height);
            }
        }
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
        if (transformer != null && itemWidth > 0) {
            float centre = parentCentre();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
                transformer.transformItem(this, child, (childCentre - centre) / itemWidth);
            }
        }
    }
}

/*
 * Base list view that owns both its items and its adapter. init, run from every constructor, sets
 * a vertical LinearLayoutManager and an inner Adapter that reads the objects field. Subclasses
 * supply the row layout and the holder: the adapter inflates each row unattached, wraps it with
 * createViewHolder and calls bind with the item and its position.
 */
package ru.telrevik.findcat.zlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.telrevik.findcat.zlib.utils.Utils;

/**
 * A vertical list of objects, each row inflated from getItemLayoutRes() and bound by its holder.
 */
public abstract class RvSimple<T, VH extends RvSimple.ViewHolder> extends RecyclerView {

    /**
     * Always the list made in init. setData replaces its contents but never the list itself.
     */
    protected List<T> objects;

    public RvSimple(Context context) {
        super(context);
        init(context, null);
    }

    public RvSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RvSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        objects = new ArrayList<>();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    protected abstract int getItemLayoutRes();

    protected abstract VH createViewHolder(View view);

    /**
     * Copies the elements, so later changes to the passed list are not shown.
     */
    public void setData(List<T> objects) {
        // A null argument throws at addAll after the old items are already cleared.
        this.objects.clear();
        this.objects.addAll(objects);
        // Rebinds every row at once, with no per-item change animation.
        getAdapter().notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return RvSimple.this.createViewHolder(Utils.viewCreate(parent.getContext(), getItemLayoutRes(), parent, false));
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            holder.bind(objects.get(position), position);
        }

        @Override
        public int getItemCount() {
            return objects.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing by default. Subclasses override it to fill the row, casting the object to
         * their item type.
         */
        public void bind(Object object, int position) {
        }
    }
}

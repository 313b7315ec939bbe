/*
 * Lists purchasable products and, when a rewarded video ad is loaded, an extra first row for that
 * ad. getItemCount decides whether the extra row exists each time it runs and stores the answer in
 * ads. onBindViewHolder uses that flag to shift positions by one, so row 0 binds a null product. A
 * product row shows a name chosen by its sku and its price; the ad row shows a video icon instead.
 * A tap reports the bound product (null for the ad row) and its adapter position to the Listener.
 * Scroll deltas are summed into a running offset and reported as fit and edge flags.
 */
package ru.telrevik.findcat.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.ads.Ads;
import ru.telrevik.findcat.billing.Product;
import ru.telrevik.findcat.zlib.utils.Log;

public class RvProducts extends RecyclerView {
    /**
     * The view's own list: setData and addData copy elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private List<Product> objects;
    private Listener listener;
    private LinearLayoutManager layoutManager;
    /**
     * Running vertical offset in pixels; it starts at 0 and changes only by the dy values in
     * onScrolled.
     */
    private int scroll;
    /**
     * Whether the ad row is present. It is written by getItemCount and read by onBindViewHolder,
     * so position mapping depends on the count having been read for the current state.
     */
    private boolean ads = false;
    public RvProducts(Context context) {
        super(context);
        init(context, null);
    }

    public RvProducts(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RvProducts(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        scroll = 0;
        objects = new ArrayList<Product>();
        addOnScrollListener(new OnUpdateListener());
        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);
        setAdapter(new Adapter(context));
        setHasFixedSize(true);
    }

    /**
     * Clears the list, copies the new items in, then rebinds every row; a null list makes addAll
     * throw.
     */
    public void setData(List<Product> objects) {
        this.objects.clear();
        this.objects.addAll(objects);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Appends after the existing items and rebinds every row.
     */
    public void addData(List<Product> objects) {
        this.objects.addAll(objects);
        getAdapter().notifyDataSetChanged();
    }

    public void addData(Product object) {
        this.objects.add(object);
        getAdapter().notifyDataSetChanged();
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        public Adapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_product, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).bind(ads ? (position > 0 ?  objects.get(position - 1) : null) : objects.get(position), position);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            Log.d("itemCount = " + Ads.getRewarded().isLoaded());
            Log.d("itemCount = " + (ads = Ads.getRewarded().isLoaded()));
            Log.d("itemCount = " + ((ads = Ads.getRewarded().isLoaded()) ? objects.size() + 1 : objects.size()));
            // Ad readiness is re-read on every call, so the row count can grow by one when the ad
            // finishes loading, even though the products are unchanged.
            return (ads = Ads.getRewarded().isLoaded()) ? objects.size() + 1 : objects.size();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public Product object;
        public int position;
        private RelativeLayout lRoot;
        private TextView tvPrice;
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            lRoot = itemView.findViewById(R.id.lRoot);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvName = itemView.findViewById(R.id.tvName);
            lRoot.setOnClickListener(v -> onClick());
        }

        /**
         * A null object means the ad row; anything else is bound as a product.
         */
        public void bind(Product object, int position) {
            this.object = object;
            this.position = position;
            if(object != null) {
                // An sku that matches none of the checks below keeps the 50-helps label, the same
                // one the v5 sku gets.
                int nameId = R.string.product_50_helps;
                if(TextUtils.equals(this.object.sku, "telrevik.findcat.add.helps.v1"))
                    nameId = R.string.product_5_helps;
                else if(TextUtils.equals(this.object.sku, "telrevik.findcat.add.helps.v2"))
                    nameId = R.string.product_10_helps;
                else if(TextUtils.equals(this.object.sku, "telrevik.findcat.add.helps.v3"))
                    nameId = R.string.product_15_helps;
                else if(TextUtils.equals(this.object.sku, "telrevik.findcat.add.helps.v4"))
                    nameId = R.string.product_20_helps;
                else if(TextUtils.equals(this.object.sku, "telrevik.findcat.add.helps.v5"))
                    nameId = R.string.product_50_helps;

                tvName.setText(nameId);
                // Clears the video icon a recycled ad row may have left, since holders are reused
                // for both kinds of row.
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tvPrice.setText(this.object.price);

            } else {
                tvName.setText(R.string.product_1_helps);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video,0,0,0);
                // Clears any price text left by a recycled product row.
                tvPrice.setText("");
            }
        }

        public void onClick() {
            if(listener != null) {
                listener.onClickProduct(object, position);
            }
        }
    }

    public interface Listener {
        void onClickProduct(Product object, int position);
        void onScroll(boolean isFit, boolean topEdge, boolean bottomEdge);
    }

    public class OnUpdateListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Deltas accumulate: a dy of 30 and then -10 leaves scroll at 20.
            scroll += dy;
            if(listener != null) {
                // isFit means the whole content fits in the view. bottomEdge allows 5 px of slack:
                // with height 800 and range 1200, a scroll of 396 gives 1196 >= 1195, which is
                // true. topEdge holds while scroll is under 5.
                boolean isFit = recyclerView.getHeight() >= computeVerticalScrollRange();
                boolean bottomEdge = recyclerView.getHeight() + scroll >= computeVerticalScrollRange() - 5;
                boolean topEdge = scroll < 5;
                listener.onScroll(isFit, topEdge, bottomEdge);
            }
        }
    }
}

/*
 * Shows the levels as cards in a gallery-style list, where ScaleTransformer shrinks each card by
 * its offset fraction. The item count and each card's data come from the Levels singleton. Each
 * card loads its image from the app assets by level id and shows the id as its label. A tap on a
 * card's label reports that card's adapter position to the registered Listener, if one is set.
 */
package ru.telrevik.findcat.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.levels.Level;
import ru.telrevik.findcat.levels.Levels;

public class RvLevels extends RecyclerView {
    private GalleryLayoutManager layoutManager;
    private Listener listener;

    public RvLevels(Context context) {
        super(context);
        init(context, null);
    }

    public RvLevels(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RvLevels(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The transformer and adapter are set before attach is called on the gallery manager, so they
     * are in place when it takes over this view.
     */
    private void init(Context context, AttributeSet attrs) {
        layoutManager = new GalleryLayoutManager(0);
        layoutManager.setItemTransformer(new ScaleTransformer());
        setHasFixedSize(true);
        setAdapter(new Adapter(context));
        getAdapter().notifyDataSetChanged();
        layoutManager.attach(this, 0);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Scales each card by 1 - 0.2 * |fraction| around its center: a fraction of 0 keeps full size,
     * 1 or -1 gives 0.8 and 2 gives 0.6. The pivots are set again on each call because they follow
     * the item's current size.
     */
    public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 2.0f);
            item.setPivotY(item.getHeight() / 2.0f);
            float scale = 1 - 0.2f * Math.abs(fraction);
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }
    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater inflater;

        public Adapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_level, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ViewHolder)holder).bind(position);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // Read from Levels on each query, so a changed total shows up once the adapter
            // re-reads its count.
            return Levels.getInstance(getContext()).getTotalLevels();
        }
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public int position;
        @BindView(R.id.lRoot)
        protected RelativeLayout lRoot;
        @BindView(R.id.ivImage)
        protected RoundedImageView ivImage;
        @BindView(R.id.tvName)
        protected FontView1 tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            this.position = position;
            Level level = Levels.getInstance(getContext()).getLevel(this.position);
            Picasso.with(getContext()).load("file:///android_asset/levels/" + level.id + ".jpg")
                    .placeholder(R.drawable.level_placeholder).fit().into(ivImage);

            tvName.setText(level.id+"");
        }

        @OnClick(R.id.tvName)
        public void onViewClicked() {
            // Clicks made before setListener has been called are ignored.
            if(listener != null) {
                listener.onClickLevel(position);
            }
        }
    }

    public interface Listener {

        void onClickLevel(int position);
    }
}

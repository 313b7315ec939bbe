/*
 * Shows a ranked list of UserScore entries on the RvSimple list base, which supplies the objects
 * list and calls getItemLayoutRes and createViewHolder to build rows. Each row shows the player's
 * avatar, loaded with Picasso, and an HTML label with the name and score. It also shows a 1-based
 * rank, a medal for the first three positions and a divider that is hidden on the last row. Nested
 * scrolling is switched off after the base init runs.
 */
package ru.telrevik.findcat.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.models.UserScore;
import ru.telrevik.findcat.zlib.utils.StringUtils;
import ru.telrevik.findcat.zlib.view.RvSimple;

public class RvLeaderboard extends RvSimple<UserScore, RvSimple.ViewHolder> {
    public RvLeaderboard(Context context) {
        super(context);
    }

    public RvLeaderboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RvLeaderboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.item_leaderboard;
    }
    /**
     * Holder for one row; ButterKnife.bind in the constructor fills the view fields, and it must
     * finish before bind reads any of them.
     */
    public class ViewHolder extends RvSimple.ViewHolder {
        @BindView(R.id.tvPosition)
        protected TextView tvPosition;
        @BindView(R.id.ivIcon)
        protected RoundedImageView ivIcon;
        @BindView(R.id.ivLaurel)
        protected ImageView ivLaurel;
        @BindView(R.id.tvText)
        protected TextView tvText;
        @BindView(R.id.vDivider)
        protected View vDivider;
        @BindView(R.id.vClick)
        protected View vClick;
        @BindView(R.id.lRoot)
        protected RelativeLayout lRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Object object, int position) {
            super.bind(object, position);
            // The cast throws ClassCastException if the list holds anything other than UserScore.
            UserScore userScore = (UserScore) object;

            // A null or empty avatar gets the bundled default icon with CENTER_INSIDE instead of a
            // network load; a load still pending for the row's earlier player is cancelled.
            if(!TextUtils.isEmpty(userScore.avatar)) {
                // fit() sizes the request to ivIcon's measured bounds and centerCrop() fills them,
                // so the avatar covers the whole rounded icon.
                Picasso.with(getContext()).load(userScore.avatar).fit().centerCrop().into(ivIcon);
            } else {
                Picasso.with(getContext()).cancelRequest(ivIcon);
                ivIcon.setImageResource(R.drawable.ic_leaderboard_def);
                ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }

            // The line break puts the score on a second line and the font tag sets its color; a
            // name "Cat" with score 120 gives "Cat<br/><font color='#388e3c'>120</font>".
            String text = userScore.name
                    + "<br/>"
                    + "<font color='#388e3c'>" + userScore.score + "</font>";
            tvText.setText(StringUtils.fromHtml(text));

            // Positions are 0-based, so the row at position 0 shows "1".
            tvPosition.setText((position + 1) + "");

            // Positions 0, 1 and 2 get gold, silver and bronze. Every other position hides the
            // laurel, which also clears a medal left on a recycled row.
            if(position < 3) {
                int resId;
                switch (position) {
                    case 0:
                        resId = R.drawable.ic_leaderboard_gold;
                        break;
                    case 1:
                        resId = R.drawable.ic_leaderboard_silver;
                        break;
                    default:
                        resId = R.drawable.ic_leaderboard_bronze;
                }
                ivLaurel.setImageResource(resId);
                ivLaurel.setVisibility(View.VISIBLE);
            } else {
                ivLaurel.setVisibility(View.GONE);
            }

            // Hidden only on the final row: with 5 objects, positions 0 to 3 show the divider and
            // position 4 hides it.
            vDivider.setVisibility(position < objects.size() - 1 ? View.VISIBLE : View.GONE);

        }

        @OnClick(R.id.vClick)
        public void onViewClicked() {

        }
    }
}

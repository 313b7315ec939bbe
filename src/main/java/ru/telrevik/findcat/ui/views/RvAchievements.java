/*
 * Shows Achievement items in a two-column grid built on RvSimple, which supplies the item layout
 * id and the holder factory. Each holder fills its row from one achievement: the icon, the XP
 * value, an HTML title with a description, and the completion date. Incomplete achievements get a
 * faded icon and no date. The date formatter is created once in init and shared by all holders
 * through the enclosing instance.
 */
package ru.telrevik.findcat.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.models.Achievement;
import ru.telrevik.findcat.zlib.utils.StringUtils;
import ru.telrevik.findcat.zlib.view.RvSimple;

public class RvAchievements extends RvSimple<Achievement, RvSimple.ViewHolder> {
  private SimpleDateFormat dateFormat;

  public RvAchievements(Context context) {
    super(context);
  }

  public RvAchievements(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RvAchievements(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void init(Context context, AttributeSet attrs) {
    super.init(context, attrs);
    setLayoutManager(new GridLayoutManager(context, 2));
    // The formatter uses the default locale. It formats day and short month, and bind then
    // uppercases the result.
    dateFormat = new SimpleDateFormat("dd MMM");
  }

  @Override
  protected int getItemLayoutRes() {
    return R.layout.item_achievement;
  }

  @Override
  protected ViewHolder createViewHolder(View view) {
    return new ViewHolder(view);
  }

  /**
   * An inner, non-static class, so each holder can use the list's shared dateFormat.
   */
  public class ViewHolder extends RvSimple.ViewHolder {
    @BindView(R.id.ivIcon)
    protected ImageView ivIcon;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvExp)
    protected TextView tvExp;
    @BindView(R.id.tvComplete)
    protected TextView tvComplete;
    @BindView(R.id.vClick)
    protected View vClick;
    @BindView(R.id.lRoot)
    protected RelativeLayout lRoot;

// ===========================================================
// Constructors
// ===========================================================

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

// ===========================================================
// Methods for/from SuperClass/Interfaces
// ===========================================================

    @Override
    public void bind(Object model, int pos) {
      super.bind(model, pos);
      // The model must be an Achievement, or this cast throws ClassCastException.
      Achievement achievement = (Achievement) model;


      ivIcon.setImageResource(achievement.icon);
      // complete above 0 marks the achievement as done. Any other value shows the icon at 10%
      // opacity.
      ivIcon.setAlpha(achievement.complete>0 ? 1f : 0.1f);

      // A score of 3, for example, shows as "300 XP".
      tvExp.setText((achievement.score*100)+" XP");

      // The name goes on the first line in dark grey, and the description goes on the second line,
      // smaller and in lighter grey.
      String fullText = "<font color='#383838'>" + achievement.name+"</font>"+ "<br/>" + "<font color='#6a6a6a'>" + "<small>"+achievement.descr+"</small>"+
          "</font>";

      tvTitle.setText(StringUtils.fromHtml(fullText));

      // complete is used as epoch milliseconds. Zero or a negative value gives an empty string,
      // and the view is also hidden below.
      String compl = achievement.complete<=0 ? "" : dateFormat.format(new Date(achievement.complete)).toUpperCase();
      tvComplete.setText(compl);
      tvComplete.setVisibility(achievement.complete>0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.vClick)
    public void onViewClicked() {
    }
  }
}

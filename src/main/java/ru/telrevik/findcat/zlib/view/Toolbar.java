/*
 * Composite toolbar view that inflates its own layout into itself and then offers setters over the
 * inflated children: a title TextView, left and right containers, and two panels switched by mode.
 * Construction always runs init, which inflates, looks up the children and, when XML attributes
 * are given, applies a title, one optional image button per side and a background from the AppAttr
 * styleable. Callers then add views or image buttons to either side, replace the title, or switch
 * between the main panel, a second panel filled by setSecondView, or neither.
 */
package ru.telrevik.findcat.zlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.zlib.utils.DrawableUtils;
import ru.telrevik.findcat.zlib.utils.StringUtils;
import ru.telrevik.findcat.zlib.utils.Utils;

public class Toolbar extends RelativeLayout {

    private RelativeLayout rlRoot;
    private TextView tvToolbarTitle;
    private LinearLayout llToolbarLeftContainer;
    private LinearLayout llToolbarRightContainer;
    /**
     * Panels toggled by setModeMain, setModeSecond and setModeHide; l2 also holds the view set by
     * setSecondView.
     */
    private RelativeLayout lMain;
    private RelativeLayout l2;

    public Toolbar(Context context) {
        super(context);
        init(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views directly under the toolbar, so
        // the lookups below search inside it.
        View view = layoutInflater.inflate(R.layout.zlib_view_toolbar, this);

        rlRoot = view.findViewById(R.id.rlToolbar);
        lMain = view.findViewById(R.id.lMain);
        l2 = view.findViewById(R.id.l2);
        llToolbarLeftContainer = rlRoot.findViewById(R.id.llToolbarLeftContainer);
        llToolbarRightContainer = rlRoot.findViewById(R.id.llToolbarRightContainer);
        tvToolbarTitle = rlRoot.findViewById(R.id.tvToolbarTitle);
        // Placeholder text shown until an attribute or a setter replaces it.
        tvToolbarTitle.setText("Title");

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppAttr);

            initTexts(typedArray);
            initButtons(context, typedArray);
            initBackground(typedArray);

            // The TypedArray must be recycled only after all three readers are done with it, which
            // is why they share one instance.
            typedArray.recycle();
        }
    }

    private void initTexts(TypedArray typedArray) {
        String title = typedArray.getString(R.styleable.AppAttr_toolbarTitle);
        String subtitle = typedArray.getString(R.styleable.AppAttr_toolbarSubtitle);

        // A subtitle is used only alongside a non-empty title; the first setTitle call is then
        // overwritten by the combined form.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);

            if (!TextUtils.isEmpty(subtitle)) {
                setTitle(title, subtitle);
            }
        }
    }

    private void initBackground(TypedArray typedArray) {
        Drawable background = typedArray.getDrawable(R.styleable.AppAttr_toolbarBackground);

        if (background != null) {
            DrawableUtils.setViewBackgroundDrawable(rlRoot, background);
        }
    }

    private void initButtons(Context context, TypedArray typedArray) {
        // getResourceId returns the default 0 when the attribute is unset, so 0 here means no
        // button for that side.
        int leftViewId = typedArray.getResourceId(R.styleable.AppAttr_toolbarLeftButton, 0);
        int rightViewId = typedArray.getResourceId(R.styleable.AppAttr_toolbarRightButton, 0);

        if (leftViewId != 0) {
            // Views already in the container are removed first, leaving exactly one button on that
            // side.
            clearLeftViews();
            addButtonToLeftContainer(leftViewId);
        }
        if (rightViewId != 0) {
            clearRightViews();
            addButtonToRightContainer(rightViewId);
        }
    }

    public void setTitle(CharSequence title) {
        tvToolbarTitle.setText(StringUtils.fromHtml(title));
    }

    public void setTitle(String title, String subtitle) {
        // The subtitle goes on a second, smaller line; both parts are joined into markup before
        // fromHtml, so markup inside either string is interpreted too. For example, title Cats and
        // subtitle Near gives Cats<br><small>Near</small>.
        String textHTML = title + "<br><small>" + subtitle + "</small>";
        tvToolbarTitle.setText(StringUtils.fromHtml(textHTML));
    }

    public void setTitle(int resIdTitle) {
        // Unlike the CharSequence overload, the resource text is set as it is, without HTML
        // conversion.
        tvToolbarTitle.setText(resIdTitle);
    }

    public void setTitle(int resIdTitle, int resIdSubtitle) {
        String title = getContext().getString(resIdTitle);
        String subtitle = getContext().getString(resIdSubtitle);
        String textHTML = title + "<br><small>" + subtitle + "</small>";

        tvToolbarTitle.setText(StringUtils.fromHtml(textHTML));
    }

    public void setMultilineTitle(String title) {
        // These style changes stay on the TextView; later setTitle calls keep two lines, 18sp and
        // this typeface, since nothing here resets them.
        tvToolbarTitle.setMaxLines(2);
        tvToolbarTitle.setTextSize(18);
        tvToolbarTitle.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        tvToolbarTitle.setText(StringUtils.fromHtml(title));
    }

    public void setMultilineTitle(int resIdTitle) {
        tvToolbarTitle.setMaxLines(2);
        tvToolbarTitle.setTextSize(18);
        tvToolbarTitle.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        tvToolbarTitle.setText(StringUtils.fromHtml(getContext().getString(resIdTitle)));
    }

    public void addViewToLeftContainer(View view) {
        // Index 0 puts each newly added view at the start of the left container, ahead of earlier
        // ones, while the right container appends at its end.
        llToolbarLeftContainer.addView(view, 0);
    }

    public void addViewToRightContainer(View view) {
        llToolbarRightContainer.addView(view);
    }

    public TextView getTvToolbarTitle() {
        return tvToolbarTitle;
    }

    public void setTvToolbarTitle(TextView tvToolbarTitle) {
        // Only the reference is replaced; the given TextView is not placed into the layout, yet
        // all later setTitle calls write to it.
        this.tvToolbarTitle = tvToolbarTitle;
    }

    public View addViewToLeftContainer(int resIdLayout) {
        // The view is built by Utils.viewCreate with the container and false, then inserted
        // through the View overload so its ordering rule applies.
        View view = Utils.viewCreate(getContext(), resIdLayout, llToolbarLeftContainer, false);
        addViewToLeftContainer(view);
        return view;
    }

    public View addViewToRightContainer(int resIdLayout) {
        View view = Utils.viewCreate(getContext(), resIdLayout, llToolbarRightContainer, false);
        addViewToRightContainer(view);
        return view;
    }

    public View addButtonToLeftContainer(int drawableId) {
        // Each button is a fresh inflation of the shared button layout with only its image set;
        // click handling is left to the caller through the returned view.
        View view = Utils.viewCreate(getContext(), R.layout.zlib_toolbar_button, llToolbarLeftContainer, false);
        ImageView ivToolbarButton = view.findViewById(R.id.ivToolbarButton);
        ivToolbarButton.setImageResource(drawableId);

        addViewToLeftContainer(view);
        return view;
    }

    public View addButtonToRightContainer(int drawableId) {
        View view = Utils.viewCreate(getContext(), R.layout.zlib_toolbar_button, llToolbarRightContainer, false);
        ImageView ivToolbarButton = view.findViewById(R.id.ivToolbarButton);
        ivToolbarButton.setImageResource(drawableId);

        addViewToRightContainer(view);
        return view;
    }

    public void clearViews() {
        clearLeftViews();
        clearRightViews();
    }

    public void clearLeftViews() {
        llToolbarLeftContainer.removeAllViews();
    }

    public void clearRightViews() {
        llToolbarRightContainer.removeAllViews();
    }

    public void setBackground(int drawableId) {
        // Applies to the inflated root rather than to the toolbar itself, the same target used by
        // the XML background attribute.
        DrawableUtils.setViewBackgroundDrawable(rlRoot, getResources(), drawableId);
    }

    public void setNoBackground() {
        rlRoot.setBackgroundResource(R.drawable.colorTransparent);
    }

    public void setModeMain() {
        l2.setVisibility(GONE);
        lMain.setVisibility(VISIBLE);
    }

    public void setModeSecond() {
        l2.setVisibility(VISIBLE);
        lMain.setVisibility(GONE);
    }

    public void setModeHide() {
        l2.setVisibility(GONE);
        lMain.setVisibility(GONE);
    }

    public View setSecondView(int resId) {
        // Clearing first keeps l2 to one child; visibility is unchanged, so setModeSecond is still
        // needed to show it.
        l2.removeAllViews();
        View view = Utils.viewCreate(getContext(), resId, l2, false);
        l2.addView(view, 0);
        return view;
    }
}

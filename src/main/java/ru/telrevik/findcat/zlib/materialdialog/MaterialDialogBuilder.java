/*
 * Extends the MaterialDialog builder with a theme method that copies colors from a
 * MaterialDialogTheme. Each color is applied only when it differs from -1, the marker
 * MaterialDialogTheme.Builder uses for a color that was never set, so unset colors leave this
 * builder's own value for that color untouched. The dark button selector is applied on every call,
 * whatever the theme holds.
 */
package ru.telrevik.findcat.zlib.materialdialog;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.telrevik.findcat.R;

public class MaterialDialogBuilder extends MaterialDialog.Builder {

    public MaterialDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Returns this so the call chains with the inherited builder methods; it can run before or
     * after them, though later color calls override what it set.
     */
    public MaterialDialogBuilder theme(MaterialDialogTheme theme) {

        if (theme.getTitleColor() != -1)
            titleColor(theme.getTitleColor());

        if (theme.getContentColor() != -1)
            contentColor(theme.getContentColor());

        if (theme.getLinkColorAttr() != -1)
            linkColor(theme.getLinkColorAttr());

        if (theme.getDividerColor() != -1)
            dividerColor(theme.getDividerColor());

        if (theme.getBackgroundColor() != -1)
            backgroundColor(theme.getBackgroundColor());

        if (theme.getPositiveColor() != -1)
            positiveColor(theme.getPositiveColor());

        if (theme.getNegativeColor() != -1)
            negativeColor(theme.getNegativeColor());

        if (theme.getNeutralColor() != -1)
            neutralColor(theme.getNeutralColor());

        if (theme.getButtonRippleColor() != -1)
            buttonRippleColor(theme.getButtonRippleColor());

        if (theme.getWidgetColor() != -1)
            widgetColor(theme.getWidgetColor());

        // Set on every call, after the colors and independent of the theme.
        btnSelector(R.drawable.md_btn_selector_dark);

        return this;
    }
}

/*
 * Holds ten optional dialog colors, built through the nested Builder, where -1 marks a color that
 * was never set. DEFAULT fills the positive, negative, neutral and widget colors from the accent
 * color resource, and THEME fills the same four from the accent color of the shared Theme
 * instance; the other six stay -1. Each setter comes in a raw form, which stores the int as given,
 * and a Res form, which resolves a color resource id through the Builder's context at the moment
 * of the call. build copies the Builder's current values into a new instance, whose fields have
 * getters but no setters, so a built theme does not change afterwards.
 */
package ru.telrevik.findcat.zlib.materialdialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.zlib.theme.Theme;

public class MaterialDialogTheme {

    /**
     * Each field holds a color int, or -1 when the Builder never set it;
     * MaterialDialogBuilder.theme skips every field equal to -1.
     */
    private int titleColor;
    private int contentColor;
    private int linkColorAttr;
    private int dividerColor;
    private int backgroundColor;
    private int positiveColor;
    private int neutralColor;
    private int negativeColor;
    private int buttonRippleColor;
    private int widgetColor;

    /**
     * Private, so instances come only from Builder.build.
     */
    private MaterialDialogTheme() {

    }

    /**
     * A static factory despite the constant-style name: it builds a new instance on every call,
     * resolving the accent resource through the given context.
     */
    public static final MaterialDialogTheme DEFAULT(Context context) {
        return new Builder(context)
                .setPositiveColorRes(R.color.colorAccent)
                .setNegativeColorRes(R.color.colorAccent)
                .setNeutralColorRes(R.color.colorAccent)
                .setWidgetColorRes(R.color.colorAccent)

                .build();
    }

    /**
     * Reads Theme.getInstance() at call time, so the result reflects the shared theme as it is
     * then; a later change to that theme doesn't reach an instance already built. The raw setters
     * used here don't touch the context.
     */
    public static final MaterialDialogTheme THEME(Context context) {
        Theme theme = Theme.getInstance();
        return new Builder(context)
                .setPositiveColor(theme.getColorAccent())
                .setNegativeColor(theme.getColorAccent())
                .setNeutralColor(theme.getColorAccent())
                .setWidgetColor(theme.getColorAccent())

                .build();
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getLinkColorAttr() {
        return linkColorAttr;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPositiveColor() {
        return positiveColor;
    }

    public int getNeutralColor() {
        return neutralColor;
    }

    public int getNegativeColor() {
        return negativeColor;
    }

    public int getButtonRippleColor() {
        return buttonRippleColor;
    }

    public int getWidgetColor() {
        return widgetColor;
    }

    /**
     * Collects colors one setter at a time; for the same color, whichever of the raw or Res setter
     * runs last wins.
     */
    public static class Builder {
        private int titleColor;
        private int contentColor;
        private int linkColorAttr;
        private int dividerColor;
        private int backgroundColor;
        private int positiveColor;
        private int neutralColor;
        private int negativeColor;
        private int buttonRippleColor;
        private int widgetColor;

        /**
         * Used only by the Res setters to resolve color resource ids.
         */
        private Context context;

        public Builder(Context context) {
            this.context = context;

            // -1 is the unset marker that build copies through unchanged and
            // MaterialDialogBuilder.theme checks before applying a color.
            titleColor = -1;
            contentColor = -1;
            linkColorAttr = -1;
            dividerColor = -1;
            backgroundColor = -1;
            positiveColor = -1;
            neutralColor = -1;
            negativeColor = -1;
            buttonRippleColor = -1;
            widgetColor = -1;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Resolves the resource immediately, so the stored int depends on the context's
         * configuration at this moment, not at build time.
         */
        public Builder setTitleColorRes(int titleColorRes) {
            titleColor = ContextCompat.getColor(context, titleColorRes);
            return this;
        }

        public Builder setContentColor(int contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Builder setContentColorRes(int contentColorRes) {
            contentColor = ContextCompat.getColor(context, contentColorRes);
            return this;
        }

        /**
         * MaterialDialogBuilder.theme passes this value to linkColor.
         */
        public Builder setLinkColorAttr(int linkColorAttr) {
            this.linkColorAttr = linkColorAttr;
            return this;
        }

        /**
         * Resolves with ContextCompat.getColor like the other Res setters, so the argument must be
         * a color resource id.
         */
        public Builder setLinkColorAttrRes(int linkColorAttrRes) {
            linkColorAttr = ContextCompat.getColor(context, linkColorAttrRes);
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setDividerColorRes(int dividerColorRes) {
            dividerColor = ContextCompat.getColor(context, dividerColorRes);
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setBackgroundColorRes(int backgroundColorRes) {
            backgroundColor = ContextCompat.getColor(context, backgroundColorRes);
            return this;
        }

        public Builder setPositiveColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public Builder setPositiveColorRes(int positiveColorRes) {
            positiveColor = ContextCompat.getColor(context, positiveColorRes);
            return this;
        }

        public Builder setNeutralColor(int neutralColor) {
            this.neutralColor = neutralColor;
            return this;
        }

        public Builder setNeutralColorRes(int neutralColorRes) {
            neutralColor = ContextCompat.getColor(context, neutralColorRes);
            return this;
        }

        public Builder setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder setNegativeColorRes(int negativeColorRes) {
            negativeColor = ContextCompat.getColor(context, negativeColorRes);
            return this;
        }

        public Builder setButtonRippleColor(int buttonRippleColor) {
            this.buttonRippleColor = buttonRippleColor;
            return this;
        }

        public Builder setButtonRippleColorRes(int buttonRippleColorRes) {
            buttonRippleColor = ContextCompat.getColor(context, buttonRippleColorRes);
            return this;
        }

        public Builder setWidgetColor(int widgetColor) {
            this.widgetColor = widgetColor;
            return this;
        }

        public Builder setWidgetColorRes(int widgetColorRes) {
            widgetColor = ContextCompat.getColor(context, widgetColorRes);
            return this;
        }

        /**
         * Copies ints, so the Builder can be changed and built again without altering themes built
         * earlier.
         */
        public MaterialDialogTheme build() {
            MaterialDialogTheme theme = new MaterialDialogTheme();
            theme.titleColor = titleColor;
            theme.contentColor = contentColor;
            theme.linkColorAttr = linkColorAttr;
            theme.dividerColor = dividerColor;
            theme.backgroundColor = backgroundColor;
            theme.positiveColor = positiveColor;
            theme.neutralColor = neutralColor;
            theme.negativeColor = negativeColor;
            theme.buttonRippleColor = buttonRippleColor;
            theme.widgetColor = widgetColor;

            return theme;
        }
    }
}

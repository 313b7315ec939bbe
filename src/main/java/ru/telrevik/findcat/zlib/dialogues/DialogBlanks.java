/*
 * Static factories that build MaterialDialog objects with the app's default theme: message dialogs
 * with one OK button, question dialogs with up to three buttons, indeterminate progress dialogs
 * and a text input dialog. Overloads that take int resource ids resolve them through getString,
 * where zero or less means no text, and forward to the String version that does the building.
 * Content text goes through StringUtils.fromHtml before display, and a title, button or content
 * that ends up empty is not set on the builder. Each dialog is returned built but not shown.
 */
package ru.telrevik.findcat.zlib.dialogues;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.zlib.materialdialog.MaterialDialogBuilder;
import ru.telrevik.findcat.zlib.materialdialog.MaterialDialogTheme;
import ru.telrevik.findcat.zlib.utils.StringUtils;

public class DialogBlanks {

    /**
     * Passes a null callback, so pressing OK runs no caller code.
     */
    public static MaterialDialog message(Context context, String title, String text) {
        return message(context, title, text, null);
    }

    /**
     * Resolves both ids, so a title id of 0 gives an empty title, which message then leaves unset.
     */
    public static MaterialDialog message(Context context, int title, int text, Runnable positive) {
        return message(context, getString(context, title), getString(context, text), positive);
    }

    /**
     * Same as above with no callback.
     */
    public static MaterialDialog message(Context context, int title, int text) {
        return message(context, title, text, null);
    }

    /**
     * The OK label is the app's ok string resource. positive may be null; when given, it runs when
     * OK is pressed.
     */
    public static MaterialDialog message(Context context, String title, String text, final Runnable positive) {
        MaterialDialog.Builder builder = new MaterialDialogBuilder(context)
                .theme(MaterialDialogTheme.DEFAULT(context))
                .content(StringUtils.fromHtml(text))
                .positiveText(R.string.ok);

        if (positive != null) {
            builder.onPositive((dialog, which) -> {
                if (positive != null) {
                    positive.run();
                }
            });
        }

        // A null or empty title is skipped, giving a dialog with content only.
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }

        return builder.build();
    }

    /**
     * Neutral is passed as 0, which getString turns into an empty label, so no neutral button is
     * added.
     */
    public static MaterialDialog question(Context context, String title, String text, int positive, int negative, Runnable onPositive, Runnable onNegative) {
        return question(context, title, text, positive, negative, 0, onPositive, onNegative, null);
    }

    /**
     * Title given as an id; an id of 0 gives an untitled dialog.
     */
    public static MaterialDialog question(Context context, int title, String text, int positive, int negative, Runnable onPositive, Runnable onNegative) {
        return question(context, title, text, positive, negative, 0, onPositive, onNegative, null);
    }

    /**
     * Title and text given as ids; an id of 0 resolves to an empty string.
     */
    public static MaterialDialog question(Context context, int title, int text, int positive, int negative, Runnable onPositive, Runnable onNegative) {
        return question(context, title, text, positive, negative, 0, onPositive, onNegative, null);
    }

    /**
     * Neutral is an empty string here, so only the positive and negative buttons can appear.
     */
    public static MaterialDialog question(Context context, String title, String text, String positive, String negative, Runnable onPositive, Runnable onNegative) {
        return question(context, title, text, positive, negative, "", onPositive, onNegative, null);
    }

    /**
     * Resolves the title and all three button ids; the text stays as given.
     */
    public static MaterialDialog question(Context context, int title, String text, int positive, int negative, int neutral, Runnable onPositive, Runnable onNegative, Runnable onNeutral) {
        return question(context, getString(context, title), text, getString(context, positive), getString(context, negative), getString(context, neutral), onPositive, onNegative, onNeutral);
    }

    /**
     * Resolves only the three button ids.
     */
    public static MaterialDialog question(Context context, String title, String text, int positive, int negative, int neutral, Runnable onPositive, Runnable onNegative, Runnable onNeutral) {
        return question(context, title, text, getString(context, positive), getString(context, negative), getString(context, neutral), onPositive, onNegative, onNeutral);
    }

    /**
     * Resolves every id before building.
     */
    public static MaterialDialog question(Context context, int title, int text, int positive, int negative, int neutral, Runnable onPositive, Runnable onNegative, Runnable onNeutral) {
        return question(context, getString(context, title), getString(context, text), getString(context, positive), getString(context, negative), getString(context, neutral), onPositive, onNegative, onNeutral);
    }

    /**
     * Builds the question dialog. Each button is added only when its label is non-empty, and each
     * callback is attached only when it is non-null; the two are set independently of each other.
     */
    public static MaterialDialog question(Context context, String title, String text, String positive, String negative, String neutral, Runnable onPositive, Runnable onNegative, Runnable onNeutral) {
        MaterialDialog.Builder builder = new MaterialDialogBuilder(context)
                .theme(MaterialDialogTheme.DEFAULT(context))
                .content(StringUtils.fromHtml(text));

        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }

        // E.g. positive "Yes" with an empty negative and an empty neutral gives a dialog with a
        // single Yes button.
        if (!TextUtils.isEmpty(positive)) {
            builder.positiveText(positive);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.negativeText(negative);
        }
        if (!TextUtils.isEmpty(neutral)) {
            builder.neutralText(neutral);
        }

        // A null callback is not attached, so that button runs no caller code.
        if (onPositive != null) {
            builder.onPositive((dialog, which) -> {
               if (onPositive != null) {
                   onPositive.run();
               }
            });
        }
        if (onNegative != null) {
            builder.onNegative((dialog, which) -> {
                if (onNegative != null) {
                    onNegative.run();
                }
            });
        }
        if (onNeutral != null) {
            builder.onNeutral((dialog, which) -> {
                if (onNeutral != null) {
                    onNeutral.run();
                }
            });
        }

        return builder.build();
    }

    /**
     * Untitled and not cancelable. A text id of 0 resolves to empty, so the default progress text
     * is shown.
     */
    public static DialogProgress progress(Context context, int text) {
        return progress(context, "", getString(context, text), false);
    }

    /**
     * Untitled and not cancelable, with the text as given.
     */
    public static DialogProgress progress(Context context, String text) {
        return progress(context, "", text, false);
    }

    /**
     * Resolves the title and text ids; cancelable is passed through.
     */
    public static DialogProgress progress(Context context, int title, int text, boolean cancelable) {
        return progress(context, getString(context, title), getString(context, text), cancelable);
    }

    /**
     * Same as above but not cancelable.
     */
    public static DialogProgress progress(Context context, int title, int text) {
        return progress(context, getString(context, title), getString(context, text), false);
    }

    /**
     * Not cancelable, with the strings as given.
     */
    public static DialogProgress progress(Context context, String title, String text) {
        return progress(context, title, text, false);
    }

    /**
     * Builds an indeterminate progress dialog and wraps it in DialogProgress, which is how Dialogs
     * tells it apart from other dialogs. cancelable is passed to the builder unchanged.
     */
    public static DialogProgress progress(Context context, String title, String text, boolean cancelable) {
        MaterialDialog.Builder builder = new MaterialDialogBuilder(context)
                .theme(MaterialDialogTheme.DEFAULT(context))
                .progress(true, 0)
                .cancelable(cancelable);

        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        // Null or empty text falls back to the di_progress_content string resource.
        if (!TextUtils.isEmpty(text)) {
            builder.content(StringUtils.fromHtml(text));
        } else {
            builder.content(R.string.di_progress_content);
        }

        return new DialogProgress(builder);
    }

    /**
     * Resolves the title, hint, error and button ids. An error id of 0 gives an empty error, which
     * turns off the check for empty input.
     */
    public static MaterialDialog input(Context context, int title, String inputText, String inputDefaultText, int inputHint, int inputError, int positive, int negative, int inputFlags, OnDialogInputListener listener) {
        return input(context, getString(context, title), inputText, inputDefaultText, getString(context, inputHint), getString(context, inputError), getString(context, positive), getString(context, negative), inputFlags, listener);
    }

    /**
     * Title, prompt and default text stay as given; the other ids are resolved.
     */
    public static MaterialDialog input(Context context, String title, String inputText, String inputDefaultText, int inputHint, int inputError, int positive, int negative, int inputFlags, OnDialogInputListener listener) {
        return input(context, title, inputText, inputDefaultText, getString(context, inputHint), getString(context, inputError), getString(context, positive), getString(context, negative), inputFlags, listener);
    }

    /**
     * Resolves every id, including the prompt and the default text.
     */
    public static MaterialDialog input(Context context, int title, int inputText, int inputDefaultText, int inputHint, int inputError, int positive, int negative, int inputFlags, OnDialogInputListener listener) {
        return input(context, getString(context, title), getString(context, inputText), getString(context, inputDefaultText), getString(context, inputHint), getString(context, inputError), getString(context, positive), getString(context, negative), inputFlags, listener);
    }

    /**
     * Builds an input dialog on the zlib_dialog_input layout. autoDismiss is off, so the buttons
     * do not close the dialog by themselves: negative dismisses in its own handler, and positive
     * dismisses only after accepting a value.
     */
    public static MaterialDialog input(Context context, String title, String inputText, String inputDefaultText, String inputHint, String inputError, String positive, String negative, int inputFlags, OnDialogInputListener listener) {
        MaterialDialog.Builder builder = new MaterialDialogBuilder(context)
                .theme(MaterialDialogTheme.DEFAULT(context))
                .customView(R.layout.zlib_dialog_input, false)
                .autoDismiss(false)
                .onNegative((dialog, which) -> {
                    // Negative dismisses first, then reports an ignored empty value to the listener.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDialogInputResult(true, "");
                    }
                });

        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }

        if (!TextUtils.isEmpty(positive)) {
            builder.positiveText(positive);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.negativeText(negative);
        }

        // The views are looked up in onCreate, which runs when the dialog is first created for
        // display, not when this object is returned.
        return new MaterialDialog(builder) {

            private EditText etInput;
            private TextView tvContent;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // The layout must contain etInput and tvContent, which are read below.
                View view = getCustomView();
                etInput = view.findViewById(R.id.etInput);
                tvContent = view.findViewById(R.id.tvContent);

                // The prompt line is hidden when inputText is null or empty.
                if (!TextUtils.isEmpty(inputText)) {
                    tvContent.setVisibility(View.VISIBLE);
                    tvContent.setText(StringUtils.fromHtml(inputText));
                } else {
                    tvContent.setVisibility(View.GONE);
                }

                // The field starts empty unless default text is given, and keeps its own hint
                // unless inputHint is non-empty.
                if (!TextUtils.isEmpty(inputDefaultText)) {
                    etInput.setText(inputDefaultText);
                }
                if (!TextUtils.isEmpty(inputHint)) {
                    etInput.setHint(inputHint);
                }
                // inputFlags is passed to setInputType unchanged, so callers supply InputType
                // flags.
                etInput.setInputType(inputFlags);

                // Set here because the handler reads etInput, which exists only after the lookup
                // above.
                builder.onPositive((dialog, which) -> {
                    // The value is trimmed, so "  cat " is reported as "cat" and input of only
                    // spaces counts as empty.
                    String value = etInput.getText().toString().trim();
                    // With a non-empty inputError, an empty value shows that error as a long toast
                    // and keeps the dialog open. With no inputError, an empty value is accepted
                    // and passed on.
                    if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(inputError)) {
                        Toast.makeText(context, StringUtils.fromHtml(inputError), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // ignore is false for an accepted value. The listener runs before the dialog
                    // is dismissed.
                    if (listener != null) {
                        listener.onDialogInputResult(false, value);
                    }
                    dismiss();
                });
            }
        };
    }

    /**
     * Receives the entered value. ignore is true when the negative button cancelled the input.
     */
    public interface OnDialogInputListener {
        void onDialogInputResult(boolean ignore, String value);
    }

    /**
     * Maps a resource id to its text. Zero or any negative value gives an empty string and no
     * lookup.
     */
    private static String getString(Context context, int res) {
        if (res <= 0) {
            return "";
        }
        return context.getString(res);
    }

}

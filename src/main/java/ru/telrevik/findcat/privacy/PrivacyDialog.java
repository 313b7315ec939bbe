/*
 * Shows a privacy policy dialog until the user accepts it. showIsNeed reads the stored flag and,
 * if it is unset, builds a dialog with the policy layout that cannot be cancelled and does not
 * close itself. onCreate fills the text view with the policy text parsed as HTML and wires the two
 * buttons. Accepting saves the flag and closes the dialog, and declining ends the process.
 */
package ru.telrevik.findcat.privacy;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.telrevik.findcat.R;
import ru.telrevik.findcat.zlib.materialdialog.MaterialDialogBuilder;
import ru.telrevik.findcat.zlib.materialdialog.MaterialDialogTheme;
import ru.telrevik.findcat.zlib.utils.StringUtils;

public class PrivacyDialog extends MaterialDialog {

    private PrivacySettings settings;

    protected PrivacyDialog(Builder builder) {
        super(builder);

        settings = new PrivacySettings(builder.getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView tvText = getCustomView().findViewById(R.id.tvText);
        tvText.setText(StringUtils.fromHtml(getContext().getString(R.string.privacy_policy_text)));

        builder.onPositive((dialog, which) -> {
            settings.setConfirmed(true);
            // autoDismiss is off, so the dialog closes only through this call.
            dismiss();
        });

        builder.onNegative((dialog, which) -> {
            // With the dialog not cancelable, declining is the only way out besides accepting, and
            // it ends the whole process.
            System.exit(0);
        });
    }

    public static void showIsNeed(Context context){
        PrivacySettings settings =  new PrivacySettings(context);
        if(!settings.isConfirmed()){
            Builder builder = new MaterialDialogBuilder(context)
                    .theme(MaterialDialogTheme.DEFAULT(context))
                    .title(R.string.privacy_policy_title)
                    .customView(R.layout.di_privacy, false)
                    .positiveText(R.string.privacy_policy_confirm)
                    .negativeText(R.string.privacy_policy_cancel)
                    .autoDismiss(false)
                    .cancelable(false)
                    ;
            new PrivacyDialog(builder).show();
        }
    }

}

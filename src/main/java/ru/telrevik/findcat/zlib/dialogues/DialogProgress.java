/*
 * A MaterialDialog subtype that marks progress dialogs, which Dialogs treats specially.
 */
package ru.telrevik.findcat.zlib.dialogues;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogProgress extends MaterialDialog {

    public DialogProgress(Builder builder) {
        super(builder);
    }

}

/*
 * A MaterialDialog subclass that only passes its builder to the superclass.
 */
package ru.telrevik.findcat.zlib.dialogues;

import com.afollestad.materialdialogs.MaterialDialog;

public class Dilaog extends MaterialDialog {

    public Dilaog(Builder builder) {
        super(builder);
    }

}

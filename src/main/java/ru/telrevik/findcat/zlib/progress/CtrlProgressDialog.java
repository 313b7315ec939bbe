/*
 * Progress controller that shows progress as a dialog created by DialogBlanks and displayed
 * through the shared Dialogs object. Messages go to a TextView in the activity layout, and content
 * is toggled with VISIBLE and GONE.
 */
package ru.telrevik.findcat.zlib.progress;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ru.telrevik.findcat.zlib.dialogues.DialogBlanks;
import ru.telrevik.findcat.zlib.dialogues.DialogProgress;
import ru.telrevik.findcat.zlib.dialogues.Dialogs;

public class CtrlProgressDialog extends CtrlProgress {
    private Activity activity;
    private Dialogs dialogs;

    private DialogProgress dialog;
    private TextView tvPvMessage;

    /**
     * The message view is looked up after super() has stored the activity, which getView needs.
     */
    protected CtrlProgressDialog(Activity activity, Dialogs dialogs, View vContent, int tvPvMessageRes) {
        super(activity, vContent);

        this.activity = activity;
        this.dialogs = dialogs;
        this.tvPvMessage = getView(tvPvMessageRes, TextView.class);
    }

    @Override
    public void showProgress(String msg) {
        // A dialog is built only when progress is not already showing. Repeated calls while it is
        // open only replace its text, and only when the new text is non-empty, so a null or empty
        // message keeps the old text.
        if (!stateProgress) { dialog = DialogBlanks.progress(activity, msg); dialogs.show(dialog); }
        else if (dialog != null && !TextUtils.isEmpty(msg)) dialog.setContent(msg);
        stateProgress = true;
        state = State.read(this);
    }
    @Override
    public void showMessage(String msg) {
        visible(tvPvMessage);
        text(tvPvMessage, msg);
        stateMessage = true;
        state = State.read(this);
    }
    @Override
    public void showContent() {
        visible(vContent);

        stateContent = true;
        state = State.read(this);
    }

    @Override
    public void hideProgress() {
        // Dialogs.hide is called only if progress was showing, so a hide without a matching show
        // leaves other dialogs alone.
        if (stateProgress) { dialogs.hide(); dialog = null; }
        stateProgress = false;
        state = State.read(this);
    }
    @Override
    public void hideMessage() {
        gone(tvPvMessage);
        stateMessage = false;
        state = State.read(this);
    }
    @Override
    public void hideContent() {
        gone(vContent);
        stateContent = false;
        state = State.read(this);
    }
}

/*
 * Copies the activity's edit text to the clipboard, shows a toast naming it and finishes the
 * activity; it reaches the activity only through the AnimateClickListener that created it.
 */
package bazinga.emoticoncn;

import android.text.ClipboardManager;
import android.view.View;

final class CopyTextClickListener implements View.OnClickListener {
    private final AnimateClickListener parent;

    CopyTextClickListener(final AnimateClickListener parent) {
        this.parent = parent;
    }	// CopyTextClickListener()

    @Override
    public void onClick(final View v) {
        final String text = parent.activity.getEditString();
        // A null text does nothing, so the activity stays open.
        if (text != null) {
            final ClipboardManager clip = (ClipboardManager) parent.activity
                    .getSystemService(MainActivity.CLIPBOARD_SERVICE);
            clip.setText(text);
            parent.activity.showTextCopiedToast(text);
            parent.activity.finish();
        }
    }
}

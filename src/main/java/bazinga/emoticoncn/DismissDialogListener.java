/*
 * Dismisses the dialog this listener was built with on any click, so a button inside that dialog
 * can close it.
 */
package bazinga.emoticoncn;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements android.view.View.OnClickListener
{
    final MainActivity mainActivity;
    private final Dialog dialog;

    DismissDialogListener(MainActivity mainActivity, Dialog dialog)
    {
        this.mainActivity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}

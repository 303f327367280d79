package bazinga.emoticoncn;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements android.view.View.OnClickListener
{
    final MainActivity mainActivity;
    private final Dialog dialog;

    DismissDialogListener(MainActivity mainactivity, Dialog dialog1)
    {
        mainActivity = mainactivity;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        // Only dismisses the dialog given at construction.
        dialog.dismiss();
    }
}

package bazinga.emoticoncn;

import android.view.View;

final class EditModeClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;

    EditModeClickListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    /**
     * Opens the edit panel, or closes it again when it is already open.
     */
    @Override
    public final void onClick(View view)
    {
        if(mainActivity.textOpening)
            mainActivity.copymode();
        else
            mainActivity.editmode();
    }
}

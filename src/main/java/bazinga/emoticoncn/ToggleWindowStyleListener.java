/*
 * Flips the activity's curWindowStyle flag, then calls updateWindow and updateWindowButton; the
 * flip comes first so both calls see the new value.
 */
package bazinga.emoticoncn;

import android.view.View;

final class ToggleWindowStyleListener implements View.OnClickListener
{
    final MainActivity mainActivity;

    ToggleWindowStyleListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view)
    {
        mainActivity.curWindowStyle = !mainActivity.curWindowStyle;
        mainActivity.updateWindow();
        mainActivity.updateWindowButton();
    }
}

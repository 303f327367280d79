/*
 * Forwards every click, whatever view it came from, to the activity's onBackPressed, so any view
 * can act as the back button.
 */
package bazinga.emoticoncn;

import android.view.View;

final class BackPressListener implements View.OnClickListener
{
    final MainActivity mainActivity;

    BackPressListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view)
    {
        mainActivity.onBackPressed();
    }
}

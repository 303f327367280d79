/*
 * Calls MainActivity.changeRightTable with the fixed argument 4 on every click, ignoring which
 * view was clicked.
 */
package bazinga.emoticoncn;

import android.view.View;

final class ChangeRightTableListener implements View.OnClickListener
{
    final MainActivity mainActivity;

    ChangeRightTableListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view)
    {
        mainActivity.changeRightTable(4);
    }
}

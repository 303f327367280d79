/*
 * Reads the activity's edit text and passes it to shareViaSms only when it is non-null; an empty
 * but non-null string is still passed on.
 */
package bazinga.emoticoncn;

import android.view.View;

final class ShareSmsListener implements View.OnClickListener
{
    final MainActivity mainActivity;

    ShareSmsListener(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view)
    {
        String text = mainActivity.getEditString();
        if(text != null)
            mainActivity.shareViaSms(text);
    }
}

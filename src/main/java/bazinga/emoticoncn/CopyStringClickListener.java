/*
 * Copies a bound string on click by casting the stored item to String and passing it to
 * MainActivity.copy with the flag true; EmoticonViewBinder attaches it only for String data.
 */
package bazinga.emoticoncn;

import android.view.View;

final class CopyStringClickListener implements View.OnClickListener
{
    final EmoticonViewBinder viewBinder;
    private final Object item;

    CopyStringClickListener(EmoticonViewBinder viewBinder, Object item)
    {
        this.viewBinder = viewBinder;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        viewBinder.mainActivity.copy((String)item, viewBinder.mainActivity, true);
    }
}

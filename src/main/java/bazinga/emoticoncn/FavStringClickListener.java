/*
 * Handles clicks on a string entry's favourite container: logs the item and calls updateFavState
 * with the string, the goodimage1 icon found at bind time rather than the clicked container, and
 * the binder's mainMode.
 */
package bazinga.emoticoncn;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

final class FavStringClickListener implements android.view.View.OnClickListener
{
    final EmoticonViewBinder viewBinder;
    private final Object item;
    private final ImageView favView;

    FavStringClickListener(EmoticonViewBinder viewBinder, Object item, ImageView favView)
    {
        this.viewBinder = viewBinder;
        this.item = item;
        this.favView = favView;
    }

    @Override
    public final void onClick(View view)
    {
        Log.d("aaa", String.valueOf(item));
        viewBinder.mainActivity.updateFavState((String)item, favView, viewBinder.mainMode);
    }
}

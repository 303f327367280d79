/*
 * Handles clicks on an Emoticon's favourite icon: logs the item, then calls updateFavState with
 * the emoticon's text, the icon view stored at bind time cast to ImageView rather than the clicked
 * argument, and the binder's mainMode.
 */
package bazinga.emoticoncn;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import database.Emoticon;

final class FavEmoticonClickListener implements android.view.View.OnClickListener {
    final EmoticonViewBinder viewBinder;

    private final Object item;

    private final Emoticon emoticon;

    private final View view;

    FavEmoticonClickListener(EmoticonViewBinder viewBinder, Object item,
            Emoticon emoticon, View view) {
        this.viewBinder = viewBinder;
        this.item = item;
        this.emoticon = emoticon;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Log.d("aaa", String.valueOf(item));
        viewBinder.mainActivity.updateFavState(emoticon.getText(),
                (ImageView) view, viewBinder.mainMode);
    }
}

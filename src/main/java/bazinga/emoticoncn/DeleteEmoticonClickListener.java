/*
 * Logs the bound item and, when it is non-null, asks the main activity to open its delete dialog
 * for the emoticon's text.
 */
package bazinga.emoticoncn;

import android.util.Log;
import android.view.View;

import database.Emoticon;

final class DeleteEmoticonClickListener implements android.view.View.OnClickListener {
    final EmoticonViewBinder viewBinder;

    private final Object item;

    private final Emoticon emoticon;

    DeleteEmoticonClickListener(EmoticonViewBinder viewBinder,
            Object item, Emoticon emoticon) {
        this.viewBinder = viewBinder;
        this.item = item;
        this.emoticon = emoticon;
    }

    @Override
    public final void onClick(View view) {
        Log.d("aaa", String.valueOf(item));
        // The check looks at item while the text is read from emoticon; EmoticonViewBinder passes
        // the same data object as both.
        if (item != null) {
            viewBinder.mainActivity.deleteCustomEmoDialog(emoticon.getText());
        }
    }
}

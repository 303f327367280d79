package bazinga.emoticoncn;

import android.view.View;

import database.Emoticon;

final class CopyEmoticonClickListener implements View.OnClickListener
{

    final EmoticonViewBinder viewBinder;
    private final Object emoticon;
    CopyEmoticonClickListener(EmoticonViewBinder viewBinder, Object emoticon)
    {
        this.viewBinder = viewBinder;
        this.emoticon = emoticon;
    }

    @Override
    public final void onClick(View view)
    {
        // emoticon is cast to Emoticon and its text is copied through MainActivity.copy.
        viewBinder.mainActivity.copy(((Emoticon)emoticon).getText(), viewBinder.mainActivity, true);
    }
}

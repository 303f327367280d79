/*
 * Empties the activity's edit field and commits an empty string under the preference key
 * lastmytext, so the saved text is cleared along with the field.
 */
package bazinga.emoticoncn;

import android.view.View;
import android.widget.EditText;

final class ClearEditTextListener implements View.OnClickListener
{
    final PlayAnimClearListener parent;

    ClearEditTextListener(PlayAnimClearListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view)
    {
        ((EditText)parent.mainActivity.findViewById(R.id.edit)).setText("");
        parent.mainActivity.sp.edit().putString("lastmytext", "").commit();
    }
}

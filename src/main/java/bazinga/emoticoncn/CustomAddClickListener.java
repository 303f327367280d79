/*
 * Reads the text typed into the customtext field and, when it is non-empty, clears the field and
 * hands the text to CustomUI.add; an empty entry shows a short error toast instead and leaves the
 * field as it is.
 */
package bazinga.emoticoncn;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import util.MyUtil;

final class CustomAddClickListener implements View.OnClickListener
{
    final CustomUI customUI;
    private final Activity activity;

    CustomAddClickListener(CustomUI customUI, Activity activity)
    {
        this.customUI = customUI;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        TextView customText = (TextView)activity.findViewById(R.id.customtext);
        CharSequence text = customText.getText();
        // A null CharSequence does nothing at all, not even the toast; only an empty string
        // reaches the error branch.
        if(text != null)
        {
            String entry = text.toString();
            if(entry != null)
                if(!entry.equals(""))
                {
                    customText.setText("");
                    customUI.add(entry);
                } else
                {
                    // The toast uses customUI.context rather than the activity passed to this
                    // listener.
                    MyUtil.showShortToast(customUI.context, R.string.error_custom);
                }
        }
    }
}

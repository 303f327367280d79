/*
 * Keeps the copy and edit radio buttons exclusive by hand. The checked one switches MainActivity
 * between copy and edit mode and animates the modetext label to match.
 */
package bazinga.emoticoncn;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

final class ModeRadioListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingUI settingUI;
    private final RadioButton copyRadio;
    private final RadioButton editRadio;

    ModeRadioListener(SettingUI settingUI, RadioButton copyRadio, RadioButton editRadio)
    {
        this.settingUI = settingUI;
        this.copyRadio = copyRadio;
        this.editRadio = editRadio;
    }

    /**
     * radio0 selects copy mode with the emotion_won label, radio1 edit mode with the red_known
     * label. Unchecking calls back here and is ignored.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Calling setChecked(false) on the other button re-enters this method with isChecked
        // false, and returning here keeps that call from switching the mode back.
        if(!isChecked)
            return;
        TextView modetext = (TextView)settingUI.context.findViewById(R.id.modetext);
        // Any button other than editRadio, including copyRadio, selects copy mode.
        if(buttonView == editRadio)
        {
            copyRadio.setChecked(false);
            settingUI.context.editmode();
            settingUI.changeButtonImageWithAnimation(modetext, R.string.red_known);
        } else
        {
            editRadio.setChecked(false);
            settingUI.context.copymode();
            settingUI.changeButtonImageWithAnimation(modetext, R.string.emotion_won);
        }
    }
}

/*
 * Passes the float window switch's new state to setFloatShow first. The help dialog is shown only
 * when the switch turns on, and only after setFloatShow has run.
 */
package bazinga.emoticoncn;

import android.widget.CompoundButton;

final class FloatShowCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingUI settingUI;

    FloatShowCheckListener(SettingUI settingUI)
    {
        this.settingUI = settingUI;
    }

    /**
     * Switching the float window on also shows its help dialog.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        settingUI.setFloatShow(isChecked);
        if(isChecked)
            settingUI.showFloatHelp();
    }
}

/*
 * Forwards each change of the notification checkbox to settingUI.setNoti with the new checked
 * state, on or off.
 */
package bazinga.emoticoncn;

import android.widget.CompoundButton;

final class NotiCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingUI settingUI;

    NotiCheckListener(SettingUI settingUI)
    {
        this.settingUI = settingUI;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        settingUI.setNoti(isChecked);
    }
}

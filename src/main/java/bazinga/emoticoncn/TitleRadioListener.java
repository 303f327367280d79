package bazinga.emoticoncn;

import android.widget.CompoundButton;
import android.widget.RadioButton;

final class TitleRadioListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingUI settingUI;

    TitleRadioListener(SettingUI settingUI)
    {
        this.settingUI = settingUI;
    }

    /**
     * The checked button unchecks the rest of the title style group and applies its own index,
     * 0 to 7. Unchecking calls back here and is ignored.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(!isChecked)
            return;
        RadioButton[] group = {
            settingUI.titleStyleRadio1, settingUI.titleStyleRadio2, settingUI.titleStyleRadio3, settingUI.titleStyleRadio4,
            settingUI.titleStyleRadio5, settingUI.titleStyleRadio6, settingUI.titleStyleRadio7, settingUI.titleStyleRadio8
        };
        int index = RadioListener.select(buttonView, group);
        settingUI.changeTitleStyle(index);
    }
}

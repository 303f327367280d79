package bazinga.emoticoncn;

import android.widget.CompoundButton;
import android.widget.RadioButton;

final class RadioListener implements CompoundButton.OnCheckedChangeListener
{
    final SettingUI settingUI;

    RadioListener(SettingUI settingUI)
    {
        this.settingUI = settingUI;
    }

    /**
     * Unchecks every button of group but checked, and returns the index of checked in group.
     */
    static int select(CompoundButton checked, RadioButton[] group)
    {
        int index = 0;
        for(int i = 0; i < group.length; i++)
        {
            if(group[i] == checked)
                index = i;
            else
                group[i].setChecked(false);
        }
        return index;
    }

    /**
     * The checked button unchecks the rest of the style group and applies its own index, 0 to 9;
     * the pages then redraw in the new colours. Unchecking calls back here and is ignored.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(!isChecked)
            return;
        RadioButton[] group = {
            settingUI.styleRadio1, settingUI.styleRadio2, settingUI.styleRadio3, settingUI.styleRadio4, settingUI.styleRadio5,
            settingUI.styleRadio6, settingUI.styleRadio7, settingUI.styleRadio8, settingUI.styleRadio9, settingUI.styleRadio10
        };
        int index = select(buttonView, group);
        settingUI.changeStyle(index);
        MainActivity context = settingUI.context;
        context.recent.onDisplay();
        context.favui.onDisplay();
        context.custom.onDisplay();
        context.libui.onDisplay();
    }
}

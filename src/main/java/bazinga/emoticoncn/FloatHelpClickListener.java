/*
 * Each click on the view it is attached to dismisses the dialog held in settingUI.FloatHelp.
 * Nothing else changes.
 */
package bazinga.emoticoncn;

import android.view.View;

final class FloatHelpClickListener implements View.OnClickListener
{
    final SettingUI settingUI;

    FloatHelpClickListener(SettingUI settingUI)
    {
        this.settingUI = settingUI;
    }

    @Override
    public final void onClick(View view)
    {
        settingUI.FloatHelp.dismiss();
    }
}

/*
 * Forwards each click on the view it is attached to to settingUI.gotoChooseBg and keeps no state
 * besides that reference.
 */
package bazinga.emoticoncn;

import android.view.View;

final class BgChooseClickListener implements View.OnClickListener
{
    final SettingUI settingUI;

    BgChooseClickListener(SettingUI settingUI)
    {
        this.settingUI = settingUI;
    }

    @Override
    public final void onClick(View view)
    {
        settingUI.gotoChooseBg();
    }
}

/*
 * Reacts to the transparency seek bar. Each progress change is saved under "alpha" and the
 * settings label is updated. When the float window is showing, its window alpha changes at once.
 * BootReceiver.UpdateService applies the same plus-15 formula when it recreates the window, so the
 * saved value holds after a restart.
 */
package bazinga.emoticoncn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;
import android.widget.SeekBar;

final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    final SettingUI settingUI;
    private final SharedPreferences sharedPreferences;
    private final Activity activity;

    AlphaSeekBarListener(SettingUI settingUI, SharedPreferences sharedPreferences, Activity activity)
    {
        this.settingUI = settingUI;
        this.sharedPreferences = sharedPreferences;
        this.activity = activity;
    }

    /**
     * Stores the progress as "alpha" and shows it plus 15, the percentage the float window uses
     * as its transparency.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        sharedPreferences.edit().putInt("alpha", progress).commit();
        settingUI.alphaText.setText(activity.getText(R.string.alpha) + " : " + (progress + 15));
        MyTextView floatView = SettingUI.floatView;
        if(floatView != null)
        {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams)floatView.getLayoutParams();
            // For example, progress 0 gives alpha 0.15 and progress 85 gives 1.0. Setting params
            // alone does nothing until updateViewLayout passes them to the WindowManager.
            params.alpha = (float)(progress + 15) / 100F;
            ((WindowManager)activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(floatView, params);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}

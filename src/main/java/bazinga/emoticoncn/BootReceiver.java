package bazinga.emoticoncn;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Receives BOOT_COMPLETED and restores what the settings switched on: the float window ("floatw")
 * and the ongoing notification ("notify").
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sp = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        if (sp.getBoolean("floatw", false)) {
            context.startService(new Intent(context, UpdateService.class));
        }
        if (sp.getBoolean("notify", false)) {
            notifyAlarm.showOngoingNotifacation(context);
        }
    }

    /**
     * Keeps the floating MyTextView on screen while it runs. The view is shared as
     * SettingUI.floatView, so the settings can change its transparency or remove it.
     */
    public static class UpdateService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            if (SettingUI.floatView == null) {
                Context context = getApplicationContext();
                int alpha = context.getSharedPreferences("set", Context.MODE_PRIVATE).getInt("alpha", SettingUI.DEFAULT_ALPHA);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // TYPE_PHONE stays allowed while targetSdkVersion is below 26.
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
                params.format = PixelFormat.RGBA_8888;
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The same scale as the settings label: the stored progress plus 15, in percent.
                params.alpha = (alpha + 15) / 100f;
                MyTextView view = new MyTextView(context);
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
                SettingUI.floatView = view;
            }
        }

        /**
         * Removes the view unless SettingUI.setFloatShow already did.
         */
        @Override
        public void onDestroy() {
            if (SettingUI.floatView != null) {
                ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                        .removeView(SettingUI.floatView);
                SettingUI.floatView = null;
            }
            super.onDestroy();
        }
    }
}

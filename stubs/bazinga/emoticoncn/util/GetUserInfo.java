/*
 * Stand-in for the mediation SDK's device info helper, which is not shipped with this project.
 * Only what EmoticoncnUtilTool.checkMark reads is kept.
 */
package bazinga.emoticoncn.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;

public final class GetUserInfo {

    private GetUserInfo() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The Wi-Fi MAC address as text, e.g. "02:00:00:00:00:00", or "" when there is no Wi-Fi
     * information.
     */
    public static String getIDByMAC(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getMacAddress() == null) {
            return "";
        }
        return info.getMacAddress();
    }

    /**
     * The external storage path, or "" when no external storage is mounted.
     */
    public static String getSDcardPath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getPath();
    }
}

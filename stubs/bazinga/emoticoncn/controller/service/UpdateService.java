/*
 * Stand-in for the mediation SDK's download service, which is not shipped with this project.
 * EmoticoncnUtilTool.startDownload starts it; it downloads nothing and stops itself.
 */
package bazinga.emoticoncn.controller.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

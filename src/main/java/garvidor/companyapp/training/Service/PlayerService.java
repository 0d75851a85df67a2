package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's player service. Nothing here starts playback, so the pause action only stops it.
 */
public class PlayerService extends Service {
    public static final String ACTION_PAUSE = "garvidor.company.training.component.action.pause_channel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_PAUSE.equals(intent.getAction())) stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

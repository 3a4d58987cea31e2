/*
 * Started service whose only work is keeping one BootReceiver registered for screen-on and
 * screen-off between onCreate and onDestroy; onBind returns null, so clients cannot bind to it.
 */
package app.bridaria;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the lock is on. Screen off and screen on reach only receivers registered at run
 * time, so the BootReceiver is registered here for as long as the service lives.
 */
public class LockUnlockService extends Service {

    BootReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenReceiver = new BootReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it Android reports the receiver as
        // leaked when the service dies.
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

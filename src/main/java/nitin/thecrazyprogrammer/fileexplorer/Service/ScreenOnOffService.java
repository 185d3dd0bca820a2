/*
 * Holds a runtime receiver for screen-off for as long as the service lives. It sets the shared
 * locked flag if app security is on at that moment. The receiver is registered in onCreate and
 * unregistered in onDestroy, and the service asks to be restarted if it is killed.
 */
package nitin.thecrazyprogrammer.fileexplorer.Service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import nitin.thecrazyprogrammer.fileexplorer.utils.Preferences;

/**
 * A screen-off with app security on sets locked; HomeScreen.onResume then asks for the pattern
 */
public class ScreenOnOffService extends Service
{
    /**
     * Only ever set to true in this class.
     */
    public static boolean locked = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Preferences are read on each broadcast, so turning security on or off takes effect
            // without restarting the service.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && new Preferences(context).isAppSecurity())
                locked = true;
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Sticky, so the system recreates the service, and with it the receiver, after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}

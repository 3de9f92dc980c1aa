/*
 * Stand-in for the Android Support Library's WakefulBroadcastReceiver, which no registry reachable
 * here serves: only the members this app calls, written from those calls.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A receiver that starts a service while holding a partial wake lock, kept until the service hands
 * the same intent to completeWakefulIntent.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {

    private static final String EXTRA_WAKE_LOCK = "android.support.v4.content.WAKE_LOCK";
    private static final Map<Integer, PowerManager.WakeLock> wakeLocks = new HashMap<>();
    private static int lastId = 0;

    public static void startWakefulService(Context context, Intent intent) {
        synchronized (wakeLocks) {
            int id = ++lastId;
            intent.putExtra(EXTRA_WAKE_LOCK, id);
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock =
                    pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakefulBroadcastReceiver:" + id);
            // No timeout in this stub; the support library holds the lock at most 60 seconds.
            wakeLock.acquire();
            wakeLocks.put(id, wakeLock);
            context.startService(intent);
        }
    }

    public static void completeWakefulIntent(Intent intent) {
        synchronized (wakeLocks) {
            PowerManager.WakeLock wakeLock = wakeLocks.remove(intent.getIntExtra(EXTRA_WAKE_LOCK, 0));
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }
}

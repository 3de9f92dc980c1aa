package com.zenralia.maths1free.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms are lost on reboot: on BOOT_COMPLETED the formula of the day is scheduled again.
 * Disabled in the manifest until NotificationAlarmReceiver.setAlarm enables it.
 */
public class NotificationBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A second setAlarm still leaves one alarm (NotificationTest), so repeated broadcasts do
        // no harm.
        new NotificationAlarmReceiver().setAlarm(context);
    }
}

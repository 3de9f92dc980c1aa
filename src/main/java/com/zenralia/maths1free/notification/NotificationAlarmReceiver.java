package com.zenralia.maths1free.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.Calendar;

public class NotificationAlarmReceiver extends WakefulBroadcastReceiver {

    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Servicio que se inicia al recibir la alarma
        Intent aStartAlarm = new Intent(context, NotificationAlarmService.class);
        // Holds a wake lock until the service calls completeWakefulIntent, so the device stays
        // awake while the notification is built.
        startWakefulService(context, aStartAlarm);
    }

    //El “intervalMillis” tiene nos indica el intervalo de tiempo con el que queremos que se repita la alarma.
    public void setAlarm(Context context) {
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationAlarmReceiver.class);
        // Request code 0 and the same intent give one shared PendingIntent. Calling setAlarm again
        // replaces the earlier alarm instead of adding another.
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        // Fixed at 2, so only the 12-hour wakeup branch runs; the other cases are unreachable as
        // written.
        int intervalMillis = 2;
        switch(intervalMillis) {
            case 0:
                // Alarma unica que al recibir el mensaje se inicia el servcio
                alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60 * 1000, alarmIntent);//dentro de 60 segundos
                break;
            case 1:
                //Alarma inexacta cada 12 horas que no despierta el dispositivo
                alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, AlarmManager.INTERVAL_HOUR * 12, AlarmManager.INTERVAL_HOUR * 12, alarmIntent);
                break;
            case 2:
                //Esta es una alarma que su intervalo no es del 100% exacto lo que hace que ahorre batería y que sea mas efectivo. Utiliza los ciclos del sistema para su repetición
                alarmMgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR * 12, AlarmManager.INTERVAL_HOUR * 12, alarmIntent);//depende de los ciclos de reloj el sistema la dispara
                break;
            case 3:
                // nos dispara una notificacion todos los dias a la 1 (military time) de la madrugada
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // Only the hour is set. Minutes and seconds stay at the current time, and a time
                // already passed today fires right away.
                calendar.set(Calendar.HOUR_OF_DAY, 1);
                // With setInexactRepeating(), you have to use one of the AlarmManager interval
                // constants--in this case, AlarmManager.INTERVAL_DAY.
                alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_DAY, alarmIntent);
                break;
            case 4:
                // nos dispara la primera notificacion a las 8:30 y despues cada minuto
                // Set the alarm to start at 8:30 a.m.
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 30);
                // setRepeating() lets you specify a precise custom interval.--in this case,
                // 1 minute.
                alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        AlarmManager.INTERVAL_FIFTEEN_MINUTES / 15, alarmIntent);
                break;
            default:
                break;
        }

        // Enable {@code NotificationBootReceiver} to automatically restart the alarm when the
        // device is rebooted.
        ComponentName receiver = new ComponentName(context, NotificationBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // The boot receiver is enabled after scheduling, because alarms are lost on reboot and
        // must be set again.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}

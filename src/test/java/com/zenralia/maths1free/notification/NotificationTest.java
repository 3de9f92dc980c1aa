/*
 * Robolectric tests of the formula-of-the-day chain. setAlarm schedules one repeating alarm and
 * enables the boot receiver, and a boot broadcast sets the alarm again. Firing the alarm starts
 * NotificationAlarmService under a wake lock. The service posts notification 0, whose big view
 * shows the unit, the topic and the comment, and whose content intent opens ActivityPrincipal on
 * that formula's topic.
 */
package com.zenralia.maths1free.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenralia.maths1free.ActivityPrincipal;
import com.zenralia.maths1free.ActivityPrincipalTest;
import com.zenralia.maths1free.R;
import com.zenralia.maths1free.temario.Formulas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    /** The one alarm scheduled: inexact, waking, every 12 hours, aimed at NotificationAlarmReceiver. */
    private ShadowAlarmManager.ScheduledAlarm assertFormulaOfTheDayAlarm() {
        // Exactly one alarm is expected, so a second schedule must replace the first rather than
        // add to it.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getScheduledAlarms().get(0);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // 12 hours is 43,200,000 ms.
        assertEquals(12 * AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        // A heuristic window marks an inexact repeating alarm rather than an exact one.
        assertEquals(ShadowAlarmManager.WINDOW_HEURISTIC, alarm.getWindowLengthMs());
        assertEquals(new ComponentName(context, NotificationAlarmReceiver.class),
                shadowOf(alarm.operation).getSavedIntent().getComponent());
        return alarm;
    }

    @Test
    public void setAlarmSchedulesOneAlarmAndEnablesTheBootReceiver() {
        new NotificationAlarmReceiver().setAlarm(context);
        // The second call sends an equal PendingIntent, which AlarmManager treats as the same
        // alarm, so one alarm remains.
        new NotificationAlarmReceiver().setAlarm(context);

        assertFormulaOfTheDayAlarm();
        // The boot receiver starts disabled and is enabled by setAlarm.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, NotificationBootReceiver.class)));
    }

    @Test
    public void bootSetsTheAlarmAgain() {
        new NotificationAlarmReceiver().setAlarm(context);
        // A reboot loses the alarms; the boot receiver, enabled by setAlarm, sets it again
        alarmManager.cancel(assertFormulaOfTheDayAlarm().operation);
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the broadcast to NotificationBootReceiver before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertFormulaOfTheDayAlarm();
    }

    @Test
    public void theAlarmPostsAFormulaOfTheDayThatOpensItsTopic() throws Exception {
        new NotificationAlarmReceiver().setAlarm(context);
        // fireAlarm sends the PendingIntent, and the idle lets NotificationAlarmReceiver handle it
        // and start the service.
        shadowOf(alarmManager).fireAlarm(assertFormulaOfTheDayAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(new ComponentName(context, NotificationAlarmService.class), started.getComponent());
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        // The wake lock taken when the service starts must still be held until the service handles
        // the intent.
        assertTrue(wakeLock.isHeld());

        // The service is only created; onHandleIntent is called by hand below so the test controls
        // each run.
        NotificationAlarmService service = Robolectric.buildService(NotificationAlarmService.class, started).create().get();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean conComentario = false;
        boolean sinComentario = false;
        // Each run may post a different formula, so runs repeat, up to 500, until formulas both
        // with and without a comment have been seen.
        for (int i = 0; i < 500 && !(conComentario && sinComentario); i++) {
            service.onHandleIntent(started);
            // Handling the intent must release the wake lock, and it stays released on later runs.
            assertFalse(wakeLock.isHeld());

            // Every run posts under id 0, replacing the previous notification.
            Notification notification = shadowOf(manager).getNotification(0);
            notification.contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(new ComponentName(context, ActivityPrincipal.class), open.getComponent());
            // The FORMULA extra holds the formula id as a string and is parsed the same way
            // ActivityPrincipal parses it.
            Formulas.Formula formula = Formulas.getInstance()
                    .getFormula(Integer.parseInt(open.getStringExtra(NotificationAlarmService.FORMULA)));

            String unidad = context.getString(formula.getTopic().getUnit().getIdEtiqueta());
            String tema = context.getString(formula.getTopic().getIdEtiqueta());
            // A comment id of 0 means no comment, and the big view then shows an empty text.
            String comentario = formula.getIdComment() == 0 ? "" : context.getString(formula.getIdComment());
            // apply inflates the RemoteViews into real views so that their texts can be read.
            View big = notification.bigContentView.apply(context, new FrameLayout(context));
            assertEquals(unidad, ((TextView) big.findViewById(R.id.title)).getText().toString());
            assertEquals(tema, ((TextView) big.findViewById(R.id.subtitle)).getText().toString());
            assertEquals(comentario, ((TextView) big.findViewById(R.id.textoformula)).getText().toString());
            conComentario |= formula.getIdComment() != 0;
            sinComentario |= formula.getIdComment() == 0;

            if (i == 0) {
                // Only the first run opens the activity, to check that it shows the formula's
                // unit, topic and image.
                ActivityPrincipalTest.assertShows(ActivityPrincipalTest.launch(open), unidad, tema, formula.getIdDrawable());
            }
        }
        // The test fails if 500 runs never produced both kinds of formula.
        assertTrue(conComentario && sinComentario);
    }
}

/*
 * Handles the wake-up started by NotificationAlarmReceiver: for each intent it picks a random
 * formula, builds an expanded custom notification with the formula's unit, topic, image and
 * comment, and posts it. Tapping the notification opens ActivityPrincipal with the formula id as
 * an extra, with its parent activities placed behind it. The wake lock the receiver acquired is
 * released afterwards, whether or not a formula was shown.
 */
package com.zenralia.maths1free.notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zenralia.maths1free.ActivityPrincipal;
import com.zenralia.maths1free.R;
import com.zenralia.maths1free.temario.Formulas;

public class NotificationAlarmService extends IntentService {

    public static final String FORMULA = "formula";

    /**
     * The system creates the service through this no-argument constructor, and the name passed to
     * IntentService names its worker thread.
     */
    public NotificationAlarmService(){
        super("SchedulingService");
    }
    @Override
    protected void onHandleIntent(Intent intent) {

        // Fórmula aleatoria para la notificación
        Formulas.Formula formula = Formulas.getInstance().notifRandom();
        // When notifRandom returns null, nothing is posted, but the wake lock is still released
        // below.
        if(formula != null) {
            setCustomViewNotification(formula);
        }

        // Libera el wake lock adquirido por el receptor
        if (intent != null) {
            NotificationAlarmReceiver.completeWakefulIntent(intent);
        }
    }
    private void setCustomViewNotification(Formulas.Formula formula){
        Bitmap icono = BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher);

        Intent resultIntent = new Intent(this, ActivityPrincipal.class);
        // The id is sent as a String, so the activity has to read the FORMULA extra as a string.
        resultIntent.putExtra(FORMULA, String.valueOf(formula.getIdFormula()));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        // Adds the parent activities declared for ActivityPrincipal, so Back from the opened
        // screen goes to them.
        stackBuilder.addParentStack(ActivityPrincipal.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(resultIntent);

        // With request code 0 and FLAG_UPDATE_CURRENT, the same PendingIntent is reused and its
        // extras are replaced, so it always carries the most recent formula id.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );


        // Usando RemoteViews

        RemoteViews contentView = new RemoteViews(getPackageName(),
                R.layout.notificacion_custom);

        contentView.setTextViewText(R.id.title, getString(formula.getTopic().getUnit().getIdEtiqueta()));
        contentView.setTextViewText(R.id.subtitle, getString(formula.getTopic().getIdEtiqueta()));

        contentView.setImageViewResource(R.id.imageFormula, formula.getIdDrawable());

        // A comment id of 0 marks "no comment", and the text is cleared so getString is not called
        // with 0.
        if(formula.getIdComment() == 0){
            contentView.setTextViewText(R.id.textoformula, "");
        }else {
            contentView.setTextViewText(R.id.textoformula, getString(formula.getIdComment()));
        }

        Notification notification = new NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_notifications_maths1)
            .setLargeIcon(icono)
            .setContentIntent(resultPendingIntent)
            .setTicker(getString(formula.getTopic().getIdEtiqueta()))
            .setLights(Color.CYAN,1000,500)
            .setContentTitle(getString(R.string.ntf_formulaDia))
            .setContentText(getString(formula.getTopic().getUnit().getIdEtiqueta()))
            .setCustomBigContentView(contentView)
            .build();
        NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the notification id is always 0, each new formula replaces the previous
        // notification instead of adding another.
        notificationmanager.notify(0, notification);
    }
}

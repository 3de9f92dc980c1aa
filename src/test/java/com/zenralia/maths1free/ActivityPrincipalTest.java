/*
 * Robolectric tests that start ActivityPrincipal as the launcher does and check what it shows: the
 * title, subtitle and formula image, the first-run alarm, the stored language and the options
 * menu. The public static launch and assertShows are also used by NotificationTest to open the
 * activity from a notification's intent and check the topic it shows.
 */
package com.zenralia.maths1free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.zenralia.maths1free.modulos.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityPrincipalTest {

    /**
     * Robolectric gives each test a fresh application, so no preferences or alarms carry over
     * between tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    public static ActivityPrincipal launch(Intent intent) {
        // setup() takes the activity through create, start, post-create and resume, so onCreate
        // has already picked and shown a topic when the activity is returned.
        return Robolectric.buildActivity(ActivityPrincipal.class, intent).setup().get();
    }

    /**
     * This intent has no FORMULA extra, so onCreate shows topic 0 of Topics.
     */
    private static Intent launcherIntent(Context context) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context, ActivityPrincipal.class);
    }

    /** The title and subtitle shown, and that the content holds the formula image given. */
    public static void assertShows(Activity activity, String titulo, String subtitulo, int idDrawable) {
        assertEquals(titulo, activity.getTitle().toString());
        assertEquals(subtitulo, activity.getActionBar().getSubtitle().toString());
        // The whole content tree is searched because the image can sit at any depth inside the
        // topic's layout.
        assertTrue(holdsImage(activity.findViewById(android.R.id.content), idDrawable));
    }

    private static boolean holdsImage(View view, int idDrawable) {
        if (view instanceof ImageView) {
            // The drawable is matched by the resource id it was created from, so the same image in
            // another view of the tree also counts.
            return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == idDrawable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsImage(((ViewGroup) view).getChildAt(i), idDrawable)) {
                    return true;
                }
            }
        }
        // A view that is neither an ImageView nor a ViewGroup cannot hold the image.
        return false;
    }

    @Test
    public void firstLaunchShowsTheFirstTopicAndSchedulesTheAlarmOnce() {
        // On the first launch PREFS_PRIMERA_EJECUCION reads true, so onCreate calls setAlarm once.
        assertShows(launch(launcherIntent(context)), "Roots", "Powers", R.drawable.image006_dark);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // After the alarm is cancelled, the second launch reads first-run as false and sets
        // nothing, which leaves the count at 0.
        alarmManager.cancel(shadowOf(alarmManager).getScheduledAlarms().get(0).operation);
        launch(launcherIntent(context));
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void storedSpanishShowsSpanishLabels() {
        // The language is stored before the launch because onCreate applies the locale before it
        // sets any view; the image is the same in both languages.
        SharedPreferencesHelper.getInstance().put(context, SharedPreferencesHelper.PREFS_IDIOMA, "es");

        assertShows(launch(launcherIntent(context)), "Raíces", "Potencias", R.drawable.image006_dark);
    }

    @Test
    public void pickingATopicFromTheMenuShowsIt() {
        ActivityPrincipal activity = launch(launcherIntent(context));
        // A PopupMenu supplies an empty Menu, because the test calls onCreateOptionsMenu directly.
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        assertTrue(activity.onCreateOptionsMenu(menu));
        // There is one submenu per unit, 0 to 12.
        assertEquals(13, menu.size());
        // Submenus are ordered by unit number, so index 6 is unit 6.
        assertEquals("Triangles", menu.getItem(6).getTitle().toString());

        // Triangles' third topic reuses the layout of Trigonometry's theorems
        activity.onOptionsItemSelected(menu.getItem(6).getSubMenu().getItem(2));
        // Item id 2 picks index 2 from both getAllEtiquetas and getAllLayouts, so the subtitle and
        // the layout come from the same topic.
        assertShows(activity, "Triangles", "Theorems", R.drawable.image065_dark);
    }
}

package com.zenralia.maths1free;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenralia.maths1free.notification.NotificationAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (not one of the tests): runs ActivityPrincipal as the launcher does or, with
 * -Dformula=ID, as the formula of the day's notification does; prints the title and subtitle it
 * shows and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The id goes in as a string, as the notification sends it; a non-numeric value makes
        // onCreate throw.
        String formula = System.getProperty("formula");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPrincipal.class);
        if (formula == null) {
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent.putExtra(NotificationAlarmService.FORMULA, formula);
        }
        // visible() lays the window out; createBitmap throws if width or height is 0.
        ActivityPrincipal activity = Robolectric.buildActivity(ActivityPrincipal.class, intent).setup().visible().get();
        System.out.println("title: " + activity.getTitle());
        System.out.println("subtitle: " + activity.getActionBar().getSubtitle());

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; opening fails if target/ is missing there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

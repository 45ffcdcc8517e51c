package com.obsatro.telematics.rdt;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in its host, the way Android starts it, and writes a PNG of each screen it
 * reaches under target/: run with {@code mvn test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        Activity splash = AppHost.launch();
        save(splash, "target/screen-1-splash.png");
        Activity next = AppHost.pastSplash(splash);
        save(next, "target/screen-2-" + next.getClass().getSimpleName() + ".png");
    }

    /**
     * Signs in to the fleet server's replacement as its sample user, chooses Bruno Keller and
     * writes the home screen and each screen of the drawer.
     */
    @Test
    public void tour() throws Exception {
        Activity home = HomeTest.home();
        save(home, "target/screen-3-home.png");
        String[] names = {"exceptions", "infringements", "daily-log", "weekly-overview", "guide", "about"};
        // Drawer positions 1 to 6 match names[position - 1]; files are numbered from 4, after the
        // home screen's 3.
        for (int position = 1; position <= names.length; position++) {
            DrawerTest.open(home, position);
            // No condition marks a settled screen, so each is given one second of wall-clock time.
            long settled = System.currentTimeMillis() + 1000;
            AppHost.await(() -> System.currentTimeMillis() > settled);
            save(home, "target/screen-" + (3 + position) + "-" + names[position - 1] + ".png");
        }
    }

    static void save(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Laid out at exactly 1080 by 1920 so every PNG has the same size whatever the test
        // display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}

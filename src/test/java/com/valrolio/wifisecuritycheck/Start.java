/*
 * Runs as a JUnit test under Robolectric, so the app is launched without a device. Phone.start()
 * brings it up ready, text() walks the decor view for its visible texts, and the same view is
 * drawn onto a bitmap of the size it was laid out at.
 */
package com.valrolio.wifisecuritycheck;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test; see README): opens the app on a ready phone, prints its main screen and
 * writes a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w392dp-h800dp-440dpi")
public class Start {

    @Test
    public void start() throws Exception {
        WifiSecurityCheck activity = Phone.start();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        View screen = activity.getWindow().getDecorView();
        System.out.print(Phone.text(screen));
        // NATIVE graphics mode is what makes this drawing produce real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative and resolved against the working directory; if target does not
        // exist there, opening the stream throws.
        File file = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}

/*
 * Draws MainActivity's decor view, and the latest dialog if one is showing, into ARGB_8888 bitmaps
 * sized from the laid-out views at the configured 360x760 dp. It then writes each bitmap as a PNG
 * under target and prints the file's path.
 */
package com.free.pk2.recharge;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

// Starts MainActivity in its host, Robolectric, and draws its screen and welcome dialog to PNGs.
// Not a test: run it with `mvn -q test -Dtest=ShowScreen`.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class ShowScreen {
    @Test
    public void show() throws IOException {
        // NATIVE graphics mode makes Canvas really rasterize, so the PNGs show the screen and are
        // not left blank.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        save(activity.getWindow().getDecorView(), "screen.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // There is no dialog when the activity shows none, for example without a network; then
        // only screen.png is written.
        if (dialog != null) {
            save(dialog.getWindow().getDecorView(), "dialog.png");
        }
    }

    private static void save(View view, String name) throws IOException {
        // A view that has not been laid out has zero width or height, and createBitmap then
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must exist or
        // FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}

package com.evvaren.frulttreez;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvaren.frulttreez.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs MainActivity against the stub server, prints the texts of the home
 * screen and saves its screenshot as target/home.png. Run alone with -Dtest=StartApp.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        MainActivity activity = start(MainActivity.class);
        // the home lists fill from the stub server, and Glide delivers the images on its threads
        for (int i = 0; i < 10; i++) {
            settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Home screen texts:");
        print(root);
        // A new ARGB_8888 bitmap starts transparent, so filling it white keeps areas no view draws
        // white in the PNG. Its size comes from the laid-out decor view, so the settling above
        // must come first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        File out = new File("target/home.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // Hidden views and all their children are left out, GONE and INVISIBLE alike.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Launches MainActivity against the test server, waits until the first screen has both its data
 * and its images, then prints every visible text and renders the window to a PNG file. The image
 * check and the text walk both recurse through the view tree and skip hidden branches, so content
 * under a view that is not VISIBLE neither holds up the wait nor gets printed.
 */
package com.obnenex.query;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.credit.jxsuperss.R;
import com.obnenex.lcrapiddeveloplibrary.viewtype.ProgressActivity;
import com.obnenex.query.UI.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * Starts the server stand-in, launches MainActivity under Robolectric as the host, prints the
 * texts of the first screen and writes it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        System.out.println("server stand-in: " + server.baseUrl());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProgressActivity progress = (ProgressActivity) activity.findViewById(R.id.progress);
        // A finished load is not enough, because images arrive later: the wait also needs every
        // visible ImageView to hold a drawable, and waitFor fails the run after ten seconds.
        waitFor(() -> !progress.isLoading() && imagesShown(progress));
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size, which follows the screen qualifiers in
        // the Config annotation; NATIVE graphics mode lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if the target directory does not exist,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start-screen.png");
    }

    // The tiles', banner's and rows' images, which arrive after the home data.
    private static boolean imagesShown(View view) {
        // A hidden view counts as ready, so a hidden branch never blocks the wait.
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        // A single child without its image makes the whole tree not ready; views that are neither
        // ImageView nor ViewGroup count as ready.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, indented by two spaces, in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

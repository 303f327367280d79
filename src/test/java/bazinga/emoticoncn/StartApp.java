/*
 * Starts MainActivity under Robolectric with native graphics, lets it settle, writes a PNG of the
 * whole window and prints the title and every visible emoticon on the current page. It is a manual
 * check that only prints and saves, and it asserts nothing.
 */
package bazinga.emoticoncn;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a first start would, saves a picture of the screen as
 * target/screen.png and prints the page title and the emoticons shown. Not part of the test run:
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fifty rounds of 100 ms virtual idle plus 20 ms real sleep let both posted tasks and
        // background loads finish before the screen is drawn.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode is what makes draw() produce real pixels; the size comes from the
        // decor view after layout.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Title: " + ((TextView) activity.findViewById(2131296266)).getText());
        ViewFlipper pages = (ViewFlipper) activity.findViewById(R.id.viewFlipper1);
        StringBuilder shown = new StringBuilder();
        collect(pages.getCurrentView(), shown);
        System.out.println("Emoticons shown:" + shown);
    }

    /**
     * Walks the tree depth first and adds the text of each shown emotext view; it does not look
     * inside a matched view, and hidden rows are skipped.
     */
    private static void collect(View view, StringBuilder shown) {
        if (view.getId() == R.id.emotext && view.isShown()) {
            shown.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}

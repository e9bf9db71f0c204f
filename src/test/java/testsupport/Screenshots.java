/*
 * Renders the app's windows into one PNG file under Robolectric's native graphics. save(activity)
 * draws the activity's window, and save(activity, dialog) draws the activity and then the dialog
 * over it. Both go through the private save, which sizes a single bitmap from the first window's
 * display metrics.
 */
package testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what the screen shows as target/screens/NAME.png: each window's decor view is measured,
 * laid out and drawn at the display size, later windows over earlier ones (with the dim a dialog
 * asks for). Needs @GraphicsMode(NATIVE); set the size with @Config(qualifiers = ...).
 */
public final class Screenshots {
    private Screenshots() {
    }

    public static File save(Activity activity, String name) {
        return save(name, activity.getWindow());
    }

    /** A dialog shown over its activity. */
    public static File save(Activity activity, Dialog dialog, String name) {
        return save(name, activity.getWindow(), dialog.getWindow());
    }

    private static File save(String name, Window... windows) {
        // The first window's display size sets the size of the image and of every window's layout.
        DisplayMetrics dm = windows[0].getContext().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Window window : windows) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dim is never drawn under the first window. For a later window with FLAG_DIM_BEHIND,
            // a black layer at dimAmount opacity covers what is already drawn; for example, 0.6
            // gives alpha 153.
            if (window != windows[0] && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            View root = window.getDecorView();
            // Measured EXACTLY at the display size, so each decor view fills the whole image
            // whatever it contains.
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
            root.draw(canvas);
        }
        File file = new File("target/screens", name + ".png");
        // Creates target/screens on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An IO failure is rethrown unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
        return file;
    }
}

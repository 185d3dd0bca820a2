/*
 * Boots the app's launcher activity under Robolectric and saves what it draws as PNG files. Native
 * graphics and the fixed 400x800 dp qualifier make views render into real bitmaps at a known size.
 * Permissions and copied files are put in place before the activity is built. Each capture follows
 * a main-looper idle, so posted work has already run.
 */
package nitin.thecrazyprogrammer.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;

/**
 * The start command (see README): opens the app from its launcher intent as a user would, after
 * copying the files of the folder named by -Dfolder into the device's storage and granting the
 * storage permissions, then writes the window as target/home.png and, with the drawer open,
 * target/drawer.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity exists, so permission checks made during its setup already
        // pass.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        String folder = System.getProperty("folder");
        if (folder != null && !folder.isEmpty())
        {
            copy(new File(folder).toPath(), Environment.getExternalStorageDirectory().toPath());
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(HomeScreen.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        png(home, "target/home.png");
        ((HomeScreen) home).drawerLayout.a();
        shadowOf(Looper.getMainLooper()).idle();
        png(home, "target/drawer.png");
    }

    static void copy(Path from, Path to) throws Exception
    {
        // Files.walk yields each directory before its contents, so a file's folder already exists
        // by the time the file is copied.
        try (Stream<Path> walk = Files.walk(from))
        {
            for (Path p : (Iterable<Path>) walk::iterator)
            {
                // Relativizing and resolving by string keeps the tree shape. For example, from /in
                // and p /in/a/b.txt give storage/a/b.txt, and the root relativizes to an empty
                // path that maps onto to itself.
                Path target = to.resolve(from.relativize(p).toString());
                // Existing files are replaced, so rerunning with the same folder does not fail.
                if (Files.isDirectory(p))
                    Files.createDirectories(target);
                else
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void png(Activity activity, String path) throws Exception
    {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, which is why the activity is fully set up
        // and idled before any capture.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path))
        {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + new File(path).getAbsolutePath());
    }
}

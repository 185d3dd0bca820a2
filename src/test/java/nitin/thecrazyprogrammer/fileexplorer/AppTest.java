/*
 * Base for the Robolectric UI tests: each test grants storage permissions, then calls start() to
 * build HomeScreen and uses the helpers to create files, tap views, pick menu items and press
 * dialog buttons. Every helper that sets work going ends by idling the main looper, so posted
 * tasks and the AsyncTasks run inline have finished before the test asserts.
 */
package nitin.thecrazyprogrammer.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.fragments.FileBrowserFragment;

/** Starts the app as a user would (storage permissions granted) and drives it as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
    protected HomeScreen home;
    protected File storage;

    @Before
    public void grant()
    {
        // Runs AsyncTasks on the calling thread, so background loading finishes within the idle
        // calls.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Files made by file() go under this directory, the same root that FileListLoader and
        // StoragePathUtils read.
        storage = Environment.getExternalStorageDirectory();
    }

    protected HomeScreen start()
    {
        // Launch with ACTION_MAIN through the full setup lifecycle; idling lets start-up tasks
        // finish before tests look at views.
        home = Robolectric.buildActivity(HomeScreen.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        return home;
    }

    protected static void idle()
    {
        // Advances the paused looper's clock by 3 seconds and runs everything due, so delayed
        // posts within that time also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    protected File file(String path, String text) throws Exception
    {
        File file = new File(storage, path);
        // Creates missing parent folders; the path is relative to storage, for example "f/a.txt".
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file))
        {
            writer.write(text);
        }
        return file;
    }

    /** Taps home screen view id (a storage card's list or a category button) and returns the browser. */
    protected FileBrowserFragment tap(int id)
    {
        View view = home.findViewById(id);
        if (view instanceof android.widget.AdapterView)
        {
            // For a list, the first adapter row is built and clicked, so position 0 is what gets
            // tapped.
            ListAdapter adapter = ((android.widget.AdapterView<ListAdapter>) view).getAdapter();
            view = adapter.getView(0, null, (android.view.ViewGroup) view);
        }
        view.performClick();
        idle();
        // The current tab must hold a FileBrowserFragment; the cast fails otherwise.
        return (FileBrowserFragment) home.fragments.get(home.currentTab);
    }

    protected FileBrowserFragment browse()
    {
        return tap(R.id.recyclerView);
    }

    protected static View row(FileBrowserFragment browser, int position)
    {
        // Builds a fresh row from the adapter rather than taking the one on screen.
        return browser.listView.getAdapter().getView(position, null, browser.listView);
    }

    protected static String names(FileBrowserFragment browser)
    {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < browser.items.size(); i++)
            names.append(i == 0 ? "" : ",").append(browser.items.get(i).getFile().getName());
        return names.toString();
    }

    protected void menu(int id)
    {
        // Calls the handler directly with a bare item carrying only the id, so the item need not
        // be in a visible menu.
        home.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    protected static AlertDialog dialog()
    {
        // Latest dialog shown by any activity; press() clicks one of its buttons.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    protected static void press(int which)
    {
        dialog().getButton(which).performClick();
        idle();
    }
}

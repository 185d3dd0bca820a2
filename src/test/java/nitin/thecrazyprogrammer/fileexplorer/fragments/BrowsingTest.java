/*
 * Drives the file browser through HomeScreen as a user would. AppTest's helpers make files under
 * storage, start the activity, click rows and menu items, and read back the listed names. Each
 * test builds its tree first, then asserts on the comma-joined names, the fragment's navigation
 * state and the intents it starts. The expected strings encode the listing rules: folders before
 * files, each group sorted, and dot-files hidden until the setting is turned on.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.Activity.ImageViewer;
import nitin.thecrazyprogrammer.fileexplorer.Activity.TextViewer;
import nitin.thecrazyprogrammer.fileexplorer.AppTest;
import nitin.thecrazyprogrammer.fileexplorer.R;

public class BrowsingTest extends AppTest
{
    @Test
    public void storageListsSortedWithoutHiddenOpensFoldersAndGoesBack() throws Exception
    {
        file("b.txt", "bb");
        file("a/x.txt", "x");
        file("c/y.txt", "y");
        file(".hidden", "h");
        new File(storage, "empty").mkdir();
        start();
        FileBrowserFragment browser = browse();
        // Folders a, c and empty come before the file b.txt. .hidden is absent, since hidden
        // entries are only listed after the setting below is enabled.
        assertEquals("a,c,empty,b.txt", names(browser));

        // Row 1 is c. Opening it pushes a second path and crumb and records the clicked position 1
        // in history.
        row(browser, 1).performClick();
        idle();
        assertEquals("y.txt", names(browser));
        assertEquals(2, browser.pathStack.size());
        assertEquals(2, browser.breadcrumbAdapter.getItemCount());
        assertEquals("[1]", browser.history.toString());
        // Back pops one folder level and empties history instead of leaving the page.
        home.onBackPressed();
        assertEquals("a,c,empty,b.txt", names(browser));
        assertTrue(browser.history.isEmpty());

        row(browser, 2).performClick();
        idle();
        assertEquals(View.VISIBLE, browser.emptyView.getVisibility());
        browser.breadcrumbAdapter.openCrumb(0);
        assertEquals(1, browser.pathStack.size());
        // Swaps row 0's file for one whose listFiles returns null. Opening it must give an empty
        // listing and the empty view rather than a failure.
        browser.items.get(0).setFile(new File(storage, "a")
        {
            @Override
            public File[] listFiles()
            {
                return null; // a folder the app cannot read
            }
        });
        row(browser, 0).performClick();
        idle();
        assertEquals("", names(browser));
        assertEquals(View.VISIBLE, browser.emptyView.getVisibility());
        browser.breadcrumbAdapter.openCrumb(0);

        HomeScreen.settings.setShowHiddenFolders(true);
        // Descending names with hidden entries shown: the folders empty,c,a come first, then the
        // files b.txt,.hidden, since the dot sorts below b.
        menu(R.id.sort_name_desc);
        assertEquals("empty,c,a,b.txt,.hidden", names(browser));
        // b.txt is made the oldest entry, and under sort_date it follows .hidden, so newer entries
        // come first. Under sort_size, b.txt (two bytes) precedes the one-byte .hidden, so larger
        // files come first.
        new File(storage, "b.txt").setLastModified(0);
        menu(R.id.sort_date);
        assertEquals(".hidden,b.txt", names(browser).substring(names(browser).indexOf(".h")));
        menu(R.id.sort_size);
        assertEquals("b.txt,.hidden", names(browser).substring(names(browser).indexOf("b.")));
        menu(R.id.view_mode);
        assertEquals(View.VISIBLE, browser.recyclerView.getVisibility());
        assertEquals(View.GONE, browser.listView.getVisibility());

        // The first back returns to the HomeFragment page; after that, only the second press
        // finishes the activity.
        home.onBackPressed();
        assertTrue(home.fragments.get(0) instanceof HomeFragment);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void filesOpenInTheirViewers() throws Exception
    {
        file("notes.txt", "hello");
        file("odd.qqq", "?");
        file("pics/a.png", "a");
        file("pics/b.png", "b");
        start();
        FileBrowserFragment browser = browse();
        row(browser, 1).performClick();
        assertEquals("text/plain", shadowOf(home).getNextStartedActivity().getType());
        row(browser, 2).performClick();
        assertEquals("*/*", shadowOf(home).getNextStartedActivity().getType());
        row(browser, 0).performClick();
        idle();
        row(browser, 1).performClick();
        Intent image = shadowOf(home).getNextStartedActivity();
        assertEquals("image/png", image.getType());

        // The viewer is built from the very intent the browser started. Menu item 1 plus a
        // positive confirmation deletes b.png from disk, and the viewer then shows a.png.
        Activity viewer = Robolectric.buildActivity(ImageViewer.class, image).setup().get();
        assertEquals("b.png", viewer.getActionBar().getTitle());
        viewer.onOptionsItemSelected(new RoboMenuItem(1));
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(storage, "pics/b.png").exists());
        assertEquals("a.png", viewer.getActionBar().getTitle());

        Activity text = Robolectric.buildActivity(TextViewer.class, new Intent(Intent.ACTION_VIEW,
                Uri.fromFile(new File(storage, "notes.txt")))).setup().get();
        idle();
        assertEquals("hello", ((TextView) text.findViewById(R.id.textView)).getText().toString());
        assertEquals("notes.txt", text.getActionBar().getTitle());
    }

    @Test
    public void categoriesSearchTabsAndScrolling() throws Exception
    {
        for (String name : "a/p.jpg b/s.mp3 v.mp4 z.zip d.pdf".split(" "))
            file(name, "x");
        for (int i = 0; i < 40; i++)
            file("many/f" + i, "x");
        start();
        int[] buttons = { R.id.images, R.id.audios, R.id.videos, R.id.compressed, R.id.documents };
        String[] found = { "p.jpg", "s.mp3", "v.mp4", "z.zip", "d.pdf" };
        for (int i = 0; i < buttons.length; i++)
        {
            assertEquals(found[i], names(tap(buttons[i])));
            home.onBackPressed();
        }

        HomeScreen.settings.setMultipleTabs(true);
        menu(R.id.new_tab);
        assertEquals(1, home.currentTab);
        FileBrowserFragment browser = browse();
        assertTrue(home.fragments.get(0) instanceof HomeFragment);
        SearchView search = (SearchView) ((Toolbar) home.toolbarView).getMenu().findItem(R.id.search).getActionView();
        // A query with no match leaves the full root listing in place rather than showing an empty
        // one.
        search.setQuery("nothing", true);
        idle();
        assertEquals("a,b,many,d.pdf,v.mp4,z.zip", names(browser));
        // Matching ignores case and reaches into subfolders: s.mp3 sits inside b, yet it is
        // listed.
        search.setQuery("MP", true);
        idle();
        assertEquals("s.mp3,v.mp4", names(browser));

        // Sorted by name, row 2 is many; opening it renames tab 1 after that folder.
        menu(R.id.sort_name_asc);
        row(browser, 2).performClick();
        idle();
        assertEquals("many", home.tabTitles.get(1));
        // Selecting row 30 of the 40 files hides the toolbar, and returning to row 0 shows it
        // again.
        browser.listView.setSelection(30);
        idle();
        assertEquals(View.GONE, home.toolbarView.getVisibility());
        browser.listView.setSelection(0);
        idle();
        assertEquals(View.VISIBLE, home.toolbarView.getVisibility());
    }
}

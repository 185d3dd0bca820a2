/*
 * Shows a swipeable pager of the image files in the opened file's folder, with the title following
 * the page in view. onCreate takes the file from the intent's data path, builds the screen through
 * ThemedScreen.setUp and then calls refresh. refresh lists, sorts and binds the images, then moves
 * to the current one. The page listener's b override calls show, which keeps current and the title
 * in step. The delete menu item asks for confirmation and hands current to DeleteImageListener.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.dq;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.utils.FileTypeHelper;

/**
 * Pages through the images of the opened image's folder, sorted by name.
 */
public class ImageViewer extends ThemedScreen
{

    private static final int DELETE = 1;

    /**
     * Sorted by name ignoring case and rebuilt by each refresh; once refresh has bound the pager,
     * current is always one of its entries.
     */
    final ArrayList<File> images = new ArrayList<>();
    ViewPager             viewPager;
    File                  current;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The data URI's path is read as a file path, and refresh later lists this file's parent
        // folder.
        current = new File(getIntent().getData().getPath());
        setUp(R.layout.image_viewer, current.getName());
        viewPager = findViewById(R.id.pager);
        viewPager.setOnPageChangeListener(new dq()
        {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void b(int position)
            {
                show(position);
            }

            @Override
            public void a(int state)
            {
            }
        });
        refresh();
    }

    private void show(int position)
    {
        current = images.get(position);
        getActionBar().setTitle(current.getName());
    }

    void refresh()
    {
        // Taken from the old list before it is cleared; on the first call the list is empty,
        // indexOf gives -1 and this clamps it to 0.
        int position = Math.max(0, images.indexOf(current));
        images.clear();
        File[] files = current.getParentFile() == null ? null : current.getParentFile().listFiles();
        FileTypeHelper types = new FileTypeHelper(this);
        if (files != null)
        {
            for (File file : files)
            {
                if (file.isFile() && types.isImage(file))
                {
                    images.add(file);
                }
            }
        }
        // An empty or unreadable folder closes the screen before any adapter is set, so the pager
        // never gets a list with no pages.
        if (images.isEmpty())
        {
            finish();
            return;
        }
        Collections.sort(images, new Comparator<File>()
        {
            @Override
            public int compare(File a, File b)
            {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        // The shown image, else the one that took the deleted one's place.
        int index = images.indexOf(current);
        // Example: removing the last of six images, at position 5, leaves five, so position
        // becomes min(5, 4) = 4; removing one from the middle keeps the old index.
        position = index >= 0 ? index : Math.min(position, images.size() - 1);
        // A new adapter is made on every refresh so the pager shows the rebuilt list; show is then
        // called directly so current and the title match the chosen page.
        viewPager.setAdapter(new ImagePagerAdapter(this, this, images));
        viewPager.a(position, false);
        show(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        menu.add(0, DELETE, 0, R.string.delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == DELETE)
        {
            new AlertDialog.Builder(new ContextThemeWrapper(this, Customise.getDialogTheme(shownTheme())))
                    .setTitle(getString(R.string.delete))
                    .setMessage(getString(R.string.delete_image, current.getName()))
                    .setPositiveButton(getString(R.string.delete), new DeleteImageListener(this, current))
                    .setNegativeButton(getString(R.string.cancel), new CancelDialogListener(this)).create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

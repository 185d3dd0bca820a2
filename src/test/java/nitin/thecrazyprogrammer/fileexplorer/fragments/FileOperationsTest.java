/*
 * Runs each file operation end to end through menus, dialogs and row clicks, then checks the toast
 * text, the listing and the files on disk. Row indices follow the folders-first listing. Each step
 * therefore depends on the tree that the earlier steps left behind.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.Intent;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import nitin.thecrazyprogrammer.fileexplorer.AppTest;
import nitin.thecrazyprogrammer.fileexplorer.R;

/** File operations from the menu; press(-1) is BUTTON_POSITIVE. */
public class FileOperationsTest extends AppTest {
    @Test
    public void createRenameInfo() throws Exception {
        file("n.txt", "x");
        start();
        var b = browse();
        menu(R.id.new_folder);
        ((TextView) dialog().findViewById(R.id.name)).setText("d");
        press(-1);
        assertEquals("d created", getTextOfLatestToast());
        assertEquals("d,n.txt", names(b));
        menu(R.id.new_folder);
        // An empty name is refused. A duplicate name is refused too, and the dialog stays open for
        // another try.
        press(-1);
        assertEquals("Folder name can not be empty", getTextOfLatestToast());
        ((TextView) dialog().findViewById(R.id.name)).setText("d");
        press(-1);
        assertEquals("Folder already exists", getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        row(b, 1).performLongClick();
        menu(R.id.rename);
        var t = (TextView) dialog().findViewById(R.id.name);
        // The rename field shows the name without its extension, and the extension is kept, so
        // n.txt becomes m.txt.
        assertEquals("n", t.getText().toString());
        t.setText("m");
        press(-1);
        assertEquals("d,m.txt", names(b));
        row(b, 0).performLongClick();
        menu(R.id.info);
        assertEquals("Folder", ((TextView) dialog().findViewById(R.id.type)).getText());
        press(-1);
        menu(R.id.cancel);
    }

    @Test
    public void copyMoveSelectInfoDelete() throws Exception {
        file("a/b/c.txt", "abc");
        file("d/e.txt", "e");
        start();
        var b = browse();
        row(b, 0).performLongClick();
        menu(R.id.copy);
        row(b, 1).performClick();
        idle();
        // Pasting into d copies the whole tree of a, so d/a/b/c.txt appears.
        menu(R.id.paste);
        assertEquals("Copied", getTextOfLatestToast());
        assertEquals("abc", b.fileCollector.readFile(new File(storage, "d/a/b/c.txt")));
        row(b, 0).performLongClick();
        menu(R.id.cut);
        home.onBackPressed();
        // The cut d/a lands in the root, which already holds a, so it arrives as a (1) and d/a is
        // gone.
        menu(R.id.paste);
        assertEquals("Moved", getTextOfLatestToast());
        assertFalse(new File(storage, "d/a").exists());
        assertEquals("abc", b.fileCollector.readFile(new File(storage, "a (1)/b/c.txt")));
        assertEquals("a,a (1),d", names(b));
        // A long click starts selection, and clicks toggle rows in and out. Removing the last
        // selected row ends selection mode.
        row(b, 0).performLongClick();
        row(b, 1).performClick();
        row(b, 1).performClick();
        row(b, 0).performClick();
        assertFalse(FileBrowserFragment.selectionMode);
        row(b, 0).performLongClick();
        menu(R.id.select_all);
        menu(R.id.info);
        assertEquals(storage.getPath(), ((TextView) dialog().findViewById(R.id.path)).getText());
        // The counts include the selected folders themselves: a, a/b, a (1), a (1)/b and d make 5
        // folders. The three text files make 3 files and 3+3+1 = 7 bytes.
        assertEquals("3 files, 5 folders", ((TextView) dialog().findViewById(R.id.contains)).getText());
        assertEquals("7 B", ((TextView) dialog().findViewById(R.id.size)).getText());
        press(-1);
        menu(R.id.cancel);
        row(b, 0).performLongClick();
        menu(R.id.delete);
        // For a alone, the counts are folders a and a/b and the file c.txt.
        assertEquals("1 files, 2 folders", ((TextView) dialog().findViewById(R.id.contains)).getText());
        press(-1);
        assertEquals("Deleted", getTextOfLatestToast());
        assertFalse(new File(storage, "a").exists());
    }

    @Test
    public void zipUnzipShare() throws Exception {
        file("p/y.txt", "yy");
        file("p/q/w.txt", "w");
        var p = new File(storage, "p");
        start();
        var b = browse();
        row(b, 0).performClick();
        idle();
        row(b, 0).performLongClick();
        row(b, 1).performClick();
        // Inside p, q and y.txt are selected, and the archive is named after the current folder:
        // p/p.zip.
        menu(R.id.zip);
        assertTrue(shadowOf(dialog()).getMessage().toString().endsWith(p + "/p.zip"));
        press(-1);
        assertEquals("Zipped", getTextOfLatestToast());
        row(b, 1).performLongClick();
        menu(R.id.unzip);
        press(-1);
        assertEquals("Unzipped", getTextOfLatestToast());
        // Unzipping p.zip extracts into a new folder p inside p, keeping the q subfolder.
        assertEquals("w", b.fileCollector.readFile(new File(p, "p/q/w.txt")));
        assertEquals("yy", b.fileCollector.readFile(new File(p, "p/y.txt")));
        assertEquals("p,q,p.zip,y.txt", names(b));
        row(b, 1).performLongClick();
        // Row 1 is the folder q, not an archive.
        menu(R.id.unzip);
        assertEquals("This file can not be unzipped", getTextOfLatestToast());
        row(b, 2).performLongClick();
        row(b, 3).performClick();
        menu(R.id.share);
        var i = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, i.getAction());
        // Rows 2 and 3, p.zip and y.txt, go out together as one multiple-send intent of file URIs.
        assertEquals("[file://" + p + "/p.zip, file://" + p + "/y.txt]",
                i.getParcelableArrayListExtra(Intent.EXTRA_STREAM).toString());
    }
}

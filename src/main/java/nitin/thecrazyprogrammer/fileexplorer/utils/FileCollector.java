/*
 * Walks folder trees into a flat list and reads whole files as text.
 */
package nitin.thecrazyprogrammer.fileexplorer.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class FileCollector
{
    /**
     * The context is not kept.
     */
    public FileCollector(Context context)
    {
    }

    // Subfolders come before their contents
    public void collect(File folder, List list)
    {
        // An unreadable folder adds nothing. The folder passed in is never added itself, only what
        // lies under it, depth first.
        File[] children = folder.listFiles();
        if (children == null)
            return;
        for (File child : children)
        {
            list.add(child);
            if (child.isDirectory())
                collect(child, list);
        }
    }

    // null when unreadable
    public String readFile(File file)
    {
        // Reads the whole file into memory and decodes it as UTF-8; any failure, a missing file
        // included, returns null.
        try (InputStream in = new FileInputStream(file))
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
        catch (Exception e)
        {
            return null;
        }
    }
}

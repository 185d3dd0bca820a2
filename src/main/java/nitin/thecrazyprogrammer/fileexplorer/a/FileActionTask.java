/*
 * Extracts zip archives in the background and reports the outcome on the main thread.
 * doInBackground walks its own copy of the list and skips anything FileTypeHelper does not count
 * as an archive. Each archive is extracted into a folder beside it. unzip does the entry-by-entry
 * copy, and onPostExecute passes the error flag to the callback.
 */
package nitin.thecrazyprogrammer.fileexplorer.a;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import nitin.thecrazyprogrammer.fileexplorer.callbacks.UnzipCallback;
import nitin.thecrazyprogrammer.fileexplorer.utils.FileTypeHelper;

/**
 * Unzips each selected archive into its folder + its name without extension
 */
public class FileActionTask extends AsyncTask<Void, Void, Boolean>
{
    private final ArrayList<File> files;
    private final UnzipCallback callback;
    private final FileTypeHelper types;

    public FileActionTask(Context context, ArrayList files, UnzipCallback callback)
    {
        // A copy, so later changes to the caller's list do not affect the running task.
        this.files = new ArrayList<File>(files);
        this.callback = callback;
        types = new FileTypeHelper(context);
    }

    // Returns true on error
    @Override
    protected Boolean doInBackground(Void... params)
    {
        boolean error = false;
        for (File archive : files)
        {
            if (!types.isArchive(archive))
                continue;
            String name = archive.getName();
            // Example: /sdcard/photos.zip is extracted into /sdcard/photos.
            File target = new File(archive.getParentFile(), name.substring(0, name.lastIndexOf('.')));
            try
            {
                unzip(archive, target);
            }
            catch (IOException e)
            {
                // One failed archive marks the whole run as failed, but the loop goes on to the
                // remaining archives.
                error = true;
            }
        }
        return error;
    }

    public static void unzip(File archive, File target) throws IOException
    {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(archive)))
        {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null)
            {
                File out = new File(target, entry.getName());
                // A directory entry needs its own folder to exist; a file entry needs its parent,
                // so a/b.txt needs target/a.
                File dir = entry.isDirectory() ? out : out.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new IOException("Cannot create " + dir);
                if (entry.isDirectory())
                    continue;
                try (OutputStream os = new FileOutputStream(out))
                {
                    int n;
                    // read stops at the end of the current entry, and the output is closed before
                    // the next getNextEntry; an existing file at the same path is overwritten.
                    while ((n = in.read(buffer)) > 0)
                        os.write(buffer, 0, n);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean error)
    {
        callback.onUnzipComplete(error);
    }
}

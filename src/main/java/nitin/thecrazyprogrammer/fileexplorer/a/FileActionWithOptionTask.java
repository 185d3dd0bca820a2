/*
 * Writes one zip of the chosen files and folders in the background, then reports to the callback
 * on the main thread. doInBackground opens the target once and hands each item to add. add
 * recurses into folders and copies file bytes. On any IOException the partial zip is deleted and
 * an error text is returned.
 */
package nitin.thecrazyprogrammer.fileexplorer.a;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.callbacks.ZipCallback;

/**
 * Zips the selected files and folders (recursively, names relative to their folder) into targetPath
 */
public class FileActionWithOptionTask extends AsyncTask<Void, Void, String>
{
    private final Context context;
    private final ArrayList<File> files;
    private final ZipCallback callback;
    private final File target;

    public FileActionWithOptionTask(Context context, ArrayList files, ZipCallback callback, String targetPath)
    {
        this.context = context;
        // Copied so the caller can change its own list while the task runs.
        this.files = new ArrayList<File>(files);
        this.callback = callback;
        target = new File(targetPath);
    }

    // Returns null on success, else the error text
    @Override
    protected String doInBackground(Void... params)
    {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target)))
        {
            // Each top-level item is named by its own name; for example, folder docs holding a.txt
            // gives the entries docs/ and docs/a.txt.
            for (File file : files)
                add(out, file, file.getName());
            return null;
        }
        catch (IOException e)
        {
            target.delete();
            // The text is the app's error string, a colon and the exception message.
            return context.getString(R.string.error) + ": " + e.getMessage();
        }
    }

    private void add(ZipOutputStream out, File file, String name) throws IOException
    {
        if (file.equals(target))
            return; // never zip the archive into itself
        if (file.isDirectory())
        {
            // Every folder gets its own entry, so empty folders are kept; a folder whose listFiles
            // returns null is stored empty.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null)
                for (File child : children)
                    add(out, child, name + "/" + child.getName());
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file))
        {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
        out.closeEntry();
    }

    @Override
    protected void onPostExecute(String error)
    {
        // The error flag is simply whether an error text came back.
        callback.onZipComplete(error != null, error);
    }
}

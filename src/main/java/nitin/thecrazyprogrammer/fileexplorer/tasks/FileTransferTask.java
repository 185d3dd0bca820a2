/*
 * Copies or moves files and folders into one destination folder off the main thread and reports
 * through TransferCallback. setDestination must run before execute, since every target is resolved
 * against it. A move first tries a plain rename and falls back to copy followed by a recursive
 * delete. A failure doesn't stop the loop; the last error text reaches the callback.
 */
package nitin.thecrazyprogrammer.fileexplorer.tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.callbacks.TransferCallback;

/**
 * Copies or moves files and folders (recursively) into the destination folder
 */
public class FileTransferTask extends AsyncTask<Void, Void, String>
{
    private final Context context;
    private final ArrayList<File> files;
    private final boolean move;
    private final TransferCallback callback;
    private File destination;

    public FileTransferTask(Context context, ArrayList files, boolean move, TransferCallback callback)
    {
        this.context = context;
        // Copied so changes to the caller's list after construction don't affect the run.
        this.files = new ArrayList<File>(files);
        this.move = move;
        this.callback = callback;
    }

    public void setDestination(String path)
    {
        destination = new File(path);
    }

    // Returns null on success, else the error text
    @Override
    protected String doInBackground(Void... params)
    {
        String error = null;
        for (File source : files)
        {
            try
            {
                transfer(source);
            }
            catch (IOException e)
            {
                error = context.getString(R.string.error) + ": " + e.getMessage();
            }
        }
        return error;
    }

    private void transfer(File source) throws IOException
    {
        File target = new File(destination, source.getName());
        // Moving a file onto itself does nothing.
        if (move && target.getCanonicalPath().equals(source.getCanonicalPath()))
            return;
        // Refuses a destination inside the source or equal to it: source '/a' and destination
        // '/a/b' give '/a/b/', which starts with '/a/'. The added separator keeps '/ab' from
        // matching '/a'.
        if ((destination.getCanonicalPath() + File.separator).startsWith(source.getCanonicalPath() + File.separator))
            throw new IOException(source.getName() + " into itself");
        // Applies to moves as well, so a name clash never overwrites an existing file.
        target = freeName(target);
        // A rename that fails, for example across storages, falls through to copy.
        if (move && source.renameTo(target))
            return;
        copy(source, target);
        if (move && !delete(source))
            throw new IOException(source.getName());
    }

    // "a.txt" -> "a (1).txt" while the name is taken
    static File freeName(File target)
    {
        String name = target.getName();
        // A folder keeps its whole name as base, and a leading dot is no extension, so '.hidden'
        // becomes '.hidden (1)'.
        int dot = target.isDirectory() ? -1 : name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        // Each try rebuilds the name from base, giving 'a (1).txt', then 'a (2).txt'.
        for (int i = 1; target.exists(); i++)
            target = new File(target.getParentFile(), base + " (" + i + ")" + ext);
        return target;
    }

    static void copy(File source, File target) throws IOException
    {
        if (source.isDirectory())
        {
            if (!target.isDirectory() && !target.mkdirs())
                throw new IOException(target.getName());
            File[] children = source.listFiles();
            // An unreadable folder aborts the rest of this source's copy with the folder's name as
            // the message.
            if (children == null)
                throw new IOException(source.getName());
            for (File child : children)
                copy(child, new File(target, child.getName()));
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target))
        {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buffer)) > 0)
                out.write(buffer, 0, n);
        }
    }

    /**
     * Children go first, because a folder must be empty before it can be deleted. The result
     * reflects only the top file, so a failed child surfaces as the parent's failure.
     */
    public static boolean delete(File file)
    {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        return file.delete();
    }

    @Override
    protected void onPostExecute(String error)
    {
        // The flag is true whenever any source failed.
        callback.onTransferComplete(error != null, error);
    }
}

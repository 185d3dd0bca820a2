/*
 * Counts the files and folders in a given list and sums the files' sizes in the background, then
 * writes both lines into the two TextViews. It does not descend into folders, so a caller wanting
 * totals for a tree passes the expanded list.
 */
package nitin.thecrazyprogrammer.fileexplorer.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.utils.StoragePathUtils;

/**
 * Counts the files and folders of a list (expanded by FileCollector) and their size
 */
public class FolderSizeTask extends AsyncTask<Void, Void, long[]>
{
    private final Context context;
    private final TextView contains;
    private final TextView size;
    private final ArrayList<File> files;

    public FolderSizeTask(Context context, TextView contains, TextView size, ArrayList<File> files)
    {
        this.context = context;
        this.contains = contains;
        this.size = size;
        this.files = new ArrayList<>(files);
    }

    // {files, folders, bytes}
    @Override
    protected long[] doInBackground(Void... params)
    {
        long[] counts = new long[3];
        // Duplicates count once: [a.txt of 100 bytes, dir, a.txt] gives 1 file, 1 folder and 100
        // bytes.
        for (File file : new LinkedHashSet<>(files))
        {
            if (file.isDirectory())
                counts[1]++;
            else
            {
                counts[0]++;
                // Only file lengths are added; folders add nothing to the size.
                counts[2] += file.length();
            }
        }
        return counts;
    }

    @Override
    protected void onPostExecute(long[] counts)
    {
        contains.setText(counts[0] + " " + context.getString(R.string.files) + ", "
                + counts[1] + " " + context.getString(R.string.folders));
        size.setText(StoragePathUtils.formatSize(counts[2]));
    }
}

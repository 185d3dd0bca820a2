/*
 * Holds a folder with the files found in it and a filtered subset; getRootPath maps the folder to
 * the storage root it lies on.
 */
package nitin.thecrazyprogrammer.fileexplorer.models;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * The folder a category loader walks, and what it found
 */
public class DirectoryListing
{
    private File directory;
    private boolean primaryStorage;
    private ArrayList<File> files = new ArrayList<>();
    private ArrayList<File> filterResults = new ArrayList<>();

    public File getDirectory()
    {
        return directory;
    }

    public void setDirectory(File directory)
    {
        this.directory = directory;
    }

    // Interned, so callers may compare root paths with ==
    public String getRootPath()
    {
        String primary = Environment.getExternalStorageDirectory().getPath();
        String path = directory.getPath();
        // Any folder under primary, such as its DCIM, maps to primary, and other folders map to
        // themselves. The separator check keeps a sibling such as '/storage/emulated/01' from
        // matching '/storage/emulated/0'.
        if (path.equals(primary) || path.startsWith(primary + File.separator))
            return primary.intern();
        return path.intern();
    }

    public void setPrimaryStorage(boolean primaryStorage)
    {
        this.primaryStorage = primaryStorage;
    }

    public ArrayList<File> getFiles()
    {
        return files;
    }

    public void setFiles(ArrayList<File> files)
    {
        // Stores the caller's list itself, and getFiles hands that same list back, so both sides
        // share it.
        this.files = files;
    }

    public ArrayList<File> getFilterResults()
    {
        return filterResults;
    }

    public void setFilterResults(ArrayList<File> filterResults)
    {
        this.filterResults = filterResults;
    }
}

/*
 * Plain holder for one storage card: display name, free-space text, icon, progress and root
 * folder. BreadcrumbAdapter matches a crumb's folder against getFile to show this entry's name
 * instead.
 */
package nitin.thecrazyprogrammer.fileexplorer.models;

import java.io.File;

/**
 * One storage card of the home tab
 */
public class StorageEntry
{
    private String name;
    private String storageLeft;
    private int icon;
    private int progress;
    private File file;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getStorageLeft()
    {
        return storageLeft;
    }

    public void setStorageLeft(String storageLeft)
    {
        this.storageLeft = storageLeft;
    }

    public int getIcon()
    {
        return icon;
    }

    public void setIcon(int icon)
    {
        this.icon = icon;
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    public File getFile()
    {
        return file;
    }

    public void setFile(File file)
    {
        this.file = file;
    }

    // Interned, so callers may compare root paths with ==
    public String getRootPath()
    {
        // file must be set first; the path's interned form can be compared with
        // DirectoryListing.getRootPath.
        return file.getPath().intern();
    }
}

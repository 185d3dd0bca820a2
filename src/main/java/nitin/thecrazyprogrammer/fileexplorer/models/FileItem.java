/*
 * Pairs a file with an optional thumbnail; FileListAdapter.showIcon draws the thumbnail when it is
 * set and falls back to the folder or file icon when it is null.
 */
package nitin.thecrazyprogrammer.fileexplorer.models;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * One row of a folder listing: the file and its thumbnail (null if none)
 */
public class FileItem
{
    private File file;
    private Drawable thumbnail;

    public File getFile()
    {
        return file;
    }

    public void setFile(File file)
    {
        this.file = file;
    }

    public Drawable getThumbnail()
    {
        return thumbnail;
    }

    public void setThumbnail(Drawable thumbnail)
    {
        this.thumbnail = thumbnail;
    }
}

/*
 * Builds category lists by walking the storage tree recursively and keeping every regular file
 * whose lowercased extension is in one of FileTypeHelper's sets. Audio, video and document lists
 * start at the directory of the given listing and come back as a new listing whose files and
 * filter results are separate lists with the same entries. Image and archive lists start at the
 * primary external storage directory and come back as plain lists. The walk skips directories
 * whose name starts with a dot and keeps matches in the order listFiles returns them, without
 * sorting.
 */
package nitin.thecrazyprogrammer.fileexplorer.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import nitin.thecrazyprogrammer.fileexplorer.models.DirectoryListing;

/**
 * Category lists, found on the storage itself so that they work without a media database
 */
public class FileListLoader
{
    public DirectoryListing loadAudio(Context context, DirectoryListing listing)
    {
        return load(listing, FileTypeHelper.AUDIO);
    }

    public DirectoryListing loadVideos(Context context, DirectoryListing listing)
    {
        return load(listing, FileTypeHelper.VIDEO);
    }

    public DirectoryListing loadDocuments(Context context, DirectoryListing listing)
    {
        return load(listing, FileTypeHelper.DOCUMENTS);
    }

    // The compressed archives of the primary storage
    public ArrayList<File> loadRecent(Context context)
    {
        ArrayList<File> found = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), FileTypeHelper.COMPRESSED, found);
        return found;
    }

    public ArrayList<File> loadImages(Context context)
    {
        ArrayList<File> found = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), FileTypeHelper.IMAGES, found);
        return found;
    }

    private DirectoryListing load(DirectoryListing listing, Set<String> extensions)
    {
        ArrayList<File> found = new ArrayList<>();
        walk(listing.getDirectory(), extensions, found);
        DirectoryListing result = new DirectoryListing();
        result.setDirectory(listing.getDirectory());
        result.setFiles(found);
        // A separate copy, so later changes to the filter results do not alter the full file list.
        result.setFilterResults(new ArrayList<>(found));
        return result;
    }

    private void walk(File dir, Set<String> extensions, ArrayList<File> found)
    {
        // listFiles gives null for a path that is not a directory or cannot be read, and dir may
        // itself be null; either way nothing is added.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null)
            return;
        for (File child : children)
        {
            if (child.isDirectory())
            {
                // Dot-directories are never descended into, but dot-files in visited folders are
                // still matched by their extension.
                if (!child.getName().startsWith("."))
                    walk(child, extensions, found);
            }
            else if (extensions.contains(FileTypeHelper.extension(child)))
                found.add(child);
        }
    }
}

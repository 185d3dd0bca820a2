/*
 * Builds comparators for a folder listing. Every mode first puts folders before files, then uses
 * the chosen key, and falls back to case-insensitive name order when that key ties.
 */
package nitin.thecrazyprogrammer.fileexplorer.Helpers;

import java.io.File;
import java.util.Comparator;

/**
 * Orders of a folder listing; folders always come first
 */
public class FileSorter
{
    // 0 name A-Z, 1 name Z-A, 2 newest first, 3 largest first; other values sort by name
    public Comparator<File> getComparator(final int sortMode)
    {
        return new Comparator<File>()
        {
            @Override
            public int compare(File a, File b)
            {
                // Reached only when the kinds differ; for example, a folder compared with a file
                // gives -1, so the folder sorts first.
                if (a.isDirectory() != b.isDirectory())
                    return a.isDirectory() ? -1 : 1;
                int byName = a.getName().compareToIgnoreCase(b.getName());
                switch (sortMode)
                {
                    case 1:
                        return -byName;
                    case 2:
                    {
                        // Comparing b before a puts the newest first: a modified at 2000 and b at
                        // 1000 gives -1, so a comes first.
                        int byDate = Long.compare(b.lastModified(), a.lastModified());
                        return byDate != 0 ? byDate : byName;
                    }
                    case 3:
                    {
                        // Past the first check both items are the same kind, so two folders tie on
                        // size and are ordered by name.
                        int bySize = a.isDirectory() ? 0 : Long.compare(b.length(), a.length());
                        return bySize != 0 ? bySize : byName;
                    }
                    default:
                        return byName;
                }
            }
        };
    }

    public Comparator<File> getDefaultComparator()
    {
        return getComparator(0);
    }
}

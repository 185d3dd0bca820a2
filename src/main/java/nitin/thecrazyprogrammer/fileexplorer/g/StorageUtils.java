/*
 * Finds the roots of removable storages from the app's external files folders.
 */
package nitin.thecrazyprogrammer.fileexplorer.g;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils
{
    // Removable storages: the app folders after the first, cut before /Android/data
    public static List<File> getExternalStorages(Context context)
    {
        List<File> storages = new ArrayList<>();
        File[] dirs = context.getExternalFilesDirs(null);
        // Index 0 is primary storage, so the loop starts at 1; a null entry is a storage not
        // available right now.
        for (int i = 1; i < dirs.length; i++)
        {
            if (dirs[i] == null)
                continue;
            String path = dirs[i].getPath();
            int cut = path.indexOf("/Android/data");
            // '/storage/card/Android/data/pkg/files' becomes '/storage/card'; a path without the
            // marker is kept whole, and duplicates are dropped.
            File root = new File(cut > 0 ? path.substring(0, cut) : path);
            if (root.exists() && root.canRead() && !storages.contains(root))
                storages.add(root);
        }
        return storages;
    }
}

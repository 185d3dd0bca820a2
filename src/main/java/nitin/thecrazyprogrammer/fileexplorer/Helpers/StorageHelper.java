/*
 * Takes a Context and keeps nothing, so constructing it has no effect.
 */
package nitin.thecrazyprogrammer.fileexplorer.Helpers;

import android.content.Context;

/**
 * Only constructed by FileBrowserFragment; it holds no work of its own
 */
public class StorageHelper
{
    public StorageHelper(Context context)
    {
    }
}

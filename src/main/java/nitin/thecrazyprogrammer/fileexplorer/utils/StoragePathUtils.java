/*
 * Turns a storage root's free and total space into display text and a used percentage, with sizes
 * written in 1024-based units.
 */
package nitin.thecrazyprogrammer.fileexplorer.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

import nitin.thecrazyprogrammer.fileexplorer.R;

public class StoragePathUtils
{
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String formatSize(long bytes)
    {
        // Negative input is shown as "0 B".
        double size = Math.max(0, bytes);
        int unit = 0;
        // Divides by 1024 until below 1024 or at TB; example 1536 gives "1.5 KB", 1024 gives "1
        // KB" because "#.#" drops a trailing zero, and sizes past 1024 TB stay in TB.
        while (size >= 1024 && unit < UNITS.length - 1)
        {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("#.#").format(size) + " " + UNITS[unit];
    }

    public static String getStorageText(Context context, File storage)
    {
        return formatSize(storage.getFreeSpace()) + " " + context.getString(R.string.free_of) + " "
                + formatSize(storage.getTotalSpace());
    }

    // 0 when the size is unknown
    public static int getUsedPercent(File storage)
    {
        long total = storage.getTotalSpace();
        if (total <= 0)
            return 0;
        // Clamped to 0..100; example total 200 and free 50 gives 150*100/200 = 75.
        return (int) Math.max(0, Math.min(100, (total - storage.getFreeSpace()) * 100 / total));
    }

    public static String getStorageName(File storage)
    {
        // A root such as "/" has an empty name, so its path is shown instead.
        return storage.getName().isEmpty() ? storage.getPath() : storage.getName();
    }

    public static String getInternalStorageText(Context context)
    {
        return getStorageText(context, Environment.getExternalStorageDirectory());
    }

    public static int getInternalUsedPercent(Context context)
    {
        return getUsedPercent(Environment.getExternalStorageDirectory());
    }
}

/*
 * Classifies files by the text after the last dot, lowercased with the root locale, and derives
 * what the UI shows for them: a MIME type, a downscaled image thumbnail or the icon stored inside
 * an APK. The static extension sets are shared with FileListLoader, which walks storage with them.
 * The instance methods need the Context given at construction for resources and the package
 * manager.
 */
package nitin.thecrazyprogrammer.fileexplorer.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class FileTypeHelper
{
    /**
     * Membership is tested against extension(), so every entry must be lowercase and without a
     * leading dot.
     */
    static final Set<String> IMAGES = set("jpg", "jpeg", "png", "gif", "bmp", "webp");
    static final Set<String> AUDIO = set("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "wma", "opus", "mid");
    static final Set<String> VIDEO = set("mp4", "mkv", "avi", "3gp", "webm", "mov", "flv", "wmv", "m4v");
    static final Set<String> DOCUMENTS = set("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt",
            "rtf", "odt", "ods", "odp", "csv", "epub");
    static final Set<String> COMPRESSED = set("zip", "rar", "7z", "tar", "gz");
    /**
     * Target edge in pixels; the sample size keeps doubling only while both decoded sides would
     * stay at least this large.
     */
    private static final int THUMB_SIZE = 96;

    private final Context context;

    public FileTypeHelper(Context context)
    {
        this.context = context;
    }

    static Set<String> set(String... extensions)
    {
        return new HashSet<>(Arrays.asList(extensions));
    }

    static String extension(File file)
    {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // No dot gives an empty string, a trailing dot also gives empty, and ".hidden" gives
        // "hidden". Example: "Photo.JPG" gives "jpg".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public boolean isImage(File file)
    {
        return file.isFile() && IMAGES.contains(extension(file));
    }

    public boolean isApk(File file)
    {
        return file.isFile() && extension(file).equals("apk");
    }

    // Archives the unzip task can open
    public boolean isArchive(File file)
    {
        return file.isFile() && extension(file).equals("zip");
    }

    public String getMimeType(File file)
    {
        String ext = extension(file);
        // An empty extension skips the lookup and returns null; MimeTypeMap also returns null for
        // extensions it does not know.
        return ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
    }

    public Drawable getImageThumbnail(File file)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Example 1000x800: sample goes 1, 2, 4, 8 because 1000/8=125 and 800/8=100 are still at
        // least 96; at 16 the width is 62, so it stops at 8 and decodes about 125x100. An
        // unreadable size leaves the loop unrun and sample at 1.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE)
            sample *= 2;
        // Fresh options so the second pass decodes pixels instead of bounds only.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // A file that cannot be decoded gives null rather than a drawable.
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    public Drawable getApkIcon(File file)
    {
        try
        {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);
            if (info == null || info.applicationInfo == null)
                return null;
            ApplicationInfo app = info.applicationInfo;
            // Points both source paths at the APK file so loadIcon reads the icon from that
            // archive.
            app.sourceDir = file.getPath();
            app.publicSourceDir = file.getPath();
            return app.loadIcon(pm);
        }
        catch (Exception e)
        {
            // Any failure while parsing the archive or loading its icon gives null, the same as an
            // archive with no package info.
            return null;
        }
    }
}

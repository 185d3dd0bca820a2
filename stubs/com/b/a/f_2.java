// Stand-in for the image loader: decodes a file Uri with BitmapFactory, sampled to ~1024 px.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.b.a.d.b.e;

import java.io.File;

public class f_2
{
    private Uri uri;
    private int error;

    public static f_2 b(Context context)
    {
        return new f_2();
    }

    public f_2 a(Uri uri)
    {
        this.uri = uri;
        return this;
    }

    public f_2 b()
    {
        return this;
    }

    public f_2 c()
    {
        return this;
    }

    public f_2 a(e strategy)
    {
        return this;
    }

    // Ignored: decoding is immediate, so a placeholder is never seen
    public f_2 b(int placeholderRes)
    {
        return this;
    }

    public f_2 a(int errorRes)
    {
        error = errorRes;
        return this;
    }

    /**
     * Decoding runs synchronously on the calling thread in this stub, whereas the image loader it
     * imitates loads in the background and sets the view later.
     */
    public void a(ImageView view)
    {
        Bitmap bitmap = null;
        String path = uri == null ? null : uri.getPath();
        if (path != null && new File(path).canRead())
        {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1024) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, o);
        }
        if (bitmap != null) view.setImageBitmap(bitmap);
        else if (error != 0) view.setImageResource(error);
    }
}

// Stand-in for the image loader's DiskCacheStrategy (no cache is kept).
package com.b.a.d.b;

public enum e
{
    RESULT
}

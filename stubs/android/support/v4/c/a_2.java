// Stand-in for the support ContextCompat: checks a permission (0 = granted).
package android.support.v4.c;

import android.content.Context;

public class a_2
{
    public static int a(Context context, String permission)
    {
        return context.checkSelfPermission(permission);
    }
}

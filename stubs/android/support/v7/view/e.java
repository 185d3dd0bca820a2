// Stand-in for the support ContextThemeWrapper.
package android.support.v7.view;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class e extends ContextThemeWrapper
{
    public e(Context base, int themeRes)
    {
        super(base, themeRes);
    }
}

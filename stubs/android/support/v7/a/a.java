// Stand-in for the support ActionBar: hands on to the activity's framework action bar (none: nothing).
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class a
{
    private final Activity activity;

    a(Activity activity)
    {
        this.activity = activity;
    }

    private ActionBar bar()
    {
        return activity.getActionBar();
    }

    public void a(CharSequence title)
    {
        if (bar() != null) bar().setTitle(title);
    }

    public void a(boolean homeAsUp)
    {
        if (bar() != null) bar().setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void b(boolean enabled)
    {
        if (bar() != null) bar().setHomeButtonEnabled(enabled);
    }
}

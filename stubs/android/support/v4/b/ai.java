// Stand-in for the support FragmentManager: wraps android.app.FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class ai
{
    final FragmentManager m;

    public ai(FragmentManager m)
    {
        this.m = m;
    }

    public bc a()
    {
        return new bc(this, m.beginTransaction());
    }
}

// Stand-in for the support FragmentTransaction: wraps android.app.FragmentTransaction, commits at once.
package android.support.v4.b;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class bc
{
    private final ai f;
    private final FragmentTransaction x;

    bc(ai f, FragmentTransaction x)
    {
        this.f = f;
        this.x = x;
    }

    public bc a(int containerId, Fragment fragment, String tag)
    {
        x.add(containerId, fragment, tag);
        return this;
    }

    public bc b(Fragment fragment)
    {
        x.detach(fragment);
        return this;
    }

    public bc c(Fragment fragment)
    {
        x.attach(fragment);
        return this;
    }

    public bc d(Fragment fragment)
    {
        x.remove(fragment);
        return this;
    }

    public int c()
    {
        int id = x.commitAllowingStateLoss();
        try
        {
            f.m.executePendingTransactions();
        }
        catch (IllegalStateException e)
        {
            // already executing: the pending transaction runs in the same pass
        }
        return id;
    }
}

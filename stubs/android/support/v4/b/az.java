// Stand-in for the support FragmentPagerAdapter: each shown page is fragment a(pos), added into the pager.
package android.support.v4.b;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.bm;
import android.view.View;
import android.view.ViewGroup;

public abstract class az extends bm
{
    private final FragmentManager m;

    public az(FragmentManager m)
    {
        this.m = m;
    }

    public abstract Fragment a(int position);

    @Override
    public Object a(ViewGroup container, int position)
    {
        if (container.getId() == View.NO_ID)
        {
            container.setId(View.generateViewId());
        }
        Fragment f = a(position);
        if (!f.isAdded())
        {
            commit(m.beginTransaction().add(container.getId(), f, null));
        }
        return f;
    }

    @Override
    public void a(ViewGroup container, int position, Object object)
    {
        // Removes the fragment outright, whereas the support FragmentPagerAdapter only detaches it
        // and keeps it in the manager.
        commit(m.beginTransaction().remove((Fragment) object));
    }

    @Override
    public boolean a(View view, Object object)
    {
        return ((Fragment) object).getView() == view;
    }

    // Commits at once
    private void commit(FragmentTransaction x)
    {
        x.commitAllowingStateLoss();
        try
        {
            m.executePendingTransactions();
        }
        catch (IllegalStateException e)
        {
            // already executing: the pending transaction runs in the same pass
        }
    }
}

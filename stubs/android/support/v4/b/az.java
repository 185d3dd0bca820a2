// Stand-in for the support FragmentPagerAdapter: each shown page is fragment a(pos), added into the pager.
package android.support.v4.b;

import android.support.v4.view.bm;
import android.view.View;
import android.view.ViewGroup;

public abstract class az extends bm
{
    private final ai m;

    public az(ai m)
    {
        this.m = m;
    }

    public abstract t a(int position);

    @Override
    public Object a(ViewGroup container, int position)
    {
        if (container.getId() == View.NO_ID)
        {
            container.setId(View.generateViewId());
        }
        t f = a(position);
        if (!f.isAdded())
        {
            m.a().a(container.getId(), f, null).c();
        }
        return f;
    }

    @Override
    public void a(ViewGroup container, int position, Object object)
    {
        m.a().d((t) object).c();
    }

    @Override
    public boolean a(View view, Object object)
    {
        return ((t) object).getView() == view;
    }
}

// Stand-in for the support PagerAdapter: pages for ViewPager; c() makes the pager rebuild its page.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class bm
{
    ViewPager pager;

    public abstract Object a(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    public abstract boolean a(View view, Object object);

    public abstract int b();

    public CharSequence b(int position)
    {
        return null;
    }

    public void c()
    {
        if (pager != null)
        {
            // Always rebuilds the page, whereas the support adapter keeps pages whose
            // getItemPosition reports them unchanged.
            pager.populate();
        }
    }
}

// Stand-in for the support DrawerLayout: child 0 is the content, child 1 the drawer, shown only while open.
package android.support.v4.widget;

import android.content.Context;
import android.support.v7.a.e;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout
{
    private e listener;

    public DrawerLayout(Context context)
    {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child)
    {
        super.onViewAdded(child);
        // The drawer is simply the second child; the support DrawerLayout picks it by
        // layout_gravity.
        if (indexOfChild(child) == 1)
        {
            child.setVisibility(GONE);
            child.setClickable(true); // touches on the open drawer stay off the content
        }
    }

    private View drawer()
    {
        return getChildAt(1);
    }

    public void setDrawerListener(e l)
    {
        listener = l;
    }

    public boolean c()
    {
        return drawer() != null && drawer().getVisibility() == VISIBLE;
    }

    public void a()
    {
        if (drawer() == null || c()) return;
        // Appears at once, with no slide animation or scrim.
        drawer().setVisibility(VISIBLE);
        if (listener != null) listener.a(drawer());
    }

    public void b()
    {
        if (!c()) return;
        drawer().setVisibility(GONE);
        if (listener != null) listener.b(drawer());
    }
}

// Stand-in for the support ViewPager: a FrameLayout showing the adapter's page; a sideways fling turns pages.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout
{
    private bm adapter;
    private dq listener;
    private int current, shown;
    private Object page;
    private final GestureDetector flings;

    public ViewPager(Context context)
    {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        flings = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy)
            {
                if (Math.abs(vx) <= Math.abs(vy))
                {
                    return false;
                }
                a(current + (vx < 0 ? 1 : -1), true);
                return true;
            }
        });
    }

    public void setAdapter(bm a)
    {
        clear();
        if (adapter != null)
        {
            adapter.pager = null;
        }
        adapter = a;
        current = 0;
        if (a != null)
        {
            a.pager = this;
        }
        populate();
    }

    public bm getAdapter()
    {
        return adapter;
    }

    public void setOnPageChangeListener(dq l)
    {
        listener = l;
    }

    /**
     * smooth is ignored, and the page changes at once with no scroll animation, unlike the support
     * ViewPager.
     */
    public void a(int item, boolean smooth)
    {
        if (adapter == null || item < 0 || item >= adapter.b() || (item == current && page != null))
        {
            return;
        }
        boolean changed = item != current;
        current = item;
        populate();
        if (changed && listener != null)
        {
            // Only the page-selected callback is ever called here; the scroll-offset and
            // scroll-state callbacks never fire, unlike in the support ViewPager.
            listener.b(item);
        }
    }

    void populate()
    {
        clear();
        if (adapter != null && adapter.b() > 0)
        {
            current = Math.min(current, adapter.b() - 1);
            // Only the current page exists at a time, whereas the support ViewPager also keeps
            // neighbouring pages alive.
            page = adapter.a(this, shown = current);
        }
    }

    private void clear()
    {
        if (page != null)
        {
            Object old = page;
            page = null;
            adapter.a(this, shown, old);
        }
    }

    // Sees every touch; a fling cancels it for the page's views
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        if (flings.onTouchEvent(event))
        {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.dispatchTouchEvent(event);
        return true;
    }
}

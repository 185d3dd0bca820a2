// Stand-in for the design TabLayout: a scrolling row of TextView tabs; tapping one selects it.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView
{
    private final LinearLayout row;
    private final ArrayList<cj> tabs = new ArrayList<>();
    private ce listener;
    private int selected = -1;

    public TabLayout(Context context)
    {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectedListener(ce l)
    {
        listener = l;
    }

    public cj a()
    {
        TextView v = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        v.setPadding(pad, 0, pad, 0);
        v.setGravity(Gravity.CENTER);
        v.setAllCaps(true);
        // Unselected tabs are only dimmed; no indicator line is drawn, unlike the design
        // TabLayout.
        v.setAlpha(0.6f);
        return new cj(v);
    }

    public void a(final cj tab)
    {
        tab.position = tabs.size();
        tabs.add(tab);
        row.addView(tab.view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tab.view.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                b(tab.position);
            }
        });
        if (selected < 0) b(0);
    }

    public cj a(int index)
    {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void b(int index)
    {
        cj tab = a(index);
        if (tab == null) return;
        if (index == selected)
        {
            if (listener != null) listener.c(tab);
            return;
        }
        cj old = a(selected);
        if (old != null) old.view.setAlpha(0.6f);
        selected = index;
        tab.view.setAlpha(1f);
        smoothScrollTo(tab.view.getLeft(), 0);
        if (old != null && listener != null) listener.b(old);
        if (listener != null) listener.a(tab);
    }
}

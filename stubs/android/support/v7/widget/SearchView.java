// Stand-in for the support SearchView: the framework SearchView with the short-named listener.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SearchView extends android.widget.SearchView
{
    public SearchView(Context context)
    {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnQueryTextListener(final gr l)
    {
        super.setOnQueryTextListener(new OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                return l.a(query);
            }

            @Override
            public boolean onQueryTextChange(String text)
            {
                return l.b(text);
            }
        });
    }
}

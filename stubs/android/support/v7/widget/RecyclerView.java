// Stand-in for the support RecyclerView: a GridView (n columns for GridLayoutManager) over a wrapped Adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView
{
    private OnScrollListener scrollListener;
    private int lastY;

    public RecyclerView(Context context)
    {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setNumColumns(1);
        super.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) { }

            // dy is estimated from the first visible row and its top
            @Override
            public void onScroll(AbsListView view, int first, int visible, int total)
            {
                View c = getChildAt(0);
                int y = c == null ? 0 : first / Math.max(1, getNumColumns())
                        * (c.getHeight() + getVerticalSpacing()) - c.getTop();
                int dy = y - lastY;
                lastY = y;
                // dy is estimated from row heights and dx is always 0, whereas the support
                // RecyclerView reports the exact pixels scrolled.
                if (dy != 0 && scrollListener != null) scrollListener.onScrolled(RecyclerView.this, 0, dy);
            }
        });
    }

    public void setAdapter(final Adapter adapter)
    {
        BaseAdapter w = new BaseAdapter()
        {
            public int getCount() { return adapter.getItemCount(); }

            public Object getItem(int position) { return null; }

            public long getItemId(int position) { return position; }

            public View getView(int position, View convertView, ViewGroup parent)
            {
                ViewHolder h = convertView == null ? null : (ViewHolder) convertView.getTag();
                if (h == null)
                {
                    // viewType is always 0 here, so every row shares one kind of holder.
                    h = adapter.onCreateViewHolder(parent, 0);
                    h.itemView.setTag(h);
                }
                adapter.onBindViewHolder(h, position);
                return h.itemView;
            }
        };
        adapter.wrapper = w;
        super.setAdapter(w);
    }

    public void setLayoutManager(LayoutManager m)
    {
        setNumColumns(m.span);
    }

    public void a(OnScrollListener l)
    {
        scrollListener = l;
    }

    public void a(int position)
    {
        setSelection(position);
    }

    public void b(int position)
    {
        smoothScrollToPosition(position);
    }

    /**
     * Only notifyDataSetChanged is offered; the support Adapter's per-item notify methods and view
     * types are absent here.
     */
    public abstract static class Adapter
    {
        BaseAdapter wrapper;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public void notifyDataSetChanged()
        {
            if (wrapper != null) wrapper.notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder
    {
        public final View itemView;

        public ViewHolder(View itemView)
        {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager
    {
        int span = 1;
    }

    public abstract static class OnScrollListener
    {
        public void onScrolled(RecyclerView view, int dx, int dy) { }
    }
}

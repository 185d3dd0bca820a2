// Stand-in for the support RecyclerView.Adapter under its short name.
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class eo extends RecyclerView.Adapter
{
    public abstract int a();

    public abstract fp b(ViewGroup parent, int viewType);

    public abstract void a(fp holder, int position);

    public void c()
    {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return a();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return b(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        a((fp) holder, position);
    }
}

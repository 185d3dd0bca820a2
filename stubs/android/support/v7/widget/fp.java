// Stand-in for the support RecyclerView.ViewHolder under its short name: field a is the item view.
package android.support.v7.widget;

import android.view.View;

public class fp extends RecyclerView.ViewHolder
{
    public final View a;

    public fp(View itemView)
    {
        super(itemView);
        a = itemView;
    }
}

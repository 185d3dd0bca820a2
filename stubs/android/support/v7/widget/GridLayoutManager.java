// Stand-in for the support GridLayoutManager: spanCount columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager
{
    public GridLayoutManager(Context context, int spanCount)
    {
        // Counts below 1 become 1 here; the support class throws instead.
        span = Math.max(1, spanCount);
    }
}

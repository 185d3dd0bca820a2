/*
 * One listener for both ListView and RecyclerView; both paths end in onScrolled, where only the
 * sign of dy matters.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;

/**
 * Scrolling the file list or grid down hides the home screen's bars, up shows them.
 */
class ListScrollListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener
{
    final HomeScreen homeScreen;
    /**
     * First visible ListView position seen last; starts at 0.
     */
    int lastFirst;

    ListScrollListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visibleCount, int totalCount)
    {
        // The list reports positions, not pixels, so the change in first position is passed as dy:
        // 3 to 5 gives dy 2 and hides the bars.
        if (first != lastFirst)
            onScrolled(null, 0, first - lastFirst);
        lastFirst = first;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy)
    {
        if (dy > 0)
            homeScreen.hideViews();
        else if (dy < 0)
            homeScreen.showViews();
    }
}

/*
 * Stores the position passed to b() in homeScreen.currentTab. SearchQueryListener reads that field
 * to pick the fragment to search; the other two methods do nothing.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.v4.view.dq;

class PageChangeListener implements dq
{

    final HomeScreen homeScreen;

    PageChangeListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void b(int position)
    {
        // Same field that TabSelectionListener writes, so both paths agree on the current tab.
        homeScreen.currentTab = position;
    }

    @Override
    public void a(int state)
    {

    }
}

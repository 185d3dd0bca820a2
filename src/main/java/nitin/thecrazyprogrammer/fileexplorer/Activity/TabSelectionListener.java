/*
 * Keeps HomeScreen's tab fields in step: a() records the value from tab.c() as currentTab, moves
 * the view pager to it and refreshes the options menu, while b() records it as previousTab.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.design.widget.ce;
import android.support.design.widget.cj;

class TabSelectionListener implements ce
{

    final HomeScreen homeScreen;

    TabSelectionListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void a(cj tab)
    {
        homeScreen.currentTab = tab.c();

        homeScreen.viewPager.a(homeScreen.currentTab, true);
        // Refreshes the options menu, which can differ with the tab that is now current.
        homeScreen.invalidateOptionsMenu();
    }

    @Override
    public void b(cj tab)
    {
        // Kept apart from currentTab, so the tab that was left stays known after a() runs.
        homeScreen.previousTab = tab.c();
    }

    @Override
    public void c(cj tab)
    {

    }
}

/*
 * Handles selection changes on the Applications tab bar: a newly selected tab updates currentTab,
 * moves the pager and rebuilds the menu. A tab that loses selection has its page's search filter
 * undone.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.design.widget.ce;
import android.support.design.widget.cj;

import java.util.ArrayList;

/**
 * Keeps the Applications pager in step with its tab bar. On unselect, the page gets a fresh copy
 * of allItems, so later filtering of items leaves allItems intact.
 */
class ApplicationsTabSelectedListener implements ce
{

    final Applications applications;

    ApplicationsTabSelectedListener(Applications applications)
    {
        this.applications = applications;
    }

    // Tab selected
    @Override
    public void a(cj tab)
    {
        // currentTab is set before the pager scrolls and before the menu is invalidated.
        applications.currentTab = tab.c();
        // Passes the index just stored, so the pager and later menu code use the same page.
        applications.viewPager.a(applications.currentTab, true);

        // Rebuilds the menu, so uninstall reflects the selection of the page now shown.
        applications.invalidateOptionsMenu();
    }

    // Tab unselected: restore the full item list of the current page
    @Override
    public void b(cj tab)
    {
        // Drops any search filter left on the page, so coming back to it shows every app.
        applications.fragments.get(applications.currentTab).items =
                new ArrayList<>(applications.fragments.get(applications.currentTab).allItems);
    }

    @Override
    public void c(cj tab)
    {

    }
}

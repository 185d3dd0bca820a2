/*
 * Reacts to a page change in the Applications pager: it clears the selection on the page being
 * left, rebuilds the menu, then stores the new index in currentTab.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.v4.view.dq;

/**
 * On a page change, clears the selection on the page being left and then records the new position.
 */
class ApplicationsPageChangeListener implements dq
{

    /**
     * The screen whose fragments, currentTab and options menu this listener changes.
     */
    final Applications applications;

    ApplicationsPageChangeListener(Applications applications)
    {
        this.applications = applications;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void b(int position)
    {
        // Clearing selections on a page change

        applications.pagingEnabled = false;
        applications.fragments.get(applications.currentTab).clearSelection();
        applications.refreshMenu();

        // currentTab is updated last, so clearSelection and refreshMenu above act on the page
        // being left.
        applications.currentTab = position;
    }

    @Override
    public void a(int state) { }
}

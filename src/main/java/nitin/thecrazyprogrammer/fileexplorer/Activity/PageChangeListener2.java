package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.v4.view.dq;

import nitin.thecrazyprogrammer.fileexplorer.fragments.FileListAdapter;

/**
 * On a page change, clears the selection on the page being left and then records the new position.
 */
class PageChangeListener2 implements dq
{

    final Applications applications;

    PageChangeListener2(Applications applications)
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
        ((FileListAdapter) applications.fragments.get(applications.currentTab))
                .clearSelection();
        applications.refreshMenu();

        // currentTab is updated last, so clearSelection and refreshMenu above act on the page
        // being left.
        applications.currentTab = position;
    }

    @Override
    public void a(int state) { }
}

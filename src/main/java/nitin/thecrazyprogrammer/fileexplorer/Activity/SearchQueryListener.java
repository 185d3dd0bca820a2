/*
 * Starts a file search from the SearchView when the current tab holds a FileBrowserFragment.
 * currentTab is kept up to date by PageChangeListener and TabSelectionListener.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.widget.SearchView;

import nitin.thecrazyprogrammer.fileexplorer.fragments.FileBrowserFragment;
import nitin.thecrazyprogrammer.fileexplorer.tasks.LoadFilesTask;

class SearchQueryListener implements SearchView.OnQueryTextListener
{

    final HomeScreen homeScreen;

    SearchQueryListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        if (homeScreen.fragments.get(homeScreen.currentTab) instanceof FileBrowserFragment)
        {
            // Returning true tells the SearchView that the submit has been handled.
            new LoadFilesTask(query,homeScreen).execute();
            return true;
        }
        // Returning false on other tabs leaves the SearchView's default submit behavior in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text)
    {
        // Typing starts no search; only a submit loads files.
        return false;
    }
}

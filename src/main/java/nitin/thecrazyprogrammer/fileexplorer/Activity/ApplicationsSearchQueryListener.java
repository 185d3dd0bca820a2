/*
 * Forwards each change of the search text to Applications.search, which refilters the current page
 * from its full list.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.widget.SearchView;

/**
 * Filters as the user types. Submitting returns false, so the search view's default handling
 * applies.
 */
class ApplicationsSearchQueryListener implements SearchView.OnQueryTextListener
{

    final Applications applications;

    ApplicationsSearchQueryListener(Applications applications)
    {
        this.applications = applications;
    }

    // Query submitted
    @Override
    public boolean onQueryTextSubmit(String query)
    {
        return false;
    }

    // Query text changed
    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Every keystroke reruns the filter over allItems, so deleting characters widens the
        // result again. Returning true marks the change as handled.
        applications.search(newText);
        return true;
    }
}

package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.v7.widget.gr;

/**
 * Filters as the user types. Submitting returns false, so the search view's default handling
 * applies.
 */
class SearchQueryListener2 implements gr
{

    final Applications applications;

    SearchQueryListener2(Applications applications)
    {
        this.applications = applications;
    }

    // Query submitted
    @Override
    public boolean a(String query)
    {
        return false;
    }

    // Query text changed
    @Override
    public boolean b(String newText)
    {
        applications.search(newText);
        return true;
    }
}

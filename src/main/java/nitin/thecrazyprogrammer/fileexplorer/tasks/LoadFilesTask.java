/*
 * Runs the fragment's searchFiles in the background and, when it reports matches, shows the
 * fragment's items in both list and grid.
 */
package nitin.thecrazyprogrammer.fileexplorer.tasks;

import android.os.AsyncTask;
import android.view.View;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.fragments.FileBrowserFragment;

/**
 * Searches by name under the current folder; with no match the list stays
 */
public class LoadFilesTask extends AsyncTask<Void, Void, Long>
{
    private final String query;
    private final FileBrowserFragment fragment;

    public LoadFilesTask(String query, HomeScreen homeScreen)
    {
        this.query = query;
        // Bound to the tab open at construction, which must be a FileBrowserFragment.
        fragment = (FileBrowserFragment) homeScreen.fragments.get(homeScreen.currentTab);
    }

    @Override
    protected void onPreExecute()
    {
        fragment.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Long doInBackground(Void... params)
    {
        return fragment.searchFiles(query);
    }

    @Override
    protected void onPostExecute(Long found)
    {
        fragment.progressView.setVisibility(View.GONE);
        // With zero matches the adapters keep their old contents; only the progress view is
        // hidden.
        if (found > 0)
        {
            fragment.listAdapter.setItems(fragment.items);
            fragment.gridAdapter.setItems(fragment.items);
        }
    }
}

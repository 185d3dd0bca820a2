/*
 * Loads the folder on top of the fragment's pathStack in the background, then rebuilds the list,
 * grid and breadcrumb adapters on the main thread. onPreExecute seeds the stack and shows the
 * progress view. doInBackground calls loadDirectory, and onPostExecute reads fragment.items to
 * fill the adapters, attach the scroll listener and toggle the empty view.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.os.AsyncTask;
import android.view.View;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;

/**
 * Lists the fragment's folder off the main thread, then sets up its adapters.
 */
class ContentLoadTask extends AsyncTask<Void, Void, Void>
{
    final FileBrowserFragment fragment;

    ContentLoadTask(FileBrowserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute()
    {
        // A rebuilt view keeps the folders already opened.
        if (fragment.pathStack.isEmpty())
            fragment.pathStack.add(fragment.currentFile);
        fragment.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        try
        {
            // Always the top of the stack, so the folder opened last is the one listed.
            fragment.loadDirectory(fragment.pathStack.get(fragment.pathStack.size() - 1));
        }
        catch (Exception e)
        {
            // An unreadable folder lists nothing.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // The activity may be gone by the time loading ends; then no view is touched.
        if (fragment.activity == null || fragment.activity.isFinishing())
            return;
        // New adapters are made on every load, so none carries state over from a previous folder.
        fragment.listAdapter = new FileListAdapter(fragment);
        fragment.gridAdapter = new FileGridAdapter(fragment);
        fragment.breadcrumbAdapter = new BreadcrumbAdapter(fragment);
        fragment.listView.setAdapter(fragment.listAdapter);
        fragment.recyclerView.setAdapter(fragment.gridAdapter);
        fragment.tabsView.setAdapter(fragment.breadcrumbAdapter);
        fragment.listAdapter.setItems(fragment.items);
        fragment.gridAdapter.setItems(fragment.items);
        fragment.breadcrumbAdapter.setItems(fragment.pathStack);
        fragment.tabsView.a(fragment.pathStack.size() - 1);
        fragment.listView.setFastScrollEnabled(HomeScreen.settings.isFastScrolling());
        // One listener serves both list and grid, so both hide and show the bars the same way.
        ListScrollListener scrollListener = new ListScrollListener(fragment.activity);
        fragment.listView.setOnScrollListener(scrollListener);
        fragment.recyclerView.a(scrollListener);
        fragment.updateViewMode();
        fragment.progressView.setVisibility(View.GONE);
        // The empty view shows only when the load produced no items.
        fragment.emptyView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

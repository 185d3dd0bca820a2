/*
 * Feeds the path strip from a copy of the fragment's folder stack and winds that stack back when a
 * crumb is tapped. setItems copies the stack and sizes the row. onBindViewHolder labels each crumb
 * and gives it a CrumbClickListener that holds the crumb's position. That listener calls
 * openCrumb, which pops the fragment's pathStack and history together and then asks the fragment
 * to refresh.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.models.StorageEntry;

/**
 * The path strip: one crumb a folder of pathStack; tapping one goes back to it.
 */
public class BreadcrumbAdapter extends RecyclerView.Adapter
{
    final FileBrowserFragment fragment;
    /**
     * Snapshot taken by setItems; changes to pathStack show here only after the next setItems.
     */
    ArrayList<File> paths = new ArrayList<>();

    BreadcrumbAdapter(FileBrowserFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setItems(ArrayList<File> paths)
    {
        // Copied so later pushes onto the caller's stack don't shift positions already bound.
        this.paths = new ArrayList<>(paths);
        // One row: up to three crumbs side by side.
        fragment.tabsView.setLayoutManager(new GridLayoutManager(fragment.activity, Math.min(3, paths.size())));
        notifyDataSetChanged();
    }

    /**
     * Pops pathStack down to index + 1 entries and one history entry per folder removed. Example:
     * stack [/, a, b, c] and a tap on index 1 remove c and b, and the second history value popped
     * becomes the scroll position.
     */
    public void openCrumb(int index)
    {
        // Tapping the last crumb, the folder already open, changes nothing.
        if (fragment.pathStack.size() <= index + 1)
            return;
        int position = 0;
        while (fragment.pathStack.size() > index + 1)
        {
            fragment.pathStack.remove(fragment.pathStack.size() - 1);
            if (!fragment.history.isEmpty())
                position = fragment.history.remove(fragment.history.size() - 1);
        }
        fragment.refreshFolder();
        // Scrolls after refreshFolder so the remembered position applies to the reloaded folder;
        // it stays 0 when history had run out.
        fragment.listView.setSelection(position);
        fragment.recyclerView.a(position);
        // The tab title follows the folder only while more than one tab is open.
        if (fragment.activity.fragments.size() > 1)
            fragment.activity.setTabTitle(fragment.pathStack.get(index).getName());
    }

    @Override
    public int getItemCount()
    {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        TextView crumb = new TextView(parent.getContext());
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        crumb.setPadding(pad, pad, pad, pad);
        crumb.setGravity(Gravity.CENTER);
        crumb.setSingleLine();
        crumb.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        return new CrumbHolder(crumb);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        TextView crumb = (TextView) holder.itemView;
        File folder = paths.get(position);
        // The root folder has an empty name, so it shows as '/'.
        String name = folder.getName().isEmpty() ? "/" : folder.getName();
        // A storage root shows its storage card's name instead; the last match wins.
        for (Object storage : HomeFragment.storages)
            if (((StorageEntry) storage).getFile().equals(folder))
                name = ((StorageEntry) storage).getName();
        // Every crumb but the last gets a trailing arrow and is dimmed, since it leads back.
        crumb.setText(position < paths.size() - 1 ? name + "  \u203A" : name);
        crumb.setAlpha(position < paths.size() - 1 ? 0.7f : 1f);
        crumb.setOnClickListener(new CrumbClickListener(this, position));
    }

    static class CrumbHolder extends RecyclerView.ViewHolder
    {
        CrumbHolder(View view)
        {
            super(view);
        }
    }

    static class CrumbClickListener implements View.OnClickListener
    {
        final BreadcrumbAdapter adapter;
        final int index;

        CrumbClickListener(BreadcrumbAdapter adapter, int index)
        {
            this.adapter = adapter;
            this.index = index;
        }

        @Override
        public void onClick(View v)
        {
            adapter.openCrumb(index);
        }
    }
}

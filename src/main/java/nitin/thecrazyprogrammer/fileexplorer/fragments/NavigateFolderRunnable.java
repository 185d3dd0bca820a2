/*
 * Opens the folder at a given position of the fragment's items. It pushes that folder's file onto
 * pathStack and the position onto history, reloads the listing and refreshes the list, grid and
 * breadcrumb adapters. It then moves tabsView to the new last index, animates when enabled and
 * scrolls back to the top. When the activity has more than one tab, it also titles the current tab
 * with the folder name.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.view.animation.AnimationUtils;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.models.FileItem;

class NavigateFolderRunnable implements Runnable {

    final FileBrowserFragment fragment;
    final int position;

    NavigateFolderRunnable(FileBrowserFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        // position is read against items before loadDirectory replaces the listing, so it must
        // index the listing the user clicked.
        fragment.pathStack.add(((FileItem) this.fragment.items.get(position)).getFile());
        fragment.history.add(position);
        fragment.loadDirectory(fragment.pathStack.get(fragment.pathStack.size() - 1));
        fragment.listAdapter.setItems(fragment.items);
        fragment.gridAdapter.setItems(fragment.items);
        fragment.breadcrumbAdapter.setItems(fragment.pathStack);
        // Both branches pass the new last index of pathStack; pushing onto a stack of two entries
        // gives index 2.
        if (HomeScreen.settings.isAnimationEnabled()) {
            fragment.tabsView.b(fragment.pathStack.size() - 1);
        } else {
            fragment.tabsView.a(fragment.pathStack.size() - 1);
        }
        if (HomeScreen.settings.isAnimationEnabled()) {
            // View mode 1 animates recyclerView; every other mode animates listView.
            if (HomeScreen.settings.getViewMode() == 1) {
                fragment.recyclerView.startAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.left_to_right));
            } else {
                fragment.listView.startAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.bottom_to_top));
            }
        }
        // Both views are reset to position 0, whichever one is showing.
        fragment.listView.setSelection(0);
        fragment.recyclerView.a(0);
        try {
            // Show the opened folder's name on the current tab
            if (this.fragment.activity.fragments.size() > 1) {
                this.fragment.activity.tabLayout.a(this.fragment.activity.currentTab).a(fragment.pathStack.get(fragment.pathStack.size() - 1).getName());
                this.fragment.activity.tabTitles.set(this.fragment.activity.currentTab, fragment.pathStack.get(fragment.pathStack.size() - 1).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Replaces the fragment in the home screen's current tab with a FileBrowserFragment rooted at the
 * storage chosen by selectedPosition and set to the given list mode, then asks the activity to
 * show it.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import nitin.thecrazyprogrammer.fileexplorer.models.StorageEntry;

class OpenCategoryRunnable implements Runnable {

    final HomeFragment fragment;
    final int category;

    OpenCategoryRunnable(HomeFragment fragment, int category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public void run() {
        FileBrowserFragment browserFragment = new FileBrowserFragment();
        browserFragment.setCurrentFile(((StorageEntry) fragment.storages.get(fragment.selectedPosition)).getFile());
        browserFragment.setListMode(category);
        fragment.homeScreen.fragments.set(fragment.homeScreen.currentTab, browserFragment);
        fragment.homeScreen.showCurrentFragment();
    }
}

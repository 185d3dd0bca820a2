/*
 * Runnable whose only effect is setting the fragment's emptyView to VISIBLE; the caller decides
 * when it runs.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.view.View;

class ShowProgressRunnable implements Runnable {
    final FileBrowserFragment fragment;

    ShowProgressRunnable(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.emptyView.setVisibility(View.VISIBLE);
    }
}

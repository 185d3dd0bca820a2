/*
 * Locks or unlocks, according to the lock flag, the first count files of a list in
 * HomeScreen.lockDatabase. Locking adds an entry with status "1" and the pattern from
 * HomeScreen.settings for each path that is not already recorded. Unlocking removes the entry by
 * path. Afterwards it reloads the folder on top of the fragment's path stack, clears the selection
 * and dismisses the dialog.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.models.LockEntry;

class LockToggleOnClickListener implements DialogInterface.OnClickListener {

    final FileBrowserFragment fragment;
    /**
     * Number of entries of files to process; an index past files.size() throws inside the try
     * block and shows up as an error toast.
     */
    final int count;
    final boolean lock;
    final ArrayList files;

    LockToggleOnClickListener(FileBrowserFragment fragment, int count, boolean lock, ArrayList files) {
        this.fragment = fragment;
        this.count = count;
        this.lock = lock;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface sender, int which) {
        boolean error = false;
        boolean success;
        this.fragment.uiUtils.showToast(this.fragment.activity,
                this.fragment.getString(R.string.please_wait));
        // The loop walks from count-1 down to 0, so a count of 3 handles indices 2, 1 and 0.
        for (int i = this.count - 1; i > -1; i--) {
            success = false;
            try {
                if (lock) {
                    // Only add an entry for paths that are not locked yet
                    if (HomeScreen.lockDatabase.getLock(((File) this.files.get(i)).getPath()).getPath() == null) {
                        LockEntry item = new LockEntry();
                        item.setPath(((File) this.files.get(i)).getPath());
                        item.setStatus("1");
                        item.setPattern(HomeScreen.settings.getPattern());
                        HomeScreen.lockDatabase.addLock(item);
                    }
                } else {
                    HomeScreen.lockDatabase.removeLock(((File) this.files.get(i)).getPath());
                }
                success = true;
            } catch (Exception e) {
                error = true;
            }
            // Each failing file shows its own error toast, and the error flag suppresses the final
            // locked or unlocked toast.
            if (!success) {
                this.fragment.uiUtils.showToast(this.fragment.activity,
                        this.fragment.getString(R.string.error));
            }
        }
        if (!error) {
            this.fragment.uiUtils.showToast(this.fragment.activity,
                    lock ? this.fragment.getString(R.string.locked)
                            : this.fragment.getString(R.string.unlocked));
        }
        // The reload and the selection reset happen even when some files failed.
        this.fragment.loadDirectory(this.fragment.pathStack.get(this.fragment.pathStack.size() - 1));
        this.fragment.resetSelection(false);
        sender.dismiss();
    }
}

/*
 * Dialog click listener that closes the dialog on any button; the index passed as which does not
 * change the outcome.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final FileBrowserFragment fragment;

    DismissOnClickListener(FileBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

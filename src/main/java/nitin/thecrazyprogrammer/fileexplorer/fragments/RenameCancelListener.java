/*
 * Cancel button of the rename dialog: closes the dialog and resets the fragment's selection
 * through resetSelection(false), renaming nothing.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener
{
    final FileBrowserFragment fragment;

    RenameCancelListener(FileBrowserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        fragment.resetSelection(false);
    }
}

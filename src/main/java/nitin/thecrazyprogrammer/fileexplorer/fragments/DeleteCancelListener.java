/*
 * Cancel button of the delete dialog: closes the dialog and resets the fragment's selection
 * through resetSelection(false), deleting nothing.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener
{
    final FileBrowserFragment fragment;

    DeleteCancelListener(FileBrowserFragment fragment)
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

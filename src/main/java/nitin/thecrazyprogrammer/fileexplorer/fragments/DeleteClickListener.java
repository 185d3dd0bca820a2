/*
 * Confirm button of the delete dialog: deletes every listed file or folder recursively, closes the
 * dialog and tells the fragment whether any deletion failed.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.tasks.FileTransferTask;

class DeleteClickListener implements DialogInterface.OnClickListener
{
    final FileBrowserFragment fragment;
    final ArrayList<File> files;

    DeleteClickListener(FileBrowserFragment fragment, ArrayList<File> files)
    {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        boolean error = false;
        // Keeps going after a failure; a file already gone is skipped and not counted as an error.
        for (File file : files)
        {
            if (file.exists() && !FileTransferTask.delete(file))
                error = true;
        }
        dialog.dismiss();
        fragment.onDeleteComplete(error);
    }
}

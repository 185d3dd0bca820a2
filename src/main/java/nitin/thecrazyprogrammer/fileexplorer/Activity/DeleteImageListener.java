/*
 * Deletes the image file it was given when the dialog button is clicked, reports the outcome in a
 * toast, then refreshes the viewer and dismisses the dialog.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.DialogInterface;

import java.io.File;

import nitin.thecrazyprogrammer.fileexplorer.R;

class DeleteImageListener implements DialogInterface.OnClickListener
{

    final ImageViewer viewer;
    final File        file;

    DeleteImageListener(ImageViewer viewer, File file)
    {
        this.viewer = viewer;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        boolean isDeleted = false;
        try
        {
            // delete() returns false on failure, and a thrown exception also leaves isDeleted
            // false, so both cases show the error toast.
            isDeleted = file.delete();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (!isDeleted)
        {
            viewer.uiUtils
                    .showToast(viewer, viewer.getString(R.string.error_deleting));
        }
        else
        {
            viewer.uiUtils.showToast(viewer,
                    viewer.getString(R.string.deleted));
        }

        viewer.refresh();
        dialog.dismiss();
    }
}

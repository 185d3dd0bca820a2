/*
 * Dismisses the clicked dialog whichever button was pressed, holding the ImageViewer it was
 * created for.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{

    final ImageViewer viewer;

    CancelDialogListener(ImageViewer viewer)
    {
        this.viewer = viewer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}

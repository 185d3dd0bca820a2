/*
 * OK button of the info dialog: it only closes the dialog and changes nothing in the fragment or
 * its selection.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

class InfoOkListener implements DialogInterface.OnClickListener
{
    final FileBrowserFragment fragment;

    InfoOkListener(FileBrowserFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}

package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

// Closes the info dialog; the selection stays.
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

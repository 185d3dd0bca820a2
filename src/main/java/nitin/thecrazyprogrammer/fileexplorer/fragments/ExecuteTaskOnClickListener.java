/*
 * On a dialog click, starts a FileActionTask for the stored file list with the fragment's
 * activity, then dismisses the dialog.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.a.FileActionTask;

class ExecuteTaskOnClickListener implements DialogInterface.OnClickListener {
    final FileBrowserFragment fragment;
    final ArrayList files;

    ExecuteTaskOnClickListener(FileBrowserFragment fragment, ArrayList files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface sender, int which) {
        // The list reference given at construction is passed on as is, and the task is started
        // before the dialog closes.
        new FileActionTask(this.fragment.activity, this.files, this.fragment).execute(new Void[0]);
        sender.dismiss();
    }
}

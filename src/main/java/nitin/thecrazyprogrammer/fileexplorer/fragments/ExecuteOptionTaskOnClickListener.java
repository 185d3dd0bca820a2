/*
 * On a dialog click, starts a FileActionWithOptionTask over the stored files with the fragment's
 * activity and its targetPath, then dismisses the dialog.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.a.FileActionWithOptionTask;

class ExecuteOptionTaskOnClickListener implements DialogInterface.OnClickListener {
    final FileBrowserFragment fragment;
    final ArrayList files;

    ExecuteOptionTaskOnClickListener(FileBrowserFragment fragment, ArrayList files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void onClick(DialogInterface sender, int which) {
        // targetPath is read when the click happens, not when the listener is built; execute
        // receives an empty Void array.
        new FileActionWithOptionTask(this.fragment.activity, this.files, this.fragment, fragment.targetPath).execute(new Void[0]);
        sender.dismiss();
    }
}

package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;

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
        for (File file : files)
        {
            if (file.exists() && !delete(file))
                error = true;
        }
        dialog.dismiss();
        fragment.onDeleteComplete(error);
    }

    static boolean delete(File file)
    {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        return file.delete();
    }
}

/*
 * Renames the first num files of the list to the name typed in the dialog and keeps each file's
 * own extension. It then reloads the current folder and resets the selection.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.R;

/**
 * Renames the selection: several items become "name (1).ext", "name (2).ext", ...
 */
class RenameClickListener implements DialogInterface.OnClickListener
{
    final FileBrowserFragment fragment;
    final EditText nameInput;
    final int num;
    final ArrayList<File> items;

    RenameClickListener(FileBrowserFragment fragment, EditText nameInput, int num, ArrayList<File> items)
    {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.num = num;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String name = nameInput.getText().toString().trim();
        // A blank name only shows a toast; nothing is renamed.
        if (name.isEmpty())
        {
            fragment.uiUtils.showToast(fragment.activity, fragment.getString(R.string.file) + " " + fragment.getString(R.string.empty_name));
            return;
        }
        // message starts as success and is replaced by each failure, so the toast names only the
        // last failure.
        String message = fragment.getString(R.string.renamed);
        for (int i = 0; i < num; i++)
        {
            File item = items.get(i);
            // renameSelected left the extension out of the field
            int dot = item.getName().lastIndexOf(".");
            // With 'photo' and the two items a.jpg and b.png, the targets are 'photo (1).jpg' and
            // 'photo (2).png'; a name without a dot gets no extension.
            String extension = dot < 0 ? "" : item.getName().substring(dot);
            File target = new File(item.getParentFile(), (num == 1 ? name : name + " (" + (i + 1) + ")") + extension);
            // Renaming to the current name is skipped; an existing target or a failed renameTo
            // only changes the toast, and the loop goes on.
            if (target.equals(item))
                continue;
            if (target.exists())
                message = target.getName() + " " + fragment.getString(R.string.already_exists);
            else if (!item.renameTo(target))
                message = fragment.getString(R.string.error);
        }
        fragment.uiUtils.showToast(fragment.activity, message);
        dialog.dismiss();
        fragment.loadDirectory(fragment.pathStack.get(fragment.pathStack.size() - 1));
        fragment.resetSelection(false);
    }
}

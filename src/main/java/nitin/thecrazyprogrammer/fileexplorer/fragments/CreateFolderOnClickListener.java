/*
 * Handles the confirm button of a new-folder dialog. It reads the typed name and rejects it if it
 * is empty or already exists in the folder on top of the fragment's path stack. Otherwise it
 * creates the folder with mkdirs and, on success, reloads that folder and hands the fragment's
 * items to both its list and grid adapters before showing a toast.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.DialogInterface;
import android.widget.EditText;

import java.io.File;

import nitin.thecrazyprogrammer.fileexplorer.R;

class CreateFolderOnClickListener implements DialogInterface.OnClickListener {
    final FileBrowserFragment fragment;
    final EditText nameInput;

    CreateFolderOnClickListener(FileBrowserFragment fragment, EditText fileNameInput) {
        this.fragment = fragment;
        this.nameInput = fileNameInput;
    }

    @Override
    public void onClick(DialogInterface sender, int which) {
        String fileName = nameInput.getText().toString();
        // An empty name only shows a toast; sender.dismiss is not called on this path.
        if (fileName.equals("")) {
            fragment.uiUtils.showToast(this.fragment.activity,
                    fragment.getString(R.string.folder) + " " + this.fragment.getString(R.string.empty_name));
        } else {
            // The last entry of pathStack is the folder being shown, so "/sdcard/Music" plus the
            // name "Live" gives "/sdcard/Music/Live".
            String path = fragment.pathStack.get(this.fragment.pathStack.size() - 1).getAbsolutePath() + File.separator + fileName;
            File folder = new File(path);
            // An existing name returns early, which also skips the dismiss at the end.
            if (folder.exists()) {
                fragment.uiUtils.showToast(this.fragment.activity,
                        fragment.getString(R.string.folder_aleady_exists));
                return;
            }
            boolean success = false;
            try {
                // Any exception from mkdirs leaves success false, so it is reported the same way
                // as a false return.
                success = folder.mkdirs();
            } catch (Exception ignored) {
            }
            if (success) {
                // loadDirectory runs before setItems, so both adapters receive fragment.items as
                // rebuilt for the current folder.
                fragment.loadDirectory(fragment.pathStack.get(this.fragment.pathStack.size() - 1));
                fragment.listAdapter.setItems(fragment.items);
                fragment.gridAdapter.setItems(fragment.items);
                fragment.uiUtils.showToast(this.fragment.activity,
                        fileName + " " + this.fragment.getString(R.string.created));
            } else {
                fragment.uiUtils.showToast(this.fragment.activity,
                        fragment.getString(R.string.error_creating_folder));
            }
            sender.dismiss();
        }
    }
}

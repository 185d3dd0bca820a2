/*
 * Row click handler for storage entries. It records the row as the HomeFragment's
 * selectedPosition, then either requests storage permissions with code 101 or opens that storage
 * with category 0 through openCategory.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import nitin.thecrazyprogrammer.fileexplorer.R;

class StorageClickListener implements View.OnClickListener {
    final StorageAdapter adapter;
    final int position;

    StorageClickListener(StorageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // selectedPosition is stored before the permission check, so after permissions are granted
        // a category shortcut opens this storage.
        adapter.fragment.selectedPosition = position;
        if (((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) && (adapter.fragment.homeScreen.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED))
                || (adapter.fragment.homeScreen.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(adapter.fragment.homeScreen, adapter.fragment.getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            adapter.fragment.homeScreen.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
        } else {
            adapter.fragment.openCategory(0);
        }
    }
}

package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.os.Build;
import android.support.v4.c.a_2;
import android.view.View;
import android.widget.Toast;

import nitin.thecrazyprogrammer.fileexplorer.R;

/**
 * Records the clicked storage, then opens it only if storage permissions are granted. Otherwise it
 * asks for them.
 */
class StorageClickListener implements View.OnClickListener {
    final StorageAdapter adapter;
    final int position;

    StorageClickListener(StorageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is stored before the permission check, so it is already selected once the
        // permission is granted.
        adapter.fragment.selectedPosition = position;
        if (((Build.VERSION.SDK_INT > 22) && (a_2.a(adapter.fragment.homeScreen, "android.permission.READ_EXTERNAL_STORAGE") != 0))
                || (a_2.a(adapter.fragment.homeScreen, "android.permission.WRITE_EXTERNAL_STORAGE") != 0)) {
            Toast.makeText(adapter.fragment.homeScreen, adapter.fragment.getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            // Uses request code 101, the same code HomeFragment handles in its permission result.
            android.support.v4.b.a.a(adapter.fragment.homeScreen, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
        } else {
            adapter.fragment.openCategory(0);
        }
    }
}

/*
 * Home screen fragment that lists storage volumes and category shortcuts. loadStorages rebuilds
 * the static storages list with internal storage first and each external volume after it.
 * onCreateView inflates a portrait or landscape layout, binds that list to a StorageAdapter and
 * routes the six category buttons to onClick. A click first checks storage permissions and
 * requests them with code 101 when they are missing. Otherwise it either starts the Applications
 * activity or calls openCategory, which posts a delayed OpenCategoryRunnable that puts a
 * FileBrowserFragment for storages[selectedPosition] into the current tab.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nitin.thecrazyprogrammer.fileexplorer.Activity.Applications;
import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.models.StorageEntry;
import nitin.thecrazyprogrammer.fileexplorer.utils.StoragePathUtils;
import nitin.thecrazyprogrammer.fileexplorer.g.StorageUtils;

public class HomeFragment extends Fragment implements OnClickListener {

    /**
     * Static, so every HomeFragment instance shares it and OpenCategoryRunnable reads it;
     * loadStorages clears and refills it.
     */
    public static List storages = new ArrayList();
    RecyclerView recyclerView;
    /**
     * Index into storages of the volume that category shortcuts open; it stays 0, the internal
     * storage entry, until StorageClickListener sets it.
     */
    int selectedPosition = 0;
    HomeScreen homeScreen;
    LinearLayout imagesButton;
    LinearLayout audiosButton;
    LinearLayout videosButton;
    LinearLayout compressedButton;
    LinearLayout appsButton;
    LinearLayout documentsButton;
    /**
     * Base for the permission request code: fixedCode + 1 gives 101, the code
     * onRequestPermissionsResult handles.
     */
    private final int fixedCode = 100;
    /**
     * onCreateView only switches this to the landscape layout, while onConfigurationChanged sets
     * it either way, so a rotation back to portrait is what restores the default.
     */
    int layoutId = R.layout.home_fragment;

    private void loadStorages(Context activity) {

        // Clearing first keeps the repeated calls, one per onCreateView, from piling up duplicate
        // entries.
        storages.clear();

        StorageEntry storageItem = new StorageEntry();
        storageItem.setName(activity
                .getString(R.string.internal_storage));
        storageItem.setStorageLeft(StoragePathUtils.getInternalStorageText(activity));
        storageItem.setIcon(R.drawable.apks);
        storageItem.setProgress(StoragePathUtils.getInternalUsedPercent(activity));
        // The internal entry is added before the loop, so it always sits at index 0.
        storageItem.setFile(Environment.getExternalStorageDirectory());
        storages.add(storageItem);

        // A failure while listing or measuring external volumes is printed and ends the loop, but
        // the entries already added, including internal storage, stay in the list.
        try {
            List filesList = StorageUtils.getExternalStorages(activity);
            Iterator i = filesList.iterator();
            while (i.hasNext()) {
                File storage = (File) i.next();

                storageItem = new StorageEntry();
                storageItem.setName(activity
                        .getString(R.string.external_storage));
                storageItem.setIcon(R.drawable.sdcard);
                // This replaces the name set from external_storage a few lines above, so the row
                // shows the name returned by getStorageName.
                storageItem.setName(StoragePathUtils.getStorageName(storage));
                storageItem.setStorageLeft(StoragePathUtils.getStorageText(activity, storage));
                storageItem.setProgress(StoragePathUtils.getUsedPercent(storage));
                storageItem.setFile(storage);
                storages.add(storageItem);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // homeScreen is set in onAttach, which the framework calls before onCreateView.
        if (homeScreen.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutId = R.layout.home_fragment_land;
        }
        View root = inflater.inflate(this.layoutId, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        imagesButton = root.findViewById(R.id.images);
        audiosButton = root.findViewById(R.id.audios);
        videosButton = root.findViewById(R.id.videos);
        compressedButton = root.findViewById(R.id.compressed);
        appsButton = root.findViewById(R.id.apps);
        documentsButton = root.findViewById(R.id.documents);
        // Storages are reloaded every time the view is created, so the free space and used
        // percentages reflect the current moment.
        loadStorages(homeScreen);
        StorageAdapter adapter = new StorageAdapter(this, homeScreen, storages);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(homeScreen));
        imagesButton.setOnClickListener(this);
        audiosButton.setOnClickListener(this);
        videosButton.setOnClickListener(this);
        compressedButton.setOnClickListener(this);
        appsButton.setOnClickListener(this);
        documentsButton.setOnClickListener(this);
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 101 matches fixedCode + 1 used in onClick and the literal code in
            // StorageClickListener. A toast appears when either requested permission is denied,
            // and nothing is retried.
            case 101:
                if (grantResults.length > 0) {
                    if ((grantResults[0] == PackageManager.PERMISSION_DENIED) || (grantResults[1] == PackageManager.PERMISSION_DENIED)) {
                        Toast.makeText(this.homeScreen, this.getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeScreen; any other context makes this cast throw
        // ClassCastException.
        this.homeScreen = (HomeScreen) context;
    }

    void openCategory(int category) {
        // new Handler() binds to the calling thread's looper, so the runnable runs on that thread
        // about 100 ms after the click returns; category is passed on unchanged to setListMode.
        new Handler().postDelayed(new OpenCategoryRunnable(this, category), 100);
    }

    @Override
    public void onClick(View view) {
        // Storage permissions are needed before any category can be opened
        if (((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) &&
                (this.homeScreen.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) ||
                (this.homeScreen.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this.homeScreen, this.getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            // The click that triggered the request is dropped, so the user has to tap again once
            // the permissions are granted.
            this.homeScreen.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, this.fixedCode + 1);
            return;
        }
        // Each shortcut passes a fixed category number to openCategory; the apps button starts the
        // Applications activity instead of swapping in a fragment.
        switch (view.getId()) {
            case R.id.images:
                openCategory(6);
                break;
            case R.id.audios:
                openCategory(1);
                break;
            case R.id.videos:
                openCategory(2);
                break;
            case R.id.compressed:
                openCategory(4);
                break;
            case R.id.apps:
                Intent intent = new Intent(homeScreen, Applications.class);
                homeScreen.startActivity(intent);
                break;
            case R.id.documents:
                openCategory(3);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.layoutId = R.layout.home_fragment_land;
        } else {
            this.layoutId = R.layout.home_fragment;
        }
        // Re-attach the current fragment so the layout for the new orientation is inflated
        Fragment fragment = homeScreen.fragments.get(homeScreen.currentTab);
        homeScreen.getFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
        super.onConfigurationChanged(newConfig);
    }
}

/*
 * A fragment that shows one folder as a list or a grid and runs file operations on the entries the
 * user selects. pathStack holds the opened folders, and its last entry is the one shown.
 * loadDirectory fills the parallel items and selected lists, and these are pushed into the list,
 * grid and breadcrumb adapters. Copy, move, delete, zip, unzip, rename and lock gather the
 * selected files, confirm through dialogs whose listeners start the work, and then the completion
 * callbacks reload the current folder and reset the selection. The selection, paste and move flags
 * and the clipboard are static, so every instance shares them.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import nitin.thecrazyprogrammer.fileexplorer.Activity.Customise;
import nitin.thecrazyprogrammer.fileexplorer.Activity.EnterPattern;
import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.Helpers.FileSorter;
import nitin.thecrazyprogrammer.fileexplorer.Helpers.StorageHelper;
import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.callbacks.DeleteCallback;
import nitin.thecrazyprogrammer.fileexplorer.callbacks.TransferCallback;
import nitin.thecrazyprogrammer.fileexplorer.callbacks.UnzipCallback;
import nitin.thecrazyprogrammer.fileexplorer.callbacks.ZipCallback;
import nitin.thecrazyprogrammer.fileexplorer.models.DirectoryListing;
import nitin.thecrazyprogrammer.fileexplorer.models.FileItem;
import nitin.thecrazyprogrammer.fileexplorer.models.StorageEntry;
import nitin.thecrazyprogrammer.fileexplorer.tasks.FileTransferTask;
import nitin.thecrazyprogrammer.fileexplorer.tasks.FolderSizeTask;
import nitin.thecrazyprogrammer.fileexplorer.utils.FileCollector;
import nitin.thecrazyprogrammer.fileexplorer.utils.FileListLoader;
import nitin.thecrazyprogrammer.fileexplorer.utils.FileTypeHelper;
import nitin.thecrazyprogrammer.fileexplorer.utils.UiUtils;

/**
 * Implements the four completion callbacks. Each one shows a toast, vibrates (200 or 100–300 ms on
 * success, 500 ms on error), reloads the last folder of pathStack and clears the selection.
 */
public class FileBrowserFragment extends android.app.Fragment
        implements TransferCallback, DeleteCallback, ZipCallback, UnzipCallback
{
    HomeScreen activity;

    public RecyclerView recyclerView;
    RelativeLayout emptyView;
    public RelativeLayout progressView;
    public ListView listView;
    RecyclerView tabsView;
    /**
     * These static flags outlive any single fragment. selectionMode means taps toggle checks
     * instead of opening items, and pasteMode means a copy or move is waiting for a destination
     * folder.
     */
    public static boolean selectionMode = false;
    public static boolean pasteMode = false;
    public static boolean moveMode = false;
    /**
     * Holds the files captured by startCopy or startMove until startTransfer runs or
     * resetSelection empties it.
     */
    public static ArrayList clipboard = new ArrayList();
    AdView adView;

    public FileListAdapter listAdapter;
    public FileGridAdapter gridAdapter;
    public BreadcrumbAdapter breadcrumbAdapter;
    File currentFile;

    /**
     * Chooses the source in loadDirectory: 0 lists the folder on disk, 1 audio, 2 video, 3
     * documents, 4 recent, 6 images. Any other value gives an empty list.
     */
    int listMode = 0;
    /**
     * items and selected are parallel lists: selected.get(i) tells whether items.get(i) is
     * checked. Every method that rebuilds one rebuilds the other to the same length.
     */
    public ArrayList<FileItem> items = new ArrayList<>();
    ArrayList<Boolean> selected = new ArrayList<>();
    public boolean patternBypass = false;
    /**
     * The number of true entries in selected. toggleItemSelection uses it to leave selection mode
     * once it drops below 1.
     */
    long selectedCount = 0;
    /**
     * Passed into the audio, video and document loaders through DirectoryListing and replaced by
     * what they return.
     */
    ArrayList<File> filterResults = new ArrayList<>();

    /**
     * The most recent transfer started by startTransfer. It is static, so it is reachable without
     * a fragment instance.
     */
    public static FileTransferTask activeTransfer;
    UiUtils uiUtils = new UiUtils();
    FileListLoader fileListLoader = new FileListLoader();
    FileCollector fileCollector;
    FileSorter fileSorter = new FileSorter();
    StorageHelper storageHelper;
    FileTypeHelper fileTypeHelper;

    /* Opened folders; the last one is the one shown */
    public ArrayList<File> pathStack = new ArrayList<>();
    public ArrayList<Integer> history = new ArrayList<>();

    private final int defaultLimit = 50;

    public FileBrowserFragment()
    {

    }

    // Reloads the last folder of the path stack and scrolls the tabs to it
    final void refreshFolder()
    {
        // Both lists are emptied up front, so they stay empty if the last pathStack entry is not a
        // directory, because loadDirectory then opens it instead of listing it.
        items.clear();
        selected.clear();
        loadDirectory(pathStack.get(pathStack.size() - 1));
        listAdapter.setItems(items);
        gridAdapter.setItems(items);
        breadcrumbAdapter.setItems(pathStack);
        tabsView.a(pathStack.size() - 1);
    }

    /**
     * Mode 0 shows the ListView and mode 1 shows the grid RecyclerView. Any other value leaves
     * both visibilities as they were.
     */
    public void updateViewMode()
    {
        if (HomeScreen.settings.getViewMode() == 0)
        {
            recyclerView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

        }
        else if (HomeScreen.settings.getViewMode() == 1)
        {
            recyclerView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Captures the current selection as the clipboard and turns on paste mode with moveMode set.
     * startTransfer later passes moveMode to FileTransferTask. invalidateOptionsMenu makes Android
     * rebuild the action bar menu for the new state.
     */
    public void startMove()
    {
        pasteMode = true;
        moveMode = true;
        // This is a new list built from selected at this moment, so later changes to the selection
        // do not alter what will be pasted.
        clipboard = getSelectedFiles();
        activity.invalidateOptionsMenu();
        activity.getActionBar().setTitle("");
    }

    /**
     * The same as startMove, except that moveMode is false, so the transfer copies and
     * onTransferComplete reports the copied message.
     */
    public void startCopy()
    {
        pasteMode = true;
        moveMode = false;
        clipboard = getSelectedFiles();
        activity.invalidateOptionsMenu();
        activity.getActionBar().setTitle("");
    }

    public void cancelSelection()
    {
        resetSelection(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Views are looked up before ContentLoadTask starts, because that task is given this
        // fragment.
        View rootView = inflater.inflate(R.layout.root, container, false);

        // These helpers take activity, which onAttach assigns; Android calls onAttach before
        // onCreateView.
        fileTypeHelper = new FileTypeHelper(activity);
        fileCollector = new FileCollector(activity);
        storageHelper = new StorageHelper(activity);
        listView = rootView.findViewById(R.id.listview);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tabsView = rootView.findViewById(R.id.tabs);
        // The grid column count comes from uiUtils.getColumnCount with the 90dp dimension.
        // onConfigurationChanged repeats this step.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, uiUtils.getColumnCount(activity, R.dimen._90dp)));
        emptyView = rootView.findViewById(R.id.empty);
        progressView = rootView.findViewById(R.id.progressBar);
        adView = rootView.findViewById(R.id.adView);
        // An ad is requested and a listener attached only when the setting is on. Otherwise the
        // AdView stays in the layout without a request.
        if (HomeScreen.settings.isAdsEnabled())
        {
            d_2 adRequest = new com.google.android.gms.ads.e().a();
            adView.a(adRequest);

            adView.setAdListener(new FolderAdListener(this));
        }
        // The initial listing is started asynchronously here instead of being built inside
        // onCreateView.
        ContentLoadTask contentLoadTask = new ContentLoadTask(this);
        contentLoadTask.execute();
        return rootView;
    }

    /**
     * Relists the last pathStack folder, replays the entry animation for the current view mode
     * (left_to_right for the grid, bottom_to_top for the list) and scrolls the list to the top.
     * Any exception is printed and ignored, so a failed reload leaves the old contents on screen.
     */
    public void reload()
    {
        try
        {
            loadDirectory(pathStack.get(pathStack.size() - 1));
            listAdapter.setItems(items);
            gridAdapter.setItems(items);
            if (HomeScreen.settings.isAnimationEnabled())
            {
                if (HomeScreen.settings.getViewMode() == 1)
                    recyclerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_to_right));
                else
                    listView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top));
            }
            listView.setSelection(0);
            recyclerView.a(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handles a tap on an item. Outside selection mode, or while pasting, the tap opens the item.
     * Otherwise it flips that item's check and updates whichever holders are non-null. Passing
     * null for one holder lets list and grid rows share this method.
     */
    void toggleItemSelection(int position, ListItemHolder listHolder, GridItemHolder gridHolder)
    {
        if (!selectionMode || pasteMode)
        {
            openItem(position);
        }
        else
        {
            // The count is adjusted before the flip. Example: with one item checked, tapping it
            // takes selectedCount from 1 to 0, which ends selection mode and restores the app
            // title. The flip below still unchecks the item.
            if(!selected.get(position))
                selectedCount++;
            else
            {
                selectedCount--;
                if(selectedCount < 1)
                {
                    selectionMode = false;
                    activity.invalidateOptionsMenu();
                    activity.getActionBar().setTitle(getString(R.string.app_name));
                }
            }
            // The new state is read back after the flip, so the views below always match selected.
            selected.set(position, !selected.get(position));
            boolean checked = selected.get(position);
            // A grid cell swaps its icon for a check icon and tints its background. A list row
            // shows a check mark instead. Both animate only when animations are enabled.
            if (gridHolder != null)
            {
                if (checked)
                {
                    gridHolder.icon.setVisibility(View.INVISIBLE);
                    gridHolder.checkIcon.setVisibility(View.VISIBLE);
                    if (HomeScreen.settings.isAnimationEnabled())
                    {
                        gridHolder.checkIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flip));
                    }
                    gridHolder.layout.setBackgroundColor(uiUtils.getSelectedColor(activity));
                }
                else
                {
                    gridHolder.icon.setVisibility(View.VISIBLE);
                    gridHolder.checkIcon.setVisibility(View.INVISIBLE);
                    if (HomeScreen.settings.isAnimationEnabled())
                    {
                        gridHolder.icon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flip));
                    }
                    gridHolder.layout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
            if (listHolder != null)
            {
                if (checked)
                {
                    listHolder.checkMark.setVisibility(View.VISIBLE);
                    if (HomeScreen.settings.isAnimationEnabled())
                    {
                        listHolder.checkMark.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up));
                    }
                    listHolder.itemView.setBackgroundColor(uiUtils.getSelectedColor(activity));
                }
                else
                {
                    listHolder.checkMark.setVisibility(View.INVISIBLE);
                    if (HomeScreen.settings.isAnimationEnabled())
                    {
                        listHolder.checkMark.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_down));
                    }
                    listHolder.itemView.setBackgroundColor(uiUtils.getItemBackgroundColor(activity));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The cast requires the host activity to be a HomeScreen. Any other host throws
        // ClassCastException here.
        activity = (HomeScreen) context;
    }

    /**
     * For a directory this rebuilds items and selected and resets selectedCount. For anything else
     * it launches an ACTION_VIEW intent for the file. Note that when listMode is not 0 the listing
     * comes from the loaders and the last pathStack entry, not from f.
     */
    public void loadDirectory(File f)
    {
        if (f.isDirectory())
        {
            items.clear();
            selected.clear();
            selectedCount = 0;

            ArrayList<File> itemsMod = new ArrayList<>();
            DirectoryListing directoryListing = new DirectoryListing();

            // Only the loader modes need a DirectoryListing. It carries the shown folder, whether
            // that folder is the root of the first entry in HomeFragment.storages, and the current
            // filterResults.
            if (listMode != 0)
            {
                directoryListing.setDirectory(pathStack.get(pathStack.size() - 1));

                if (directoryListing.getRootPath() == ((StorageEntry) HomeFragment.storages.get(0)).getRootPath())
                    directoryListing.setPrimaryStorage(true);
                else
                    directoryListing.setPrimaryStorage(false);

                directoryListing.setFilterResults(filterResults);
            }

            switch (listMode)
            {
                case 0:
                {
                    // Default file listing method; a folder that can't be read lists as empty
                    ArrayList<File> temp = new ArrayList<>();
                    File[] children = f.listFiles();
                    if (children != null)
                        temp.addAll(Arrays.asList(children));
                    itemsMod = temp;
                    break;
                }
                // The audio, video and document modes take a new filterResults back from the
                // loader, so it carries over into the next call in these modes.
                case 1:
                {
                    DirectoryListing directoryListing2 = fileListLoader.loadAudio(activity, directoryListing);
                    itemsMod = directoryListing2.getFiles();
                    uiUtils.log("SB : " + filterResults.size());
                    filterResults = directoryListing2.getFilterResults();
                    uiUtils.log("SA : " + filterResults.size());
                    break;
                }
                case 2:
                {
                    DirectoryListing directoryListing2 = fileListLoader.loadVideos(activity, directoryListing);
                    itemsMod = directoryListing2.getFiles();
                    filterResults = directoryListing2.getFilterResults();
                    break;
                }
                case 3:
                {
                    DirectoryListing directoryListing2 = fileListLoader.loadDocuments(activity, directoryListing);
                    itemsMod = directoryListing2.getFiles();
                    filterResults = directoryListing2.getFilterResults();
                    break;
                }
                // Recent and image modes ignore the DirectoryListing and ask the loader directly
                // with only the activity.
                case 4:
                {
                    itemsMod = fileListLoader.loadRecent(activity);
                    break;
                }
                case 6:
                {
                    itemsMod = fileListLoader.loadImages(activity);
                    break;
                }
                // Unlisted modes, such as 5, leave itemsMod empty, which leads to the empty branch
                // below.
                default:
                    break;
            }

            // The list is sorted by the user's sort mode before FileItems are built, so items
            // appears in sorted order.
            if (itemsMod.size() > 0)
            {
                try
                {
                    emptyView.setVisibility(View.GONE);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                Collections.sort(itemsMod, fileSorter.getComparator(HomeScreen.settings.getSortMode()));
                for (File file : itemsMod)
                {
                    FileItem fileItem = new FileItem();
                    fileItem.setFile(file);

                    // Thumbnails are built only for images and APKs, and before the visibility
                    // checks, so hidden entries still get one.
                    if (HomeScreen.settings.isShowThumbnails())
                    {
                        if (fileTypeHelper.isImage(file))
                            fileItem.setThumbnail(fileTypeHelper.getImageThumbnail(file));
                        else if (fileTypeHelper.isApk(file))
                            fileItem.setThumbnail(fileTypeHelper.getApkIcon(file));
                    }
                    boolean show = true;
                    // When hidden folders are turned off, any name starting with a dot is dropped,
                    // files included. For example, ".nomedia" is not listed.
                    if (!HomeScreen.settings.isShowHiddenFolders() && file.getName().startsWith(".")) show = false;
                    // An entry counts as locked when the lock database returns a non-null pattern
                    // for its path. Locked entries are dropped unless showing them is allowed.
                    if (!HomeScreen.settings.isShowLocked() &&
                            HomeScreen.lockDatabase.getLock(file.getPath()).getPattern() != null)
                        show = false;
                    // items and selected are appended together, which keeps both lists the same
                    // length.
                    if (show)
                    {
                        items.add(fileItem);
                        selected.add(false);
                    }
                }
            }
            else
            {
                // runOnUiThread posts the runnable to the main thread, so this branch works
                // whichever thread loadDirectory runs on.
                try
                {
                    activity.runOnUiThread(new ShowProgressRunnable(this));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            try
            {
                String mimeType = fileTypeHelper.getMimeType(f);
                if (mimeType == null)
                {
                    throw new NullPointerException();
                }
                try
                {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    Uri data = Uri.fromFile(f);
                    intent.setDataAndType(data, mimeType);
                    startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            catch (NullPointerException e)
            {
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                Uri data = Uri.fromFile(f);
                intent.setDataAndType(data, "*/*");
                startActivity(intent);
            }
        }
    }

    /**
     * The destination is the folder shown now, not the one that was open when the files were
     * copied. moveMode decides whether FileTransferTask moves or copies. The task reports back
     * through onTransferComplete.
     */
    public void startTransfer(ArrayList files)
    {
        activeTransfer = new FileTransferTask(activity, files, moveMode, this);
        activeTransfer.setDestination(pathStack.get(pathStack.size() - 1).getAbsolutePath());
        activeTransfer.execute();
    }

    /**
     * Turns off selection and paste mode, empties the clipboard and unchecks every entry without
     * removing any, so items and selected keep the same length. Pass true to also scroll both
     * views to the top.
     */
    public void resetSelection(boolean scrollTop)
    {
        selectedCount = 0;
        selectionMode = false;
        pasteMode = false;
        clipboard.clear();

        for (int i = 0; i < selected.size(); i++)
        {
            selected.set(i, false);
        }
        listAdapter.setItems(items);
        gridAdapter.setItems(items);

        if (scrollTop)
        {
            listView.setSelection(0);
            recyclerView.a(0);
        }

        activity.invalidateOptionsMenu();
        activity.getActionBar().setTitle(getString(R.string.app_name));
    }

    /**
     * On success the task's message is replaced by the local moved or copied string, chosen by
     * moveMode. On error the task's own message is shown.
     */
    @Override
    public void onTransferComplete(boolean error, String message)
    {
        if (!error)
        {
            uiUtils.vibrate(activity, 200);
            message = "";
            if (moveMode)
                message += getString(R.string.moved);
            else
                message += getString(R.string.copied);
        }
        else
        {
            uiUtils.vibrate(activity, 500);
        }
        uiUtils.showToast(activity, message);

        // The folder is reloaded before resetSelection, because resetSelection pushes items into
        // the adapters.
        loadDirectory(pathStack.get(pathStack.size() - 1));
        resetSelection(false);
    }


    /**
     * Expands the selection with fileCollector, shows a confirm dialog with counts and size, and
     * deletes only when the user confirms. The dialog cannot be dismissed by tapping outside it.
     */
    public void deleteSelected()
    {
        ArrayList<File> itemsSelected = getSelectedFiles();
        int num = itemsSelected.size();

        // The bound is read before the loop, so only the originally selected entries are passed to
        // collect, even if collect adds to the list.
        for (int i = 0; i < num; i++)
        {
            fileCollector.collect(itemsSelected.get(i), itemsSelected);
        }

        // files to delete
        final ArrayList<File> filesToDelete = new ArrayList<>(itemsSelected);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.delete, null);

        TextView contains, size;
        contains = view.findViewById(R.id.contains);
        size = view.findViewById(R.id.size);

        // FolderSizeTask fills the contains and size fields of the dialog view from filesToDelete.
        FolderSizeTask folderSizeTask = new FolderSizeTask(activity, contains, size, filesToDelete);
        folderSizeTask.execute();

        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(activity, Customise.getDialogTheme(HomeScreen.settings.getTheme())))
                .setTitle(getString(R.string.delete))
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), new DeleteCancelListener(this))
                .setPositiveButton(getString(R.string.delete), new DeleteClickListener(this, filesToDelete)).create();
        alert.show();

        // The buttons exist only after show(), so they are tinted after it.
        int accentColor = uiUtils.getAccentColor(activity);
        Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(accentColor);
        Button deleteButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        deleteButton.setTextColor(accentColor);
    }

    public void shareSelected()
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setType("*/*");

        // Create uri array list
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<File> files = getSelectedFiles();
        for (File file : files)
        {
            uris.add(Uri.fromFile(file));
        }

        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(sendIntent);

        resetSelection(false);
    }

    /**
     * Renames through a dialog prefilled with the first selected name minus its extension. All
     * selected files and their count go to RenameClickListener.
     */
    public void renameSelected()
    {
        final ArrayList<File> items = getSelectedFiles();
        final int num = items.size();

        uiUtils.log("Number = " + num + " Item_selected = " + selectedCount);

        if (items.size() >= 1)
        {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View view = layoutInflater.inflate(R.layout.new_folder, null);

            final EditText editText = view.findViewById(R.id.name);

            String name = items.get(0).getName();
            try
            {
                // Strips from the last dot. "photo.jpg" becomes "photo", and ".bashrc" becomes an
                // empty string. "notes" has no dot, so substring(0, -1) throws and the catch keeps
                // the full name.
                name = name.substring(0, name.lastIndexOf("."));
                editText.setText(name);
            }
            catch (Exception e)
            {
                editText.setText(name);
            }

            AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(activity, Customise.getDialogTheme(HomeScreen.settings.getTheme())))
                    .setTitle(getString(R.string.rename))
                    .setView(view)
                    .setPositiveButton(getString(R.string.rename), new RenameClickListener(this, editText, num, items))
                    .setNegativeButton(getString(R.string.cancel), new RenameCancelListener(this)).create();
            alert.show();

            int accentColor = uiUtils.getAccentColor(activity);
            Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            cancelButton.setTextColor(accentColor);
            Button renameButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            renameButton.setTextColor(accentColor);
        }
    }

    /**
     * Shows a details dialog. For one file it gives the name, folder or file type, modified date
     * and path. For several files those rows are hidden and the path is the current folder. Counts
     * and size are filled in by FolderSizeTask.
     */
    public void showInfo()
    {
        // Get ArrayList of file info and update view
        ArrayList<File> itemsSelected = getSelectedFiles();

        int num = itemsSelected.size();
        FolderSizeTask folderSizeTask;

        LinearLayout ll_name, ll_type, ll_modified;
        TextView name, type, size, contains, modified, path;

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View view = layoutInflater.inflate(R.layout.info, null);

        ll_name = view.findViewById(R.id.ll_name);
        ll_type = view.findViewById(R.id.ll_type);
        ll_modified = view.findViewById(R.id.ll_modified);

        name = view.findViewById(R.id.name);
        type = view.findViewById(R.id.type);
        path = view.findViewById(R.id.path);
        contains = view.findViewById(R.id.contains);
        size = view.findViewById(R.id.size);
        modified = view.findViewById(R.id.modified);

        // Placeholder text stays in these fields until the size task writes them.
        size.setText(getString(R.string.fetching));
        contains.setText(getString(R.string.fetching));

        if (num > 1)
        {
            ll_name.setVisibility(View.GONE);
            ll_type.setVisibility(View.GONE);
            ll_modified.setVisibility(View.GONE);
            path.setText(pathStack.get(pathStack.size() - 1).getPath());
        }
        else
        {
            name.setText(itemsSelected.get(0).getName());
            if (itemsSelected.get(0).isDirectory())
                type.setText(getString(R.string.folder));
            else
                type.setText(getString(R.string.file));
            modified.setText(uiUtils.formatDate(itemsSelected.get(0).lastModified()));
            path.setText(itemsSelected.get(0).getPath());
        }

        // Only the first num entries are passed to collect. Whatever it appends still reaches
        // FolderSizeTask through the same list.
        for (int i = 0; i < num; i++)
            fileCollector.collect(itemsSelected.get(i), itemsSelected);
        folderSizeTask = new FolderSizeTask(activity, contains, size, itemsSelected);
        folderSizeTask.execute();

        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(activity, Customise.getDialogTheme(HomeScreen.settings.getTheme())))
                .setTitle(getString(R.string.information))
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new InfoOkListener(this)).create();
        alert.show();

        int accentColor = uiUtils.getAccentColor(activity);
        Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(accentColor);
        Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setTextColor(accentColor);

    }

    /**
     * Offers to extract when at least one selected file is an archive. If none is, it shows a
     * toast and clears the selection. The target shown comes from the first selected file, whether
     * or not that file is the archive.
     */
    public void unzipSelected()
    {
        final ArrayList<File> files = getSelectedFiles();
        final int num = files.size();

        //By default, unzip to the internal storage on the device.
        targetPath = Environment.getExternalStorageDirectory().getPath();

        boolean hasArchive = false;
        for (int i = 0; i < num; i++)
        {
            if (fileTypeHelper.isArchive(files.get(i)))
            {
                hasArchive = true;
                break;
            }
        }

        if (hasArchive)
        {
            try
            {
                // Example: "/sdcard/a/x.zip" gives "/sdcard/a/x", and a folder "/sdcard/a/B" gives
                // "/sdcard/a/B". A file name without a dot makes substring throw, which leaves
                // targetPath as the parent plus a separator.
                targetPath = files.get(0).getParent() + File.separator;
                if (files.get(0).isFile())
                {
                    targetPath += files.get(0)
                            .getName().substring(0, files.get(0).getName().lastIndexOf("."));
                }
                else
                {
                    targetPath += files.get(0).getName();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // ExecuteTaskOnClickListener receives the selected files and runs the unzip when OK is
            // pressed.
            AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(activity, Customise.getDialogTheme(HomeScreen.settings.getTheme())))
                    .setTitle(getString(R.string.unzip)).setMessage(getString(R.string.unzip_msg) + " " + targetPath)
                    .setPositiveButton(getString(R.string.ok), new ExecuteTaskOnClickListener(this, files))
                    .setNegativeButton(getString(R.string.cancel), new UnzipCancelListener(this)).create();
            alert.show();

            int accentColor = uiUtils.getAccentColor(activity);
            Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            cancelButton.setTextColor(accentColor);
            Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            okButton.setTextColor(accentColor);

            // Color the message text
            int id = uiUtils.getMessageTextColor(activity);
            TextView dialogMessage = alert.findViewById(android.R.id.message);
            dialogMessage.setTextColor(id);
        }
        else
        {
            uiUtils.showToast(activity, getString(R.string.can_not_be_unzipped));
            resetSelection(false);
        }
    }

    // Target path shown in the zip and unzip dialogs
    String targetPath;

    /**
     * Proposes a zip path, shows it in a confirm dialog and leaves the work to
     * ExecuteOptionTaskOnClickListener on OK.
     */
    public void zipSelected()
    {
        final ArrayList<File> files = getSelectedFiles();

        //By default, zip to the internal storage on the device.
        targetPath = Environment.getExternalStorageDirectory().getPath();
        try
        {
            String parent = files.get(0).getParent();
            // Several files are named after their parent folder. For example, files in
            // "/sdcard/Music" give "/sdcard/Music/Music.zip". A single file drops its extension,
            // so "/sdcard/a/song.mp3" gives "/sdcard/a/song.zip". A folder keeps its name, so
            // "/sdcard/a/Pics" gives "/sdcard/a/Pics.zip".
            if (files.size() > 1)
                targetPath = parent + File.separator + parent.substring(parent.lastIndexOf(File.separator) + 1);
            else
            {
                targetPath = parent + File.separator;
                if (files.get(0).isFile())
                    targetPath += files.get(0)
                            .getName().substring(0, files.get(0).getName().lastIndexOf("."));
                else
                    targetPath += files.get(0).getName();
            }
            // If the selection is empty, or substring fails, the exception skips this line, and
            // the path stays the external storage directory or the partial parent path.
            targetPath += ".zip";
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(activity, Customise.getDialogTheme(HomeScreen.settings.getTheme())))
                .setTitle(getString(R.string.make_zip)).setMessage(getString(R.string.zip_msg) + " " + targetPath)
                .setPositiveButton(getString(R.string.ok), new ExecuteOptionTaskOnClickListener(this, files))
                .setNegativeButton(getString(R.string.cancel), new DismissListener(this)).create();
        alert.show();

        int accentColor = uiUtils.getAccentColor(activity);
        Button cancelButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setTextColor(accentColor);
        Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setTextColor(accentColor);

        // Color the message text
        int color = uiUtils.getMessageTextColor(activity);
        TextView dialogMessage = alert.findViewById(android.R.id.message);
        dialogMessage.setTextColor(color);
    }

    // Show create folder dialog
    public void createFolder()
    {
        LayoutInflater li = LayoutInflater.from(activity);
        View view = li.inflate(R.layout.new_folder, null);

        final EditText editText = view.findViewById(R.id.name);

        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(activity, Customise.getDialogTheme(HomeScreen.settings.getTheme())))
                .setTitle(getString(R.string.create_folder))
                .setView(view)
                .setPositiveButton(getString(R.string.create), new CreateFolderOnClickListener(this, editText))
                .setNegativeButton(getString(R.string.cancel), new DismissOnClickListener(this)).create();
        alert.show();

        int accentColor = uiUtils.getAccentColor(activity);
        // Tinting needs the buttons, which exist only after show().
        Button neutralButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        neutralButton.setTextColor(accentColor);
        Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setTextColor(accentColor);
        // The button runs the listener itself, so a refused name keeps the dialog open.
        okButton.setOnClickListener(v -> new CreateFolderOnClickListener(this, editText)
                .onClick(alert, DialogInterface.BUTTON_POSITIVE));
    }

    // Selects all items, or clears the selection when all are already selected
    public void toggleSelectAll()
    {
        // selectAll stays true only if every entry is already checked. An empty list also counts
        // as all checked.
        boolean selectAll = true;
        for (int i = 0; i < selected.size(); i++)
        {
            if (selected.get(i))
                continue;
            else
            {
                selectAll = false;
                break;
            }
        }
        for (int i = 0; i < selected.size(); i++)
        {
            selected.set(i, !selectAll);
        }
        // Example: with 3 items and 2 checked, selectAll is false, so all 3 become checked and
        // selectedCount is 3. Pressing again unchecks all and sets it to 0.
        if (selectAll)
            selectedCount = 0;
        else
            selectedCount = selected.size();

        listAdapter.setItems(items);
        gridAdapter.setItems(items);
    }

    // Files of the currently selected items
    public ArrayList<File> getSelectedFiles()
    {
        ArrayList<File> arrayList = new ArrayList<>();
        // Walks selected by index into items, which relies on both lists having the same length.
        for (int i = 0; i < selected.size(); i++)
        {
            if (selected.get(i))
            {
                arrayList.add(items.get(i).getFile());
            }
        }
        return arrayList;
    }

    /**
     * Lists every entry under the items shown, keeps those whose name contains the query
     * regardless of case, and replaces items with the matches sorted by the default comparator. It
     * returns the match count. On 0 matches items is left unchanged. For example, "pic" matches
     * "Pictures.JPG".
     */
    public long searchFiles(String query)
    {
        ArrayList<File> allFiles = new ArrayList<>();

        // Fetch all files
        for (FileItem item : items)
        {
            allFiles.add(item.getFile());
        }

        // As in the other callers, the bound is fixed first, so only the originally shown entries
        // are passed to collect.
        int num = allFiles.size();
        for (int i = 0; i < num; i++)
        {
            fileCollector.collect(allFiles.get(i), allFiles);
        }

        // Make a copy of the above list
        ArrayList<File> copyList = new ArrayList<>(allFiles);

        // Now check each item
        int size = copyList.size();
        ArrayList<File> filtered = new ArrayList<>();
        for (int i = 0; i < size; i++)
        {
            if (copyList.get(i).getName().toLowerCase().contains(query.toLowerCase()))
                filtered.add(copyList.get(i));
        }

        // selected is rebuilt to the new length of items afterwards, so the parallel-list rule
        // still holds.
        if (filtered.size() > 0)
        {
            Collections.sort(filtered, fileSorter.getDefaultComparator());

            // Replace current items with search results

            items.clear();
            selected.clear();

            for (File file : filtered)
            {
                FileItem fileItem = new FileItem();
                fileItem.setFile(file);

                if (HomeScreen.settings.isShowThumbnails())
                {
                    if (fileTypeHelper.isImage(file))
                        fileItem.setThumbnail(fileTypeHelper.getImageThumbnail(file));
                    else if (fileTypeHelper.isApk(file))
                        fileItem.setThumbnail(fileTypeHelper.getApkIcon(file));
                }

                items.add(fileItem);
            }

            // fill selected array
            for (int i = 0; i < items.size(); i++)
                selected.add(false);
        }
        return filtered.size();
    }

    /**
     * Starts selection mode with the given item checked, but only when neither selection nor paste
     * mode is on. Otherwise it does nothing. It updates the given holders the same way
     * toggleItemSelection does.
     */
    void selectItem(int position, ListItemHolder listHolder, GridItemHolder gridHolder)
    {
        if (!selectionMode && !pasteMode)
        {
            uiUtils.vibrate(activity, 100);
            activity.invalidateOptionsMenu();
            activity.getActionBar().setTitle("");
            selectionMode = true;
            selected.set(position, true);
            selectedCount++;
            if (gridHolder != null)
            {
                gridHolder.icon.setVisibility(View.INVISIBLE);
                gridHolder.checkIcon.setVisibility(View.VISIBLE);
                if (HomeScreen.settings.isAnimationEnabled())
                {
                    gridHolder.checkIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.flip));
                }
                gridHolder.layout.setBackgroundColor(uiUtils.getSelectedColor(activity));
            }
            if (listHolder != null)
            {
                listHolder.checkMark.setVisibility(View.VISIBLE);
                if (HomeScreen.settings.isAnimationEnabled())
                {
                    listHolder.checkMark.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_up));
                }
                listHolder.itemView.setBackgroundColor(uiUtils.getSelectedColor(activity));
            }
        }
    }

    public void setCurrentFile(File file)
    {
        currentFile = file;
    }

    /**
     * A successful delete shows the deleted message. A failure shows the error string followed by
     * the files string. Either way the folder is reloaded and the views scroll to the top.
     */
    @Override
    public void onDeleteComplete(boolean error)
    {
        String message = "";
        if (!error)
        {
            message = getString(R.string.deleted);
            uiUtils.showToast(activity, message);
            uiUtils.vibrate(activity, 200);
        }
        else
        {
            message += getString(R.string.error_deleting) + " " + getString(R.string.files);
            uiUtils.showToast(activity, message);
            uiUtils.vibrate(activity, 500);
        }

        loadDirectory(pathStack.get(pathStack.size() - 1));
        resetSelection(true);
    }

    /**
     * On error the message from the zip task is shown unchanged. On success it is replaced by the
     * zipped string.
     */
    @Override
    public void onZipComplete(boolean error, String message)
    {
        if (!error)
        {
            message = getString(R.string.zipped);
            uiUtils.showToast(activity, message);
            uiUtils.vibrate(activity, 100);
        }
        else
        {
            uiUtils.showToast(activity, message);
            uiUtils.vibrate(activity, 500);
        }

        loadDirectory(pathStack.get(pathStack.size() - 1));
        resetSelection(false);
    }

    /**
     * Takes effect on the next loadDirectory call. See listMode for the values.
     */
    public void setListMode(int i)
    {
        listMode = i;
    }

    /**
     * A locked item opens EnterPattern with request code 2 and its position as "click_position",
     * unless patternBypass is set. The bypass is cleared after one use.
     */
    public void openItem(int pos)
    {
        /* If current is locked but not bypassed - ask to enter pattern */
        if (HomeScreen.lockDatabase.getLock(items.get(pos).getFile().getPath()).getPattern() != null
                && !patternBypass)
        {
            activity.startActivityForResult(new Intent(activity, EnterPattern.class)
                    .putExtra("click_position", pos), 2);
        }
        else
        {
            patternBypass = false;

            if (items.get(pos).getFile().isDirectory())
            {
                // Folders are opened by NavigateFolderRunnable, posted to the main looper 50 ms
                // later. Files go straight to loadDirectory, which launches a viewer.
                new Handler().postDelayed(new NavigateFolderRunnable(this, pos), 50);
            }
            else
                loadDirectory(items.get(pos).getFile());
        }
    }

    /**
     * Shows the unzipped or unzip_error string. The callback gets no message from the task, only
     * the error flag.
     */
    @Override
    public void onUnzipComplete(boolean error)
    {
        String message = "";
        if (!error)
        {
            message = getString(R.string.unzipped);
            uiUtils.showToast(activity, message);
            uiUtils.vibrate(activity, 300);
        }
        else
        {
            message = getString(R.string.unzip_error);
            uiUtils.showToast(activity, message);
            uiUtils.vibrate(activity, 500);
        }

        loadDirectory(pathStack.get(pathStack.size() - 1));
        resetSelection(false);
    }

    /**
     * Builds the list of selected files plus whatever collect adds and asks for confirmation.
     * LockToggleOnClickListener gets that list, its size and the lock flag and does the work when
     * the user confirms.
     */
    public void lockOrUnlockSelected(boolean lock)
    {
        // Get selected files
        final ArrayList<File> items = getSelectedFiles();
        final int num = items.size();

        // num is fixed before the loop, so only the originally selected files are expanded.
        for (int i = 0; i < num; i++)
            fileCollector.collect(items.get(i), items);

        // Make a copy of the above list
        final ArrayList<File> copyList = new ArrayList<>(items);
        final int copyListSize = copyList.size();

        String actionString = getString(R.string.lock);
        String information = getString(R.string.lock_msg);
        if (!lock)
        {
            actionString = getString(R.string.unlock);
            information = getString(R.string.unlock_msg);
        }

        // The title is the lock or unlock word followed by the selected_items string in lower
        // case.
        uiUtils.showConfirmDialog(activity, actionString + " " + getString(R.string.selected_items).toLowerCase(),
                information, new LockToggleOnClickListener(this, copyListSize, lock, copyList));
    }

    // Recompute the grid column count for the new configuration
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        // A new GridLayoutManager replaces the old one, so the column count is worked out again
        // for the new configuration.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, uiUtils.getColumnCount(activity, R.dimen._90dp)));
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy()
    {
        // adView is assigned only in onCreateView, so it is still null if the view was never
        // created.
        if (adView != null)
        {
            adView.c();
        }
        super.onDestroy();
    }
}

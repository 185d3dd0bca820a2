/*
 * Turns a copy of the fragment's items into rows showing an icon, the name, a size or child count,
 * and the modified date. A check mark and background colour mark selection. Selection is read from
 * the fragment's selected flags by position, and each row's ItemClickListener sends taps back to
 * the fragment. The static isSelected and showIcon are shared with FileGridAdapter.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.models.FileItem;
import nitin.thecrazyprogrammer.fileexplorer.utils.StoragePathUtils;

/**
 * The file list of a FileBrowserFragment (ListView rows from item_file).
 */
public class FileListAdapter extends BaseAdapter
{
    final FileBrowserFragment fragment;
    ArrayList<FileItem> items = new ArrayList<>();

    FileListAdapter(FileBrowserFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setItems(ArrayList<FileItem> items)
    {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent)
    {
        // A recycled row keeps its ListItemHolder in the view tag, so findViewById runs once per
        // row.
        if (row == null)
        {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
            row.setTag(new ListItemHolder(row));
        }
        ListItemHolder holder = (ListItemHolder) row.getTag();
        File file = items.get(position).getFile();
        showIcon(holder.icon, items.get(position));
        holder.name.setText(file.getName());
        // Folders show their child count and files their formatted byte size; a folder whose
        // list() is null shows 0 items.
        String[] children = file.isDirectory() ? file.list() : null;
        String size = file.isDirectory() ? (children == null ? 0 : children.length) + " "
                + fragment.getString(R.string.items) : StoragePathUtils.formatSize(file.length());
        holder.subTitle.setText(size + "  " + fragment.uiUtils.formatDate(file.lastModified()));
        boolean checked = isSelected(fragment, position);
        holder.checkMark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        row.setBackgroundColor(checked ? fragment.uiUtils.getSelectedColor(fragment.activity)
                : fragment.uiUtils.getItemBackgroundColor(fragment.activity));
        ItemClickListener listener = new ItemClickListener(fragment, position, holder, null);
        row.setOnClickListener(listener);
        row.setOnLongClickListener(listener);
        return row;
    }

    static boolean isSelected(FileBrowserFragment fragment, int position)
    {
        // selected may be shorter than the item list; positions past its end count as not
        // selected.
        return position < fragment.selected.size() && fragment.selected.get(position);
    }

    static void showIcon(ImageView view, FileItem item)
    {
        // A loaded thumbnail wins; otherwise the folder or file icon is picked from the file on
        // disk.
        if (item.getThumbnail() != null)
            view.setImageDrawable(item.getThumbnail());
        else
            view.setImageResource(item.getFile().isDirectory() ? R.drawable.ic_folder : R.drawable.ic_file);
    }
}

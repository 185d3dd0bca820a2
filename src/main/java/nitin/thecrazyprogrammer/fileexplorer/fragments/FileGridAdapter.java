/*
 * Grid counterpart of FileListAdapter: shows a copy of the fragment's items as item_grid cells. It
 * reuses that adapter's icon and selection helpers, so one item looks the same in both views.
 * Selection lives in the fragment by position, and each cell's ItemClickListener reports taps back
 * with this cell's holder.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.models.FileItem;

public class FileGridAdapter extends RecyclerView.Adapter
{
    final FileBrowserFragment fragment;
    ArrayList<FileItem> items = new ArrayList<>();

    FileGridAdapter(FileBrowserFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setItems(ArrayList<FileItem> items)
    {
        // Copied, so later changes to the caller's list show only after another setItems.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new GridItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        GridItemHolder cell = (GridItemHolder) holder;
        FileListAdapter.showIcon(cell.icon, items.get(position));
        cell.name.setText(items.get(position).getFile().getName());
        // A selected cell swaps its icon for the check mark and takes the selected colour.
        boolean checked = FileListAdapter.isSelected(fragment, position);
        cell.icon.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        cell.checkIcon.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        cell.layout.setBackgroundColor(checked ? fragment.uiUtils.getSelectedColor(fragment.activity)
                : fragment.getResources().getColor(R.color.transparent));
        // No list holder here; the listener gets only the grid holder.
        ItemClickListener listener = new ItemClickListener(fragment, position, null, cell);
        cell.itemView.setOnClickListener(listener);
        cell.itemView.setOnLongClickListener(listener);
    }
}

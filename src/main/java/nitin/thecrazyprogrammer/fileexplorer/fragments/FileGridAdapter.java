package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.eo;
import android.support.v7.widget.fp;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.models.FileItem;

public class FileGridAdapter extends eo
{
    final FileBrowserFragment fragment;
    ArrayList<FileItem> items = new ArrayList<>();

    FileGridAdapter(FileBrowserFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setItems(ArrayList<FileItem> items)
    {
        this.items = new ArrayList<>(items);
        c();
    }

    @Override
    public int a()
    {
        return items.size();
    }

    @Override
    public fp b(ViewGroup parent, int viewType)
    {
        return new GridItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void a(fp holder, int position)
    {
        GridItemHolder cell = (GridItemHolder) holder;
        FileListAdapter2.showIcon(cell.icon, items.get(position));
        cell.name.setText(items.get(position).getFile().getName());
        boolean checked = FileListAdapter2.isSelected(fragment, position);
        cell.icon.setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
        cell.checkIcon.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        cell.layout.setBackgroundColor(checked ? fragment.uiUtils.getSelectedColor(fragment.activity)
                : fragment.getResources().getColor(R.color.transparent));
        ItemClickListener listener = new ItemClickListener(fragment, position, null, cell);
        cell.a.setOnClickListener(listener);
        cell.a.setOnLongClickListener(listener);
    }
}

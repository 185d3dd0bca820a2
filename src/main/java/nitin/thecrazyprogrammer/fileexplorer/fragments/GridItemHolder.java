/*
 * Holds the views of one item_grid cell, looked up once by id so FileGridAdapter can rebind them
 * without searching again; layout is the view whose background marks selection.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

public class GridItemHolder extends RecyclerView.ViewHolder
{
    ImageView icon, checkIcon;
    View layout;
    TextView name;

    GridItemHolder(View cell)
    {
        super(cell);
        icon = cell.findViewById(R.id.icon);
        checkIcon = cell.findViewById(R.id.check);
        layout = cell.findViewById(R.id.item);
        name = cell.findViewById(R.id.name);
    }
}

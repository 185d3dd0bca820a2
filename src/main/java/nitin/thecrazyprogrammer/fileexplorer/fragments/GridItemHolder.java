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
        icon = (ImageView) cell.findViewById(R.id.icon);
        checkIcon = (ImageView) cell.findViewById(R.id.check);
        layout = cell.findViewById(R.id.item);
        name = (TextView) cell.findViewById(R.id.name);
    }
}

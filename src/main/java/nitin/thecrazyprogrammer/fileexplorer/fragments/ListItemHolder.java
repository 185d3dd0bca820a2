package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

public class ListItemHolder extends RecyclerView.ViewHolder
{
    ImageView icon, checkMark;
    TextView name, subTitle;

    ListItemHolder(View row)
    {
        super(row);
        icon = (ImageView) row.findViewById(R.id.icon);
        checkMark = (ImageView) row.findViewById(R.id.check);
        name = (TextView) row.findViewById(R.id.name);
        subTitle = (TextView) row.findViewById(R.id.sub_title);
    }
}

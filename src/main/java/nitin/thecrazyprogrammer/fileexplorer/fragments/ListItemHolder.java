/*
 * Holds the views of one item_file row, looked up once by id; FileListAdapter keeps it in the
 * row's tag instead of using it with a RecyclerView.
 */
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
        icon = row.findViewById(R.id.icon);
        checkMark = row.findViewById(R.id.check);
        name = row.findViewById(R.id.name);
        subTitle = row.findViewById(R.id.sub_title);
    }
}

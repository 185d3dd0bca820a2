/*
 * Caches the title and license TextViews of one inflated license row, looked up once by id in the
 * constructor, along with the adapter that created it.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

public class LicenseViewHolder extends RecyclerView.ViewHolder
{

    final LicensesAdapter adapter;
    TextView              title;
    TextView              license;

    public LicenseViewHolder(LicensesAdapter adapter, View itemView)
    {
        super(itemView);

        this.adapter = adapter;
        title = itemView.findViewById(R.id.title);
        license = itemView.findViewById(R.id.license);
    }
}

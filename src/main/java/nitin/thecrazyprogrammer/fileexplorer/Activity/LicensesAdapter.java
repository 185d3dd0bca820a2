/*
 * Fills a list of license rows from two parallel arrays on Licenses: each row is inflated from
 * item_license and shows the title and text found at the same index.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nitin.thecrazyprogrammer.fileexplorer.R;

class LicensesAdapter extends RecyclerView.Adapter
{

    final Licenses licenses;
    Context        context;

    public LicensesAdapter(Licenses licenses, Context context)
    {
        this.licenses = licenses;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        // The count comes from licenseTitles alone, so licenseTexts needs at least as many
        // entries.
        return licenses.licenseTitles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {

        // Passing the parent and false lets the row take the RecyclerView's layout params without
        // being attached yet.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_license, viewGroup, false);

        return new LicenseViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i)
    {

        LicenseViewHolder holder = (LicenseViewHolder) viewHolder;

        holder.title.setText(licenses.licenseTitles[i]);
        holder.license.setText(licenses.licenseTexts[i]);
    }
}

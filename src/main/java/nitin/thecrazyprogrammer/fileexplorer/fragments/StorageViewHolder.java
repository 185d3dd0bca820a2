/*
 * Holder for one storage row that finds the name, free-space text, icon and progress bar views
 * once, when it is constructed, so StorageAdapter.bindStorage can fill them directly; it also
 * keeps the HomeFragment it was created for.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

class StorageViewHolder extends RecyclerView.ViewHolder {

    final HomeFragment fragment;
    TextView nameText;
    TextView storageLeftText;
    ImageView iconView;
    ProgressBar progressBar;

    public StorageViewHolder(HomeFragment fragment, View root) {
        super(root);
        this.fragment = fragment;
        nameText = root.findViewById(R.id.storage_name);
        storageLeftText = root.findViewById(R.id.storage_left);
        iconView = root.findViewById(R.id.image);
        progressBar = root.findViewById(R.id.progressBar);
    }
}

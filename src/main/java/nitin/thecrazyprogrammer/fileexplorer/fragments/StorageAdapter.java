/*
 * RecyclerView adapter for the home screen's storage entries. Each row is inflated from
 * item_storage on Lollipop and later, or from item_storage_old before that, and wrapped in a
 * StorageViewHolder. It is then bound with the entry's name, free-space text, icon and used
 * percentage. When animations are enabled, the bar also animates from 0 to that percentage over
 * 800 ms, and every row gets a StorageClickListener that carries its position.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import nitin.thecrazyprogrammer.fileexplorer.Activity.HomeScreen;
import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.models.StorageEntry;
import nitin.thecrazyprogrammer.fileexplorer.g.ProgressAnimation;

class StorageAdapter extends RecyclerView.Adapter {

    final HomeFragment fragment;
    /**
     * This is the list passed in by HomeFragment, its static storages, held by reference, so
     * getItemCount follows changes made to it.
     */
    List items;
    LayoutInflater inflater;
    Context context;
    /**
     * selectedItem and itemView are overwritten by each bind or create call and hold only the
     * latest row.
     */
    StorageEntry selectedItem;
    ProgressAnimation progressAnimation;
    View itemView;

    public StorageAdapter(HomeFragment fragment, Context context, List items) {
        this.fragment = fragment;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public StorageViewHolder createStorageHolder(ViewGroup parent, int viewType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemView = inflater.inflate(R.layout.item_storage, parent, false);
        } else {
            itemView = inflater.inflate(R.layout.item_storage_old, parent, false);
        }
        return new StorageViewHolder(fragment, itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStorageHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStorage((StorageViewHolder) holder, position);
    }

    public void bindStorage(StorageViewHolder holder, final int position) {
        selectedItem = (StorageEntry) items.get(position);
        holder.nameText.setText(selectedItem.getName());
        holder.storageLeftText.setText(selectedItem.getStorageLeft());
        holder.iconView.setImageResource(selectedItem.getIcon());
        // The progress is set directly first, so the bar is correct even with animations off; the
        // animation then replays it from 0.
        holder.progressBar.setProgress(selectedItem.getProgress());

        if (HomeScreen.settings.isAnimationEnabled()) {
            progressAnimation = new ProgressAnimation(holder.progressBar, 0.0F, selectedItem.getProgress());
            progressAnimation.setInterpolator(context, android.R.interpolator.fast_out_slow_in);
            progressAnimation.setDuration(800);
            holder.progressBar.startAnimation(progressAnimation);
        }

        // A fresh listener on each bind captures this row's position, so a recycled holder picks
        // up the position of its new row.
        holder.itemView.setOnClickListener(new StorageClickListener(this, position));
    }
}

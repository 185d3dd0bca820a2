/*
 * Row holder that looks up the name, subtitle, image, paw, lock and item-layout views of one
 * inflated item once, in its constructor, so binding code can set them without calling
 * findViewById again.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

class FileViewHolder extends RecyclerView.ViewHolder {

    TextView nameText;
    TextView subTitleText;
    ImageView imageView;
    ImageView pawView;
    ImageView lockView;
    LinearLayout itemLayout;
    /**
     * The owning AppListFragment; the holder only stores the reference.
     */
    final AppListFragment adapter;

    public FileViewHolder(AppListFragment adapter, View root) {
        super(root);
        this.adapter = adapter;
        nameText = root.findViewById(R.id.name);
        subTitleText = root.findViewById(R.id.sub_title);
        imageView = root.findViewById(R.id.image);
        pawView = root.findViewById(R.id.paw);
        lockView = root.findViewById(R.id.lock);
        itemLayout = root.findViewById(R.id.item);
    }
}

/*
 * Hands taps on one list row or grid cell to the fragment with that item's position and holder.
 * Only one of the two holders is set and the other is null.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.view.View;

/**
 * Tap toggles (or opens) the item, long press starts the selection.
 */
class ItemClickListener implements View.OnClickListener, View.OnLongClickListener
{
    final FileBrowserFragment fragment;
    final int position;
    final ListItemHolder listHolder;
    final GridItemHolder gridHolder;

    ItemClickListener(FileBrowserFragment fragment, int position, ListItemHolder listHolder, GridItemHolder gridHolder)
    {
        this.fragment = fragment;
        this.position = position;
        this.listHolder = listHolder;
        this.gridHolder = gridHolder;
    }

    @Override
    public void onClick(View v)
    {
        fragment.toggleItemSelection(position, listHolder, gridHolder);
    }

    @Override
    public boolean onLongClick(View v)
    {
        fragment.selectItem(position, listHolder, gridHolder);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

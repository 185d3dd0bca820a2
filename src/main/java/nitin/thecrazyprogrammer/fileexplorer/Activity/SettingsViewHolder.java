/*
 * Holds the title, description and switch views of one settings row, found by id once when the
 * holder is built, so that binding and click handling can reuse them.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

class SettingsViewHolder extends RecyclerView.ViewHolder
{

    final Settings   settings;
    TextView         title;
    TextView         desc;
    Switch           toggle;

    public SettingsViewHolder(Settings settings, View itemView)
    {
        super(itemView);

        this.settings = settings;
        title = itemView.findViewById(R.id.title);
        desc = itemView.findViewById(R.id.desc);
        // The view with the switchCompat id is held as the platform Switch type.
        toggle = itemView.findViewById(R.id.switchCompat);
    }
}

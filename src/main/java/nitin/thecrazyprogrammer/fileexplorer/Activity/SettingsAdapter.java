/*
 * Binds the Settings screen's parallel arrays of titles, descriptions and checked states to
 * item_settings rows. Each holder gets its own SettingsItemClickListener when created, so a click
 * acts on whatever row that holder is showing at the time, identified by its title text.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nitin.thecrazyprogrammer.fileexplorer.R;

class SettingsAdapter extends RecyclerView.Adapter
{

    final Settings settings;
    Context        context;
    LayoutInflater inflater;

    public SettingsAdapter(Settings settings, Context context)
    {
        this.settings = settings;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount()
    {
        // settingDescs and settingChecked are read with the same index, so each must be at least
        // as long as settingTitles.
        return settings.settingTitles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {

        View v = inflater.inflate(R.layout.item_settings, viewGroup,
                false);

        final SettingsViewHolder holder = new SettingsViewHolder(settings, v);

        v.setOnClickListener(new SettingsItemClickListener(this, holder));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i)
    {

        SettingsViewHolder holder = (SettingsViewHolder) viewHolder;

        holder.title.setText(settings.settingTitles[i]);
        holder.desc.setText(settings.settingDescs[i]);
        holder.toggle.setChecked(settings.settingChecked[i]);

        // The "change pattern" entry is an action, not a toggle
        if (holder.title.getText().equals(settings.getString(R.string.change_pattern)))
        {
            // Both branches are needed because holders are recycled: a row once used for change
            // pattern would otherwise keep its switch hidden. INVISIBLE still reserves the
            // switch's space.
            holder.toggle.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.toggle.setVisibility(View.VISIBLE);
        }
    }
}

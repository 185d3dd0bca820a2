/*
 * Lists installed apps of one kind, user or system, for a page of the Applications screen. newPage
 * stores the kind in the arguments and loads the apps at once; onAttach loads only if nothing is
 * loaded yet. allItems keeps the full sorted list, and items is the list that Rows shows. A tap
 * opens the app's system details page. A long press toggles the app in selected and asks the
 * activity to rebuild its menu.
 */
package nitin.thecrazyprogrammer.fileexplorer.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.utils.UiUtils;

/**
 * A page of the Applications screen: user or system apps; a long press selects one.
 */
public class AppListFragment extends Fragment
{

    public ArrayList<App> items;
    /**
     * Sorted case-insensitively by label; items starts as a copy, so changing items leaves
     * allItems intact.
     */
    public ArrayList<App> allItems;
    /**
     * Holds App objects by reference. App has no equals, so contains and remove only match the
     * same instances, and a fresh load leaves earlier selections unmatched.
     */
    public final ArrayList<App> selected = new ArrayList<>();
    final Rows            rows = new Rows();

    public static class App
    {
        public final String          label;
        public final String          packageName;
        public final ApplicationInfo info;

        App(String label, ApplicationInfo info)
        {
            this.label = label;
            this.packageName = info.packageName;
            this.info = info;
        }
    }

    public static AppListFragment newPage(Context context, boolean system)
    {
        AppListFragment page = new AppListFragment();
        Bundle args = new Bundle();
        args.putBoolean("system", system);
        page.setArguments(args);
        // Loading here with the caller's context fills the lists before the fragment is attached.
        page.load(context);
        return page;
    }

    void load(Context context)
    {
        // Missing arguments are treated as the user-apps page.
        boolean system = getArguments() != null && getArguments().getBoolean("system");
        PackageManager pm = context.getPackageManager();
        allItems = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0))
        {
            // A system page keeps apps with FLAG_SYSTEM set; a user page keeps all the others.
            if (((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system)
            {
                allItems.add(new App(String.valueOf(info.loadLabel(pm)), info));
            }
        }
        Collections.sort(allItems, new Comparator<App>()
        {
            @Override
            public int compare(App a, App b)
            {
                return a.label.compareToIgnoreCase(b.label);
            }
        });
        items = new ArrayList<>(allItems);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A fragment recreated from its arguments instead of through newPage has no lists yet, so
        // it loads them here.
        if (allItems == null)
        {
            load(context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A page that is shown again starts with no selection.
        selected.clear();
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(rows);
        return list;
    }

    public void clearSelection()
    {
        selected.clear();
        refresh();
    }

    public void refresh()
    {
        rows.notifyDataSetChanged();
    }

    class Rows extends RecyclerView.Adapter
    {
        @Override
        public int getItemCount()
        {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new FileViewHolder(AppListFragment.this, LayoutInflater.from(parent
                    .getContext()).inflate(R.layout.item_app, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
        {
            FileViewHolder holder = (FileViewHolder) viewHolder;
            final App app = items.get(position);
            Context context = holder.itemView.getContext();
            holder.nameText.setText(app.label);
            holder.subTitleText.setText(app.packageName);
            // The icon is loaded from the package manager again on every bind.
            holder.imageView.setImageDrawable(app.info.loadIcon(context.getPackageManager()));
            boolean isSelected = selected.contains(app);
            holder.pawView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // 0 is transparent, which clears the highlight when a recycled row shows an app that
            // is not selected.
            holder.itemLayout.setBackgroundColor(isSelected ? new UiUtils().getSelectedColor(
                    context) : 0);
            holder.itemLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    openDetails(v.getContext(), app.packageName);
                }
            });
            holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    // remove returning false means the app was not selected, so it is added; a
                    // second long press removes it again.
                    if (!selected.remove(app))
                    {
                        selected.add(app);
                    }
                    refresh();
                    // The options menu is rebuilt so the host activity can reflect the new
                    // selection.
                    getActivity().invalidateOptionsMenu();
                    return true;
                }
            });
        }
    }

    static void openDetails(Context context, String packageName)
    {
        try
        {
            context.startActivity(new Intent(android.provider.Settings
                    .ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName,
                    null)));
        }
        catch (Exception e)
        {
            // Any failure to start the details screen, such as no activity being able to handle
            // it, ends in a short toast instead of a crash.
            Toast.makeText(context, R.string.there_was_a_problem, Toast.LENGTH_SHORT).show();
        }
    }

}

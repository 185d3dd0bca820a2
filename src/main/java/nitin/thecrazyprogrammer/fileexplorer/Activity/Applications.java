/*
 * Lists installed apps on two pages, user apps first and system apps second, in a pager kept in
 * step with a tab bar. fragments and tabTitles are parallel lists, and currentTab is the index of
 * the page on screen, which the page and tab listeners update. The options menu offers search,
 * which refilters the current page, and uninstall, which appears only while that page has a
 * selection. refreshMenu rebuilds the menu whenever the selection changes.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.dq;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.Locale;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.fragments.AppListFragment;

/**
 * The installed applications, user apps and system apps on two tabs.
 */
public class Applications extends ThemedScreen
{

    private static final int UNINSTALL = 1;

    /**
     * Index 0 holds the user-app page and index 1 the system-app page, matching the order of
     * tabTitles and of the tabs.
     */
    final ArrayList<AppListFragment> fragments = new ArrayList<>();
    final ArrayList<String>          tabTitles = new ArrayList<>();
    int                              currentTab;
    boolean                          pagingEnabled = true;
    ViewPager                        viewPager;
    TabLayout                        tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUp(R.layout.applications, getString(R.string.applications));
        fragments.add(AppListFragment.newPage(this, false));
        fragments.add(AppListFragment.newPage(this, true));
        tabTitles.add(getString(R.string.user_apps));
        tabTitles.add(getString(R.string.system_apps));

        tabLayout = findViewById(R.id.tabs);
        for (String title : tabTitles)
        {
            tabLayout.a(tabLayout.a().a(title));
        }
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new ApplicationsPagerAdapter(this, getFragmentManager()));
        // A single listener instance is reused, so a swipe runs the same selection clearing and
        // menu refresh as any other page change.
        final ApplicationsPageChangeListener pageListener = new ApplicationsPageChangeListener(this);
        viewPager.setOnPageChangeListener(new dq()
        {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            // A fling turns the page: the tab bar follows.
            @Override
            public void b(int position)
            {
                tabLayout.b(position);
                pageListener.b(position);
            }

            @Override
            public void a(int state)
            {
            }
        });
        tabLayout.setOnTabSelectedListener(new ApplicationsTabSelectedListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(new ApplicationsSearchQueryListener(this));
        menu.add(R.string.search_apps).setIcon(android.R.drawable.ic_menu_search)
                .setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // Runs again on every invalidateOptionsMenu, so uninstall shows only while the current
        // page has a selection: for example, it appears after two apps are selected and goes once
        // clearSelection empties the list.
        if (!fragments.get(currentTab).selected.isEmpty())
        {
            menu.add(0, UNINSTALL, 0, R.string.uninstall);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == UNINSTALL)
        {
            for (AppListFragment.App app : fragments.get(currentTab).selected)
            {
                // Starts one system uninstall request per selected app without waiting for any
                // result, so three selected apps start three requests back to back.
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package",
                        app.packageName, null)));
            }
            // The selection is cleared at once, whatever the user answers to each request, and the
            // menu is rebuilt so uninstall disappears.
            fragments.get(currentTab).clearSelection();
            refreshMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void search(String query)
    {
        AppListFragment page = fragments.get(currentTab);
        // A null query becomes the empty string, which every label contains, so the whole list
        // comes back. Locale.ROOT keeps the case folding the same whatever the device language.
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        // Builds a new list from allItems on every call, so going from "ca" back to "c" widens the
        // result instead of filtering an already narrowed list.
        page.items = new ArrayList<>();
        for (AppListFragment.App app : page.allItems)
        {
            if (app.label.toLowerCase(Locale.ROOT).contains(q))
            {
                page.items.add(app);
            }
        }
        page.refresh();
    }

    void refreshMenu()
    {
        invalidateOptionsMenu();
    }

}

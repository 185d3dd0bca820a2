// Stand-in for the support ActionBarDrawerToggle: the toolbar's navigation button toggles the drawer.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Toolbar;

public class e
{
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openRes;

    /**
     * closeRes is ignored and the description stays openRes, whereas the support toggle switches
     * descriptions as the drawer opens and closes.
     */
    public e(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openRes, int closeRes)
    {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openRes = openRes;
        c();
    }

    // Drawer opened
    public void a(View drawerView) { }

    // Drawer closed
    public void b(View drawerView) { }

    // Called again as the framework action bar may replace the navigation button
    public void c()
    {
        if (toolbar == null) return;
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(openRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (drawer.c()) drawer.b();
                else drawer.a();
            }
        });
    }
}

// Stand-in for the design NavigationView.OnNavigationItemSelectedListener.
package android.support.design.widget;

import android.view.MenuItem;

public interface ba
{
    boolean a(MenuItem item);
}

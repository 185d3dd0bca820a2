/*
 * Recomputes the storage summary each time a(drawerView) runs, before passing the call on to the
 * superclass. It sums total and free bytes over every entry in HomeFragment.storages, stores the
 * used percentage on homeScreen, writes it and a free-of-total label into two text views, and
 * hands the percentage to decoView.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Toolbar;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.fragments.HomeFragment;
import nitin.thecrazyprogrammer.fileexplorer.models.StorageEntry;
import nitin.thecrazyprogrammer.fileexplorer.utils.StoragePathUtils;

class HomeDrawerToggle extends android.support.v7.a.e
{

    final HomeScreen homeScreen;

    HomeDrawerToggle(HomeScreen homeScreen, Activity activity,
                            DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes,
                            int closeDrawerContentDescRes)
    {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.homeScreen = homeScreen;
    }

    // Called when the drawer opens: refreshes the storage usage summary
    @Override
    public void a(View drawerView)
    {
        long totalSpace = 0, freeSpace = 0;

        for (int i = 0; i < HomeFragment.storages.size(); i++)
        {
            totalSpace += ((StorageEntry) HomeFragment.storages.get(i)).getFile()
                    .getTotalSpace();
            freeSpace += ((StorageEntry) HomeFragment.storages.get(i)).getFile()
                    .getFreeSpace();
        }

        // Multiplying by 100 before dividing keeps integer precision: with 64 GB total and 16 GB
        // free, 100 * 48 / 64 gives 75, whereas dividing first would give 0. The result is
        // truncated toward zero.
        long percentage = (100 * (totalSpace - freeSpace)) / totalSpace;
        homeScreen.percent = (int) percentage;
        homeScreen.percentText.setText(percentage + "%");

        homeScreen.storageText.setText(StoragePathUtils.formatSize(freeSpace) + " "
                + homeScreen.getString(R.string.free_of) + " "
                + StoragePathUtils.formatSize(totalSpace));

        homeScreen.decoView.a(new com.hookedonplay.decoviewlib.b.c(homeScreen.percent).a(1).a());

        super.a(drawerView);
    }

    // Called when the drawer closes
    @Override
    public void b(View drawerView)
    {
        super.b(drawerView);
    }
}

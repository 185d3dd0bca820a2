package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.b.az;

/**
 * Pager adapter over the home screen's fragments and tabTitles. The count comes from
 * fragments, so tabTitles needs at least as many entries.
 */
class HomeTabsAdapter extends az
{

    final HomeScreen homeScreen;

    public HomeTabsAdapter(HomeScreen homeScreen, FragmentManager fm)
    {
        super(fm);
        this.homeScreen = homeScreen;
    }

    @Override
    public Fragment a(int position)
    {
        return homeScreen.fragments.get(position);
    }

    @Override
    public int b()
    {
        return homeScreen.fragments.size();
    }

    @Override
    public CharSequence b(int position)
    {
        return homeScreen.tabTitles.get(position);
    }
}

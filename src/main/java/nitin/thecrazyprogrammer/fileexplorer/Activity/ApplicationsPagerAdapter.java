/*
 * Serves the Applications screen's fragments by position: a(position) returns the fragment at that
 * index, b() the list size and b(position) the matching tab title. The count follows fragments, so
 * tabTitles needs at least as many entries.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.b.az;

class ApplicationsPagerAdapter extends az
{

    final Applications applications;

    public ApplicationsPagerAdapter(Applications applications, FragmentManager fm)
    {
        super(fm);
        this.applications = applications;
    }

    @Override
    public Fragment a(int position)
    {
        return applications.fragments.get(position);
    }

    @Override
    public int b()
    {
        return applications.fragments.size();
    }

    @Override
    public CharSequence b(int position)
    {
        return applications.tabTitles.get(position);
    }
}

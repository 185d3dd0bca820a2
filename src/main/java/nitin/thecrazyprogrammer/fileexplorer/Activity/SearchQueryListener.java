package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.support.v7.widget.gr;

import nitin.thecrazyprogrammer.fileexplorer.fragments.FileBrowserFragment;
import nitin.thecrazyprogrammer.fileexplorer.tasks.LoadFilesTask;

class SearchQueryListener implements gr
{

    final HomeScreen homeScreen;

    SearchQueryListener(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public boolean a(String query)
    {
        if (homeScreen.fragments.get(homeScreen.currentTab) instanceof FileBrowserFragment)
        {
            new LoadFilesTask(query,homeScreen).execute();
            return true;
        }
        return false;
    }

    @Override
    public boolean b(String text)
    {
        return false;
    }
}

/*
 * Wraps customise.reloadActivity() in a Runnable so that running it triggers the reload.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

class ReloadRunnable implements Runnable
{

    final Customise customise;

    ReloadRunnable(Customise customise)
    {
        this.customise = customise;
    }

    @Override
    public void run()
    {
        customise.reloadActivity();
    }
}

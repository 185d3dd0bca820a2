/*
 * Wraps customise.restartActivity() in a Runnable so that running it triggers the restart.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

class RestartRunnable implements Runnable
{

    final Customise customise;

    RestartRunnable(Customise customise)
    {
        this.customise = customise;
    }

    @Override
    public void run()
    {
        customise.restartActivity();
    }
}

/*
 * Clears homeScreen.navigationLocked when run; whoever schedules it decides how long the flag
 * stays set.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

class ResetFlagRunnable implements Runnable
{

    final HomeScreen homeScreen;

    ResetFlagRunnable(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    public void run()
    {
        homeScreen.navigationLocked = false;
    }
}

/*
 * Holds the HomeScreen reference for SetupFinishedListener subclasses, which must supply the
 * listener methods themselves.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

abstract class HomeScreenCallback implements nitin.thecrazyprogrammer.fileexplorer.billing.SetupFinishedListener
{

    final HomeScreen homeScreen;

    HomeScreenCallback(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }
}

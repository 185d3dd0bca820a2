/*
 * Receives startSetup's result once, called before startSetup returns.
 */
package nitin.thecrazyprogrammer.fileexplorer.billing;

public interface SetupFinishedListener
{
    void onIabSetupFinished(PurchaseResult result);
}

/*
 * Receives launchPurchaseFlow's outcome, called once before that method returns.
 */
package nitin.thecrazyprogrammer.fileexplorer.billing;

public interface OnPurchaseFinishedListener
{
    void onPurchaseFinished(PurchaseResult result, Inventory purchase);
}

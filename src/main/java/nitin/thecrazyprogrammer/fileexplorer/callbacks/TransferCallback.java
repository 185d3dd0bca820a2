/*
 * Called once a transfer finishes, with an error flag and a message.
 */
package nitin.thecrazyprogrammer.fileexplorer.callbacks;

public interface TransferCallback
{
    void onTransferComplete(boolean error, String message);
}

/*
 * FileActionTask calls it on the main thread; error is true if any archive failed.
 */
package nitin.thecrazyprogrammer.fileexplorer.callbacks;

public interface UnzipCallback
{
    void onUnzipComplete(boolean error);
}

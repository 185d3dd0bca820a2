/*
 * FileActionWithOptionTask calls it; message is null exactly when error is false.
 */
package nitin.thecrazyprogrammer.fileexplorer.callbacks;

public interface ZipCallback
{
    void onZipComplete(boolean error, String message);
}

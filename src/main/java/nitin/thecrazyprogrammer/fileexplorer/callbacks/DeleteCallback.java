/*
 * Called once a delete finishes, with a flag for whether it failed.
 */
package nitin.thecrazyprogrammer.fileexplorer.callbacks;

public interface DeleteCallback
{
    void onDeleteComplete(boolean error);
}

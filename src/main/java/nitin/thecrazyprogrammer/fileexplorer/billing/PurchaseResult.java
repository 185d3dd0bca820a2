/*
 * Holds a billing response code and its message. Success means the code equals 0 exactly. toString
 * joins them, so message M with response 3 gives "M (response 3)".
 */
package nitin.thecrazyprogrammer.fileexplorer.billing;

/**
 * A billing answer: response 0 is success
 */
public class PurchaseResult
{
    private final int response;
    private final String message;

    public PurchaseResult(int response, String message)
    {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess()
    {
        return response == 0;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }

    @Override
    public String toString()
    {
        return message + " (response " + response + ")";
    }
}

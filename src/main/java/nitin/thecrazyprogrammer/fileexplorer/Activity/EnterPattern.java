/*
 * Asks for the saved pattern and compares it with what was entered. A wrong pattern clears the
 * input and stays open. A right one returns RESULT_OK and echoes the caller's "click_position" (or
 * -1 when there was none). When "pass_change" is set and nobody waits for a result, it also opens
 * SetPattern. Back returns RESULT_CANCELED, which HomeScreen treats as a failed unlock.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.os.Bundle;

import nitin.thecrazyprogrammer.fileexplorer.R;

/**
 * Asks for the saved pattern; right: RESULT_OK with the caller's "click_position".
 */
public class EnterPattern extends PatternScreen
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUpPattern(getString(R.string.enter_pattern));
        message.setText(R.string.enter_pattern);
        okButton.setText(R.string.ok);
    }

    @Override
    void onOk(String entered)
    {
        // On a mismatch the input is cleared, the message and a toast say the pattern was wrong,
        // and the screen stays open for another try.
        if (!entered.equals(preferences.getPattern()))
        {
            clearPattern();
            message.setText(R.string.wrong_pattern);
            uiUtils.showToast(this, getString(R.string.wrong_pattern));
            return;
        }
        // A caller waiting for the result opens SetPattern itself.
        if (getIntent().getBooleanExtra("pass_change", false) && getCallingActivity() == null)
        {
            startActivity(new Intent(this, SetPattern.class));
        }
        // Echoes the position, so the caller knows which item to open. It is -1 when the caller
        // gave none, while HomeScreen reads a missing value as 0.
        setResult(RESULT_OK, new Intent().putExtra("click_position",
                getIntent().getIntExtra("click_position", -1)));
        finish();
    }

    @Override
    public void onBackPressed()
    {
        // Sets the result explicitly, so a caller waiting on the unlock can tell cancelling apart
        // from success and close itself.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

}

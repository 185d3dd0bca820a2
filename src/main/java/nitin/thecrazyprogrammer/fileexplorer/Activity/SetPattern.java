/*
 * Runs a two-step pattern setup. The first long enough entry is kept in first, and the second
 * entry must equal it. Only then is the pattern saved to preferences, a toast shown and RESULT_OK
 * returned.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.os.Bundle;

import nitin.thecrazyprogrammer.fileexplorer.R;

/**
 * Sets a new pattern: entered twice alike, at least 4 points.
 */
public class SetPattern extends PatternScreen
{

    String first;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setUpPattern(getString(R.string.set_pattern));
        start();
    }

    private void start()
    {
        first = null;
        clearPattern();
        okButton.setText(R.string.next_step);
    }

    @Override
    void onOk(String entered)
    {
        // If the entry is too short, it is left in place so more keys can be added, and first is
        // not touched.
        if (entered.length() < 4)
        {
            message.setText(R.string.pattern_too_short);
        }
        else if (first == null)
        {
            first = entered;
            clearPattern();
            message.setText(R.string.repeat_pattern);
            okButton.setText(R.string.confirm_pattern);
        }
        else if (first.equals(entered))
        {
            preferences.setPattern(entered);
            uiUtils.showToast(this, getString(R.string.pattern_saved));
            setResult(RESULT_OK);
            finish();
        }
        else
        {
            // A mismatch drops first and starts again from step one, then replaces the message
            // with the mismatch text.
            start();
            message.setText(R.string.patterns_differ);
        }
    }

}

/*
 * Lets the user enter a pattern by pressing a 3x3 grid of numbered buttons instead of drawing one.
 * A subclass calls setUpPattern from onCreate; when OK is pressed it receives the entered digits
 * in onOk. The clear button empties the entry and enables every key again.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import nitin.thecrazyprogrammer.fileexplorer.R;

/**
 * Pattern entry without drawing: a 3x3 grid of buttons 1..9, each used once.
 */
public abstract class PatternScreen extends ThemedScreen implements View.OnClickListener
{

    /**
     * Holds the digits in press order; for example, pressing 1, 5 and then 9 gives "159".
     */
    final StringBuilder pattern = new StringBuilder();
    final Button[]      keys    = new Button[9];
    TextView            message;
    TextView            dots;
    Button              okButton;

    void setUpPattern(String title)
    {
        setUp(R.layout.pattern, title);
        message = findViewById(R.id.message);
        dots = findViewById(R.id.pattern);
        okButton = findViewById(R.id.ok);
        okButton.setOnClickListener(this);
        findViewById(R.id.clear).setOnClickListener(this);
        GridLayout grid = findViewById(R.id.grid);
        for (int i = 0; i < 9; i++)
        {
            keys[i] = new Button(this);
            keys[i].setText(String.valueOf(i + 1));
            keys[i].setOnClickListener(this);
            grid.addView(keys[i]);
        }
    }

    /**
     * Clear is matched by id and OK by reference; every other view that reaches here is taken to
     * be a key and cast to Button.
     */
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.clear)
        {
            clearPattern();
        }
        else if (v == okButton)
        {
            onOk(pattern.toString());
        }
        else
        {
            pattern.append(((Button) v).getText());
            // Disabling the pressed key is what keeps each digit to one use, and adding one bullet
            // per press shows the length without revealing the digits.
            v.setEnabled(false);
            dots.setText(dots.getText() + "\u25CF ");
        }
    }

    void clearPattern()
    {
        pattern.setLength(0);
        dots.setText("");
        for (Button key : keys)
        {
            key.setEnabled(true);
        }
    }

    abstract void onOk(String entered);

}

// Stand-in for the design TabLayout.Tab: a position and a text shown by its TextView.
package android.support.design.widget;

import android.widget.TextView;

public class cj
{
    final TextView view;
    int position = -1;

    cj(TextView view)
    {
        this.view = view;
    }

    public int c()
    {
        return position;
    }

    public cj a(CharSequence text)
    {
        view.setText(text);
        return this;
    }
}

// Stand-in for the support AlertDialog: wraps android.app.AlertDialog.
package android.support.v7.a;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

public class ae
{
    private final AlertDialog d;

    ae(AlertDialog d)
    {
        this.d = d;
    }

    public AlertDialog g()
    {
        return d;
    }

    public void show()
    {
        d.show();
    }

    public Button a(int which)
    {
        return d.getButton(which);
    }

    public View findViewById(int id)
    {
        return d.findViewById(id);
    }
}

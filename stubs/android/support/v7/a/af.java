// Stand-in for the support AlertDialog.Builder: wraps android.app.AlertDialog.Builder.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class af
{
    private final AlertDialog.Builder b;

    public af(Context context)
    {
        b = new AlertDialog.Builder(context);
    }

    public af a(String title)
    {
        b.setTitle(title);
        return this;
    }

    public af b(String message)
    {
        b.setMessage(message);
        return this;
    }

    public af b(View view)
    {
        b.setView(view);
        return this;
    }

    public af a(boolean cancelable)
    {
        b.setCancelable(cancelable);
        return this;
    }

    public af a(String text, DialogInterface.OnClickListener l)
    {
        b.setPositiveButton(text, l);
        return this;
    }

    public af b(String text, DialogInterface.OnClickListener l)
    {
        b.setNegativeButton(text, l);
        return this;
    }

    public ae b()
    {
        return new ae(b.create());
    }
}

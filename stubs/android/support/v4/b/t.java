// Stand-in for the support Fragment: hands each short-named call to android.app.Fragment.
package android.support.v4.b;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class t extends Fragment
{
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        return null;
    }

    public void a(Context context) { }

    public void a(int requestCode, String[] permissions, int[] results) { }

    public void r() { }

    public String a(int resId)
    {
        return getString(resId);
    }

    public Resources h()
    {
        return getResources();
    }

    public void a(Intent intent)
    {
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state)
    {
        return a(inflater, container, state);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        a(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results)
    {
        a(requestCode, permissions, results);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        r();
    }
}

/*
 * Small UI helpers that read Preferences on every call to pick theme-dependent colours, honour the
 * vibration setting and style confirm dialogs. Colours come either from resource arrays indexed by
 * a saved position, clamped to the array size, or from a light or dark colour resource chosen by
 * whether the theme value is 1.
 */
package nitin.thecrazyprogrammer.fileexplorer.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Vibrator;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nitin.thecrazyprogrammer.fileexplorer.Activity.Customise;
import nitin.thecrazyprogrammer.fileexplorer.R;

public class UiUtils
{
    public void showToast(Context context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void vibrate(Context context, long ms)
    {
        // Nothing happens when vibrations are off or the device has no vibrator service.
        if (!new Preferences(context).isVibrations())
            return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            vibrator.vibrate(ms);
    }

    public void log(String message)
    {
        Log.d("FileExplorer", message);
    }

    public String formatDate(long time)
    {
        // A new formatter per call, in the default locale, so month names follow the device
        // language.
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public int getColumnCount(Context context, int dimenRes)
    {
        int cell = context.getResources().getDimensionPixelSize(dimenRes);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Whole cells that fit across the screen, at least 1; example 1080 px wide and 300 px
        // cells gives 3, and a zero cell size gives 1.
        return Math.max(1, cell > 0 ? width / cell : 1);
    }

    public int getAccentColor(Context context)
    {
        return arrayColor(context, R.array.primary_colors, new Preferences(context).getColorPosition());
    }

    public int getSelectedColor(Context context)
    {
        return arrayColor(context, R.array.filter_colors, new Preferences(context).getFilterColorPosition());
    }

    public int getNavigationColor(Context context)
    {
        // Same colour as the accent; there is no separate navigation colour setting.
        return getAccentColor(context);
    }

    public int getItemBackgroundColor(Context context)
    {
        // Theme 1 picks the dark colour; every other value, including the default 0, picks the
        // light one.
        return context.getResources().getColor(new Preferences(context).getTheme() == 1
                ? R.color.item_background_dark : R.color.item_background_light);
    }

    public int getMessageTextColor(Context context)
    {
        return context.getResources().getColor(new Preferences(context).getTheme() == 1
                ? R.color.text_dark : R.color.text_light);
    }

    // OK runs positive; Cancel only closes the dialog
    public void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener positive)
    {
        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context,
                Customise.getDialogTheme(new Preferences(context).getTheme())))
                .setTitle(title).setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), positive)
                .setNegativeButton(context.getString(R.string.cancel), null).create();
        // The dialog's buttons exist only after show(), so the tinting below must come after it.
        alert.show();
        int accent = getAccentColor(context);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(accent);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(accent);
    }

    private int arrayColor(Context context, int arrayRes, int position)
    {
        TypedArray colors = context.getResources().obtainTypedArray(arrayRes);
        // Position clamped to the array; example position 40 in a 20-entry array reads index 19,
        // and an entry that is not a colour gives 0.
        int color = colors.getColor(Math.max(0, Math.min(position, colors.length() - 1)), 0);
        // A TypedArray must be recycled once its value has been read.
        colors.recycle();
        return color;
    }
}

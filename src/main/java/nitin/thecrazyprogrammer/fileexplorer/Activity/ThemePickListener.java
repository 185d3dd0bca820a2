/*
 * Applies the theme at the position fixed when the listener was built, through
 * customise.themes.applyTheme, and dismisses the dialog when the view is clicked.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Dialog;
import android.view.View;

class ThemePickListener implements View.OnClickListener
{

    final Customise customise;
    final int       position;
    final Dialog    dialog;

    ThemePickListener(Customise customise, int position, Dialog dialog)
    {
        this.customise = customise;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        customise.themes.applyTheme(position);
        dialog.dismiss();
    }
}

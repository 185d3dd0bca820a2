/*
 * Saves the theme at the position fixed when the listener was built, through
 * customise.themes.saveTheme, then dismisses the dialog on click.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Dialog;
import android.view.View;

class ThemeSaveListener implements View.OnClickListener
{

    final Customise customise;
    final int       position;
    final Dialog    dialog;

    ThemeSaveListener(Customise customise, int position, Dialog dialog)
    {
        this.customise = customise;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        customise.themes.saveTheme(position);
        dialog.dismiss();
    }
}

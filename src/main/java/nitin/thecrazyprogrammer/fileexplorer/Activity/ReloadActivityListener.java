/*
 * Relaunches the Customise screen with its current intent, marked with a reload extra and no
 * animation, then finishes the old instance and dismisses the dialog.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReloadActivityListener implements View.OnClickListener
{

    final Customise customise;
    final Dialog    dialog;

    ReloadActivityListener(Customise customise, Dialog dialog)
    {
        this.customise = customise;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        customise.reload = true;
        Intent intent = customise.getIntent();
        // The extra always carries true, since reload has just been set.
        intent.putExtra("reload", customise.reload);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        customise.startActivity(intent);
        customise.finish();
        dialog.dismiss();
    }
}

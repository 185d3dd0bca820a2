/*
 * Applies the customisation chosen in a dialog by relaunching Customise with its own intent,
 * flagged "reload" and with no animation, and then closes the dialog.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class CustomiseApplyListener implements View.OnClickListener {

    final Customise customise;
    final Dialog dialog;

    CustomiseApplyListener(Customise customise, Dialog dialog) {
        this.customise = customise;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        customise.reload = true;
        Intent intent = customise.getIntent();
        intent.putExtra("reload", customise.reload);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        customise.startActivity(intent);
        // Starting the new instance before finishing keeps a Customise screen in the task through
        // the swap.
        customise.finish();
        dialog.dismiss();
    }

}

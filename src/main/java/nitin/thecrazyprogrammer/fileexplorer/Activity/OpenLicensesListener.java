/*
 * Opens the Licenses activity from the About screen with an explicit intent whenever the view is
 * clicked.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.view.View;

class OpenLicensesListener implements View.OnClickListener
{

    final About about;

    OpenLicensesListener(About about)
    {
        this.about = about;
    }

    @Override
    public void onClick(View v)
    {
        about.startActivity(new Intent(about, Licenses.class));
    }
}

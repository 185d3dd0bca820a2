/*
 * Starts an ACTION_SEND intent with a plain-text feedback message: a fixed recipient, a subject
 * holding the app name, and a body that ends with the device details from about.getAppInfo().
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import nitin.thecrazyprogrammer.fileexplorer.R;

class FeedbackClickListener implements View.OnClickListener
{

    final About about;

    FeedbackClickListener(About about)
    {
        this.about = about;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]
            { "feedback@mail.example" });
            i.putExtra(Intent.EXTRA_SUBJECT,
                    "FEEDBACK (" + about.getString(R.string.app_name) + ")");
            i.putExtra(Intent.EXTRA_TEXT, "Please Type your feedback ...\n\n\n\n -- \n\n"
                    + about.getAppInfo().getDeviceDetails());
            about.startActivity(i);
        }
        catch (Exception e)
        {
            // Any failure, such as no app being able to handle the intent, is logged and shown to
            // the user as a short toast.
            e.printStackTrace();
            Toast.makeText(about,
                    about.getString(R.string.there_was_a_problem), Toast.LENGTH_SHORT)
                    .show();
        }

    }
}

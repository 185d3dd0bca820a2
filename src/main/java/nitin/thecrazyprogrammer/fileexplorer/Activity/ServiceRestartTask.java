/*
 * Waits 200 ms on a background thread while homeScreen.progressBar is shown, then hides the bar
 * and, when HomeScreen.settings reports app security on, stops and starts ScreenOnOffService
 * again.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import nitin.thecrazyprogrammer.fileexplorer.Service.ScreenOnOffService;

class ServiceRestartTask extends AsyncTask<Void, Void, Void>
{

    final HomeScreen homeScreen;

    ServiceRestartTask(HomeScreen homeScreen)
    {
        this.homeScreen = homeScreen;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        try
        {
            // The pause only delays onPostExecute; an interrupt just ends it early.
            Thread.sleep(200);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        // The outer catch keeps any failure from escaping onPostExecute, after which super is
        // still called.
        try
        {
            // Restarting the ScreenOnOff service if it is enabled

            homeScreen.progressBar.setVisibility(View.GONE);
            if (HomeScreen.settings.isAppSecurity())
            {
                Intent intent = new Intent(homeScreen, ScreenOnOffService.class);
                // Stopping sits in its own try so that a failure there still lets the service be
                // started.
                try
                {
                    homeScreen.stopService(intent);
                    homeScreen.utils.log("Stopping Serivce");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                homeScreen.startService(intent);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute()
    {
        homeScreen.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}

/*
 * Loads the text of viewer.file with a FileCollector on a background thread and shows it in
 * viewer.textView, keeping viewer.progressBar visible from onPreExecute until onPostExecute
 * finishes.
 */
package nitin.thecrazyprogrammer.fileexplorer.Activity;

import android.os.AsyncTask;
import android.view.View;

import nitin.thecrazyprogrammer.fileexplorer.R;
import nitin.thecrazyprogrammer.fileexplorer.utils.FileCollector;

class FileLoadTask extends AsyncTask<Void, Void, Void>
{

    final TextViewer viewer;
    String     result;
    FileCollector loader;

    FileLoadTask(TextViewer viewer)
    {
        this.viewer = viewer;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        loader = new FileCollector(viewer);
        result = loader.readFile(viewer.file);
        return null;
    }

    @Override
    protected void onPostExecute(Void result)
    {
        try
        {
            // this.result is the file text, while the parameter named result is the Void that
            // doInBackground returns as null. If setting the text throws, a toast reports the
            // error instead.
            viewer.textView.setText(this.result);
        }
        catch (Exception e)
        {
            try
            {
                viewer.uiUtils.showToast(viewer,
                        viewer.getString(R.string.error_opening_file));
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
        }
        // Hidden whether or not the text could be shown.
        viewer.progressBar.setVisibility(View.INVISIBLE);

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute()
    {
        viewer.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}

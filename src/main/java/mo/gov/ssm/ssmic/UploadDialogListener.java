/*
 * Handles a dialog button by uploading every log chunk that LogReader reads from the activity's
 * files directory. It first resets the activity's uploadTotal, uploadDone and uploadFailed
 * counters. It then sends each chunk through HealthCodeApi.logLoc, with verifyCode, locCode, a
 * message built from the current time and the chunk's position, and an UploadCallback. If one
 * chunk fails, it shows uploadDataFailed and carries on with the next chunk.
 */
package mo.gov.ssm.ssmic;

import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import mo.gov.ssm.ssmic.api.HealthCodeApi;
import mo.gov.ssm.ssmic.model.LogReader;

class UploadDialogListener implements DialogInterface.OnClickListener
{
    final NameListActivity activity;

    UploadDialogListener(NameListActivity pActivity)
    {
        activity = pActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ArrayList<String> logs = new ArrayList<String>();

        try
        {
            this.activity.showProgress();

            LogReader logReader = new LogReader(activity.getFilesDir());

            logs = logReader.readAllChunks();

            // uploadTotal holds the chunk count before the first logLoc call is made.
            activity.uploadTotal = logs.size();
            activity.uploadFailed = 0;
            activity.uploadDone = 0;

            HealthCodeApi codeLoader = new HealthCodeApi(this.activity);
            String msg;

            for (int i=0; i<logs.size(); i++)
            {
                try
                {
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                    String d = df.format(Calendar.getInstance().getTime()); // current time
                    // i + 1 makes the position 1-based. For example, the second of three chunks
                    // gives "a " followed by the 14-digit yyyyMMddHHmmss time and " 2/3".
                    msg = String.format("a %s %d/%d", d, i+1, logs.size()); // a <timestamp> <index>/<total>

                    // upload
                    codeLoader.logLoc(activity.verifyCode, activity.locCode, logs.get(i), msg, new UploadCallback(this));
                }
                catch (Exception e)
                {
                    activity.showMessage(activity.getString(R.string.uploadDataFailed));
                }
            }
        }
        catch (Exception e1)
        {
            activity.showMessage(activity.getString(R.string.uploadDataFailed));
        }
        finally
        {
            // Runs whether or not an exception occurred. Each logLoc call has already been passed
            // its chunk string by this point.
            logs.clear();
        }
    }
}

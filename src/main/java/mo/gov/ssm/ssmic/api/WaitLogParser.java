/*
 * Reads a JSON object of wait figures into LocalizedStrings: one log time plus three slots, each
 * with a handling count, a waiting count and a registration time. It then passes the result with
 * the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.LocalizedStrings;

class WaitLogParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  WaitLogParser(HospitalApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    LocalizedStrings logMessages = null;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONObject jsonObject = new JSONObject(output.toString());
        logMessages = new LocalizedStrings();
        logMessages.setLogTime(jsonObject.getString("logTime"));
        // the response keys are numbered 2 to 4
        for (int i = 0; i < 3; ++i)
        {
          // Slot index and key suffix differ by two: for i = 0 the keys are hold2, wait2 and
          // time2, and for i = 2 they are hold4, wait4 and time4.
          int ii = i + 2;
          logMessages.setHandlingCount(i, jsonObject.getString("hold" + ii));
          logMessages.setWaitingCount(i, jsonObject.getString("wait" + ii));
          logMessages.setRegistrationTime(i, jsonObject.getString("time" + ii));
        }
      }
      catch (JSONException e)
      {
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(logMessages, errorCode);
  }
}

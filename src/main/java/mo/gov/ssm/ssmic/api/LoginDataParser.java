/*
 * Reads the first object of a JSON array response into a Measurement built from its LOGINID, DATA
 * and LASTBACKUPDATE strings, and passes it with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Measurement;

class LoginDataParser implements ResultCallback
{
  final BackupApi api;
  final ResultCallback callback;
  
  LoginDataParser(BackupApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    Measurement measurement = null;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        // An empty array is not an error: the callback then gets null with error code 0. Entries
        // after the first are ignored.
        if (jsonArray.length() > 0)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(0);
          measurement = new Measurement
          (
            jsonObject.getString("LOGINID"),
            jsonObject.getString("DATA"),
            jsonObject.getString("LASTBACKUPDATE")
          );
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
    callback.onResult(measurement, errorCode);
  }
}

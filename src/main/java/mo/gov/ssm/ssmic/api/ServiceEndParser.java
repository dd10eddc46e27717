/*
 * Reports whether the first object of a JSON array response has SERVICEEND set to Y, and passes
 * that boolean with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;

class ServiceEndParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  ServiceEndParser(HospitalApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    // The value starts false, so failed requests, empty arrays and parse errors all report false;
    // only the error code tells them apart.
    boolean serviceEnd = false;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        
        if(jsonArray.length()>0){
          JSONObject jsonObject = jsonArray.getJSONObject(0);
          serviceEnd = jsonObject.getString("SERVICEEND").equals("Y");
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
    callback.onResult(serviceEnd, errorCode);
  }
}

/*
 * Converts a JSON array of service groups into RecordBundle objects carrying group id, title,
 * remark, style and two Y/N flags. It passes the list with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.RecordBundle;

class ServiceGroupParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  ServiceGroupParser(HospitalApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    List<RecordBundle> opdRecordBundleList = null;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        // The list is created before the loop, so an empty array gives an empty list rather than
        // null.
        opdRecordBundleList = new ArrayList<RecordBundle>();
        
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          
          RecordBundle rb = new RecordBundle();
          rb.setCode(jsonObject.getString("GRPID"));
          rb.setTitle(jsonObject.getString("TITLE"));
          rb.setSubtitle(jsonObject.getString("REMARK"));
          rb.setNote(jsonObject.getString("STYLE"));
          // Each flag is true only for the exact string Y; any other value, including lowercase y,
          // gives false.
          rb.setActive(jsonObject.getString("SHOWOPTIME").equals("Y"));
          rb.setSelected(jsonObject.getString("SHOWUPTIME").equals("Y"));
          
          opdRecordBundleList.add(rb);
        }
      }
      catch (JSONException e)
      {
        // Groups parsed before the failure remain in the list passed on with this code.
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(opdRecordBundleList, errorCode);
  }
}

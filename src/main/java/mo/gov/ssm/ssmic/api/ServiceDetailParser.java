/*
 * Reads the first object of a JSON array response into a ScreeningResult holding sequence number,
 * called flag, waiting number, location and location names. It passes the result with the error
 * code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ScreeningResult;

class ServiceDetailParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  ServiceDetailParser(HospitalApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    ScreeningResult screeningRecord = null;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        
        // An empty array leaves the result null with error code 0, so callers must handle null
        // even on success; later elements are ignored.
        if(jsonArray.length()>0){
          JSONObject jsonObject = jsonArray.getJSONObject(0);
          
          screeningRecord = new ScreeningResult();
          screeningRecord.setSeqNo(jsonObject.getString("SEQNO"));
          // CALLED becomes true only for the exact string Y.
          screeningRecord.setCalled(jsonObject.getString("CALLED").equals("Y"));
          screeningRecord.setWaitNo(jsonObject.getString("WAITNO"));
          screeningRecord.setLocation(jsonObject.getString("LOC"));
          screeningRecord.setLocationNameZh(jsonObject.getString("LOCNAMEC"));
          screeningRecord.setLocationNamePt(jsonObject.getString("LOCNAMEP"));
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
    callback.onResult(screeningRecord, errorCode);
  }
}

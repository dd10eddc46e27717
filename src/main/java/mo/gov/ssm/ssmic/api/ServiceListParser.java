/*
 * Parses a service list response into Record objects and passes every one, unfiltered, with the
 * error code to the wrapped callback. Keys map to setters as in NgoServiceParser and
 * PhcServiceParser, which keep only the records whose SRVTYP is NGO or PHC respectively.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Record;

class ServiceListParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  ServiceListParser(HospitalApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    List<Record> opdRecordList = null;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        // An empty array yields an empty list, while a failed request or empty output yields null.
        opdRecordList = new ArrayList<Record>();
        
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          
          Record r = new Record();
          // Keys and setters do not share names, so any change to the server fields must be
          // matched key by key here and in the two filtering parsers.
          r.setId(jsonObject.getString("UPDATETIME"));
          r.setName(jsonObject.getString("SRVSEQ"));
          r.setNameZh(jsonObject.getString("FROMTIME1"));
          r.setNameEn(jsonObject.getString("FROMTIME2"));
          r.setPhone(jsonObject.getString("TOTIME1"));
          r.setFax(jsonObject.getString("TOTIME2"));
          r.setEmail(jsonObject.getString("OPENTYPE"));
          r.setWebsite(jsonObject.getString("NAME"));
          r.setAddress(jsonObject.getString("SRV"));
          r.setDistrict(jsonObject.getString("WAITCOUNT"));
          r.setType(jsonObject.getString("SRVTYP"));
          r.setCategory(jsonObject.getString("SRVCODE"));
          r.setRemark(jsonObject.getString("RESTTIME"));
          r.setDescription(jsonObject.getString("GRPID"));
          r.setPhoto(jsonObject.getString("REMARK"));
          // Only the exact string Y sets these flags to true.
          r.setVisible(jsonObject.getString("ORGSHOWOPTIME").equals("Y"));
          r.setEnabled(jsonObject.getString("ORGSHOWUPTIME").equals("Y"));
          
          opdRecordList.add(r);
        }
      }
      catch (JSONException e)
      {
        // Records already added stay in the list passed on with 90002.
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(opdRecordList, errorCode);
  }
}

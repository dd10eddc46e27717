/*
 * Parses a service list response into Record objects and keeps only those whose SRVTYP value is
 * PHC, then passes the filtered list with the error code to the wrapped callback. Keys are mapped
 * to setters as in NgoServiceParser and ServiceListParser; only the filter differs.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Record;

class PhcServiceParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  PhcServiceParser(HospitalApi api, ResultCallback callback)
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
        // The list is built before the loop, so a response holding no PHC records yields an empty
        // list rather than null.
        opdRecordList = new ArrayList<Record>();
        
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          
          Record r = new Record();
          // Each JSON key feeds the setter beside it, and key names differ from setter names, so
          // match changes on either side key by key.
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
          // Only the exact string Y counts as true; y, N or empty text give false.
          r.setVisible(jsonObject.getString("ORGSHOWOPTIME").equals("Y"));
          r.setEnabled(jsonObject.getString("ORGSHOWUPTIME").equals("Y"));
          
          // The match is case-sensitive, and every key above must be present even in records that
          // are then dropped, or the whole parse ends with 90002.
          if(r.getType().equals("PHC"))opdRecordList.add(r);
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
    callback.onResult(opdRecordList, errorCode);
  }
}

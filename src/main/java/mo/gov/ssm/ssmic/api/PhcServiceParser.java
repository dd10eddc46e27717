package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.webservice.client.core.ResultCallback;
import mo.gov.ssm.ssmic.model.Record;

/**
 * Parses service records from the response and keeps only those of type "PHC".
 */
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
        opdRecordList = new ArrayList<Record>();
        
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          
          Record r = new Record();
          r.setUpdateTime(jsonObject.getString("UPDATETIME"));
          r.setServiceSeq(jsonObject.getString("SRVSEQ"));
          r.setFromTime1(jsonObject.getString("FROMTIME1"));
          r.setFromTime2(jsonObject.getString("FROMTIME2"));
          r.setToTime1(jsonObject.getString("TOTIME1"));
          r.setToTime2(jsonObject.getString("TOTIME2"));
          r.setOpenType(jsonObject.getString("OPENTYPE"));
          r.setName(jsonObject.getString("NAME"));
          r.setService(jsonObject.getString("SRV"));
          r.setWaitCount(jsonObject.getString("WAITCOUNT"));
          r.setServiceType(jsonObject.getString("SRVTYP"));
          r.setServiceCode(jsonObject.getString("SRVCODE"));
          r.setRestTime(jsonObject.getString("RESTTIME"));
          r.setGroupId(jsonObject.getString("GRPID"));
          r.setRemark(jsonObject.getString("REMARK"));
          // Only an exact "Y" counts as true; "y", "N" or any other text gives false.
          r.setShowOpTime(jsonObject.getString("ORGSHOWOPTIME").equals("Y"));
          r.setShowUpTime(jsonObject.getString("ORGSHOWUPTIME").equals("Y"));
          
          // Records of other types are still parsed, so a malformed one fails the whole response;
          // an empty list is returned when none match.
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
    // A parse failure still passes the records kept so far with the new code.
    callback.onResult(opdRecordList, errorCode);
  }
}

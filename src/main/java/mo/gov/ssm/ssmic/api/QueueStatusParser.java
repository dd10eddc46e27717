package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.webservice.client.core.ResultCallback;
import mo.gov.ssm.ssmic.model.Profile;
import mo.gov.ssm.ssmic.model.QueueTicket;

/**
 * Parses one queue status object, including its per-level triage rows, into a QueueTicket.
 */
class QueueStatusParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  QueueStatusParser(HospitalApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    QueueTicket ticket = null;
    // A body of the literal text "null" means no ticket: the callback gets null with code 0.
    if (errorCode == 0 && output != null && !"null".equals(output.toString()))
    {
      try
      {
        // The response is a single object, not an array like the other parsers expect.
        JSONObject jsonObject = new JSONObject(output.toString());
        ticket = new QueueTicket();
        ticket.setServiceName(jsonObject.getString("srvName"));
        ticket.setTotalWaitCountDescription(jsonObject.getString("descTotalWaitCount"));
        // getBoolean accepts true, false or those words as strings; any other value throws and
        // reports 90002.
        ticket.setShowTotal(jsonObject.getBoolean("showTotal"));
        ticket.setShowPatientTotalSeq(jsonObject.getBoolean("showPatTotalSeq"));
        ticket.setWaitCountTotal(jsonObject.getString("waitCountTotal"));
        ticket.setWaitCountTotalToShow(jsonObject.getString("waitCountTotalToShow"));
        ticket.setRemark(jsonObject.getString("remark"));
        ticket.setAlert(jsonObject.getString("alert"));
        ticket.setPatientLevel(jsonObject.getString("patLevel"));
        ticket.setPatientLevelInt(jsonObject.getInt("patLevelInt"));
        ticket.setPatientWaitSeqCategory(jsonObject.getString("patWaitSeqCat"));
        ticket.setPatientWaitSeqCheckIn(jsonObject.getString("patWaitSeqChkin"));
        ticket.setPatientQueueNo(jsonObject.getString("patQueueNo"));
        
        // triageData is read as text and parsed again as an array; an empty array leaves the
        // ticket with no triage rows.
        JSONArray jsonData = new JSONArray(jsonObject.getString("triageData"));
        
        for (int i = 0; i < jsonData.length(); ++i)
        {
          JSONObject jsonObjectTriageData = jsonData.getJSONObject(i);
          
          Profile p = new Profile();
          p.setLevel(jsonObjectTriageData.getInt("level"));
          p.setIsPatientLevel(jsonObjectTriageData.getBoolean("isPatLevel"));
          p.setWaitCountDescription(jsonObjectTriageData.getString("descWaitCount"));
          p.setTriageNameDescription(jsonObjectTriageData.getString("descTriageName"));
          p.setArrivalTimeDescription(jsonObjectTriageData.getString("descArrivalTime"));
          p.setWaitCount(jsonObjectTriageData.getString("waitCount"));
          p.setWaitCountToShow(jsonObjectTriageData.getString("waitCountToShow"));
          p.setArrivalTime(jsonObjectTriageData.getString("arrivalTime"));
          p.setQueueVisible(jsonObjectTriageData.getBoolean("queueVisible"));
          p.setQueueList(jsonObjectTriageData.getString("queueList"));
          p.setShowWaitCount(jsonObjectTriageData.getBoolean("showWaitCount"));
          p.setShowArrivalTime(jsonObjectTriageData.getBoolean("showArrivalTime"));
          p.setShowPatientSeq(jsonObjectTriageData.getBoolean("showPatSeq"));
          
          ticket.addTriageData(p);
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
    // After a failure midway, the partly filled ticket is still passed with the new error code.
    callback.onResult(ticket, errorCode);
  }
}

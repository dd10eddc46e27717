/*
 * Parses a single JSON object describing a queue status into a QueueTicket, appends one Profile
 * for each entry of its triageData array, and passes the ticket with the error code to the wrapped
 * callback. Header fields and triage entries are read by fixed keys, several as booleans or an
 * int. A missing key or a type mismatch fails the whole parse.
 */
package mo.gov.ssm.ssmic.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Profile;
import mo.gov.ssm.ssmic.model.QueueTicket;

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
    // The body can be the literal text null; it is treated like an empty response, so the callback
    // gets a null ticket with the unchanged error code.
    if (errorCode == 0 && output != null && !"null".equals(output.toString()))
    {
      try
      {
        // Unlike most parsers here, the top level is an object, not an array.
        JSONObject jsonObject = new JSONObject(output.toString());
        ticket = new QueueTicket();
        ticket.setPatientId(jsonObject.getString("srvName"));
        ticket.setPatientName(jsonObject.getString("descTotalWaitCount"));
        ticket.setCheckedIn(jsonObject.getBoolean("showTotal"));
        ticket.setConfirmed(jsonObject.getBoolean("showPatTotalSeq"));
        ticket.setRoom(jsonObject.getString("waitCountTotal"));
        ticket.setDoctor(jsonObject.getString("waitCountTotalToShow"));
        ticket.setDate(jsonObject.getString("remark"));
        ticket.setTime(jsonObject.getString("alert"));
        ticket.setStatus(jsonObject.getString("patLevel"));
        // getInt accepts a number or numeric text; any other value throws and ends parsing with
        // 90002.
        ticket.setNumber(jsonObject.getInt("patLevelInt"));
        ticket.setNote(jsonObject.getString("patWaitSeqCat"));
        ticket.setServiceName(jsonObject.getString("patWaitSeqChkin"));
        ticket.setRemark(jsonObject.getString("patQueueNo"));
        
        // triageData is read as text and parsed again as an array; an empty array leaves the
        // ticket with no items.
        JSONArray jsonData = new JSONArray(jsonObject.getString("triageData"));
        
        for (int i = 0; i < jsonData.length(); ++i)
        {
          JSONObject jsonObjectTriageData = jsonData.getJSONObject(i);
          
          Profile p = new Profile();
          p.setAge(jsonObjectTriageData.getInt("level"));
          p.setVerified(jsonObjectTriageData.getBoolean("isPatLevel"));
          p.setFirstName(jsonObjectTriageData.getString("descWaitCount"));
          p.setLastName(jsonObjectTriageData.getString("descTriageName"));
          p.setNationality(jsonObjectTriageData.getString("descArrivalTime"));
          p.setIdNumber(jsonObjectTriageData.getString("waitCount"));
          p.setPassportNo(jsonObjectTriageData.getString("waitCountToShow"));
          p.setAddress(jsonObjectTriageData.getString("arrivalTime"));
          p.setAdult(jsonObjectTriageData.getBoolean("queueVisible"));
          p.setPhone(jsonObjectTriageData.getString("queueList"));
          p.setActive(jsonObjectTriageData.getBoolean("showWaitCount"));
          p.setPremium(jsonObjectTriageData.getBoolean("showArrivalTime"));
          p.setSubscribed(jsonObjectTriageData.getBoolean("showPatSeq"));
          
          ticket.addItem(p);
        }
      }
      catch (JSONException e)
      {
        // When a triage entry fails, the ticket created earlier still goes to the callback with
        // this code, holding only the items added so far.
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(ticket, errorCode);
  }
}

/*
 * Turns a JSON array response into a list of ContactInfo objects, each holding only its element's
 * SEQ value, and passes the list with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ContactInfo;

class SequenceParser implements ResultCallback
{
  final HospitalApi api;
  final ResultCallback callback;
  
  SequenceParser(HospitalApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    List<ContactInfo> recordList = null;
    // Nothing is parsed when the request failed or produced no output; the callback then gets null
    // and the original code.
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        recordList = new ArrayList<ContactInfo>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          ContactInfo rec = new ContactInfo();
          rec.setSequence(jsonObject.getString("SEQ"));
          recordList.add(rec);
        }
      }
      catch (JSONException e)
      {
        // Elements already read stay in the list that is sent with 90002.
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(recordList, errorCode);
  }
}

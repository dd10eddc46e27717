/*
 * Builds a list of Entry objects from a JSON array of replies, copying id, name, question, dates,
 * answer, cancel reason and status. It passes the list with the error code to the wrapped
 * callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Entry;

class ReplyListParser implements ResultCallback
{
  final ReplyApi api;
  final ResultCallback callback;
  
  ReplyListParser(ReplyApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    List<Entry> messages = null;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        messages = new ArrayList<Entry>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          Entry e = new Entry();
          // id must be numeric, while the other fields are taken as text; a missing key or a
          // non-numeric id stops the loop with 90002.
          e.setId(jsonObject.getInt("id"));
          e.setName(jsonObject.getString("name"));
          e.setQuestion(jsonObject.getString("question"));
          e.setAskDate(jsonObject.getString("askDate"));
          e.setAnswer(jsonObject.getString("answer"));
          e.setCancelReason(jsonObject.getString("cancelReason"));
          e.setStatus(jsonObject.getString("status"));
          e.setHandleDate(jsonObject.getString("handleDate"));
          messages.add(e);
        }
      }
      catch (JSONException e)
      {
        // Entries parsed before the failure remain in the list that is passed on with this code.
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(messages, errorCode);
  }
}

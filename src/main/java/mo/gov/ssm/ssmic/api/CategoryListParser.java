/*
 * Turns the category response into a list of Notice objects, each with an id, a name and a list of
 * e-mail addresses. It passes that list with the error code to the wrapped callback. Parsing is
 * skipped when the request failed or returned nothing, which leaves the list null.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Notice;

class CategoryListParser implements ResultCallback
{
  final ReplyApi api;
  final ResultCallback callback;
  
  CategoryListParser(ReplyApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    List<Notice> categories = null;
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        categories = new ArrayList<Notice>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          Notice category = new Notice();
          category.setId(jsonObject.getInt("id"));
          category.setName(jsonObject.getString("name"));
          // The emails value is read as text and parsed again as its own JSON array; an empty
          // array adds no addresses to that category.
          JSONArray jsonEmails = new JSONArray(jsonObject.getString("emails"));
          for (int j = 0; j < jsonEmails.length(); ++j)
          {
            category.addEmail(jsonEmails.getString(j));
          }
          categories.add(category);
        }
      }
      catch (JSONException e)
      {
        // Any JSON problem, including a bad nested emails array, sets 90002. Categories added
        // before the failure stay in the list that is passed on.
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(categories, errorCode);
  }
}

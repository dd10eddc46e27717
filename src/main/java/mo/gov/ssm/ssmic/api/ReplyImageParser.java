/*
 * Collects the IMAGE string of each object in a JSON array response into a list of strings and
 * passes it with the error code to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;

class ReplyImageParser implements ResultCallback
{
  final ReplyApi api;
  final ResultCallback callback;
  
  ReplyImageParser(ReplyApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    List<String> images = null;
    // A failed request or empty output skips parsing and sends null; an empty array instead sends
    // an empty list with code 0.
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        images = new ArrayList<String>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          String image = jsonObject.getString("IMAGE");
          images.add(image);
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
    callback.onResult(images, errorCode);
  }
}

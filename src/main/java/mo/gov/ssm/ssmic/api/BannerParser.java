/*
 * Converts the banner response, a JSON array of objects, into a list of Shortcut values holding
 * image URL, post URL and post target. It then reports that list, and an error code that parsing
 * may have changed, to the wrapped callback.
 */
package mo.gov.ssm.ssmic.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.Shortcut;

class BannerParser implements ResultCallback
{
  final BannerApi api;
  final ResultCallback callback;
  
  BannerParser(BannerApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    List<Shortcut> banners = null;
    // Parsing runs only when the request succeeded and returned something; otherwise the callback
    // gets null with the original error code.
    if (errorCode == 0 && output != null)
    {
      try
      {
        JSONArray jsonArray = new JSONArray(output.toString());
        banners = new ArrayList<Shortcut>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); ++i)
        {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          Shortcut sc = new Shortcut();
          sc.setImageUrl(jsonObject.getString("imageURL"));
          sc.setPostUrl(jsonObject.getString("postURL"));
          sc.setPostTarget(jsonObject.getString("postTarget"));
          banners.add(sc);
        }
      }
      catch (JSONException e)
      {
        // Malformed JSON or a missing key yields 90002. The list built so far is still passed on,
        // so it may hold only the entries read before the failure.
        errorCode = 90002;
      }
      catch (Exception e)
      {
        errorCode = 10001;
      }
    }
    callback.onResult(banners, errorCode);
  }
}

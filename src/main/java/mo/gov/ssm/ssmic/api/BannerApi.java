/*
 * Requests banner entries for the user's locale and hands the response to BannerParser, which
 * turns it into Shortcut objects before the caller's callback sees them.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.ResultCallback;
import common.net.http.client.HttpRequest;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class BannerApi extends BaseApi
{
  public BannerApi(Context context)
  {
    super(context);
  }

  public void getBanner(ResultCallback callback)
  {
    HttpRequest client = ServiceClients.createServiceClient(getContext());
    // The locale tag stored in the shared preferences is sent as parameter l.
    client.add("l", PreferencesManager.getInstance().getLocaleTag());
    client.post("ads/GetBanner.ashx", new BannerParser(this, callback));
  }
}

package mo.gov.ssm.ssmic.api;

import android.content.Context;

import net.webservice.client.core.ResultCallback;
import net.webservice.client.core.ServiceClient;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class BannerApi extends BaseApi
{
  public BannerApi(Context context)
  {
    super(context);
  }

  /**
   * Fetches banners for the saved locale tag; the parser turns the reply into Shortcut objects.
   */
  public void getBanner(ResultCallback callback)
  {
    ServiceClient client = ServiceClients.createServiceClient(getContext());
    client.addParameter("l", PreferencesManager.getInstance().getLocaleTag());
    client.request("ads/GetBanner.ashx", new BannerParser(this, callback));
  }
}

/*
 * Requests the news for one group by POST, sending the current locale under "l" and the group
 * under "npg". NewsListCallback parses the reply into records before the caller's callback
 * receives them.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class NewsApi extends BaseApi {

    public NewsApi(Context inContext) {
        super(inContext);
    }

    //APIs

    public void getNews(String inGroup, ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        tParams.add("npg", inGroup);
        tParams.post("news/GetNews.ashx", new NewsListCallback(this, inCallback));
    }
}

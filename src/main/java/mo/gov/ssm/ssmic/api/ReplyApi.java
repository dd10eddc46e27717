package mo.gov.ssm.ssmic.api;

import android.content.Context;

import net.webservice.client.core.ResultCallback;
import net.webservice.client.core.ServiceClient;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class ReplyApi extends BaseApi
{
  public ReplyApi(Context context)
  {
    super(context);
  }

  /**
   * Requests the images for one question; the id is sent as decimal text.
   */
  public void getReplyImages(int qID, ResultCallback callback)
  {
    ServiceClient client = ServiceClients.createServiceClient(getContext());
    client.addParameter("eid", qID + "");
    client.request("he/GetReplyImages.ashx", new ReplyImageParser(this, callback));
  }
  /**
   * Sends the saved locale tag with the category and keyword; filterText is sent as given.
   */
  public void getAllReplies(int cat, String filterText, ResultCallback callback)
  {
    ServiceClient client = ServiceClients.createServiceClient(getContext());
    client.addParameter("l", PreferencesManager.getInstance().getLocaleTag());
    client.addParameter("hecat", cat + "");
    client.addParameter("kw", filterText);
    client.request("he/GetAllReplies.ashx", new ReplyListParser(this, callback));
  }
  public void getAllCategories(ResultCallback callback)
  {
    ServiceClient client = ServiceClients.createServiceClient(getContext());
    client.addParameter("l", PreferencesManager.getInstance().getLocaleTag());
    client.request("he/GetAllCat.ashx", new CategoryListParser(this, callback));
  }
  /**
   * Booleans are sent as "y" or "n"; unlike the list requests, no locale tag is sent.
   */
  public void submitQuestion(boolean isPublic, boolean forSms, String email, int cat, String message, ResultCallback callback)
  {
    ServiceClient client = ServiceClients.createServiceClient(getContext());
    client.addParameter("hepublic", isPublic ? "y" : "n");
    client.addParameter("heprivate", forSms ? "y" : "n");
    client.addParameter("heemail", email);
    client.addParameter("hecat", cat + "");
    client.addParameter("heq", message);
    // The raw response goes to the caller unparsed.
    client.request("he/SubmitQuestion.ashx", new SubmitQuestionCallback(this, callback));
  }
}

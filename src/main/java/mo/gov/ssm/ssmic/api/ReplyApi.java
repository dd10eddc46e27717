/*
 * Sends the question-and-answer requests: images for one entry, replies filtered by category and
 * keyword, the category list, and a new question. Each call builds its own client, adds form
 * parameters and posts to a server path. A parser or forwarder then converts the response before
 * the caller's callback sees it.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.ResultCallback;
import common.net.http.client.HttpRequest;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class ReplyApi extends BaseApi
{
  public ReplyApi(Context context)
  {
    super(context);
  }

  public void getReplyImages(int qID, ResultCallback callback)
  {
    HttpRequest client = ServiceClients.createServiceClient(getContext());
    // The int id is sent as its decimal text, so 42 becomes "42"; no locale tag is added to this
    // request.
    client.add("eid", qID + "");
    client.post("he/GetReplyImages.ashx", new ReplyImageParser(this, callback));
  }
  public void getAllReplies(int cat, String filterText, ResultCallback callback)
  {
    HttpRequest client = ServiceClients.createServiceClient(getContext());
    client.add("l", PreferencesManager.getInstance().getLocaleTag());
    client.add("hecat", cat + "");
    client.add("kw", filterText);
    client.post("he/GetAllReplies.ashx", new ReplyListParser(this, callback));
  }
  public void getAllCategories(ResultCallback callback)
  {
    HttpRequest client = ServiceClients.createServiceClient(getContext());
    client.add("l", PreferencesManager.getInstance().getLocaleTag());
    client.post("he/GetAllCat.ashx", new CategoryListParser(this, callback));
  }
  public void submitQuestion(boolean isPublic, boolean forSms, String email, int cat, String message, ResultCallback callback)
  {
    HttpRequest client = ServiceClients.createServiceClient(getContext());
    // Both flags go out as y or n rather than true or false.
    client.add("hepublic", isPublic ? "y" : "n");
    client.add("heprivate", forSms ? "y" : "n");
    client.add("heemail", email);
    client.add("hecat", cat + "");
    client.add("heq", message);
    client.post("he/SubmitQuestion.ashx", new SubmitQuestionCallback(this, callback));
  }
}

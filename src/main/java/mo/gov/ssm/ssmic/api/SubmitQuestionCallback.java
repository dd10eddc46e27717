/*
 * Hands the submit response and error code straight to the wrapped callback without parsing, so
 * the ReplyApi caller sees the raw output.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class SubmitQuestionCallback implements ResultCallback
{
  final ReplyApi api;
  final ResultCallback callback;
  
  SubmitQuestionCallback(ReplyApi api, ResultCallback callback)
  {
    this.api = api;
    this.callback = callback;
  }

  @Override
  public void onResult(Object output, int errorCode)
  {
    callback.onResult(output, errorCode);
  }
}

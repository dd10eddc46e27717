/*
 * Passes the response and error code unchanged to the wrapped callback, so the BackupApi caller
 * receives the raw output without any parsing.
 */
package mo.gov.ssm.ssmic.api;

import common.net.http.client.ResultCallback;

class QueueResultForwarder implements ResultCallback
{
  final BackupApi api;
  final ResultCallback callback;
  
  QueueResultForwarder(BackupApi api, ResultCallback callback)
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

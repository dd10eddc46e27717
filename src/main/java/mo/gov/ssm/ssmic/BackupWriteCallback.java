/*
 * Handles the server's answer to a backup write. Only code 0 posts BackupTimestampRunnable,
 * carrying the sent builder; any other code is ignored silently.
 */
package mo.gov.ssm.ssmic;

import common.net.http.client.ResultCallback;

class BackupWriteCallback implements ResultCallback {
    final BackupClickListener outer;
    final StringBuilder builder;

    BackupWriteCallback(BackupClickListener _outer, StringBuilder _builder) {
        outer = _outer;
        builder = _builder;
    }

    @Override
    public void onResult(Object result, int code) {
        if (code == 0) {
            outer.activity.postToHandler(new BackupTimestampRunnable(this));
        }
    }
}

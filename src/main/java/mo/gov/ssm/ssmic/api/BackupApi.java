package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class BackupApi extends BaseApi {
    public BackupApi(Context context) {
        super(context);
    }

    /**
     * Each request builds its own client and adds the common field before any parameter. The
     * device id goes under the key "022".
     */
    public void getBackup(String udid, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        addCommonField(client);
        client.add("022", udid);
        client.post("system/GetBackup.ashx", new LoginDataParser(this, callback));
    }

    /**
     * Same headers and id key as getBackup. formEncodedData is sent under "023", and the reply
     * goes to QueueResultForwarder.
     */
    public void backup(String udid, String formEncodedData, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        addCommonField(client);
        client.add("022", udid);
        client.add("023", formEncodedData);
        client.post("system/Backup.ashx", new QueueResultForwarder(this, callback));
    }
}

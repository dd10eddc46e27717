package mo.gov.ssm.ssmic.api;

import android.content.Context;

import external.net.http.client.RequestClient;
import external.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class BackupApi extends BaseApi {
    public BackupApi(Context context) {
        super(context);
    }

    /**
     * Each request builds its own client and adds the common headers before any parameter. The
     * device id goes under the key "022".
     */
    public void getBackup(String udid, ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        addCommonHeaders(client);
        client.addParam("022", udid);
        client.send("system/GetBackup.ashx", new LoginDataParser(this, callback));
    }

    /**
     * Same headers and id key as getBackup. formEncodedData is sent under "023", and the reply
     * goes to QueueResultForwarder.
     */
    public void backup(String udid, String formEncodedData, ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        addCommonHeaders(client);
        client.addParam("022", udid);
        client.addParam("023", formEncodedData);
        client.send("system/Backup.ashx", new QueueResultForwarder(this, callback));
    }
}

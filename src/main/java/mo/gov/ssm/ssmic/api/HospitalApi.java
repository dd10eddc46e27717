package mo.gov.ssm.ssmic.api;

import android.content.Context;

import external.net.http.client.RequestClient;
import external.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Every method creates a fresh client per request and passes the reply to a parser or callback
 * made for that endpoint.
 */
public class HospitalApi extends BaseApi {
    public HospitalApi(Context context) {
        super(context);
    }

    public void getBloodServiceStatus(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.send("hospital/GetBloodServiceStatus.ashx", new ServiceEndParser(this, callback));
    }

    /**
     * encryptedSejCode is sent as received under the key "pat".
     */
    public void getBloodSeqDetail(String encryptedSejCode, ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("pat", encryptedSejCode);
        client.send("hospital/GetBloodSeqDetail.ashx", new ServiceDetailParser(this, callback));
    }

    /**
     * Get medicine queue status
     */
    public void getMedicineQueueStatus(String qno, String hd, ResultCallback callback) {
        // qno and hd go out under keys of the same names. The callback yields Flags, or null when
        // the reply array is empty.
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("qno", qno);
        client.addParam("hd", hd);
        client.send("hospital/GetMedicineQueueStatus.ashx", new MedicineQueueStatusCallback(this, callback));
    }

    /**
     * Get queue status of the clinic
     */
    public void getOutQueue(String hd, String c, String s, ResultCallback callback) {
        // Wire keys differ from parameter names: hd is sent as "sid", c as "csm" and s as "s".
        // Keep this mapping when editing.
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("sid", hd);
        client.addParam("csm", c);
        client.addParam("s", s);
        client.send("hospital/GetOutQueue.ashx", new OutQueueCallback(this, callback));
    }

    public void getEmr24Queue(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.send("hospital/GetEmr24Queue.ashx", new SequenceParser(this, callback));
    }

    /**
     * Get EMR queue status
     */
    public void getEmr(String fno, ResultCallback callback) {
        // Unlike the other queue calls, this also sends the locale tag alongside fno.
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.addParam("fno", fno);
        client.send("hospital/GetEMR.ashx", new QueueStatusParser(this, callback));
    }

    /**
     * Get medicine queue
     */
    public void getMedicineTvQueue(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.send("hospital/GetMedicineTVQueue.ashx", new MedicineTvQueueCallback(this, callback));
    }

    public void getEmrQueueStatus(String era, ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        // era is sent under the key "era" and the reply goes to WaitLogParser.
        client.addParam("era", era);
        client.send("hospital/GetEmrQueueStatus.ashx", new WaitLogParser(this, callback));
    }

    /**
     * getSummary, getSummaryExtended and getSummaryBrief call the same GetSummary endpoint with
     * the same locale parameter. Only the parser differs, so each builds its own result from the
     * same kind of reply.
     */
    public void getSummary(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.send("hospital/GetSummary.ashx", new NgoServiceParser(this, callback));
    }

    public void getOutBook(String encryptedSegment, ResultCallback callback) {
        // The segment is sent as received under "bno". The reply yields one PatientProfile from
        // the first array entry.
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("bno", encryptedSegment);
        client.send("hospital/GetOutBook.ashx", new OutBookCallback(this, callback));
    }

    public void getSummaryExtended(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.send("hospital/GetSummary.ashx", new PhcServiceParser(this, callback));
    }

    public void getSummaryBrief(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.send("hospital/GetSummary.ashx", new ServiceListParser(this, callback));
    }

    public void getSummaryGroup(ResultCallback callback) {
        RequestClient client = ServiceClients.createServiceClient(getContext());
        client.addParam("l", PreferencesManager.getInstance().getLocaleTag());
        client.send("hospital/GetSummaryGroup.ashx", new ServiceGroupParser(this, callback));
    }
}

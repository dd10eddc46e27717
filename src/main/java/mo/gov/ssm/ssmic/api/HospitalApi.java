/*
 * Wraps the hospital endpoints: each method creates a new client from ServiceClients, adds its
 * parameters and posts to a hospital path with a result handler that turns the reply into a model
 * for the caller's callback. No fields are declared here, and each call is answered through its
 * own handler object. Some requests add the locale tag from PreferencesManager under "l"; the
 * others send only their own keys or nothing.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class HospitalApi extends BaseApi {
    public HospitalApi(Context context) {
        super(context);
    }

    public void getBloodServiceStatus(ResultCallback callback) {
        // No parameters are added; the reply goes to ServiceEndParser.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.post("hospital/GetBloodServiceStatus.ashx", new ServiceEndParser(this, callback));
    }

    /**
     * encryptedSeqCode is sent as received under the key "pat".
     */
    public void getBloodSeqDetail(String encryptedSeqCode, ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("pat", encryptedSeqCode);
        client.post("hospital/GetBloodSeqDetail.ashx", new ServiceDetailParser(this, callback));
    }

    /**
     * Get medicine queue status
     */
    public void getMedicineQueueStatus(String qno, String hd, ResultCallback callback) {
        // qno and hd are sent under keys of the same names; MedicineQueueStatusCallback reduces
        // the reply to ready and collected flags from its first entry.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("qno", qno);
        client.add("hd", hd);
        client.post("hospital/GetMedicineQueueStatus.ashx", new MedicineQueueStatusCallback(this, callback));
    }

    /**
     * Get queue status of the clinic
     */
    public void getOutQueue(String hd, String c, String s, ResultCallback callback) {
        // The parameter names differ from the keys: hd is sent as "sid" and c as "csm", while s
        // keeps its name. OutQueueCallback returns a list of profiles with only birth date and
        // street set, from NEWSEQ and PATARRIVED.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("sid", hd);
        client.add("csm", c);
        client.add("s", s);
        client.post("hospital/GetOutQueue.ashx", new OutQueueCallback(this, callback));
    }

    public void getEmr24Queue(ResultCallback callback) {
        // Sends no parameters and hands the reply to SequenceParser.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.post("hospital/GetEmr24Queue.ashx", new SequenceParser(this, callback));
    }

    /**
     * Get EMR queue status
     */
    public void getEmr(String fno, ResultCallback callback) {
        // The locale tag is added before fno; the reply goes to QueueStatusParser.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.add("fno", fno);
        client.post("hospital/GetEMR.ashx", new QueueStatusParser(this, callback));
    }

    /**
     * Get medicine queue
     */
    public void getMedicineTvQueue(ResultCallback callback) {
        // MedicineTvQueueCallback turns the reply into the list of SEQ strings.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.post("hospital/GetMedicineTVQueue.ashx", new MedicineTvQueueCallback(this, callback));
    }

    public void getEmrQueueStatus(String era, ResultCallback callback) {
        // era is sent under the same key and the reply is parsed by WaitLogParser.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("era", era);
        client.post("hospital/GetEmrQueueStatus.ashx", new WaitLogParser(this, callback));
    }

    /**
     * getNgoSummary, getPhcSummary and getAllSummary call the same GetSummary endpoint with
     * the same locale parameter. Only the parser differs, so each builds its own result from the
     * same kind of reply.
     */
    public void getNgoSummary(ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.post("hospital/GetSummary.ashx", new NgoServiceParser(this, callback));
    }

    public void getOutBook(String encryptedSegment, ResultCallback callback) {
        // encryptedSegment is sent as received under "bno"; OutBookCallback keeps only the first
        // entry of the reply.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("bno", encryptedSegment);
        client.post("hospital/GetOutBook.ashx", new OutBookCallback(this, callback));
    }

    public void getPhcSummary(ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.post("hospital/GetSummary.ashx", new PhcServiceParser(this, callback));
    }

    public void getAllSummary(ResultCallback callback) {
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.post("hospital/GetSummary.ashx", new ServiceListParser(this, callback));
    }

    public void getSummaryGroup(ResultCallback callback) {
        // Sends the same locale parameter as the GetSummary calls but to a different endpoint,
        // parsed by ServiceGroupParser.
        HttpRequest client = ServiceClients.createServiceClient(getContext());
        client.add("l", PreferencesManager.getInstance().getLocaleTag());
        client.post("hospital/GetSummaryGroup.ashx", new ServiceGroupParser(this, callback));
    }
}

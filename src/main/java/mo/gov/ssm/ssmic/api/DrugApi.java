/*
 * Sends drug lookup requests by POST: names by name, ingredients by name, names by ingredient and
 * drug type, and one drug by medical number. No locale parameter is sent here. Each method
 * attaches a callback that parses the reply before the caller's callback receives it.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class DrugApi extends BaseApi {

    public DrugApi(Context inContext) {
        super(inContext);
    }

    //APIs

    public void getNameList(String inName, ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        // The search text goes under "n" exactly as given.
        tParams.add("n", inName);
        tParams.post("drughb/GetNameList.ashx", new DrugNameListCallback(this, inCallback));
    }

    public void getIngredientList(String inName,ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("n", inName);
        tParams.post("drughb/GetIngredientList.ashx", new IngredientListCallback(this, inCallback));
    }

    public void getNameListByIngredient(String inIngredient, int inDrugType, ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        // The drug type is sent as a decimal string under "dt".
        tParams.add("dt", inDrugType+"");
        tParams.add("n", inIngredient);
        // The reply is a list of name entries, parsed by DrugNameByIngredientCallback.
        tParams.post("drughb/GetNameListByIngredient.ashx", new DrugNameByIngredientCallback(this, inCallback));
    }

    public void getDrugByMedNum(int inMedNum,int inDrugType, ResultCallback inCallback) {
        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("dt", inDrugType+"");
        // For example, 1024 becomes "1024" under "mednbr".
        tParams.add("mednbr", inMedNum+"");//mednbr = medicalNum
        // This reply is a single object, parsed by DrugDetailCallback into one Service.
        tParams.post("drughb/GetByMedNum.ashx", new DrugDetailCallback(this, inCallback));
    }
}

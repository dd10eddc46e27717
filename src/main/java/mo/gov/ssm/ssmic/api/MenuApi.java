/*
 * Requests active menu items either by category or by item ID. Both public methods go through
 * fetchMenuItems, which chooses the endpoint, adds the locale, kiosk and filter parameters, and
 * posts with a MenuItemsCallback. That callback wraps the callback the public method built around
 * the caller's callback.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.PreferencesManager;
import mo.gov.ssm.ssmic.model.ServiceClients;

public class MenuApi extends BaseApi {

    public MenuApi(Context inContext) {
        super(inContext);
    }

    public void getMenuItemsByCategory(String inCategoryID, boolean inKiosk, ResultCallback inCallback) {
        // Category lookups may ask for kiosk items, and the reply passes through
        // MenuForwardCallback.
        fetchMenuItems("micat", inCategoryID, inKiosk, new MenuForwardCallback(this, inCallback));
    }

    public void getMenuItemById(String inMenuItemID, ResultCallback inCallback) {
        // ID lookups always send the kiosk flag as false.
        fetchMenuItems("miid", inMenuItemID, false, new MenuPassthroughCallback(this, inCallback));
    }

    private void fetchMenuItems(String inFilter, String inValue, boolean inKiosk, ResultCallback inCallback) {

        // Only "micat" selects the by-category endpoint, and any other filter selects the by-ID
        // one.
        String tServiceName = inFilter.equals("micat") ? "menuitem/GetActiveByCat.ashx" : "menuitem/GetActiveByID.ashx";

        HttpRequest tParams = ServiceClients.createServiceClient(getContext());
        tParams.add("l", PreferencesManager.getInstance().getLocaleTag());
        // Sends "y" for kiosk and "n" otherwise.
        tParams.add("026", inKiosk ? "y" : "n");
        tParams.add(inFilter, inValue);
        // The callback chain is MenuItemsCallback, then the wrapper from the public method, then
        // the caller's callback.
        tParams.post(tServiceName, new MenuItemsCallback(this, inCallback));
    }

}

/*
 * Asks the service server for version data for a given system, and reads the installed app's own
 * version name from the package manager.
 */
package mo.gov.ssm.ssmic.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import common.net.http.client.HttpRequest;
import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.model.ServiceClients;

/**
 * Centralized class to communicate with Version management
 */
public class VersionApi
        extends BaseApi {
    /**
     * Create VersionApi instance
     *
     * @param context Application context
     */
    public VersionApi(Context context) {
        super(context);
    }


    // Common Web APIs
    public void getVersionBySystem(String sys, ResultCallback resultCallback) {
        HttpRequest httpRequest = ServiceClients.createServiceClient(getContext());
        httpRequest.add("sys", sys);

        // VersionCallback forwards the reply unchanged, so the caller parses the version data
        // itself.
        httpRequest.post("version/GetBySystem.ashx", new VersionCallback(this, resultCallback));
    }

    /**
     * Looks up this app's own package with flag 0, which asks for no extra package data. The
     * checked lookup exception is left to the caller.
     */
    public String getAppVersion() throws PackageManager.NameNotFoundException {
        PackageManager manager = getContext().getPackageManager();
        PackageInfo info = manager.getPackageInfo(getContext().getPackageName(), 0);

        return info.versionName;
    }
}

/*
 * List screen whose content depends on the integer "src" extra. onCreate maps that extra to a
 * title and a source code string, then builds an ItemListAdapter from the matching extras.
 * onListItemClick opens a detail screen chosen by the same value. For source 12 it also lists
 * health-code log dates read from internal storage and offers upload and backup rows; backup
 * copies every log file to the public Downloads folder.
 */
package mo.gov.ssm.ssmic;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mo.gov.ssm.ssmic.adapter.ItemListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;
import mo.gov.ssm.ssmic.model.Appointment;
import mo.gov.ssm.ssmic.model.AppointmentDetail;
import mo.gov.ssm.ssmic.model.LogReader;
import mo.gov.ssm.ssmic.model.MapLocation;

public class NameListActivity extends BaseListActivity {
    private ItemListAdapter _adapter;
    /**
     * The "src" extra, 0 when absent; it selects the title, the adapter constructor and what a row
     * click does.
     */
    private int _source;
    /**
     * Forwarded as k_source to DrugHBResultActivity when a source 9 row is clicked.
     */
    private int _drug_hb_source;
    /**
     * Sent as k_source to FullTextActivity; it stays null for sources 7, 8 and 9 and for any value
     * the switch does not list.
     */
    private String _source_code;

    /**
     * Matched in onRequestPermissionsResult; a granted external storage write under this code runs
     * backupFiles.
     */
    static final int PERMISSION_REQUEST_CODE = 548625;

    int uploadTotal;
    /**
     * verifyCode and locCode come from the hcExpVerifyCode and hcExpLocCode extras and are set
     * only for source 12.
     */
    String verifyCode;
    String locCode;
    int uploadFailed;
    int uploadDone;

    /**
     * Modal message with a single OK button whose click goes to NameListDialogListener; onCreate
     * uses it when the adapter cannot be built.
     */
    final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton(R.string.ok, new NameListDialogListener(this));

        builder.create().show();
    }

    /**
     * Copies each log file named by LogReader from internal storage into the public Downloads
     * directory under the same name, replacing any file already there. Any failure, including one
     * partway through the loop, shows a single error toast, and files copied before it stay
     * copied.
     */
    final void backupFiles() {
        try {
            LogReader logReader = new LogReader(getFilesDir());
            ArrayList<String> fileNames = logReader.listLogNames();
            for (String fileName : fileNames) {
                File sourceFile = new File(getFilesDir(), fileName);
                File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsoluteFile(), fileName);
                copyFile(sourceFile, destFile);
            }
            showToast(R.string.backupOk);
        } catch (Exception ex) {
            showToast(R.string.error);
        }
    }

    /**
     * Streams the file in 1024-byte chunks until read returns -1 at end of file. Both streams
     * close through try-with-resources even when a read or write throws, and the IOException
     * reaches the caller.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        try (FileInputStream fInStream = new FileInputStream(sourceFile)) {
            try (FileOutputStream fOutStream = new FileOutputStream(destFile)) {
                byte[] b = new byte[1024];
                int c = 0;
                while ((c = fInStream.read(b)) > 0) {
                    fOutStream.write(b, 0, c);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();
        _drug_hb_source = i.getIntExtra("drughbsrc", 0);
        _source = i.getIntExtra("src", 0);
        // Sources 7, 8 and 9 set only a title. Any value not listed keeps the default title and
        // leaves _source_code null.
        switch (_source) {
            case 10:
                setTitle(R.string.viewAllReplies);
                _source_code = "17";
                break;
            case 12:
                setTitle(R.string.historyRecord);
                _source_code = "21";
                break;
            case 11:
                setTitle(R.string.pmptNewPMCPTA);
                _source_code = "18";
                break;
            case 5:
                setTitle(R.string.policlinic);
                _source_code = "14";
                break;
            case 6:
                setTitle(R.string.privateDoctor);
                _source_code = "13";
                break;
            case 2:
                setTitle(R.string.ngo);
                _source_code = "4";
                break;
            case 1:
                setTitle(R.string.contactUs);
                _source_code = "3";
                break;
            case 4:
                setTitle(R.string.openingHour);
                _source_code = "9";
                break;
            case 8:
                setTitle(R.string.drugKiosk);
                break;
            case 9:
                setTitle(R.string.drugHandbook);
                break;
            case 3:
                setTitle(R.string.pharmacyFullName);
                _source_code = "8";
                break;
            case 7:
                setTitle(R.string.nightPharmacy);
                break;
        }

        // Reset so that if adapter construction throws, null is what gets installed as the list
        // adapter after the error message.
        _adapter = null;
        try {
            showProgress();
            String licNum;
            String name;
            String lat;
            String lng;
            // The five pharmacy extras are passed to the adapter in the order name, address,
            // withAgreement, pharmacyType, only24.
            if (_source == 3) {
                name = i.getStringExtra("name");
                licNum = i.getStringExtra("address");
                lat = i.getStringExtra("withAgreement");
                lng = i.getStringExtra("pharmacyType");
                String open24 = i.getStringExtra("only24");
                _adapter = new ItemListAdapter(this, name, licNum, lat, lng, open24);
            } else {
                if (_source == 5
                        || _source == 6
                        || _source == 11) {
                    name = null;
                    // name stays null for source 5; sources 6 and 11 pass the "type" extra.
                    if (_source == 6 || _source == 11) {
                        name = i.getStringExtra("type");
                    }
                    // The adapter receives the licnum, name and address extras, then type and
                    // inhts.
                    licNum = i.getStringExtra("licnum");
                    lat = i.getStringExtra("name");
                    lng = i.getStringExtra("address");
                    String inHTS = i.getStringExtra("inhts");
                    _adapter = new ItemListAdapter(this, _source, licNum, lat, lng, name, inHTS);
                } else if (_source == 8 || _source == 9) {
                    // Sources 8 and 9 show a prepared list handed over in the "mrs" extra.
                    ArrayList items = i.getParcelableArrayListExtra("mrs");
                    _adapter = new ItemListAdapter(this, _source, items);
                } else if (_source == 10) {
                    // The category defaults to 99999 when the "cat" extra is missing.
                    int category = i.getIntExtra("cat", 99999);
                    String keyword = i.getStringExtra("keyword");
                    _adapter = new ItemListAdapter(this, category, keyword);
                } else if (_source == 12) {
                    verifyCode = i.getStringExtra("hcExpVerifyCode");
                    locCode = i.getStringExtra("hcExpLocCode");

                    LogReader logReader = new LogReader(getFilesDir());
                    ArrayList<String> dates = logReader.listDates();

                    List<MapLocation> appointments = new ArrayList<>();

                    // Four fixed rows come first so that log dates start at index 4, and
                    // onListItemClick depends on this layout. Row 3 is never given a name.
                    for (int item = 0; item < 4; item++) {
                        appointments.add(new Appointment());
                    }

                    // Row 0 joins the location code label and locCode as "label: code".
                    appointments.get(0).setName(String.format("%s: %s", getString(R.string.locationCode), locCode));
                    appointments.get(1).setName(getString(R.string.uploadHealthCodeLog));
                    appointments.get(2).setName(getString(R.string.backupToLocal));

                    // Adds one row per date from listDates, in the order returned.
                    for (String dateValue : dates) {
                        Appointment appointment = new Appointment();
                        appointment.setName(dateValue);
                        appointments.add(appointment);
                    }

                    _adapter = new ItemListAdapter(this, _source, verifyCode, locCode, appointments);
                } else {
                    _adapter = new ItemListAdapter(this, _source);
                }
            }
        } catch (Exception ex) {
            // The dialog is shown, but onCreate carries on and sets whatever adapter exists, which
            // may be null.
            showMessage(getString(R.string.errLoadData));
        }

        setListAdapter(_adapter);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        MapLocation item;
        Intent i;

        // Each branch prepares an intent for the shared startActivity at the end. The source 12
        // and 7 branches return early and start nothing there.
        if (_source == 8) {
            i = new Intent(this, DrugKioskSearchResultActivity.class);
            // Source 8 opens the kiosk search result with source 2 and the tapped row's name as
            // the search data.
            i.putExtra("mo.gov.ssm.ssmic.k_source", 2);
            i.putExtra("mo.gov.ssm.ssmic.k_data", _adapter.getItem(position).getName());
        } else if (_source == 9) {
            i = new Intent(this, DrugHBResultActivity.class);
            i.putExtra("mo.gov.ssm.ssmic.k_source", _drug_hb_source);
            i.putExtra("mo.gov.ssm.ssmic.k_data", _adapter.getItem(position).getName());
        } else if (_source == 10) {
            i = new Intent(this, ViewAllRepliesActivity.class);
            i.putExtra("mo.gov.ssm.ssmic.k_data", _adapter.getItem(position));
        } else if (_source == 5 || _source == 6) {
            // getItemAt supplies the Appointment used for the getInHts check, while getItem
            // supplies the MapLocation sent as data.
            Appointment _item = _adapter.getItemAt(position);
            item = _adapter.getItem(position);
            i = new Intent(this, FullTextActivity.class);
            i.putExtra("mo.gov.ssm.ssmic.k_source", _source_code);
            i.putExtra("mo.gov.ssm.ssmic.k_data", item);
            // When getInHts is true, a one-element image list holding the inhts drawable is added
            // for the detail screen.
            if (_item.getInHts()) {
                int[] values = new int[1];
                values[0] = R.drawable.inhts;
                i.putExtra("mo.gov.ssm.ssmic.k_img_list", values);
            }
        } else if (_source == 11) {
            // Source 11 rows are cast to AppointmentDetail before being sent as data.
            item = (AppointmentDetail) _adapter.getItem(position);
            i = new Intent(this, FullTextActivity.class);
            i.putExtra("mo.gov.ssm.ssmic.k_source", _source_code);
            i.putExtra("mo.gov.ssm.ssmic.k_data", item);
        } else if (_source == 12) {
            // the first four rows are location code, upload, backup and a spare entry; logs follow
            if (position == 1) {
                // More than four rows means at least one log date row exists; otherwise there is
                // nothing to upload and a no-data toast appears.
                if (_adapter.getCount() > 4) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.uploadHealthCodeLog)
                            .setPositiveButton(R.string.ok, new UploadDialogListener(this))
                            .setNegativeButton(R.string.cancel, null);

                    builder.create().show();
                } else {
                    showToast(R.string.noData);
                }
            } else if (position == 2) {
                // Backup follows the same rule: it is offered only when a log date row exists.
                if (_adapter.getCount() > 4) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(R.string.backupToLocal)
                            .setPositiveButton(R.string.ok, new BackupDialogListener(this))
                            .setNegativeButton(R.string.cancel, null);

                    builder.create().show();
                } else {
                    showToast(R.string.noData);
                }
            } else if (position > 3) {
                // A date row (yyyy-MM-dd) shows that day's log file, hclogyyyyMMdd.txt.
                i = new Intent(this, FullTextActivity.class);
                i.putExtra("mo.gov.ssm.ssmic.k_source", _source_code);
                // The log file name goes in the "body" extra; no k_data is sent for log rows.
                i.putExtra("body", String.format("hclog%s.txt", _adapter.getItem(position).getName().replace("-", "")));
                startActivity(i);
            }
            // Clicks on rows 0 and 3 do nothing.
            return;
        } else if (_source == 7) {
            // Night pharmacy rows (source 7) open nothing.
            return;
        } else {
            // The remaining sources open the tapped row in FullTextActivity with their
            // _source_code.
            item = _adapter.getItem(position);
            i = new Intent(this, FullTextActivity.class);
            i.putExtra("mo.gov.ssm.ssmic.k_source", _source_code);
            i.putExtra("mo.gov.ssm.ssmic.k_data", item);
        }

        startActivity(i);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Backup runs only when exactly the external storage write permission was requested and
        // granted; anything else shows an error toast.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (permissions.length == 1
                    && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                backupFiles();
            } else {
                showToast(R.string.error);
            }
        } else {
            // Other request codes fall through to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}

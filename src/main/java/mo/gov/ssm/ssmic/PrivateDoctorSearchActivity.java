/*
 * Search form for private doctors whose type list depends on the source extra. Source "16" uses
 * the pharmacy type arrays and retitles the screen; any other source uses the doctor type arrays.
 * btSearchClick maps the selected type and the optional inhts choice to their value strings and
 * starts NameListActivity with name, address and type extras.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import mo.gov.ssm.ssmic.base.BaseActivity;

public class PrivateDoctorSearchActivity extends BaseActivity {
    private Spinner typeSpinner;
    Spinner inhtsSpinner;
    /**
     * Read in onCreate from the extra keyed by the K_SOURCE string resource. It is compared as a
     * String, so senders must put a String.
     */
    String source;

    public void btSearchClick(View btn) {
        String searchType = "";
        final int pos = typeSpinner.getSelectedItemPosition();
        // A type must be selected; with none, the search stops with an error. The names array used
        // in onCreate and the values array used here must match position for position.
        if (pos != AdapterView.INVALID_POSITION) {

            if (source.equals("16")) {
                final String[] options = getResources().
                        getStringArray(R.array.privateDoctorPharmacyTypeValues);
                searchType = options[pos];
            }
            else {
                final String[] options = getResources().
                        getStringArray(R.array.privateDoctorTypeValues);
                searchType = options[pos];
            }
        }
        else {
            showErrorMessage(R.string.privateDoctorSelectTypeBlank);
            return;
        }

        final EditText text = (EditText) findViewById(R.id.txName);
        final EditText locText = (EditText) findViewById(R.id.txAddress);

        String inhtsType = "";
        // The inhts choice is optional and is sent as an empty string when nothing is selected.
        final int pos2 = inhtsSpinner.getSelectedItemPosition();
        if (pos2 != AdapterView.INVALID_POSITION) {
            final String[] options2 = getResources().getStringArray(R.array.inhtsSpinValues);
            inhtsType  = options2[pos2];
        }

        final Intent nameList = new Intent(this, NameListActivity.class);
        // Types PTA and PMC use src 11, and all other types use 6. licnum is always sent empty.
        nameList.putExtra("src",
                (searchType.equals("PTA") || searchType.equals("PMC")) ? 11 : 6);
        nameList.putExtra("name", text.getText().toString().trim());
        nameList.putExtra("address", locText.getText().toString().trim());
        nameList.putExtra("licnum", "");
        nameList.putExtra("type", searchType);
        nameList.putExtra("inhts", inhtsType);
        startActivity(nameList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_private_doctor);

        final Intent intent = getIntent();
        source = intent.getStringExtra(getString(R.string.K_SOURCE));

        typeSpinner = (Spinner) findViewById(R.id.spType);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                (source.equals("16")) ? R.array.privateDoctorPharmacyTypeNames : R.array.privateDoctorTypeNames,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);
        // Selection changes on the type spinner go to PrivateDoctorTypeListener, which is given
        // this activity.
        PrivateDoctorTypeListener listener = new PrivateDoctorTypeListener(this);
        typeSpinner.setOnItemSelectedListener(listener);

        inhtsSpinner = (Spinner) findViewById(R.id.inhts);
        final ArrayAdapter<CharSequence> inhtsAdapter = ArrayAdapter.createFromResource(this,
                R.array.inhtsSpin, android.R.layout.simple_spinner_item);
        inhtsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inhtsSpinner.setAdapter(inhtsAdapter);

        if (source.equals("16")) setTitle(R.string.pmptNewPMCPTA);
    }

}

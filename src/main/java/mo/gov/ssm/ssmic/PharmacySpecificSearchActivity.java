/*
 * Screen for a detailed pharmacy search. Three spinners are filled from display-name arrays. The
 * search button maps each selected position into a matching value array, reads the address and
 * name boxes, and starts NameListActivity with src 3 and all criteria as extras. The spinners are
 * set up in onCreate, which must run before btSearchClick.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.PreferencesManager;

public class PharmacySpecificSearchActivity extends BaseActivity {
    /**
     * Each spinner's positions line up with a value array read in btSearchClick, so each display
     * array and its value array must keep the same order and length.
     */
    private Spinner withAgreementSpinner, pharmacyTypeSpinner, only24Spinner;
    private TextView pharmacyTypeLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_specific_pharmacy);
        withAgreementSpinner = (Spinner) findViewById(R.id.withAgreement);
        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.searchPharmacyOption, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        withAgreementSpinner.setAdapter(adapter);

        pharmacyTypeSpinner = (Spinner) findViewById(R.id.pharmacyType);
        final ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.pharmacyType, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pharmacyTypeSpinner.setAdapter(adapter2);

        pharmacyTypeLabel = (TextView) findViewById(R.id.lblParmacyType);
        // Only when the app language is "pt" is this label shrunk to 13sp. Other
        // languages keep the size set in the layout.
        if(PreferencesManager.getInstance().getLanguage().equals("pt")) {
            pharmacyTypeLabel.setTextSize(13f);
        }

        only24Spinner = (Spinner) findViewById(R.id.only24);
        final ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.pharmacy24Hours, android.R.layout.simple_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        only24Spinner.setAdapter(adapter3);
    }

    public void btSearchClick(View btn) {
        // A selected position picks the value to send from the values array by index. With no
        // selection the criterion stays an empty string, which is still put in the intent.
        int pos = withAgreementSpinner.getSelectedItemPosition();
        String withAgreement = "";
        if (pos != Spinner.INVALID_POSITION) {
            final String[] options = getResources().getStringArray(R.array.searchPharmacyOptionValues);
            withAgreement  = options[pos];
        }
        // Same lookup for the pharmacy type, using its own value array.
        pos = pharmacyTypeSpinner.getSelectedItemPosition();
        String pharmacyType = "";
        if (pos != Spinner.INVALID_POSITION) {
            final String[] options = getResources().getStringArray(R.array.pharmacyTypeValues);
            pharmacyType  = options[pos];
        }
        // The 24-hour choice is looked up in searchPharmacyOptionValues, the same value array as
        // withAgreement, so the pharmacy24Hours display array must list its options in that order.
        pos = only24Spinner.getSelectedItemPosition();
        String only24 = "";
        if (pos != Spinner.INVALID_POSITION) {
            final String[] options = getResources().getStringArray(R.array.searchPharmacyOptionValues);
            only24  = options[pos];
        }

        final EditText text = (EditText) findViewById(R.id.txAddress);
        final EditText text2 = (EditText) findViewById(R.id.txName);
        // src is set to 3 for this search. Address and name are trimmed, so a box holding only
        // whitespace is sent as an empty string.
        final Intent nameList = new Intent(this, NameListActivity.class);
        nameList.putExtra("src", 3);
        nameList.putExtra("address", text.getText().toString().trim());
        nameList.putExtra("name", text2.getText().toString().trim());
        nameList.putExtra("withAgreement", withAgreement);
        nameList.putExtra("pharmacyType", pharmacyType);
        nameList.putExtra("only24", only24);
        startActivity(nameList);
    }
}

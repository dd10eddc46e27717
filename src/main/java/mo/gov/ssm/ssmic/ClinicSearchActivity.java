package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import mo.gov.ssm.ssmic.base.BaseActivity;

/**
 * Policlinic search: name, address and in-HTS go to NameListActivity as source 5.
 */
public class ClinicSearchActivity extends BaseActivity {
    private Spinner inhtsSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_policlinic);
        setTitle(R.string.policlinic);

        inhtsSpinner = (Spinner) findViewById(R.id.inhts);
        final ArrayAdapter<CharSequence> inhtsAdapter = ArrayAdapter.createFromResource(this,
                R.array.inhtsSpin, android.R.layout.simple_spinner_item);
        inhtsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        inhtsSpinner.setAdapter(inhtsAdapter);
    }

    public void btSearchClick(View btn) {
        final EditText text = (EditText) findViewById(R.id.txName);
        final EditText locText = (EditText) findViewById(R.id.txAddress);

        String inhtsType = "";
        final int pos = inhtsSpinner.getSelectedItemPosition();
        if (pos != AdapterView.INVALID_POSITION) {
            inhtsType = getResources().getStringArray(R.array.inhtsSpinValues)[pos];
        }

        final Intent nameList = new Intent(this, NameListActivity.class);
        nameList.putExtra("src", 5);
        nameList.putExtra("licnum", "");
        nameList.putExtra("name", text.getText().toString().trim());
        nameList.putExtra("address", locText.getText().toString().trim());
        nameList.putExtra("inhts", inhtsType);
        startActivity(nameList);
    }
}

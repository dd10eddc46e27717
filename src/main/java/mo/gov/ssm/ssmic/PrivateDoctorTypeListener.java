package mo.gov.ssm.ssmic;

import android.view.View;
import android.widget.AdapterView;

class PrivateDoctorTypeListener implements AdapterView.OnItemSelectedListener {

    final PrivateDoctorSearchActivity activity;

    PrivateDoctorTypeListener(PrivateDoctorSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> typeListDropDown, View view, int position, long
            itemId) {

        String t;

        // Source "16" switches to the pharmacy value list. The position then indexes a values
        // array, which must match the spinner's entries in length and order.
        if (this.activity.source.equals("16")) {
            t = this.activity.getResources().getStringArray(R.array
                            .privateDoctorPharmacyTypeValues)
                            [position];
        } else {
            t = this.activity.getResources().getStringArray(R.array.privateDoctorTypeValues)
                [position];
        }

        // INVISIBLE hides the sub-type spinner for these three types but keeps its space in the
        // layout.
        this.activity.inhtsSpinner.setVisibility((t.equals("PMC") || t.equals("PTA") || t
                .equals("PMCPTA")) ?
                        View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}

/*
 * Click handler that opens the owning adapter's date picker dialog through its host activity's
 * fragment manager, tagged "datePicker".
 */
package mo.gov.ssm.ssmic.adapter;

import android.view.View;

class DatePickerClickListener implements View.OnClickListener {
    final Love22SafeAdapter owner;

    DatePickerClickListener(Love22SafeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.datePicker.show(owner.listActivityHost.getFragmentManager(), "datePicker");
    }
}

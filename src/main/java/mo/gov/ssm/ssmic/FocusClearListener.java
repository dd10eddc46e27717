/*
 * Empties an EditText each time it gains focus, so every edit starts from a blank field. Losing
 * focus leaves the text untouched.
 */
package mo.gov.ssm.ssmic;

import android.view.View;
import android.widget.EditText;

class FocusClearListener implements View.OnFocusChangeListener {
    final GovLoginActivity activity;

    FocusClearListener(GovLoginActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((EditText)view).setText("");
        }
    }
}

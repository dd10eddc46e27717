/*
 * Touch listener for the attachment grid. It returns false, so the grid still receives and handles
 * every touch itself.
 */
package mo.gov.ssm.ssmic.adapter;

import android.view.MotionEvent;
import android.view.View;

class NoopTouchListener implements View.OnTouchListener {
    final ItemAdapter owner;

    NoopTouchListener(ItemAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}

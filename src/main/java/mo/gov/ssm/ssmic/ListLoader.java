/*
 * Fills the menu activity's items, then installs a new icon-list adapter over them, built with the
 * given context.
 */
package mo.gov.ssm.ssmic;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

class ListLoader implements Runnable {
    final DynamicMenuListActivity activity;
    final BaseListActivity context;

    ListLoader(DynamicMenuListActivity activity, BaseListActivity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // Items load first because the adapter is built from menuItems.
        activity.loadMenuItems();
        activity.adapter = new IconListAdapter(context, activity.menuItems);
        if (activity.adapter != null) {
            activity.setListAdapter(activity.adapter);
        }
    }
}

/*
 * Shows a menu of seven icon entries and routes each tap by its title id. The tool entry opens
 * Love2ToolActivity, the news and contact entries fetch their content through requestData, and the
 * rest open DynamicMenuListActivity with a category code, title and theme. titleIds, iconIds and
 * categoryCodes are parallel arrays, so an entry's index must match across all three.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import mo.gov.ssm.ssmic.adapter.IconListAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

public class Love1SelfActivity extends BaseListActivity {
    private final int[] titleIds =
            {R.string.love1kit,
             R.string.love2tool,
             R.string.love3test,
             R.string.love4rest,
             R.string.love5news,
             R.string.love6link,
             R.string.love7contact};

    private final int[] iconIds =
            {R.drawable.love1kit,
             R.drawable.love2tool,
             R.drawable.love3test,
             R.drawable.love4rest,
             R.drawable.love5news,
             R.drawable.love6link,
             R.drawable.love7contact};

    /**
     * Holds the category codes by entry. The empty code sits at the tool entry's index, and the
     * tool branch never reads it.
     */
    private final String[] categoryCodes = {"love1","","love3","love4","love5","love6","love7"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setListAdapter(new IconListAdapter(this, titleIds, iconIds));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter's item is the title id, and the branches are chosen by that id.
        int titleId = (Integer) getListView().getItemAtPosition(position);

        if (titleId == R.string.love2tool) {
            Intent intent = new Intent(this, Love2ToolActivity.class);
            startActivity(intent);
        } else if ( titleId==R.string.love5news || titleId==R.string.love7contact ) {
            // This branch indexes categoryCodes by list position, while the last branch searches
            // titleIds. The two agree only while the adapter keeps the array order.
            requestData(categoryCodes[position],R.style.Love1selfTheme,0,null);
        } else {
            // Finds the entry's index from its title id. For example, love4rest is found at index
            // 3, which gives the code "love4".
            int i = 0;
            while (i<titleIds.length && titleId!=titleIds[i] ) {
                i++;
            }

            Intent i2 = new Intent(this, DynamicMenuListActivity.class);
            i2.putExtra("dm_cat", categoryCodes[i]);
            i2.putExtra("dm_title", getString(titleId));
            i2.putExtra("dm_theme", R.style.Love1selfTheme);
            startActivity(i2);
        }
    }
}

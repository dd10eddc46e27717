/*
 * Lets the user pick a reply category and a keyword before listing replies. onCreate starts
 * loading the categories, and CriteriaCategoryCallback and CriteriaSpinnerRunnable then fill the
 * spinner. The view-replies button opens NameListActivity with the chosen criteria.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import mo.gov.ssm.ssmic.api.ReplyApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Notice;

public class ViewAllRepliesCriteriaActivity extends BaseActivity {

    // Members
    private ReplyApi replyApi;
    Spinner categorySpinner;
    private EditText keywordInput;
    /**
     * Kept so CriteriaSpinnerRunnable can build the spinner adapter with this activity as its
     * context.
     */
    BaseActivity baseActivity;

    /**
     * Opens NameListActivity in mode 10, passing the selected category's id and the trimmed
     * keyword. The "All" entry is the one CriteriaSpinnerRunnable inserts at index 0.
     */
    public void btViewRepliesClick(View view) {
        // Trimming drops surrounding spaces, so a blank field is sent as an empty keyword.
        String keyword = keywordInput.getText().toString().trim();
        Notice notice = ((Notice) categorySpinner.getSelectedItem());
        Intent intent = new Intent(this, NameListActivity.class);
        intent.putExtra("src", 10);
        intent.putExtra("cat", notice.getId());
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_replies_criteria);
        baseActivity = this;

        keywordInput = (EditText) findViewById(R.id.txKeyword);
        categorySpinner = (Spinner) findViewById(R.id.spCat);

        // The progress shown here is dismissed by CriteriaSpinnerRunnable once the category
        // request reports back, whether it succeeded or failed.
        showProgress();
        replyApi = new ReplyApi(this);
        try {
            replyApi.getAllCategories(new CriteriaCategoryCallback(this));
        } catch (Exception e) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
    }
}

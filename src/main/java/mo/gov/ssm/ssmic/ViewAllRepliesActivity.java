/*
 * Shows one enquiry with its reply, then loads the reply's images. The Entry passed in the
 * launching intent fills the two text views. The activity itself receives the image result and
 * posts it to the handler, where ReplyImagesRunnable adds the images to the screen.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import common.net.http.client.ResultCallback;
import mo.gov.ssm.ssmic.api.ReplyApi;
import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.Entry;

public class ViewAllRepliesActivity extends BaseActivity implements ResultCallback {

    // Members
    BaseActivity baseActivity;

    @Override
    public void onResult(Object data, int code) {
        postToHandler(new ReplyImagesRunnable(this, code, data));
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_replies);
        baseActivity = this;

        Intent intent = getIntent();
        // The launching intent must carry an Entry under k_data, because the text below reads it
        // without a null check.
        Entry entry = (Entry) intent.getParcelableExtra("mo.gov.ssm.ssmic.k_data");
        TextView textView = (TextView) findViewById(R.id.lbEnquiry);
        // The first block lists the date, the question detail and the reply date, each label
        // followed by its value, with blank lines between them.
        textView.setText(String.format("%s: %s\n\n%s:\n%s\n\n%s: %s\n",
                getString(R.string.date), entry.getDate(),
                getString(R.string.questionDetail), entry.getQuestion(),
                getString(R.string.replyDate), entry.getReplyDate()));
        textView = (TextView) findViewById(R.id.lb);
        textView.setText(String.format("%s:\n %s",
                getString(R.string.reply), entry.getReply()));

        showProgress();
        ReplyApi replyService = new ReplyApi(this);
        try {
            // The entry's id selects which reply's images are fetched; if starting the request
            // throws, the load error message is shown.
            replyService.getReplyImages(entry.getId(), this);
        } catch (Exception e) {
            showFormattedMessage(getString(R.string.errLoadData));
        }
    }
}

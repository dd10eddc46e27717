/*
 * Seminar list screen: the progress indicator is raised before the SeminarAdapter is attached, and
 * nothing in this class closes it.
 */
package mo.gov.ssm.ssmic;

import android.os.Bundle;

import mo.gov.ssm.ssmic.adapter.SeminarAdapter;
import mo.gov.ssm.ssmic.base.BaseListActivity;

/**
 * Seminars (health education menu): SeminarAdapter loads them through EducationApi.getEducation.
 */
public class SeminarActivity extends BaseListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showProgress();
        setListAdapter(new SeminarAdapter(this));
    }
}

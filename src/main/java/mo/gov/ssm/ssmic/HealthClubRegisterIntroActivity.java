/*
 * Intro screen for health club enrolment; its next button opens HealthClubRegisterActivity, which
 * holds the form itself.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mo.gov.ssm.ssmic.base.BaseActivity;

public class HealthClubRegisterIntroActivity extends BaseActivity {
    public void btNextClick(View view) {
        Intent intent = new Intent(this, HealthClubRegisterActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_club_register_intro);

        setTitle(R.string.healthClubEnroll);
    }
}

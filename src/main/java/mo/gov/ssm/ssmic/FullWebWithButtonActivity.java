/*
 * Reuses the web screen with a layout that adds a button labelled from the k_button extra. Tapping
 * it starts the Intent stored in the k_target extra, and any failure is shown as a message.
 */
package mo.gov.ssm.ssmic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class FullWebWithButtonActivity extends FullWebActivity {
  //------------------------------------------------------------------------------------------------------
  public FullWebWithButtonActivity() {
    super( R.layout.full_web_with_button ) ;
  }

  //------------------------------------------------------------------------------------------------------
  public void btClick( View view ) {
    try {
      Intent target = getIntent().getParcelableExtra( "mo.gov.ssm.ssmic.k_target" ) ;
      startActivity( target ) ;
    } catch ( Exception e ) {
      showFormattedMessage( e.getMessage() ) ;
    }
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    // super.onCreate inflates the button layout first, so bt can be found here.
    super.onCreate( savedInstanceState ) ;
    Button bt = findViewById( R.id.bt ) ;
    bt.setText( getIntent().getStringExtra( "mo.gov.ssm.ssmic.k_button" ) ) ;
  }
}

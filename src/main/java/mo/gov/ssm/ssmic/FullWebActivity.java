/*
 * Hosts a WebView that loads a URL from the launching intent, with the title, theme, language
 * parameter, optional bearer-token header and wide-viewport choice all taken from intent extras.
 * onCreate configures the settings and attaches download, page and chrome clients built with this
 * activity. File-chooser results come back through onActivityResult, code 5 for an array of URIs
 * and code 4 for a single URI, and go to the matching pending callback, which is then cleared.
 * Back presses step through the WebView's history first, and pause and resume are forwarded to the
 * WebView and its timers.
 */
package mo.gov.ssm.ssmic;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import mo.gov.ssm.ssmic.base.BaseActivity;
import mo.gov.ssm.ssmic.model.PreferencesManager;

@SuppressLint("SetJavaScriptEnabled")
public class FullWebActivity extends BaseActivity {
  /**
   * Non-null only when the intent asks for a token; it then also selects the no-cache load path.
   */
  private Map<String, String> extraHeaders = null ;
  private WebView webView ;
  /**
   * Supplied by the constructor so a subclass can use its own layout, which still has to contain
   * the wv WebView.
   */
  private int layoutId ;
  boolean pending = false ;
  private ValueCallback<Uri> uploadCallback ;
  /**
   * Each pending callback is answered once and then nulled, so a later result with the same code
   * is ignored.
   */
  ValueCallback<Uri[]> uploadCallbackMulti ;


  //------------------------------------------------------------------------------------------------------
  public FullWebActivity() {
    // The no-argument constructor uses the plain web layout.
    this( R.layout.full_web ) ;
  }

  //------------------------------------------------------------------------------------------------------
  public FullWebActivity( int layoutId ) {
    super() ;
    this.layoutId = layoutId ;
    webView = null ;
  }

  //------------------------------------------------------------------------------------------------------
  @Override
  @SuppressLint("NewApi")
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    switch ( requestCode ) {
    case 5 :
      // file chooser returning an array of URIs
      if ( uploadCallbackMulti != null ) {
        // A multi-selection arrives as ClipData; a null intent or missing ClipData falls back to
        // parseResult, which yields null for a non-OK result.
        ClipData clipData = intent != null ? intent.getClipData() : null ;
        Uri[] result = null ;
        if ( clipData != null ) {
          result = new Uri[ clipData.getItemCount() ] ;
          for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt( i ) ;
            result[i] = item.getUri() ;
          }
        } else {
          result = WebChromeClient.FileChooserParams.parseResult( resultCode, intent );
        }
        uploadCallbackMulti.onReceiveValue( result );
        uploadCallbackMulti = null ;
      }
      break ;

    case 4 :
      // file chooser returning a single URI
      if (uploadCallback != null) {
        Uri result = null;
        // Only an OK result with an intent supplies a URI; anything else passes null, which still
        // completes the callback.
        if (intent != null && resultCode == RESULT_OK) {
          result = intent.getData();
        }
 
        uploadCallback.onReceiveValue(result);
        uploadCallback = null;
      }
      break ;

    default :
      super.onActivityResult( requestCode, resultCode, intent ) ;
      break ;
    }
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    Intent intent = getIntent() ;
    String tmp, url, category ;
    int theme ;

    // setup theme
    tmp = intent.getStringExtra( "mo.gov.ssm.ssmic.k_source" ) ;
    // The source extra is also the title; the CTS appointment string picks CTSTheme, otherwise an
    // optional k_theme extra sets the theme, and both happen before super.onCreate.
    if ( tmp.equals( getString( R.string.ctsAppointment ) ) ) {
      theme = R.style.CTSTheme ;
      setTheme( theme ) ;
    } else {
      if ( intent.hasExtra( "mo.gov.ssm.ssmic.k_theme" ) ) {
        theme = intent.getIntExtra( "mo.gov.ssm.ssmic.k_theme", 0 ) ;
        setTheme( theme ) ;
      }
    }
    super.onCreate( savedInstanceState ) ;
    setContentView( layoutId ) ;
    setTitle( tmp ) ;

    // extract url
    url = intent.getStringExtra( "mo.gov.ssm.ssmic.k_data" ) ;

    // extract article category ( if available )
    category = intent.getStringExtra( "mo.gov.ssm.ssmic.k_cat" ) ;

    PreferencesManager mgr = getSettings() ;
    // Chinese settings send the locale tag and all others the bare language.
    tmp = mgr.isChinese() ? mgr.getLocaleTag() : mgr.getLanguage() ;
    if ( category != null && category.equals( "smartmedical" ) ) {
      // Only smartmedical articles get the parameters, so a URL ending in /page becomes
      // /page?ss=1&<K_LANG key>=<language value>.
      url = String.format( Locale.US, "%s?ss=1&%s=%s", url, getString( R.string.K_LANG ), tmp ) ;
    }

    // is token required?
    if ( intent.hasExtra( "mo.gov.ssm.ssmic.k_token" ) ) {
      // Holds the single Authorization header carrying the stored access token as a Bearer value;
      // existing cookies are cleared so the page does not start from an earlier session.
      extraHeaders = new HashMap<>( 1 ) ;
      String token = mgr.getAccessTokenJson() ;
      extraHeaders.put( "Authorization", String.format( "Bearer %s", token ) ) ;
      CookieManager cookieManager = CookieManager.getInstance() ;
      cookieManager.removeAllCookie() ;
      cookieManager.removeSessionCookie() ;
    }

    // get web component
    webView = findViewById( R.id.wv ) ;

    // determine wide view port usage
    tmp = intent.getStringExtra( "mo.gov.ssm.ssmic.k_use_wvp" ) ;
    // Wide viewport is on unless the extra is exactly "n"; a missing extra also counts as on.
    boolean useWvp = tmp == null || ! tmp.equals( "n" ) ;

    // init web settings
    WebSettings webSettings = webView.getSettings() ;
    webSettings.setJavaScriptEnabled( true ) ;
    webSettings.setBuiltInZoomControls( true ) ;
    webSettings.setLoadWithOverviewMode( true ) ;
    webSettings.setUseWideViewPort( useWvp ) ;
    webSettings.setDomStorageEnabled( true ) ;
    webSettings.setGeolocationEnabled(true);

    // keep file URLs from accessing other content
    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {
      webSettings.setAllowFileAccessFromFileURLs(false);
      webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    // append user-agent
    webSettings.setUserAgentString( String.format( "%s (SSMIC)", webSettings.getUserAgentString() ) );

    // set download listener
    webView.setDownloadListener( new FullWebDownloadListener( this ) ) ;

    // set web view client
    webView.setWebViewClient( new FullWebViewClient(this) ) ;

    // set web chrome client
    webView.setWebChromeClient( new FullWebChromeClient( this ) ) ;

    // request url
    if ( extraHeaders == null ) {
      webView.loadUrl( url ) ;
    } else {
      // With a token the cache is disabled and cleared first, so the request that carries the
      // header goes to the network instead of being answered from earlier cached responses.
      webSettings.setCacheMode( WebSettings.LOAD_NO_CACHE ) ;
      webView.clearCache( true ) ;
      webView.loadUrl( url, extraHeaders ) ;
    }
  }

  //------------------------------------------------------------------------------------------------------
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first steps through the page history and only closes the activity once there is none
    // left.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  //---------------------------------------------------------------------------------------------------------------
  @Override
  protected void onPause() {
    super.onPause();
    // webView is null until onCreate assigns it; pauseTimers applies to every WebView in the
    // process, so resume has to call resumeTimers.
    if ( webView != null ) {
      webView.onPause() ;
      webView.pauseTimers();
    }
  }

  //---------------------------------------------------------------------------------------------------------------
  @Override
  protected void onResume() {
    super.onResume();
    if ( webView != null ) {
      webView.onResume();
      webView.resumeTimers() ;
    }
  }
}

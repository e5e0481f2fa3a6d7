/*
 * Shows a web page in a WebView. The URL and title come from the launching intent's url and title
 * extras or, after recreation, from the saved state under the same keys. Back and Up go back
 * through the WebView's history before leaving the activity.
 */
package com.fenvarex.appdetox.qualitytimeforself.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvarex.appdetox.qualitytime.R;
import com.fenvarex.appdetox.qualitytimeforself.ui.base.BaseCompatActivity;

public class WebViewActivity extends BaseCompatActivity
{
  public String url;
  public String title;
  public WebView webView;

  public WebViewActivity()
  {
    super(false);
  }

  @Override
  public void onBackPressed()
  {
    // webView stays null when onCreate returned early, so the null check is needed.
    if (webView != null && webView.canGoBack())
      webView.goBack();
    else
      super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setProgressBarVisibility(true);
    requestWindowFeature(Window.FEATURE_PROGRESS);
    setContentView(R.layout.activity_web_view);

    // Saved state takes priority over the intent, so a recreated activity reloads the page it was
    // showing.
    if (savedInstanceState != null)
    {
      url = savedInstanceState.getString("url");
      title = savedInstanceState.getString("title");
    }
    else
    {
      Bundle bundle = getIntent().getExtras();
      // Without extras, setup stops here: the action bar is not configured and no page is loaded.
      if (bundle == null)
        return;
      url = bundle.getString("url");
      title = bundle.getString("title");
    }

    configureActionBar();
    webView = findViewById(R.id.web_view);
    webView.getSettings().setJavaScriptEnabled(true);

    if (title != null)
      setTitle(title);

    webView.loadUrl(url);
    // Keep link navigation inside this WebView
    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        // Returning false for every URL means no link is handed off to another app.
        return false;
      }

    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == android.R.id.home)
    {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);

    // Only the URL and title are saved; the WebView's back history is not.
    outState.putString("url", url);
    outState.putString("title", title);
  }
}

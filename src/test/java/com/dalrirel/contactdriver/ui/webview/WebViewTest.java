package com.dalrirel.contactdriver.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalrirel.contactdriver.R;
import com.dalrirel.contactdriver.ui.main.MainScreenTestCase;
import com.dalrirel.contactdriver.utils.AppConstants;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The web view loads the intent's page under its title; a page whose image fails still shows, but a
 * load error of the page shows the error text until a pull to refresh loads the page again. The test calls the WebViewClient as the engine would, then
 * lets Robolectric's engine load pages.
 */
public class WebViewTest extends MainScreenTestCase {

    /**
     * Every assertion on the last loaded URL, both before and after the pull, compares against
     * this page.
     */
    private static final String URL = "https://website.example";

    @Test
    public void pageOfTheIntentShowsDespiteAFailedPartButAnErrorUntilReloadedOnPull() throws Exception {
        signedIn("web@mail.example", "Jana", "Novak");
        openFromDrawer(AppConstants.MENU_ITEM_SETTINGS).getView().findViewById(R.id.btn_web).performClick();
        WebViewActivity web = next(main, WebViewActivity.class).get();
        assertEquals(web.getString(R.string.app_name), web.getSupportActionBar().getTitle());
        WebView webView = web.findViewById(R.id.web_view);
        // The client calls below act only once the page of the intent has been loaded.
        waitUntil(() -> URL.equals(shadowOf(webView).getLastLoadedUrl()));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, URL, null);
        assertShown(web, R.id.progress_bar);
        // A failed part (isForMainFrame false) must not switch to the error text; the page still
        // shows once it finishes.
        client.onReceivedError(webView, request(false), null);
        client.onPageFinished(webView, URL);
        assertShown(web, R.id.web_view_layout);
        client.onPageStarted(webView, URL, null);
        // This time the page itself failed, so after it finishes only the error text shows.
        client.onReceivedError(webView, request(true), null);
        client.onPageFinished(webView, URL);
        assertShown(web, R.id.txt_error);

        // From here Robolectric's engine drives the client, so the reload started by the pull
        // reports a clean load.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        pull(web.findViewById(R.id.swipe_refresh_layout));
        waitUntil(() -> web.findViewById(R.id.web_view_layout).getVisibility() == View.VISIBLE);
        assertShown(web, R.id.web_view_layout);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
    }

    /** A request the engine reports failed: of the page itself, or of a part such as an image. */
    public static WebResourceRequest request(boolean ofThePage) {
        // The handler answers every call with the flag. isForMainFrame gets it, but a call that
        // returns another type, such as getUrl, throws ClassCastException.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> ofThePage);
    }

    /** Of the page, the progress and the error text, only the given one shows. */
    private static void assertShown(WebViewActivity web, int shown) {
        // The other two must be GONE, not merely INVISIBLE.
        for (int id : new int[]{R.id.web_view_layout, R.id.progress_bar, R.id.txt_error}) {
            assertEquals(id == shown ? View.VISIBLE : View.GONE, web.findViewById(id).getVisibility());
        }
    }
}

/*
 * Robolectric test of two web screens opened from the home activity: row 0 of the home list opens
 * YhxyYszcWebviewActivity with a fixed article address and heading, and its back view finishes it;
 * the ssqjq_rcl view opens WebviewActivity2 on a fixed address.
 */
package com.zalderen.cqsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

public class WebTest extends AppTest {

    /**
     * Reads the address last passed to the WebView with id webview, as recorded by Robolectric's
     * ShadowWebView; nothing is fetched.
     */
    static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void webPagesLoadTheirAddressAndShowTheTitle() {
        ScjhMainActivity home = start(ScjhMainActivity.class);
        row((RecyclerView) home.findViewById(R.id.rv_container), 0).performClick();
        YhxyYszcWebviewActivity article = follow(home, YhxyYszcWebviewActivity.class);
        assertEquals("https://m.maiche.com/news/detail/2713355.html", loadedUrl(article));
        assertEquals("充满东方韵味的旗舰SUV 红旗LS7的实力到底如何？",
                ((TextView) article.findViewById(R.id.title)).getText().toString());
        article.findViewById(R.id.tv_back).performClick();
        assertTrue(article.isFinishing());

        home.findViewById(R.id.ssqjq_rcl).performClick();
        assertEquals("http://m.gooooal.com/f1/news/", loadedUrl(follow(home, WebviewActivity2.class)));
    }
}

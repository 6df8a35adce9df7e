package com.norrifen.caldanix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrifen.caldanix.R;
import com.norrifen.caldanix.activity.MainActivity;
import com.norrifen.caldanix.activity.WebH5Activity;
import com.norrifen.caldanix.activity.bidding.BiddingListGroupActivity;
import com.norrifen.caldanix.fragment.HallFragment;
import com.norrifen.caldanix.support.AppTest;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * The service hall, third of the main screen's four tabs: reached through the tab bar,
 * its entries open the bidding hall and the server's H5 pages.
 */
public class HomeTabsTest extends AppTest {

    @Test
    public void hallTabOpensTheBiddingHallAndTheServersH5Pages() throws Exception {
        MainActivity main = next(login(CARRIER, PASSWORD), MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.home_tabs)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getCurrentTab());
        View hall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HallFragment && f.isVisible()) {
                hall = f.getView();
            }
        }
        assertEquals("服务大厅", ((TextView) hall.findViewById(R.id.tv_title)).getText().toString());

        tap(hall, R.id.ll_bidding_group);
        BiddingListGroupActivity bidding = next(main, BiddingListGroupActivity.class);
        assertEquals("竞价大厅", ((TextView) bidding.findViewById(R.id.tv_title)).getText().toString());

        tap(hall, R.id.ll_gas_station);
        WebH5Activity web = next(main, WebH5Activity.class);
        assertEquals("油气站", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "/h5/gasStation.html", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("加油加气站"));
        }
    }

    /** A tap, then the looper runs, so the debouncing click listeners take the next tap too. */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

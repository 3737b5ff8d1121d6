/*
 * Robolectric tests for the price index screens: the user's index page, search, model detail with
 * collecting, and per-area car prices. setUp() seeds seven "price_quote" rows once, for two models
 * with quotes from different areas and days, and the tests check averages and newest prices
 * derived from them. signIn() creates a fresh certified user with a unique phone number. The
 * start, idle, latestToast and settleStart helpers come from WarehouseJobsTest. Dates are built
 * relative to today with day(), so the screens' day ranges always cover the seeded quotes.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.findText;
import static com.cyravan.maiwo.jobs.WarehouseJobsTest.idle;
import static com.cyravan.maiwo.jobs.WarehouseJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.activity.CarPriceIndexDetailActivity;
import com.cyravan.maiwo.ui.activity.PriceIndexDetailActivity;
import com.cyravan.maiwo.ui.activity.PriceIndexSearchActivity;
import com.cyravan.maiwo.ui.activity.UserPriceIndexActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Section 11: the price index. */
@RunWith(RobolectricTestRunner.class)
public class PriceIndexJobsTest {

    /**
     * The count goes up on each signIn() for the whole test class. It is also read directly to
     * build a collection id.
     */
    private static int nextPhone = 0;
    /**
     * The bare activity that navigator calls start from. Screens are built from its next started
     * intent.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Seeding comes before the host is built, so the quotes are already stored when any screen
        // loads.
        seedQuotes();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void userPriceIndexListsCarPricesAndTheCollectedModels() {
        String userId = signIn();
        JsonObject collect = new JsonObject(); // as the detail screen's "collect" stores it
        // The id only has to be unique within "price_collect". The user id keeps it distinct for
        // each signed-in user.
        collect.addProperty("id", "c" + userId);
        collect.addProperty("userId", userId);
        collect.addProperty("catalogname", "轩逸 2019款 1.6L 舒适版");
        JobTestSupport.server().table("price_collect").add(collect);

        ActivityNavigator.openUserPriceIndex(host);
        UserPriceIndexActivity screen = start(host, UserPriceIndexActivity.class);
        JobTestSupport.waitFor(() -> findText(screen, "1.2万") != null); // the car-source prices, first page
        assertNotNull(findText(screen, "轩逸 2019款 1.6L 舒适版"));

        TabLayout tabs = screen.findViewById(R.id.mTabLayout);
        // Tab 1 lists per-model indexes instead of car-source prices.
        tabs.getTabAt(1).select();
        // The four 轩逸 quotes, 10.8, 10.2, 10.4 and 10.2, average to 10.4. The newest, from today
        // in 西区, is 10.2, which the next line checks as the latest price.
        JobTestSupport.waitFor(() -> findText(screen, "均价：10.4") != null);
        assertNotNull(findText(screen, "最新价：10.2"));
    }

    @Test
    public void searchListsTheIndexesOfMatchingModels() {
        ActivityNavigator.openPriceIndexSearch(host);
        PriceIndexSearchActivity search = start(host, PriceIndexSearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("轩逸");
        JobTestSupport.assertShown(search.findViewById(R.id.tvSearch));
        // Both blank and non-blank keywords go through this button. The next wait needs the
        // server's answer, not just the tap.
        search.findViewById(R.id.tvSearch).performClick();
        JobTestSupport.waitFor(() -> findText(search, "轩逸 2019款 1.6L 舒适版") != null);
        assertNotNull(findText(search, "建议价：10.27"));
        // 天籁 does not contain the keyword, so its index must not be listed.
        assertNull(findText(search, "天籁 2020款 2.0L 智享版"));
        // Each search stores its keyword in "price_search". The empty-keyword test relies on this
        // table staying unchanged.
        assertTrue(JobTestSupport.server().table("price_search").stream()
                .anyMatch(s -> "轩逸".equals(s.get("word").getAsString())));
    }

    @Test
    public void detailShowsTheModelIndexAndCollectsIt() {
        String userId = signIn();
        ActivityNavigator.openPriceIndexDetail(host, "天籁 2020款 2.0L 智享版", day(0));
        PriceIndexDetailActivity detail = start(host, PriceIndexDetailActivity.class);
        // "收藏" shows only after the detail has loaded and found no collection for this user.
        JobTestSupport.waitFor(() -> "收藏".contentEquals(text(detail, R.id.tvFavorite)));
        // For 天籁, the newest quote, one day old, is 17.8 (shown as 17.8万). The three quotes 18.0,
        // 17.8 and 17.0 average to 17.6.
        assertEquals("17.8万", text(detail, R.id.tvCurrentPrice));
        assertEquals("17.6万", text(detail, R.id.tvAveragePrice));
        assertEquals("近7天", text(detail, R.id.last7Days));

        JobTestSupport.assertShown(detail.findViewById(R.id.flFavorite));
        detail.findViewById(R.id.flFavorite).performClick();
        JobTestSupport.waitFor(() -> "已收藏".contentEquals(text(detail, R.id.tvFavorite)));
        assertEquals("收藏成功", WarehouseJobsTest.latestToast());
        // The collection row stores the current price as oldPrice "17.8", tied to this user.
        assertTrue(JobTestSupport.server().table("price_collect").stream()
                .anyMatch(c -> userId.equals(c.get("userId").getAsString())
                        && "17.8".equals(c.get("oldPrice").getAsString())));

        // A second tap removes the collection: the label goes back and no row for this user is
        // left.
        detail.findViewById(R.id.flFavorite).performClick();
        JobTestSupport.waitFor(() -> "收藏".contentEquals(text(detail, R.id.tvFavorite)));
        assertTrue(JobTestSupport.server().table("price_collect").stream()
                .noneMatch(c -> userId.equals(c.get("userId").getAsString())));
    }

    @Test
    public void carPriceByAreaShowsTheNewestQuoteOfTheArea() {
        ActivityNavigator.openCarPriceIndexDetail(host, "南区", "501");
        CarPriceIndexDetailActivity detail = start(host, CarPriceIndexDetailActivity.class);
        // This view shows the selected area's name, so it doubles as the signal that the 南区 load
        // has finished.
        JobTestSupport.waitFor(() -> "南区".contentEquals(text(detail, R.id.tvAveragePrice)));
        assertEquals("天籁 2020款 2.0L 智享版", text(detail, R.id.tvCarName));
        // The newest 南区 quote for catalog 501 is the one from a day ago, with cut "2.2", shown as
        // "2.2万".
        assertEquals("2.2万", text(detail, R.id.tvCarAdvicePrice));
        assertEquals("东区", text(detail, R.id.tvEast));

        JobTestSupport.assertShown(detail.findViewById(R.id.tvNorth));
        // Switching to 北区 reloads the detail. Its only quote for 501 has cut "1.5".
        detail.findViewById(R.id.tvNorth).performClick();
        JobTestSupport.waitFor(() -> "北区".contentEquals(text(detail, R.id.tvAveragePrice)));
        assertEquals("1.5万", text(detail, R.id.tvCarAdvicePrice));
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void searchWithoutKeywordAsksForOne() {
        ActivityNavigator.openPriceIndexSearch(host);
        PriceIndexSearchActivity search = start(host, PriceIndexSearchActivity.class);
        // The row count before the search, to prove afterwards that nothing was stored.
        int searches = JobTestSupport.server().table("price_search").size();
        ((EditText) search.findViewById(R.id.etSearch)).setText("  ");
        search.findViewById(R.id.tvSearch).performClick();
        // Runs the posted work on the main looper so the toast has been shown before it is read.
        idle();
        assertEquals("关键字不能为空！", WarehouseJobsTest.latestToast());
        assertEquals(searches, JobTestSupport.server().table("price_search").size());
    }

    @Test
    public void detailShowsOnlyTheAskingUsersOwnCollection() {
        JsonObject collect = new JsonObject(); // another user collected the model
        collect.addProperty("id", "other" + nextPhone);
        // The first signIn() creates the other user who owns the collection. The second signIn()
        // below then makes a new user the one who asks.
        collect.addProperty("userId", signIn());
        collect.addProperty("catalogname", "轩逸 2019款 1.6L 舒适版");
        JobTestSupport.server().table("price_collect").add(collect);
        signIn();
        ActivityNavigator.openPriceIndexDetail(host, "轩逸 2019款 1.6L 舒适版", day(0));
        PriceIndexDetailActivity detail = start(host, PriceIndexDetailActivity.class);
        // An empty label means the detail has not loaded yet. Any text shows it has, and it must
        // be "收藏" because the collection belongs to someone else.
        JobTestSupport.waitFor(() -> text(detail, R.id.tvFavorite).length() > 0);
        assertEquals("收藏", text(detail, R.id.tvFavorite));
    }

    // ---------------------------------------------------------------- support

    private static String signIn() {
        // Runs WarehouseJobsTest.settleStart() before any sign-in.
        WarehouseJobsTest.settleStart();
        JsonObject fields = new JsonObject();
        // com_check "2" is the value these tests give a dealer who may use the dealer screens.
        fields.addProperty("com_check", "2");
        // The number is "1372000" followed by the counter plus ten times the last three nanosecond
        // digits. For example, counter 1 and nanoTime ending in 037 give 1 + 370 = 371, so
        // "13720000371".
        String phone = String.format("1372000%04d", ++nextPhone + (int) (System.nanoTime() % 1000) * 10);
        return JobTestSupport.signIn(phone, fields).getId();
    }

    private static CharSequence text(Activity activity, int id) {
        // Returns a String, so the text can be compared with equals and contentEquals no matter
        // which CharSequence type the view holds.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String day(int daysAgo) {
        // day(0) is today. The multiplier is a long, so the product cannot overflow an int for
        // larger day counts. Locale.ROOT keeps ASCII digits in the date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - daysAgo * 86_400_000L));
    }

    private static void seedQuotes() {
        // Only an empty table is seeded, so running setUp() for each test does not duplicate
        // quotes.
        List<JsonObject> quotes = JobTestSupport.server().table("price_quote");
        if (!quotes.isEmpty()) {
            return;
        }
        quotes.add(quote("轩逸 2019款 1.6L 舒适版", "500", "东区", 4, "10.8", "1.0"));
        quotes.add(quote("轩逸 2019款 1.6L 舒适版", "500", "东区", 2, "10.2", "1.2"));
        quotes.add(quote("轩逸 2019款 1.6L 舒适版", "500", "南区", 3, "10.4", "1.1"));
        quotes.add(quote("轩逸 2019款 1.6L 舒适版", "500", "西区", 0, "10.2", "1.3"));
        quotes.add(quote("天籁 2020款 2.0L 智享版", "501", "南区", 5, "18.0", "2.0"));
        quotes.add(quote("天籁 2020款 2.0L 智享版", "501", "南区", 1, "17.8", "2.2"));
        quotes.add(quote("天籁 2020款 2.0L 智享版", "501", "北区", 2, "17.0", "1.5"));
    }

    /**
     * Builds one quote row. seriesId is 300 for catalog "500" and 301 otherwise. seriesName is the
     * first two characters of the model, for example "轩逸".
     */
    private static JsonObject quote(String model, String catalogId, String area, int daysAgo, String price, String cut) {
        JsonObject q = new JsonObject();
        q.addProperty("catalogname", model);
        q.addProperty("catalogId", catalogId);
        q.addProperty("brandId", "30");
        q.addProperty("brandName", "日产");
        q.addProperty("lname", "R");
        q.addProperty("seriesId", catalogId.equals("500") ? 300 : 301);
        q.addProperty("seriesName", model.substring(0, 2));
        q.addProperty("area", area);
        q.addProperty("shoppingtime", day(daysAgo));
        q.addProperty("nakedprice", price);
        q.addProperty("guidePrice", catalogId.equals("500") ? "11.99" : "19.99");
        // The cut is stored with the 万 unit already appended, for example "2.2万", and the area
        // detail shows it as is.
        q.addProperty("cutPrice", cut + "万");
        q.addProperty("tel", "13800002222");
        q.addProperty("pronvincename", "江苏省");
        return q;
    }
}

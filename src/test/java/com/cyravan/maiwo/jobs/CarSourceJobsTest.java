/*
 * Drives the car-source screens under Robolectric: detail, parameters, booking, search, hot-sale
 * and 4S lists, dealer lists and shops, favourites, the car picker and the home tab filters.
 * Helpers seed the fake server from server() directly, with car() for car sources, area() for
 * areas and dealer() for users who are not signed in, while signIn makes the user the app acts as.
 * Screens are built from the intents that ActivityNavigator methods start. Results are then found
 * by their text: texts() and find() walk the view tree, shows() and waitForText() look for a text
 * anywhere on a screen, and row() and clickIn() look inside lists and pop-ups. The tall screen set
 * by @Config lets lists lay out many rows, so rows searched among a RecyclerView's children are
 * actually present.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.server;
import static com.cyravan.maiwo.JobTestSupport.signIn;
import static com.cyravan.maiwo.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.ui.activity.BookCarActivity;
import com.cyravan.maiwo.ui.activity.BusinessInfoActivity;
import com.cyravan.maiwo.ui.activity.CarSelectActivity;
import com.cyravan.maiwo.ui.activity.SelectCarTypeActivity;
import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.ui.activity.CompanyAllListActivity;
import com.cyravan.maiwo.ui.activity.FavoriteActivity;
import com.cyravan.maiwo.ui.activity.FlowPeopleListActivity;
import com.cyravan.maiwo.ui.activity.SearchActivity;
import com.cyravan.maiwo.ui.activity.SellHotAreaActivity;
import com.cyravan.maiwo.ui.activity.VipCenterActivity;
import com.cyravan.maiwo.ui.activity.CarParamsActivity;
import com.cyravan.maiwo.ui.activity.CarSourceDetailActivity;
import com.cyravan.maiwo.ui.activity.VipPolicyActivity;
import com.cyravan.maiwo.ui.activity.LatestAnd4SCarActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.WebCommonTbsActivity;
import com.cyravan.maiwo.ui.fragment.CarSearchResultFragment;
import com.google.gson.JsonObject;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.MediaEndpoints;

/** Section 4 of the jobs: car sources browsed, searched, picked, viewed, booked; dealers' shops and lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class CarSourceJobsTest {

    /** A MediaPlayer started without data reports an error, as on a device, instead of failing. */
    @Before
    public void mediaPlayersAsOnADevice() {
        // Every MediaPlayer the app creates gets EMULATE, so a call made in the wrong state
        // behaves as on a device and does not throw inside the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    // ---------------------------------------------------------------- support

    /** A user of the server with a name and company (not signed in on the app). */
    private static String dealer(String phone, String name, String company) {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", name);
        fields.addProperty("company_name", company);
        // Creates the user on the server and returns its id, without making it the app's user.
        return server().signIn(phone, fields).get("id").getAsString();
    }

    /** A car source of the owner stored on the server as addCarSouce_v2 stores it: approved and on sale. */
    private static JsonObject car(String owner, String brand, String model, String outLook, String price) {
        // car() returns the same object it adds to the server's list. Tests change it afterwards
        // to set fields such as is_delete, is_sell, sales_volume or pick_car_citys, or read it to
        // see changes made through the app, for example is_sell after taking a car off the shelf.
        JsonObject car = new JsonObject();
        car.addProperty("id", server().newCarSourceId());
        car.addProperty("souce_belong", owner);
        car.addProperty("car_brand_name", brand);
        car.addProperty("car_series_name", brand);
        car.addProperty("catalogname", model);
        car.addProperty("new_car_catalog_id", "101");
        car.addProperty("out_look", outLook);
        car.addProperty("in_look", "黑色");
        car.addProperty("car_city", "上海");
        car.addProperty("process", "手续齐全");
        // The guide price is the same for every car, which is why carParametersOfACarSource
        // expects "28.5万". Only want_price varies between tests.
        car.addProperty("guide_price", "28.5");
        car.addProperty("want_price", price);
        car.addProperty("state", "1");
        car.addProperty("is_sell", 1);
        car.addProperty("is_approve", 1);
        car.addProperty("is_delete", 0);
        car.addProperty("add_time", System.currentTimeMillis());
        server().carSources().add(car);
        return car;
    }

    /** An area of the pickers' reference list: a province (parent "0") or a city of one. */
    private static void area(String id, String name, String parent) {
        // Seeds the area table the city pickers read. A province has parent "0", and a city names
        // its province's id, as in homeTabsFilterTheHomeListByBrandAndCity.
        JsonObject area = new JsonObject();
        area.addProperty("catalogid", id);
        area.addProperty("catalogname", name);
        area.addProperty("parentid", parent);
        server().table(MediaEndpoints.AREAS).add(area);
    }

    /** MainActivity as the splash opens it, on its home tab. */
    private static MainActivity openMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMainWithIndex(host, 0);
        // Like open(), but the started intent is taken without checking which screen it names.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The pop-up shown last, once it shows. */
    private static View popup() {
        // Polls the application's latest PopupWindow until one exists and is showing, so a pop-up
        // from an earlier step that has closed is not taken.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the row (or view) under root that shows the text, once it shows. */
    private static void clickIn(View root, String text) {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        // The text is often a TextView inside a row, and the click listener sits on the row or a
        // parent. This climbs to the nearest ancestor that has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Calls the navigator on a started activity and starts the screen it opened with its intent. */
    private static <T extends Activity> T open(Class<T> screen, Consumer<Activity> navigator) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        navigator.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Every text shown under the view. */
    private static List<String> texts(View view) {
        return texts(view, true);
    }

    private static List<String> texts(View view, boolean shownOnly) {
        List<String> found = new ArrayList<>();
        // isShown is true only when the view and all its ancestors are visible and attached.
        // shownOnly set to false lets latestToast read a toast's own view, which is never attached
        // here.
        if (view instanceof TextView && (view.isShown() || !shownOnly)) {
            found.add(((TextView) view).getText().toString());
        }
        // Depth-first, parent before children, so the order of the list follows the order of views
        // in the layout. hotSaleListShowsTheMostSoldFirst relies on this.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), shownOnly));
            }
        }
        return found;
    }

    /** Clicks the view showing the text, or the nearest of its parents that takes clicks. */
    private static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Stops with null when the climb reaches a parent that is not a View, such as the window
        // root, so the assert below reports a text that nothing clickable holds.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to click shows " + text, view);
        view.performClick();
    }

    private static View find(View view, String text) {
        // Returns the first shown TextView, in the same depth-first order as texts(), whose text
        // matches exactly. Hidden views never match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only rows a RecyclerView has laid out are its children, so a row further down the list
        // is not found. The tall screen from @Config keeps the rows these tests use on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether a shown text is the text (space around it aside, as list rows pad their names). */
    private static boolean shows(Activity activity, String text) {
        // Trimmed before comparing, so a name padded with spaces in a row still matches.
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(shown -> shown.trim().equals(text));
    }

    private static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            // Lists every shown text on a failure, so the message shows what the screen held
            // instead.
            throw new AssertionError("no \"" + text + "\" in " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** The text of the latest toast: made with a text, or a view of its own (as ToastUtils makes them). */
    private static String latestToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A toast made with setText reports its text directly. Only a toast with a custom view and
        // no text falls through to reading that view.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // The toast's view is not attached, so its texts are read with shownOnly false and joined
        // without a separator.
        return toast.getView() == null ? null : String.join("", texts(toast.getView(), false));
    }

    private static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(latestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + latestToast() + "\", not \"" + text + "\"", e);
        }
    }

    private static JsonObject stored(String table, String key, String value) {
        for (JsonObject record : server().table(table)) {
            // Returns the first record whose field, read as a string, equals the value, or null
            // when none does.
            if (value.equals(record.get(key).getAsString())) {
                return record;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void viewCarSourceDetailAndCollectIt() {
        String seller = dealer("13900000401", "王经理", "上海车行");
        JsonObject car = car(seller, "奥迪", "奥迪A4L 2020款 40TFSI", "珍珠白", "25.8");
        // The viewer is a different user from the seller, so the detail shows the collect action
        // and not the owner's actions.
        String buyer = signIn("13900000402", null).getId();
        String carId = car.get("id").getAsString();

        CarSourceDetailActivity detail = open(CarSourceDetailActivity.class,
                host -> ActivityNavigator.openCarSourceDetail(host, carId));
        // The colour is shown only once the detail has loaded from the server, so later checks
        // wait on it.
        waitForText(detail, "珍珠白");
        assertTrue(shows(detail, "上海"));
        assertTrue(shows(detail, "王经理"));

        com.cyravan.maiwo.JobTestSupport.assertShown(detail.findViewById(R.id.shou_cang_tv));
        detail.findViewById(R.id.shou_cang_tv).performClick();
        waitForToast("收藏成功");
        // The collection is stored under the viewer's id and names this car.
        JsonObject care = stored("care_car_source", "user_id", buyer);
        assertNotNull(care);
        assertEquals(carId, care.get("car_source_id").getAsString());
    }

    @Test
    public void memberPolicyLinkOpensTheServersPolicyText() {
        JsonObject car = car(dealer("13900000442", "孙经理", "苏州车行"), "大众", "帕萨特 2023款 330TSI", "星空蓝", "19.9");
        signIn("13900000443", null);

        CarSourceDetailActivity detail = open(CarSourceDetailActivity.class,
                host -> ActivityNavigator.openCarSourceDetail(host, car.get("id").getAsString()));
        waitForText(detail, "星空蓝");
        com.cyravan.maiwo.JobTestSupport.assertShown(detail.findViewById(R.id.policy));
        detail.findViewById(R.id.policy).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // runs ButterKnife's post that lets the next tap through
        Intent policy = shadowOf(detail).getNextStartedActivity();
        assertEquals(VipPolicyActivity.class.getName(), policy.getComponent().getClassName());
        // The policy text passed to VipPolicyActivity must be exactly the details of the server's
        // first pay_policy row.
        assertEquals(server().table("pay_policy").get(0).get("details").getAsString(), policy.getStringExtra("policy"));
    }

    @Test
    public void ownCarSourceTakenOffShelfFromItsDetail() {
        // The owner is the signed-in user, so the detail shows the take-off-shelf action ("下架")
        // instead of the buyer's.
        String owner = signIn("13900000403", null).getId();
        JsonObject car = car(owner, "宝马", "宝马3系 2021款 325Li", "矿石白", "29.9");

        CarSourceDetailActivity detail = open(CarSourceDetailActivity.class,
                host -> ActivityNavigator.openCarSourceDetail(host, car.get("id").getAsString()));
        waitForText(detail, "下架");
        com.cyravan.maiwo.JobTestSupport.assertShown(detail.findViewById(R.id.car_source_up_down));
        detail.findViewById(R.id.car_source_up_down).performClick();
        waitForToast("下架成功");
        assertTrue(detail.isFinishing());
        // Taking the car off the shelf sets is_sell to "0" on the server's record, which is the
        // same object the test holds.
        assertEquals("0", car.get("is_sell").getAsString());
    }

    @Test
    public void carParametersOfACarSource() {
        JsonObject car = car(dealer("13900000405", "李总", "北京车行"), "奔驰", "奔驰C级 2022款 C260L", "曜岩黑", "31");
        signIn("13900000404", null);

        CarParamsActivity params = open(CarParamsActivity.class, host -> ActivityNavigator.openCarParams(host,
                car.get("id").getAsString(), car.get("catalogname").getAsString()));
        // The guide price that car() set, shown with the 万 unit.
        waitForText(params, "28.5万");
        assertTrue(shows(params, "奔驰"));
        assertTrue(shows(params, "曜岩黑"));
    }

    @Test
    public void bookAViewingFromTheDetail() {
        String seller = dealer("13900000406", "赵经理", "广州车行");
        JsonObject car = car(seller, "丰田", "凯美瑞 2023款 2.0G", "铂金珍珠白", "17.9");
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "钱先生");
        // Only real_name is given. The booking form fills the name from it and the phone from the
        // signed-in phone number, as the next asserts check.
        String buyer = signIn("13900000407", fields).getId();

        CarSourceDetailActivity detail = open(CarSourceDetailActivity.class,
                host -> ActivityNavigator.openCarSourceDetail(host, car.get("id").getAsString()));
        waitForText(detail, "铂金珍珠白");
        com.cyravan.maiwo.JobTestSupport.assertShown(detail.findViewById(R.id.seller_rl));
        detail.findViewById(R.id.seller_rl).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookCarActivity.class.getName(), intent.getComponent().getClassName());

        BookCarActivity book = Robolectric.buildActivity(BookCarActivity.class, intent).setup().get();
        assertEquals("钱先生", ((EditText) book.findViewById(R.id.book_name_et)).getText().toString());
        assertEquals("13900000407", ((EditText) book.findViewById(R.id.book_phone_et)).getText().toString());
        ((EditText) book.findViewById(R.id.book_address_et)).setText("广州市天河区体育西路1号");
        com.cyravan.maiwo.JobTestSupport.assertShown(book.findViewById(R.id.submit_book_car_tv));
        book.findViewById(R.id.submit_book_car_tv).performClick();
        waitForToast("预约申请已提交");
        assertTrue(book.isFinishing());
        // The booking is stored under the buyer's id with the address typed into the form.
        JsonObject booking = stored("book_look_car", "user_id", buyer);
        assertNotNull(booking);
        assertEquals("广州市天河区体育西路1号", booking.get("address").getAsString());
    }

    @Test
    public void searchCarSourcesByKeywordAndOpenOne() {
        String seller = dealer("13900000411", "吴经理", "苏州车行");
        JsonObject car = car(seller, "大众", "帕萨特 2022款 330TSI", "星光白", "18.6");
        car(seller, "别克", "君威 2022款 552T", "珍珠白", "17.2");
        signIn("13900000412", null);

        SearchActivity search = open(SearchActivity.class, host -> ActivityNavigator.openSearch(host, 16));
        EditText field = search.findViewById(R.id.et_search);
        field.setText("帕萨特");
        // Sending the IME search action from the field starts the search, as pressing the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText(search, "帕萨特 2022款 330TSI");
        assertFalse(shows(search, "君威 2022款 552T"));
        // Only the matching model is shown, and the searched word is recorded on the server.
        assertNotNull(stored("search_word", "word", "帕萨特"));

        com.cyravan.maiwo.JobTestSupport.assertShown(row(search.findViewById(R.id.mRecyclerView), "帕萨特 2022款 330TSI").findViewById(R.id.root_view));
        row(search.findViewById(R.id.mRecyclerView), "帕萨特 2022款 330TSI").findViewById(R.id.root_view).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CarSourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the id of the car that was clicked.
        assertEquals(car.get("id").getAsString(), detail.getStringExtra("key_car_id"));
    }

    @Test
    public void hotSaleListShowsTheMostSoldFirst() {
        String seller = dealer("13900000413", "郑经理", "南京车行");
        // sales_volume is set after the car is added. The car with 40 sales must come before the
        // one with 3.
        car(seller, "日产", "天籁 2022款 2.0L", "白色", "17.9").addProperty("sales_volume", 3);
        car(seller, "马自达", "阿特兹 2022款 2.5L", "魂动红", "18.9").addProperty("sales_volume", 40);
        signIn("13900000414", null);

        SellHotAreaActivity hot = open(SellHotAreaActivity.class, ActivityNavigator::openSellHotArea);
        waitForText(hot, "阿特兹 2022款 2.5L");
        List<String> shown = texts(hot.getWindow().getDecorView());
        // texts() lists rows in layout order, so the car that sold more must have the smaller
        // index. A model that is missing would give -1 and fail the check.
        assertTrue(shown.indexOf("阿特兹 2022款 2.5L") < shown.indexOf("天籁 2022款 2.0L"));
    }

    @Test
    public void dealersListOpensADealersShop() {
        String seller = dealer("13900000415", "冯经理", "杭州名车行");
        car(seller, "沃尔沃", "沃尔沃S90 2022款 B5", "水晶白", "36.8");
        signIn("13900000416", null);

        CompanyAllListActivity companies = open(CompanyAllListActivity.class, ActivityNavigator::openCompanyAllList);
        waitForText(companies, "杭州名车行");
        // The dealer's row counts its one car source.
        assertTrue(shows(companies, "车源:1 辆"));
        row(((PullLoadMoreRecyclerView) companies.findViewById(R.id.company_rv)).getRecyclerView(), "杭州名车行").performClick();
        Intent shop = shadowOf(companies).getNextStartedActivity();
        assertEquals(BusinessInfoActivity.class.getName(), shop.getComponent().getClassName());
        // The shop intent carries the dealer's user id as businessId.
        assertEquals(seller, shop.getStringExtra("businessId"));
    }

    @Test
    public void dealersShopShowsItsHeaderAndCars() {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "陈经理");
        fields.addProperty("company_name", "宁波汽贸");
        fields.addProperty("com_check", 2);
        // com_check is set to 2 on this dealer. The shop must then show the company and the real
        // name in its header, and the dealer's car below it.
        String seller = server().signIn("13900000417", fields).get("id").getAsString();
        car(seller, "凯迪拉克", "凯迪拉克CT5 2022款 28T", "勒芒蓝", "27.9");
        signIn("13900000418", null);

        BusinessInfoActivity shop = open(BusinessInfoActivity.class, host -> ActivityNavigator.openBusinessInfo(host, seller));
        waitForText(shop, "宁波汽贸");
        assertTrue(shows(shop, "陈经理"));
        waitForText(shop, "凯迪拉克CT5 2022款 28T");
    }

    @Test
    public void favouriteCarSourcesAndFollowedDealers() {
        String seller = dealer("13900000419", "褚经理", "无锡车行");
        JsonObject car = car(seller, "林肯", "林肯Z 2022款 i酷", "极地白", "26.8");
        String buyer = signIn("13900000420", null).getId();
        JsonObject care = new JsonObject();
        care.addProperty("user_id", buyer);
        care.addProperty("car_source_id", car.get("id").getAsString());
        server().table("care_car_source").add(care);
        JsonObject follow = new JsonObject();
        follow.addProperty("user_id", buyer);
        follow.addProperty("care_id", seller);
        // A collected car source and a followed dealer, seeded straight into the tables the two
        // screens read.
        server().table("care_user").add(follow);

        FavoriteActivity favorites = open(FavoriteActivity.class, ActivityNavigator::openFavorite);
        waitForText(favorites, "林肯Z 2022款 i酷");
        FlowPeopleListActivity followed = open(FlowPeopleListActivity.class, ActivityNavigator::openFlowPeopleList);
        // The followed-dealers list shows the dealer by phone number.
        waitForText(followed, "13900000419");
    }

    @Test
    public void pickACarByBrandSeriesAndModel() {
        // Two car types of different brands. Each array lists the values of the keys below in the
        // same order, so key i takes value i.
        for (String[] model : new String[][]{{"1", "奥迪", "A", "11", "奥迪A6L", "三厢", "111", "2023款 45 TFSI 臻选动感型", "2023", "42.79"},
                {"2", "宝马", "B", "21", "宝马5系", "三厢", "211", "2023款 530Li 领先型", "2023", "49.99"}}) {
            JsonObject type = new JsonObject();
            String[] keys = {"brand_id", "brand_name", "brand_letter", "series_id", "series_name", "iway", "type_id", "type_name", "iyear", "guide_price"};
            for (int i = 0; i < keys.length; i++) {
                type.addProperty(keys[i], model[i]);
            }
            server().table("car_type").add(type);
        }
        signIn("13900000422", null);

        // From CarSelectActivity, picking a brand and then a series opens SelectCarTypeActivity
        // for that series' types.
        CarSelectActivity select = open(CarSelectActivity.class, host -> ActivityNavigator.openCarSelect(host, 100, null));
        waitForText(select, "奥迪");
        clickText(select, "奥迪");
        waitForText(select, "奥迪A6L");
        clickText(select, "奥迪A6L");
        Intent types = shadowOf(select).getNextStartedActivity();
        assertEquals(SelectCarTypeActivity.class.getName(), types.getComponent().getClassName());

        SelectCarTypeActivity typeScreen = Robolectric.buildActivity(SelectCarTypeActivity.class, types).setup().get();
        waitForText(typeScreen, "2023款 45 TFSI 臻选动感型");
        assertTrue(shows(typeScreen, "42.79 万"));
        clickText(typeScreen, "2023款 45 TFSI 臻选动感型");
        // Choosing a type finishes CarSelectActivity with RESULT_OK, and its result intent carries
        // the chosen CarTypeInfo under CAR_INFO.
        waitFor(select::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        CarTypeInfo chosen = (CarTypeInfo) shadowOf(select).getResultIntent().getSerializableExtra(CarSelectActivity.CAR_INFO);
        assertEquals("2023款 45 TFSI 臻选动感型", chosen.getCatalogname());
        assertEquals("奥迪", chosen.getCar_brand_name());
        assertEquals("奥迪A6L", chosen.getCar_series_name());
    }

    @Test
    public void homeTabsFilterTheHomeListByBrandAndCity() {
        // Two provinces with one city each. Each car names the city it can be picked up in,
        // through pick_car_citys.
        area("810000", "闽东", "0");
        area("810100", "宁德", "810000");
        area("820000", "滇西", "0");
        area("820100", "大理", "820000");
        String seller = dealer("13900000425", "蒋经理", "宁德车行");
        car(seller, "红旗", "红旗H9 2022款", "青岚", "30.9").addProperty("pick_car_citys", "810100");
        car(seller, "红旗", "红旗HS5 2022款", "墨玉", "18.9").addProperty("pick_car_citys", "820100");
        car(seller, "领克", "领克03 2022款", "雾霾灰", "12.9").addProperty("pick_car_citys", "810100");
        signIn("13900000426", null);
        MainActivity main = openMain();
        waitForText(main, "领克03 2022款");

        // tab2 opens the brand pop-up. Choosing the brand hides the car of the other brand and
        // keeps both cars of the chosen brand.
        main.findViewById(R.id.tab2).performClick();
        clickIn(popup(), "红旗");
        waitFor(() -> !shows(main, "领克03 2022款"));
        assertTrue(shows(main, "红旗H9 2022款") && shows(main, "红旗HS5 2022款"));

        main.findViewById(R.id.tab4).performClick();
        // tab4 opens the area pop-up, where the province is chosen first and then its city, which
        // reuses the latest pop-up.
        clickIn(popup(), "闽东");
        clickIn(popup(), "宁德");
        // Of the two cars left, only the one picked up in the chosen city (810100) stays. The
        // chosen city's name then shows on the screen.
        waitFor(() -> !shows(main, "红旗HS5 2022款"));
        assertTrue(shows(main, "红旗H9 2022款"));
        assertTrue(shows(main, "宁德"));
    }

    @Test
    public void homeCarsOnSaleEntryOpensThePageOfTheCarsOnSale() throws Exception {
        car(dealer("13900000427", "韩经理", "福州车行"), "捷途", "捷途X90 2022款", "极光蓝", "11.9");
        signIn("13900000428", null);
        MainActivity main = openMain();
        waitForText(main, "捷途X90 2022款");
        main.findViewById(R.id.rl_top_right).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebCommonTbsActivity.class.getName(), web.getComponent().getClassName());
        // The URL given to WebCommonTbsActivity is fetched over the network. Reading it with the
        // \A delimiter takes the whole page as one string.
        try (java.io.InputStream page = new java.net.URL(web.getStringExtra("url")).openStream()) {
            // The page lists the seeded car as model, colour and price with 万.
            assertTrue(new java.util.Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("捷途X90 2022款 极光蓝 11.9万"));
        }
    }

    @Test
    public void hotSaleBannerOpensTheScreenThatTheHomeDataNames() {
        car(dealer("13900000440", "卫经理", "漳州车行"), "星途", "星途LX 2022款", "星云白", "13.9");
        // Adds a from parameter to the Android params of the first vip_details row.
        // VipCenterActivity must then receive it as its from extra.
        server().table("vip_details").get(0).getAsJsonObject("Android").getAsJsonObject("params").addProperty("from", "hot");
        signIn("13900000441", null);
        MainActivity main = openMain();
        waitForText(main, "星途LX 2022款");
        main.findViewById(R.id.rl_top_left).performClick();
        SellHotAreaActivity hot = Robolectric.buildActivity(SellHotAreaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        hot.findViewById(R.id.get_vip).performClick();
        Intent vip = shadowOf(hot).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("hot", vip.getStringExtra("from"));
    }

    @Test
    public void fourSListShowsOnlyTheCarsOf4SDealers() {
        JsonObject fields = new JsonObject();
        fields.addProperty("real_name", "杨经理");
        fields.addProperty("company_name", "厦门一汽4S店");
        // Only this dealer is marked with is_4s "1". The other dealer's car must not appear in the
        // list opened with 1.
        fields.addProperty("is_4s", "1");
        car(server().signIn("13900000429", fields).get("id").getAsString(), "奔腾", "奔腾T77 2022款", "珍珠白", "11.2");
        car(dealer("13900000430", "朱经理", "厦门二手车行"), "奔腾", "奔腾B70 2022款", "极地白", "10.8");
        signIn("13900000431", null);

        LatestAnd4SCarActivity fourS = open(LatestAnd4SCarActivity.class, host -> ActivityNavigator.openLatestAnd4SCar(host, 1));
        waitForText(fourS, "奔腾T77 2022款");
        // The 4S car's row shows its dealer's company after the certification label.
        assertTrue(shows(fourS, "平台认证:厦门一汽4S店"));
        assertFalse(shows(fourS, "奔腾B70 2022款"));
    }

    @Test
    public void searchResultsNarrowByTheirColourChoice() {
        String seller = dealer("13900000432", "秦经理", "泉州车行");
        car(seller, "哈弗", "哈弗H6 2022款", "冰河蓝", "13.5");
        car(seller, "哈弗", "哈弗H6 2022款", "墨玉黑", "13.2");
        signIn("13900000433", null);
        // A bare FragmentActivity hosts the fragment. commitNow attaches it synchronously, so its
        // views exist before requestSearch is called.
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        CarSearchResultFragment results = CarSearchResultFragment.newInstance(null, null, CarSearchResultFragment.TYPE_NONE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, results).commitNow();
        results.requestSearch("哈弗H6");
        // Both cars are the same model and differ only in colour and price. Prices show with two
        // decimals, so 13.2 reads "13.20万".
        waitForText(host, "13.20万");
        assertTrue(shows(host, "13.50万"));

        clickText(host, "外观");
        waitFor(() -> find(host.getWindow().getDecorView(), "冰河蓝") != null);
        View choice = find(host.getWindow().getDecorView(), "冰河蓝");
        // The colour text sits inside a list item. Climbing until the parent is the ListView gives
        // the item view, whose position performItemClick needs.
        while (!(choice.getParent() instanceof android.widget.ListView)) {
            choice = (View) choice.getParent();
        }
        android.widget.ListView colours = (android.widget.ListView) choice.getParent();
        colours.performItemClick(choice, colours.getPositionForView(choice), 0);
        // Choosing the blue colour hides the 13.20 car, which is the black one, and keeps the
        // 13.50 car.
        waitFor(() -> !shows(host, "13.20万"));
        assertTrue(shows(host, "13.50万"));
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void detailOfADeletedCarSourceShowsTheEmptyState() {
        JsonObject car = car(dealer("13900000409", "孙经理", "深圳车行"), "本田", "雅阁 2022款", "白色", "16");
        signIn("13900000408", null);
        // The record is marked deleted after it is added, so the detail must fall back to its
        // empty state.
        car.addProperty("is_delete", 1);

        CarSourceDetailActivity detail = open(CarSourceDetailActivity.class,
                host -> ActivityNavigator.openCarSourceDetail(host, car.get("id").getAsString()));
        waitForText(detail, "发布委托寻车");
        assertTrue(shows(detail, "你查看的车源已下架或已删除，请返回查看其他内容或者发布委托寻车"));
    }

    @Test
    public void bookingWithAnInvalidPhoneIsNotSent() {
        String buyer = signIn("13900000410", null).getId();
        com.cyravan.maiwo.bean.BookLookCarBean contact = new com.cyravan.maiwo.bean.BookLookCarBean();
        contact.setName("周先生");
        // The phone has five digits, so the form must refuse it before sending.
        contact.setPhone("12345");
        contact.setAddress("杭州");
        BookCarActivity book = open(BookCarActivity.class,
                host -> ActivityNavigator.openBookCar(host, System.currentTimeMillis(), contact));
        book.findViewById(R.id.submit_book_car_tv).performClick();
        // Read without waiting: the phone check runs on the click itself.
        assertEquals("手机号码不合法，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(stored("book_look_car", "user_id", buyer));
    }

    @Test
    public void onlyACarSourceOnSaleCanBeShared() {
        JsonObject car = car(dealer("13900000423", "卫经理", "合肥车行"), "福特", "蒙迪欧 2022款 EcoBoost", "冰川白", "15.9");
        // The car is seeded as not on sale, which makes sharing refuse it.
        car.addProperty("is_sell", 0);
        signIn("13900000424", null);

        CarSourceDetailActivity detail = open(CarSourceDetailActivity.class,
                host -> ActivityNavigator.openCarSourceDetail(host, car.get("id").getAsString()));
        waitForText(detail, "冰川白");
        com.cyravan.maiwo.JobTestSupport.assertShown(detail.findViewById(R.id.share));
        detail.findViewById(R.id.share).performClick();
        // lets Butterknife take clicks again (it re-enables them through a post)
        ShadowLooper.idleMainLooper();
        assertEquals("只能分享上架的车源！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithoutAWordIsNotSent() {
        signIn("13900000421", null);
        // The table size is taken first, so the check below shows that no search word was
        // recorded.
        int searched = server().table("search_word").size();
        SearchActivity search = open(SearchActivity.class, host -> ActivityNavigator.openSearch(host, 16));
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(searched, server().table("search_word").size());
    }
}

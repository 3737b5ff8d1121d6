/*
 * Robolectric tests for the area, brand, company-type, colour, input and option pickers, plus the
 * debug server switch. Each test seeds rows in the JobTestSupport server tables, opens a screen
 * through ActivityNavigator from the bare host activity, and builds that screen from the host's
 * next started intent with start(). It then waits for server-loaded text with await(), taps with
 * click(), and checks the result code and extras or the events posted on the default EventBus.
 * seedAreas() and seedBrands() write only into empty tables, so every test that needs them sees
 * the same rows. Subscribers registered on the shared bus are always unregistered in a finally
 * block.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.enableClicks;
import static com.cyravan.maiwo.JobTestSupport.findText;
import static com.cyravan.maiwo.JobTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CityInfo;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.event.NormalSelectEvent;
import com.cyravan.maiwo.ui.activity.CarColorSelectActivity;
import com.cyravan.maiwo.ui.activity.CitySelectActivity;
import com.cyravan.maiwo.ui.activity.DebugActivity;
import com.cyravan.maiwo.ui.activity.MultiSelectBrandActivity;
import com.cyravan.maiwo.ui.activity.NormalInputActivity;
import com.cyravan.maiwo.ui.activity.NormalSelectItemActivity;
import com.cyravan.maiwo.ui.activity.ProvinceSelectActivity;
import com.cyravan.maiwo.ui.activity.SelectCityAndDistrictActivity;
import com.cyravan.maiwo.ui.activity.SelectCitySiteActivity;
import com.cyravan.maiwo.ui.activity.SelectCompanyTypeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.MaiwoServer;
import server.MediaEndpoints;

/** Section 14: the area pickers and the generic input and option pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // tall enough to show every row of the lists
public class PickerJobsTest {

    /**
     * The plain activity that every navigator call starts from. start() reads its next started
     * intent, so each test must call a navigator method before start().
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Called before any screen is built; its return value is not kept here.
        JobTestSupport.server();
        enableClicks();
        // setup() runs create, start and resume, so the host can start other activities as a real
        // one would.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void provinceThenCityReturnsCityResult() {
        // Province 江苏省 (id 10) has two child cities, 南京市 (101) and 苏州市 (102), which the city
        // screen lists after the tap below.
        seedAreas();
        // With the arguments 0 and 1, a province tap starts CitySelectActivity, as the next
        // assertion checks. Other tests pass 1, 2 and 2, 3 and get other flows.
        ActivityNavigator.openProvinceSelectForResult(host, 0, 1);
        ProvinceSelectActivity provinces = start(ProvinceSelectActivity.class);
        await(provinces, "江苏省");
        JobTestSupport.assertShown(findText(provinces, "江苏省"));
        click(findText(provinces, "江苏省"));

        // Robolectric records the started intent but does not launch the screen, so the city
        // screen is built by hand from that intent, which carries the chosen province.
        Intent cityIntent = shadowOf(provinces).getNextStartedActivity();
        assertEquals(CitySelectActivity.class.getName(), cityIntent.getComponent().getClassName());
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, cityIntent).setup().get();
        await(cities, "南京市");
        click(findText(cities, "南京市"));

        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // The result intent carries a serialised CityInfo under "city_result" that holds both the
        // tapped city and the province that led to it.
        CityInfo city = (CityInfo) shadowOf(cities).getResultIntent().getSerializableExtra("city_result");
        assertEquals("南京市", city.getCity());
        assertEquals("江苏省", city.getProvince());
    }

    @Test
    public void pickupSiteListsTheCarSourceCitiesAndPostsTheTappedOne() {
        seedAreas();
        JsonObject car = new JsonObject();
        // The id comes from the server, so it cannot clash with car sources stored by other tests.
        String carId = JobTestSupport.server().newCarSourceId();
        car.addProperty("id", carId);
        car.addProperty("is_delete", 0);
        // "101,102" are the ids seedAreas() gives 南京市 and 苏州市, so the site list should show both
        // names.
        car.addProperty("pick_car_citys", "101,102");
        JobTestSupport.server().carSources().add(car);
        // The recorder must be on the bus before the screen opens, so it does not miss the post
        // that the tap triggers.
        EventRecorder listener = new EventRecorder();
        List<String> posted = listener.posted;
        EventBus.getDefault().register(listener);
        try {
            ActivityNavigator.openSelectCitySite(host, carId);
            SelectCitySiteActivity sites = start(SelectCitySiteActivity.class);
            await(sites, "苏州市");
            assertNotNull(findText(sites, "南京市"));
            JobTestSupport.assertShown(findText(sites, "苏州市"));
            click(findText(sites, "苏州市"));
            // EventRecorder formats each event as "type:object". The tap must post the int type
            // 272 with the tapped city name as its object.
            assertTrue(posted.contains("272:苏州市"));
            assertTrue(sites.isFinishing());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the recorder on the
            // default bus for later tests.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void companyNameInputSuggestsStoredCompaniesAndReturnsTheTappedOne() {
        JsonObject company = new JsonObject();
        company.addProperty("id", JobTestSupport.server().nextId("company"));
        company.addProperty("name", "南京东方汽车贸易有限公司");
        // A row in the "company" table is what the input screen searches while the user types.
        JobTestSupport.server().table("company").add(company);
        ActivityNavigator.openNormalInput(host, "公司名称", "请输入公司全称", null);
        NormalInputActivity input = start(NormalInputActivity.class);
        ((EditText) input.findViewById(R.id.et_content)).setText("东方");
        await(input, "南京东方汽车贸易有限公司");
        click(findText(input, "南京东方汽车贸易有限公司"));

        // Success is reported with the screen's own RESULT_INPUT_CODE, not RESULT_OK, and the
        // chosen name comes back under "key_content".
        assertEquals(NormalInputActivity.RESULT_INPUT_CODE, shadowOf(input).getResultCode());
        assertEquals("南京东方汽车贸易有限公司", shadowOf(input).getResultIntent().getStringExtra("key_content"));
        assertTrue(input.isFinishing());
    }

    @Test
    public void mainBrandsAreTickedAndReturnedJoined() {
        seedBrands();
        ActivityNavigator.openMultiSelectBrandForResult(host);
        MultiSelectBrandActivity brands = start(MultiSelectBrandActivity.class);
        await(brands, "宝马");
        click(findText(brands, "宝马"));
        click(findText(brands, "奥迪"));
        // After two ticks the title reads "2/5". The 5 is not the count of the four seeded brands,
        // so it comes from the screen itself.
        assertEquals("2/5", ((TextView) brands.findViewById(R.id.title)).getText().toString());
        JobTestSupport.assertShown(brands.findViewById(R.id.has_select));
        click(brands.findViewById(R.id.has_select));

        assertEquals(Activity.RESULT_OK, shadowOf(brands).getResultCode());
        // The picked names are joined with commas in tap order, 宝马 before 奥迪.
        assertEquals("宝马,奥迪", shadowOf(brands).getResultIntent().getStringExtra("key_mult_brand"));
    }

    @Test
    public void companyTypeReturnsTheTappedStoredType() {
        List<JsonObject> types = JobTestSupport.server().table(MediaEndpoints.COMPANY_TYPES);
        // Only an empty table is seeded, so any rows stored earlier stay. 综合展厅 must still be among
        // the listed types for the tap below.
        if (types.isEmpty()) {
            for (String name : new String[]{"4S店", "综合展厅", "二级经销商"}) {
                JsonObject type = new JsonObject();
                type.addProperty("name", name);
                types.add(type);
            }
        }
        ActivityNavigator.openSelectCompanyTypeForResult(host);
        SelectCompanyTypeActivity select = start(SelectCompanyTypeActivity.class);
        await(select, "综合展厅");
        JobTestSupport.assertShown(findText(select, "综合展厅"));
        click(findText(select, "综合展厅"));

        // As with the input screen, success uses the activity's own RESULT_TYPES_CODE, and the
        // type name comes back under "key_select_type".
        assertEquals(SelectCompanyTypeActivity.RESULT_TYPES_CODE, shadowOf(select).getResultCode());
        assertEquals("综合展厅", shadowOf(select).getResultIntent().getStringExtra("key_select_type"));
    }

    @Test
    public void catalogColoursKeepThePreselectionAndAddTheTappedOne() {
        JsonObject catalog = new JsonObject();
        catalog.addProperty("car_catalog_id", 500);
        catalog.addProperty("catalogname", "2020款 320Li");
        JsonArray colors = new JsonArray();
        colors.add("珍珠白");
        colors.add("曜石黑");
        colors.add("宝石蓝");
        catalog.add("colors", colors);
        // Catalog 500 has three colours. The navigator call below passes the same id as the string
        // "500", with "珍珠白" already selected.
        JobTestSupport.server().table(MediaEndpoints.CATALOGS).add(catalog);

        ActivityNavigator.openCarColorSelectForResult(host, "500", "珍珠白", 3, 0);
        CarColorSelectActivity select = start(CarColorSelectActivity.class);
        await(select, "宝石蓝");
        click(findText(select, "宝石蓝"));
        JobTestSupport.assertShown(select.findViewById(R.id.done));
        click(select.findViewById(R.id.done));

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The preselection stays first and the tapped colour is appended, giving "珍珠白,宝石蓝" under
        // "color_type".
        assertEquals("珍珠白,宝石蓝", shadowOf(select).getResultIntent().getStringExtra("color_type"));
    }

    @Test
    public void debugServerSwitchSavesTheChosenServerOnBack() {
        ActivityNavigator.openDebug(host);
        DebugActivity debug = start(DebugActivity.class);
        ((RadioButton) debug.findViewById(R.id.radioButton249)).setChecked(true);
        debug.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        // The default of -1 tells a missing key apart from a saved 0. The test requires the int 1
        // to be stored under "net_url_info".
        assertEquals(1, SPUtils.getInstance().getInt("net_url_info", -1));
        assertTrue(debug.isFinishing());
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void multiSelectAreasRefusesAFourthAndAnEmptyCompletion() {
        seedAreas();
        // The arguments 1 and 2 put the province screen into multi-select, with the limit of three
        // that the toasts below name.
        ActivityNavigator.openProvinceSelectForResult(host, 1, 2);
        ProvinceSelectActivity provinces = start(ProvinceSelectActivity.class);
        await(provinces, "山东省");
        // Completing with nothing ticked must be refused with a toast and must leave no result to
        // check.
        click(provinces.findViewById(R.id.select_complete));
        assertEquals("至少选择一个地区！", latestToast());

        // The first three taps are accepted. The fourth, 山东省, is refused with the "at most 3"
        // toast and is not added.
        for (String name : new String[]{"北京市", "江苏省", "浙江省", "山东省"}) {
            click(findText(provinces, name));
        }
        assertEquals("最多选择3个地区！", latestToast());
        click(provinces.findViewById(R.id.select_complete));
        // The result holds the accepted names in tap order under PROVINCE_LIST; the refused fourth
        // is absent.
        assertEquals(Arrays.asList("北京市", "江苏省", "浙江省"),
                shadowOf(provinces).getResultIntent().getStringArrayListExtra(ProvinceSelectActivity.PROVINCE_LIST));
    }

    @Test
    public void cityAndDistrictPathPrefixesTheProvince() {
        seedAreas();
        ActivityNavigator.openProvinceSelectForResult(host, 2, 3);
        ProvinceSelectActivity provinces = start(ProvinceSelectActivity.class);
        await(provinces, "江苏省");
        click(findText(provinces, "江苏省"));
        // The arguments 2 and 3 make a province tap start SelectCityAndDistrictActivity, which is
        // built from this intent.
        Intent next = shadowOf(provinces).getNextStartedActivity();
        SelectCityAndDistrictActivity districts = Robolectric.buildActivity(SelectCityAndDistrictActivity.class, next).setup().get();
        await(districts, "南京市");
        click(findText(districts, "南京市"));
        await(districts, "玄武区");
        click(findText(districts, "玄武区"));
        // The district screen reports only its own path, city and district, joined with a space.
        assertEquals("南京市 玄武区", shadowOf(districts).getResultIntent().getStringExtra("select_result"));

        // The district result is handed back to the province screen by hand, since Robolectric
        // does not deliver it. The province screen then puts its own name in front, making the
        // full three-level path.
        shadowOf(provinces).receiveResult(next, Activity.RESULT_OK, shadowOf(districts).getResultIntent());
        assertEquals("江苏省 南京市 玄武区", shadowOf(provinces).getResultIntent().getStringExtra("select_result"));
    }

    @Test
    public void cityWhoseDistrictsFailedToLoadCanBeTappedAgain() {
        seedAreas();
        // The screen is opened directly with PROVINCE_ID 10, the seeded id of 江苏省, so no province
        // tap is needed.
        SelectCityAndDistrictActivity districts = Robolectric.buildActivity(SelectCityAndDistrictActivity.class,
                new Intent(host, SelectCityAndDistrictActivity.class).putExtra(SelectCityAndDistrictActivity.PROVINCE_ID, 10)).setup().get();
        await(districts, "南京市");
        MaiwoServer server = JobTestSupport.server();
        // From here on, the district list endpoint answers with the error code "9999" and the
        // message "网络繁忙", which the screen shows as a toast.
        server.net("app/area/getDistrictList", request -> new MaiwoServer.Answer("9999", "网络繁忙", null));
        try {
            click(findText(districts, "南京市"));
            JobTestSupport.waitFor(() -> "网络繁忙".equals(latestToast()));
        } finally {
            // Reinstalling MediaEndpoints on the server in finally replaces the failing handler,
            // even if the wait above times out.
            MediaEndpoints.install(server);
        }

        // The same city is tapped again. Its districts must now load, which shows the failed first
        // load did not block a retry.
        click(findText(districts, "南京市"));
        await(districts, "玄武区");
        assertFalse(districts.isFinishing());
    }

    @Test
    public void customBrandTypedOnTheInputPageShowsInTheBrandList() {
        seedBrands();
        ActivityNavigator.openMultiSelectBrandForResult(host);
        MultiSelectBrandActivity brands = start(MultiSelectBrandActivity.class);
        // The custom-brand entry appears only once the screen has loaded, so the test waits for
        // the view to exist before clicking it.
        JobTestSupport.waitFor(() -> brands.findViewById(R.id.tv_define) != null);
        click(brands.findViewById(R.id.tv_define));
        Intent inputIntent = shadowOf(brands).getNextStartedActivity();
        // The input page is built from the intent the brand screen started. Completing it with
        // "极氪" must finish it.
        NormalInputActivity input = Robolectric.buildActivity(NormalInputActivity.class, inputIntent).setup().get();
        ((EditText) input.findViewById(R.id.et_content)).setText("极氪");
        click(input.findViewById(R.id.complete));

        assertTrue(input.isFinishing());
        // The test hands no result back with receiveResult, yet the typed name must show on the
        // brand screen's custom entry.
        assertEquals("极氪", ((TextView) brands.findViewById(R.id.tv_define)).getText().toString());
        click(brands.findViewById(R.id.has_select));
        // Only the custom brand is picked, so the joined result is just that one name.
        assertEquals("极氪", shadowOf(brands).getResultIntent().getStringExtra("key_mult_brand"));
    }

    @Test
    public void emptyBrandSelectionIsRefused() {
        seedBrands();
        ActivityNavigator.openMultiSelectBrandForResult(host);
        MultiSelectBrandActivity brands = start(MultiSelectBrandActivity.class);
        await(brands, "宝马");
        // Nothing is ticked, so completing must toast and keep the screen open.
        click(brands.findViewById(R.id.has_select));
        assertEquals("请选择主营品牌", latestToast());
        assertFalse(brands.isFinishing());
    }

    @Test
    public void inputRefusesBlankTextAndAMalformedIdNumber() {
        ActivityNavigator.openNormalInput(host, "身份证号码", "请输入身份证号码", null);
        NormalInputActivity input = start(NormalInputActivity.class);
        EditText content = input.findViewById(R.id.et_content);
        // Whitespace only counts as empty input.
        content.setText("   ");
        click(input.findViewById(R.id.complete));
        assertEquals("内容不能为空！", latestToast());
        // A 16-digit number fails the ID-number check for this title, and the screen stays open
        // after both refusals.
        content.setText("3201021990010112");
        click(input.findViewById(R.id.complete));
        assertEquals("请输入正确的身份证号码", latestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void optionPickedWithoutASelectionTypeIsPostedAsAPlainSelection() {
        // The empty string as the last argument means no selection type is given, which the test
        // name says leads to a plain selection.
        ActivityNavigator.openNormalSelectItemWithValue(host, "车身颜色", new String[]{"珍珠白", "曜石黑"}, null, "");
        NormalSelectItemActivity select = start(NormalSelectItemActivity.class);
        SelectionRecorder recorder = new SelectionRecorder();
        EventBus.getDefault().register(recorder);
        try {
            // The parent row, not the text view, is passed to click(), which walks upward from
            // there to whatever takes the tap.
            click((View) findText(select, "曜石黑").getParent());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
        // The recorder must see exactly one NormalSelectEvent carrying the tapped text. The same
        // text is also returned under KEY_SELECT_TYPE.
        assertEquals(Arrays.asList("曜石黑"), recorder.posted);
        assertEquals("曜石黑", shadowOf(select).getResultIntent().getStringExtra(NormalSelectItemActivity.KEY_SELECT_TYPE));
    }

    // ---------------------------------------------------------------- support

    /** Records each EventInfo posted on the default bus as "type:object". */
    public static final class EventRecorder {
        /**
         * Filled on the bus's delivery thread and read by the test after the tap.
         */
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(EventInfo<?> info) {
            // Each event becomes its int type, a colon and its object, for example "272:苏州市".
            posted.add(info.getEventTypeWithInt() + ":" + info.getEventTypeWithObject());
        }
    }

    /** Records the text of each plain selection posted on the default bus. */
    public static final class SelectionRecorder {
        final List<String> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(NormalSelectEvent event) {
            // Each event adds only its message text, so the test can compare it with the list of
            // option labels.
            posted.add(event.getMsg());
        }
    }

    /**
     * Seeds a small area tree only into an empty table: five top-level provinces with parent 0,
     * two cities under 江苏省 (10) and two districts under 南京市 (101).
     */
    private static void seedAreas() {
        List<JsonObject> areas = JobTestSupport.server().table(MediaEndpoints.AREAS);
        if (!areas.isEmpty()) {
            return;
        }
        // Only 北京市 has iscity "1". It is a top-level row that is flagged as a city.
        areas.add(area(1, "北京市", "beijing", "1", 0));
        areas.add(area(10, "江苏省", "jiangsu", "0", 0));
        areas.add(area(11, "浙江省", "zhejiang", "0", 0));
        areas.add(area(12, "广东省", "guangdong", "0", 0));
        areas.add(area(13, "山东省", "shandong", "0", 0));
        areas.add(area(101, "南京市", "nanjing", "0", 10));
        areas.add(area(102, "苏州市", "suzhou", "0", 10));
        areas.add(area(1011, "玄武区", "xuanwu", "0", 101));
        areas.add(area(1012, "鼓楼区", "gulou", "0", 101));
    }

    private static void seedBrands() {
        List<JsonObject> brands = JobTestSupport.server().table(MediaEndpoints.BRANDS);
        if (!brands.isEmpty()) {
            return;
        }
        // Each row gives the catalog id, the brand name and its index letter. 宝马 and 奔驰 share the
        // letter "B".
        String[][] rows = {{"1", "奥迪", "A"}, {"2", "宝马", "B"}, {"3", "奔驰", "B"}, {"4", "大众", "D"}};
        for (String[] row : rows) {
            JsonObject brand = new JsonObject();
            brand.addProperty("catalogid", Integer.parseInt(row[0]));
            brand.addProperty("catalogname", row[1]);
            brand.addProperty("lname", row[2]);
            brand.addProperty("photo", "");
            brands.add(brand);
        }
    }

    /**
     * Builds one area row with the field names the server table uses. parentid links it to the row
     * above it in the tree, with 0 for the top level.
     */
    private static JsonObject area(int id, String name, String pinyin, String isCity, int parentId) {
        JsonObject area = new JsonObject();
        area.addProperty("catalogid", id);
        area.addProperty("catalogname", name);
        area.addProperty("lname", pinyin);
        area.addProperty("iscity", isCity);
        area.addProperty("parentid", parentId);
        return area;
    }

    /** The screen the host's last navigator call started, created, started and resumed. */
    private <T extends Activity> T start(Class<T> type) {
        // Fails at once if the host started a different screen than the test expects, instead of
        // building the wrong activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the screen shows the text; a timeout names the latest toast. */
    static void await(Activity activity, String text) {
        try {
            // Polls until any view shows exactly this text.
            JobTestSupport.waitFor(() -> findText(activity, text) != null);
        } catch (AssertionError e) {
            // The latest toast is added to the message because it usually holds the server error
            // that kept the list from loading.
            throw new AssertionError("\"" + text + "\" not shown; latest toast: " + latestToast());
        }
    }

    /** Taps a view as a user would: the view itself or the nearest parent that takes clicks. */
    static void click(View view) {
        assertNotNull(view);
        // Walks from the view up through its parents, stopping at the root, whose parent is not a
        // View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // List rows have no click listener of their own, so a row whose parent is an
            // AdapterView is tapped through the list instead.
            if (v.hasOnClickListeners() || v.getParent() instanceof AdapterView) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                } else {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    // performItemClick needs the row's adapter position and item id, taken from
                    // the list that holds the row.
                    int position = list.getPositionForView(v);
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
                // lets Butterknife's click debouncing take taps again
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when neither the view nor any parent has a listener or sits in an AdapterView.
        throw new AssertionError("nothing takes the click on " + view);
    }
}

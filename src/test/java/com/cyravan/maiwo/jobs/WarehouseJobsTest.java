/*
 * Drives the warehouse, storage-financing, my-warehouse and my-car screens under Robolectric
 * against the in-memory server of JobTestSupport, whose tables are lists of JSON rows. Each test
 * signs a fresh phone in, seeds rows the way the warehouses would record them, taps through the
 * screens and then checks either the text shown or the rows stored. The static fields carry state
 * across tests: a phone counter, the last sign-in (replayed by the one-time MainActivity warm-up)
 * and the warehouse table, which setUp fills only while it is empty. signIn must run before
 * mainOnTab, and start must follow the tap that launched the screen, because it reads the host's
 * next started intent.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.JobTestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.WarehouseItem;
import com.cyravan.maiwo.ui.activity.ApplyWareHouseActivity;
import com.cyravan.maiwo.ui.activity.CarSelectActivity;
import com.cyravan.maiwo.ui.activity.DataCheckActivity;
import com.cyravan.maiwo.ui.activity.FundApplyActivity;
import com.cyravan.maiwo.ui.activity.FundAssistDetailActivity;
import com.cyravan.maiwo.ui.activity.FundRecordActivity;
import com.cyravan.maiwo.ui.activity.FundStorageDetailActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.MyCarListActivity;
import com.cyravan.maiwo.ui.activity.MyCarModelVinListActivity;
import com.cyravan.maiwo.ui.activity.MyCarWarehouseModelListActivity;
import com.cyravan.maiwo.ui.activity.MyCarWarehouseModelVinListActivity;
import com.cyravan.maiwo.ui.activity.MyWarehouseActivity;
import com.cyravan.maiwo.ui.activity.PickCarApplyActivity;
import com.cyravan.maiwo.ui.activity.RejectActivity;
import com.cyravan.maiwo.ui.activity.SelectCarPersonActivity;
import com.cyravan.maiwo.ui.activity.SelectModelActivity;
import com.cyravan.maiwo.ui.activity.SelectSerialActivity;
import com.cyravan.maiwo.ui.activity.SelectWarehouseActivity;
import com.cyravan.maiwo.ui.activity.VerifyOrPickCarActivity;
import com.cyravan.maiwo.ui.activity.ProvinceSelectActivity;
import com.cyravan.maiwo.ui.activity.WareHouseHistoryActivity;
import com.cyravan.maiwo.ui.activity.WareHouseListActivity;
import com.cyravan.maiwo.ui.activity.WarehouseFeeDetailActivity;
import com.cyravan.maiwo.ui.activity.WarehouseFeeListActivity;
import com.cyravan.maiwo.ui.activity.WarehouseMapActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Section 10: warehouses (MainActivity tab 2), storage financing (tab 1), my warehouse and my cars. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseJobsTest {

    /**
     * Counter for signIn's phone numbers. It is static so it keeps growing across every test,
     * which gives each sign-in a new phone and so a user of its own.
     */
    private static int nextPhone = 0;
    /**
     * Set to true by the first mainOnTab call once it has started the throwaway MainActivity.
     * While it is true, no later call repeats that warm-up.
     */
    private static boolean warmedUp;
    /**
     * Phone of the latest signIn. The warm-up in mainOnTab signs this phone in again, so a test
     * must call signIn before mainOnTab.
     */
    private static String lastPhone;
    /**
     * Profile fields (com_check, fund_limit) of the latest signIn, replayed together with
     * lastPhone by the warm-up.
     */
    private static JsonObject lastFields;

    /**
     * Runs before every test. seedWarehouses returns early when the warehouse table already has
     * rows, so the three warehouses are added once rather than piling up.
     */
    @Before
    public void setUp() {
        seedWarehouses();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void warehouseTabFindsTheWarehousesOfAProvince() {
        // Tests that sign in with "2" reach the storage and fund screens, while those with "1" get
        // a certification dialog instead (see the checks below).
        signIn("2");
        MainActivity main = mainOnTab(R.id.btnMainMessage, R.id.tv_apply);
        JobTestSupport.assertShown(main.findViewById(R.id.tv_apply));
        main.findViewById(R.id.tv_apply).performClick();

        // The province picker is started for a result, not plainly, so it shows up only in the
        // for-result queue. Type 3 is what this path sends.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(3, pick.getIntExtra("type", 0));
        // Built with the intent main sent, so the picker sees type 3 and lists only provinces that
        // have a seeded warehouse.
        ProvinceSelectActivity provinces = Robolectric.buildActivity(ProvinceSelectActivity.class, pick).setup().get();
        JobTestSupport.waitFor(() -> findText(provinces, "江苏省") != null);
        assertNull(findText(provinces, "浙江省")); // only provinces that have a warehouse
        click(findText(provinces, "江苏省"));
        // Tapping a province finishes the picker with RESULT_OK, and its result intent carries the
        // choice back.
        assertEquals(Activity.RESULT_OK, shadowOf(provinces).getResultCode());

        // Hands the picker's result back to main by hand, since Robolectric does not route it.
        // main then starts the warehouse list, which start() picks up.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(provinces).getResultIntent());
        WareHouseListActivity list = start(main, WareHouseListActivity.class);
        // Nanjing and Suzhou are seeded with proName 江苏省 and Guangzhou with 广东省, so the list for
        // Jiangsu must show the first two and not the third.
        JobTestSupport.waitFor(() -> findText(list, "南京一号库") != null);
        assertNotNull(findText(list, "苏州二号库"));
        // The address column of warehouse 1 also appears in the row.
        assertNotNull(findText(list, "南京市江宁区"));
        assertNull(findText(list, "广州三号库"));
    }

    @Test
    public void storageApplicationIsStoredAndShownInTheHistory() {
        String userId = signIn("2");
        MainActivity main = mainOnTab(R.id.btnMainHome, R.id.btnMainHome);
        // Opens the form for warehouse "1", which is the warehouseId asserted on the stored row
        // below.
        ActivityNavigator.openApplyWareHouse(main, 0, "1");
        ApplyWareHouseActivity apply = start(main, ApplyWareHouseActivity.class);
        ((EditText) apply.findViewById(R.id.et_count)).setText("3");
        // Each time row opens a dialog. Tapping tv_sure accepts the date the dialog already shows,
        // so the test checks only that estimateRukuDate is non-empty, not its value.
        apply.findViewById(R.id.rl_start_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        apply.findViewById(R.id.rl_end_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Tapping tv_yes is what makes the stored isEscrow equal 1.
        apply.findViewById(R.id.tv_yes).performClick();
        JobTestSupport.assertShown(apply.findViewById(R.id.tv_yes));
        JobTestSupport.assertShown(apply.findViewById(R.id.tv_submit));
        apply.findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after a successful submit, so waiting for isFinishing waits for
        // the server call to complete.
        JobTestSupport.waitFor(apply::isFinishing);
        assertEquals("申请已提交，请等待审核", latestToast());

        // only() demands exactly one row for this user. Because every test signs a new phone in,
        // rows left by earlier tests belong to other userIds and do not count.
        JsonObject stored = only(JobTestSupport.server().table("ruku_apply"), "userId", userId);
        assertEquals("1", stored.get("warehouseId").getAsString());
        // The "3" typed into et_count arrives as the integer stockNum 3.
        assertEquals(3, stored.get("stockNum").getAsInt());
        assertEquals(1, stored.get("isEscrow").getAsInt());
        assertTrue(stored.get("estimateRukuDate").getAsString().length() > 0);

        ActivityNavigator.openWareHouseHistory(main);
        WareHouseHistoryActivity history = start(main, WareHouseHistoryActivity.class);
        // adddate is filled in on the server side, not by the test. The history screen is expected
        // to show that same string.
        String date = stored.get("adddate").getAsString();
        JobTestSupport.waitFor(() -> findText(history, date) != null);
    }

    @Test
    public void warehouseMapSearchListsMatchingWarehouses() {
        signIn("2");
        MainActivity main = mainOnTab(R.id.btnMainHome, R.id.btnMainHome);
        // Built straight from an intent rather than through ActivityNavigator, so there is no
        // started intent for start() to read.
        WarehouseMapActivity map = Robolectric.buildActivity(WarehouseMapActivity.class,
                new Intent(main, WarehouseMapActivity.class)).setup().get();
        // The search field is reached by tapping ll_search before the text is typed and tv_search
        // submits it.
        map.findViewById(R.id.ll_search).performClick();
        ((EditText) map.findViewById(R.id.et_search)).setText("苏州");
        map.findViewById(R.id.tv_search).performClick();
        // "苏州" occurs only in warehouse 2's name and address, so Suzhou must be listed and Nanjing
        // must not.
        JobTestSupport.waitFor(() -> findText(map, "苏州二号库") != null);
        assertNull(findText(map, "南京一号库"));
    }

    @Test
    public void fundTabShowsMaxValueAndAnApplicationJoinsTheRecords() {
        String userId = signIn("2");
        // The btnCarSource tab holds the fund screen; mainOnTab waits until its btn_apply is
        // shown.
        MainActivity main = mainOnTab(R.id.btnCarSource, R.id.btn_apply);
        // 500000 is the fund_limit every signIn sets, so the tab shows the user's credit.
        JobTestSupport.waitFor(() -> findText(main, "500000") != null);
        JobTestSupport.assertShown(main.findViewById(R.id.btn_apply));
        main.findViewById(R.id.btn_apply).performClick();

        FundApplyActivity apply = start(main, FundApplyActivity.class);
        ((EditText) apply.findViewById(R.id.et_apply_money)).setText("120000");
        JobTestSupport.assertShown(apply.findViewById(R.id.btn_apply));
        apply.findViewById(R.id.btn_apply).performClick();
        JobTestSupport.waitFor(apply::isFinishing);
        JsonObject stored = only(JobTestSupport.server().table("fund_apply"), "userId", userId);
        assertEquals(120000, stored.get("loan_amount").getAsInt());

        JobTestSupport.assertShown(main.findViewById(R.id.ll_record));
        main.findViewById(R.id.ll_record).performClick();
        FundRecordActivity records = start(main, FundRecordActivity.class);
        // The record list shows the amount with a decimal part, "120000.0", not as it was typed,
        // so the test looks for that form.
        JobTestSupport.waitFor(() -> findText(records, "120000.0") != null);
        click(findText(records, "120000.0"));
        FundAssistDetailActivity detail = start(records, FundAssistDetailActivity.class);
        // A new application shows as 审核中, and its apply_time is taken from the stored row since
        // the server sets it.
        JobTestSupport.waitFor(() -> findText(detail, "审核中") != null);
        assertNotNull(findText(detail, stored.get("apply_time").getAsString()));
    }


    @Test
    public void myWarehouseListsDepartRecordsAndVerifyApplications() {
        String userId = signIn("2");
        // Seeds one application with two cars, the first passed (state 1) and the second failed
        // (state 2), which the verify tab sums up as "1台不合格，1台合格".
        seedVerifyApply(userId, 1, 2);
        // The departure row carries an empty cars array, so only its header fields (logistics
        // number, warehouse, count) are under test.
        JsonObject depart = new JsonObject(); // as the warehouse records a departure
        depart.addProperty("userId", userId);
        depart.addProperty("warehouseName", "苏州二号库");
        depart.addProperty("address", "苏州市吴中区");
        depart.addProperty("carsNum", 2);
        depart.addProperty("logisticsNo", "WL" + userId);
        depart.addProperty("facheTime", "2026-12-01 10:00");
        depart.add("cars", new com.google.gson.JsonArray());
        JobTestSupport.server().table("depart_record").add(depart);

        // A bare Activity is enough as host: the navigator only needs something to start from, and
        // start() reads its next started intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyWarehouse(host);
        MyWarehouseActivity screen = start(host, MyWarehouseActivity.class);
        // Page 0 lists departures; the logistics number "WL"+userId ties the row to this user.
        JobTestSupport.waitFor(() -> findText(screen, "WL" + userId) != null);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        JobTestSupport.waitFor(() -> findText(screen, "1台不合格，1台合格") != null);
        assertNotNull(findText(screen, "南京一号库"));
    }

    @Test
    public void verifyApplicationForACarInStockIsStored() {
        String userId = signIn("2");
        // The row sits in warehouse 2 with saleState 1, the value the my-cars counts treat as in
        // stock (see myCarsInStockAreCountedAndListedByModel).
        JsonObject car = new JsonObject(); // a car of the user the warehouse holds
        car.addProperty("userId", userId);
        car.addProperty("vin", "LVERIFY" + userId);
        car.addProperty("brandName", "日产");
        car.addProperty("catalogid", 500);
        car.addProperty("catalogname", "轩逸 2019款 1.6L 舒适版");
        car.addProperty("modelName", "轩逸");
        car.addProperty("warehouseId", "2");
        car.addProperty("warehouseName", "苏州二号库");
        car.addProperty("saleState", 1);
        JobTestSupport.server().table("my_car").add(car);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVerifyOrPickCar(host, "type_verify");
        VerifyOrPickCarActivity apply = start(host, VerifyOrPickCarActivity.class);
        apply.findViewById(R.id.ll_select_car).performClick();
        // The verify path starts the same province picker with type 4 instead of the storage
        // path's 3.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(4, pick.getIntExtra("type", 0));
        ProvinceSelectActivity provinces = Robolectric.buildActivity(ProvinceSelectActivity.class, pick).setup().get();
        JobTestSupport.waitFor(() -> findText(provinces, "江苏省") != null);
        click(findText(provinces, "江苏省"));
        // With type 4, picking a province starts the warehouse picker instead of returning a
        // result, and picking a warehouse starts the car picker.
        SelectWarehouseActivity warehouses = start(provinces, SelectWarehouseActivity.class);
        JobTestSupport.waitFor(() -> findText(warehouses, "苏州二号库") != null);
        click(findText(warehouses, "苏州二号库"));
        SelectCarPersonActivity cars = start(warehouses, SelectCarPersonActivity.class);
        // Car rows read catalogname, two spaces, then the VIN.
        JobTestSupport.waitFor(() -> findText(cars, "轩逸 2019款 1.6L 舒适版  LVERIFY" + userId) != null);
        click(findText(cars, "轩逸 2019款 1.6L 舒适版  LVERIFY" + userId));
        // Picking a car walks back through the pickers and fills tv_car on the first form with the
        // VIN alone.
        assertEquals("LVERIFY" + userId, ((TextView) apply.findViewById(R.id.tv_car)).getText().toString());

        apply.findViewById(R.id.ll_date).performClick();
        // The date dialog is accepted with the date it shows, as in the storage form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ((EditText) apply.findViewById(R.id.ed_name)).setText("李四");
        ((EditText) apply.findViewById(R.id.ed_phone)).setText("13812345678");
        ((EditText) apply.findViewById(R.id.ed_id_num)).setText("320102199001011234");
        JobTestSupport.assertShown(apply.findViewById(R.id.btn_submit));
        apply.findViewById(R.id.btn_submit).performClick();
        JobTestSupport.waitFor(apply::isFinishing);
        assertEquals("验车申请已提交", latestToast());
        JsonObject stored = only(JobTestSupport.server().table("verify_apply"), "userId", userId);
        assertEquals("苏州二号库", stored.get("warehouse_name").getAsString());
        // The stored application holds the chosen cars as an array, and its first entry carries
        // this car's VIN.
        assertEquals("LVERIFY" + userId, stored.getAsJsonArray("cars").get(0).getAsJsonObject().get("vin").getAsString());
    }

    @Test
    public void pickUpApplicationOfAVerifiedApplicationIsStored() {
        String userId = signIn("2");
        // One car that passed, whose VIN seedVerifyApply builds as "VIN"+userId+"A".
        int verifyId = seedVerifyApply(userId, 1, 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openPickCarApply(host, verifyId);
        PickCarApplyActivity apply = start(host, PickCarApplyActivity.class);
        // visible() is used rather than findViewById because only a shown ll_toggle can be tapped;
        // a hidden view with the same id would be skipped.
        JobTestSupport.waitFor(() -> visible(apply, R.id.ll_toggle) != null);
        JobTestSupport.assertShown(visible(apply, R.id.ll_toggle));
        visible(apply, R.id.ll_toggle).performClick(); // unfolds the model's VINs
        // Once unfolded, the VIN of the seeded car (suffix A for index 0) appears.
        JobTestSupport.waitFor(() -> findText(apply, "VIN" + userId + "A") != null);
        ((EditText) apply.findViewById(R.id.ed_name)).setText("王五");
        ((EditText) apply.findViewById(R.id.ed_phone)).setText("13912345678");
        ((EditText) apply.findViewById(R.id.ed_id_num)).setText("320102199001011234");
        apply.findViewById(R.id.ll_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        apply.findViewById(R.id.btn_submit).performClick();
        JobTestSupport.waitFor(apply::isFinishing);
        assertEquals("提车申请已提交", latestToast());

        // The pick-up row stores the name typed into ed_name as tiche_name and exactly the one
        // car.
        JsonObject pick = only(JobTestSupport.server().table("pick_apply"), "userId", userId);
        assertEquals("王五", pick.get("tiche_name").getAsString());
        assertEquals(1, pick.getAsJsonArray("cars").size());
        // Submitting a pick-up also sets is_tiche to 1 on the verify application it came from,
        // which was seeded with 0.
        assertEquals(1, only(JobTestSupport.server().table("verify_apply"), "userId", userId).get("is_tiche").getAsInt());
    }

    @Test
    public void uploadedPickUpDocumentsAreApproved() {
        String userId = signIn("2");
        // Seeds a pick-up application with tiche_state 1. Approval is expected to move it to 2,
        // and rejection to 3 with a reason.
        int pickId = seedPickApply(userId);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openDataCheck(host, pickId, true);
        DataCheckActivity check = start(host, DataCheckActivity.class);
        // tiche_phone from the seeded row shows once the data has loaded.
        JobTestSupport.waitFor(() -> findText(check, "13912345678") != null);
        RecyclerView list = check.findViewById(R.id.recyclerView);
        // Scrolls to the last row before waiting for a shown tv_pass, which is looked for only
        // among shown views.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        JobTestSupport.waitFor(() -> visible(check, R.id.tv_pass) != null);
        visible(check, R.id.tv_pass).performClick();
        // Waits on the toast rather than reading it once, since the approval reports back through
        // the server call.
        JobTestSupport.waitFor(() -> "审核通过".equals(latestToast()));
        // Approval leaves tiche_state at 2 on the single row of this user.
        assertEquals(2, only(JobTestSupport.server().table("pick_apply"), "userId", userId).get("tiche_state").getAsInt());
    }

    @Test
    public void uploadedPickUpDocumentsAreRejectedWithAReason() {
        String userId = signIn("2");
        int pickId = seedPickApply(userId);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openReject(host, pickId);
        // The reject screen opens for the seeded pickId.
        RejectActivity reject = start(host, RejectActivity.class);
        ((EditText) reject.findViewById(R.id.et_msg)).setText("身份证照片不清晰");
        reject.findViewById(R.id.btn_reject_commit).performClick();
        JobTestSupport.waitFor(() -> "已驳回".equals(latestToast()));
        JsonObject pick = only(JobTestSupport.server().table("pick_apply"), "userId", userId);
        // Rejection sets tiche_state to 3 and saves the typed text as reject_reason.
        assertEquals(3, pick.get("tiche_state").getAsInt());
        assertEquals("身份证照片不清晰", pick.get("reject_reason").getAsString());
    }

    @Test
    public void myCarsInStockAreCountedAndListedByModel() {
        String userId = signIn("2");
        // Three cars: i 0 and 1 are 轩逸 in stock (saleState 1), and i 2 is 天籁 on the way (saleState
        // 2). That gives the totals 3, in stock 2 and on the way 1.
        for (int i = 0; i < 3; i++) { // as the warehouses record the user's cars
            JsonObject car = new JsonObject();
            car.addProperty("userId", userId);
            car.addProperty("vin", "LVIN" + userId + i);
            car.addProperty("brandName", "日产");
            car.addProperty("catalogname", i < 2 ? "轩逸 2019款 1.6L 舒适版" : "天籁 2020款 2.0L 智享版");
            car.addProperty("modelName", i < 2 ? "轩逸" : "天籁");
            car.addProperty("warehouseId", "1");
            car.addProperty("warehouseName", "南京一号库");
            car.addProperty("saleState", i == 2 ? 2 : 1);
            car.addProperty("catalogid", i < 2 ? 500 : 501);
            JobTestSupport.server().table("my_car").add(car);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyCarList(host);
        MyCarListActivity screen = start(host, MyCarListActivity.class);
        JobTestSupport.waitFor(() -> findText(screen, "共计：3台，在库2台，在途1台") != null);
        // Passes whether the model row shows the full catalog name or only the model name.
        JobTestSupport.waitFor(() -> findText(screen, "轩逸 2019款 1.6L 舒适版") != null || findText(screen, "轩逸") != null);
    }

    @Test
    @Config(qualifiers = "w800dp-h2000dp")
    public void myCarsOfAModelListTheirVinsByWarehouse() {
        String userId = signIn("2");
        // Two cars of the same model in two warehouses, so the model's VIN list groups them by
        // warehouse with one car each.
        myCar(userId, "LMV" + userId + "A", "1", "南京一号库");
        myCar(userId, "LMV" + userId + "B", "2", "苏州二号库");
        MyCarListActivity screen = openMyCars();
        JobTestSupport.waitFor(() -> findText(screen, "轩逸 2019款 1.6L 舒适版") != null);
        click(findText(screen, "轩逸 2019款 1.6L 舒适版"));
        MyCarModelVinListActivity vins = start(screen, MyCarModelVinListActivity.class);
        JobTestSupport.waitFor(() -> findText(vins, "VIN：LMV" + userId + "B") != null);
        assertNotNull(findText(vins, "VIN：LMV" + userId + "A"));
        // Each warehouse group is headed by its name and count, here "南京一号库1台".
        assertNotNull(findText(vins, "南京一号库1台"));
    }

    @Test
    public void myCarsOfAWarehouseListItsModelsAndTheirVins() {
        String userId = signIn("2");
        myCar(userId, "LMW" + userId, "2", "苏州二号库");
        MyCarListActivity screen = openMyCars();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1); // 按仓库
        JobTestSupport.waitFor(() -> findText(screen, "苏州二号库") != null);
        click(findText(screen, "苏州二号库"));
        MyCarWarehouseModelListActivity models = start(screen, MyCarWarehouseModelListActivity.class);
        // Counts on the warehouse's model list cover only that warehouse: 1 car, in stock 1, on
        // the way 0.
        JobTestSupport.waitFor(() -> findText(models, "共计：1台，在库1台，在途0台") != null);
        click(findText(models, "轩逸 2019款 1.6L 舒适版"));
        MyCarWarehouseModelVinListActivity vins = start(models, MyCarWarehouseModelVinListActivity.class);
        JobTestSupport.waitFor(() -> findText(vins, "VIN：LMW" + userId) != null);
        // saleState 1 from myCar reads as 在库 in the VIN list.
        assertNotNull(findText(vins, "库存状态：在库"));
    }

    @Test
    public void myCarsByModelKeepTheirRowsWhenTheWarehouseTabFindsNone() {
        String userId = signIn("2");
        myCar(userId, "LMT" + userId, "1", "南京一号库"); // in stock: none on the way
        MyCarListActivity screen = openMyCars();
        JobTestSupport.waitFor(() -> findText(screen, "轩逸 2019款 1.6L 舒适版") != null);
        // The pager is kept because tab() needs it to reach each page's own views.
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1); // 按仓库, narrowed to the cars on the way
        JobTestSupport.waitFor(() -> findText(screen, "南京一号库") != null);
        // findText is run on tab 1's view, so the 在途 filter tapped is the one on the warehouse
        // page, not a same-text view on page 0.
        click(findText(tab(pager, 1), "在途"));
        // The only car is in stock, so narrowing to on the way leaves the warehouse page with no
        // row.
        JobTestSupport.waitFor(() -> findText(screen, "南京一号库") == null);
        pager.setCurrentItem(0); // 按车型 again
        // Lets the page switch settle before page 0 is inspected.
        idle();

        // Narrowing on the warehouse page must not empty the model page: its row stays and its
        // empty layout stays GONE.
        assertNotNull(findText(tab(pager, 0), "轩逸 2019款 1.6L 舒适版"));
        assertEquals(View.GONE, tab(pager, 0).findViewById(R.id.commonEmptyLayout).getVisibility()); // no "暂无车辆"
    }

    @Test
    public void myCarsNarrowToAWarehouseChosenAmongThoseHoldingThem() {
        String userId = signIn("2");
        myCar(userId, "LMN" + userId + "A", "1", "南京一号库");
        myCar(userId, "LMN" + userId + "B", "2", "苏州二号库");
        MyCarListActivity screen = openMyCars();
        // Both cars count before narrowing: 2 in total, both in stock.
        JobTestSupport.waitFor(() -> findText(screen, "共计：2台，在库2台，在途0台") != null);
        // click() climbs to the nearest parent with a listener, so tapping the text view reaches
        // its clickable container.
        click(screen.findViewById(R.id.tv_warehouse_nav));
        SelectWarehouseActivity warehouses = start(screen, SelectWarehouseActivity.class);
        JobTestSupport.waitFor(() -> findText(warehouses, "南京一号库") != null);
        // Choosing a warehouse returns to the list and narrows the totals to that warehouse's one
        // car.
        click(findText(warehouses, "南京一号库"));
        JobTestSupport.waitFor(() -> findText(screen, "共计：1台，在库1台，在途0台") != null);
    }

    @Test
    public void storageDetailCountsTheCarsInStockByWarehouseAndModel() {
        String userId = signIn("2");
        myCar(userId, "LSD" + userId + "A", "1", "南京一号库");
        myCar(userId, "LSD" + userId + "B", "1", "南京一号库");
        // The id is taken from the table's own counter and stored as a string, and the same string
        // is passed to the detail screen.
        JsonObject record = new JsonObject(); // an application as the fund tab stores it
        record.addProperty("id", String.valueOf(JobTestSupport.server().nextId("fund_apply")));
        record.addProperty("userId", userId);
        record.addProperty("loan_amount", 200000);
        record.addProperty("status", 1);
        JobTestSupport.server().table("fund_apply").add(record);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openFundStorageDetail(host, record.get("id").getAsString());
        FundStorageDetailActivity detail = start(host, FundStorageDetailActivity.class);
        JobTestSupport.waitFor(() -> findText(detail, "南京一号库") != null);
        assertNotNull(findText(detail, "轩逸 2019款 1.6L 舒适版"));
        // The detail counts the two seeded cars of that model in warehouse 1, so a "2" must
        // appear.
        assertNotNull(findText(detail, "2"));
    }

    @Test
    public void companyVerifyPicksABrandAndSeriesOfTheCarsInTheWarehouse() {
        String userId = signIn("2");
        myCar(userId, "LCV" + userId, "2", "苏州二号库");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCarSelect(host, 273, new WarehouseItem(2, "苏州二号库"));
        CarSelectActivity brands = start(host, CarSelectActivity.class);
        JobTestSupport.waitFor(() -> findText(brands, "日产") != null);
        // The first shown brand row is tapped; the only seeded brand is 日产.
        click(visible(brands, R.id.rl_brand));
        SelectSerialActivity series = start(brands, SelectSerialActivity.class);
        JobTestSupport.waitFor(() -> findText(series, "轩逸") != null);
        click(findText(series, "轩逸"));
        // Tapping a series starts SelectModelActivity plainly, not for a result, with the series
        // id as a string.
        Intent models = shadowOf(series).getNextStartedActivity();
        assertEquals(SelectModelActivity.class.getName(), models.getComponent().getClassName());
        // "300" is the serialId myCar seeds, passed on as text.
        assertEquals("300", models.getStringExtra("serial_id"));
    }

    @Test
    public void storageFeesListTheChargesAndTheirCars() {
        String userId = signIn("2");
        JsonObject charge = new JsonObject(); // as a warehouse bills the user's cars
        charge.addProperty("chargeId", "ch" + userId);
        charge.addProperty("userId", userId);
        charge.addProperty("warehouseName", "南京一号库");
        charge.addProperty("chargeTime", "2026-11-30");
        com.google.gson.JsonArray vins = new com.google.gson.JsonArray();
        // Two VINs with fees 300 and 150. The list is expected to show their total, 300 + 150 =
        // 450.
        for (String[] v : new String[][]{{"LVINFEE1", "30", "300"}, {"LVINFEE2", "15", "150"}}) {
            JsonObject vin = new JsonObject();
            vin.addProperty("vin", v[0]);
            vin.addProperty("days", v[1]);
            vin.addProperty("fee", v[2]);
            vins.add(vin);
        }
        charge.add("vins", vins);
        JobTestSupport.server().table("warehouse_charge").add(charge);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WarehouseFeeListActivity fees = Robolectric.buildActivity(WarehouseFeeListActivity.class,
                new Intent(host, WarehouseFeeListActivity.class)).setup().get();
        // The fee row is found by its total, 450, and tapping it opens that charge's detail.
        JobTestSupport.waitFor(() -> findText(fees, "450") != null);
        click(findText(fees, "450"));
        WarehouseFeeDetailActivity detail = start(fees, WarehouseFeeDetailActivity.class);
        // The detail lists each VIN with the prefix VIN： and its own fee, 150 for the second.
        JobTestSupport.waitFor(() -> findText(detail, "VIN：LVINFEE2") != null);
        assertNotNull(findText(detail, "150"));
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void uncertifiedUserIsSentToCertificationInsteadOfTheProvincePicker() {
        signIn("1");
        // Same tab and view as the warehouse test, but with com_check "1".
        MainActivity main = mainOnTab(R.id.btnMainMessage, R.id.tv_apply);
        main.findViewById(R.id.tv_apply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text is searched in its own window, since it is not part of the activity's
        // views.
        assertNotNull(findText(dialog.getWindow().getDecorView(), "您尚未通过实名认证和企业认证，只有通过认证才能申请入库!"));
        // Nothing was started for a result, so the province picker never opened.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void storageApplicationChecksCountAndDatesBeforeSending() {
        String userId = signIn("2");
        MainActivity main = mainOnTab(R.id.btnMainHome, R.id.btnMainHome);
        ActivityNavigator.openApplyWareHouse(main, 0, "1");
        ApplyWareHouseActivity apply = start(main, ApplyWareHouseActivity.class);
        // The form checks its fields in a fixed order, count then departure time then storage
        // time, and reports only the first missing one.
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择库位数量", latestToast());
        ((EditText) apply.findViewById(R.id.et_count)).setText("2");
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择发车时间", latestToast());
        apply.findViewById(R.id.rl_start_time).performClick();
        // With a departure time set, the next missing field is the storage time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        apply.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择入库时间", latestToast());
        // No failed check may reach the server, so the user has no ruku_apply row.
        assertTrue(rows(JobTestSupport.server().table("ruku_apply"), "userId", userId).isEmpty());
    }

    @Test
    public void storageApplicationBeyondTheFreeSlotsIsRefused() {
        String userId = signIn("2");
        MainActivity main = mainOnTab(R.id.btnMainHome, R.id.btnMainHome);
        ActivityNavigator.openApplyWareHouse(main, 0, "1");
        ApplyWareHouseActivity apply = start(main, ApplyWareHouseActivity.class);
        ((EditText) apply.findViewById(R.id.et_count)).setText("99");
        apply.findViewById(R.id.rl_start_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        apply.findViewById(R.id.rl_end_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        apply.findViewById(R.id.tv_submit).performClick();
        JobTestSupport.waitFor(() -> "库位数量不足".equals(latestToast()));
        // A refused request keeps the form open and stores nothing.
        assertTrue(!apply.isFinishing());
        assertTrue(rows(JobTestSupport.server().table("ruku_apply"), "userId", userId).isEmpty());
    }

    @Test
    public void uncertifiedUserGetsTheFundIdentityDialog() {
        signIn("1");
        MainActivity main = mainOnTab(R.id.btnCarSource, R.id.btn_apply);
        main.findViewById(R.id.btn_apply).performClick();
        // The fund apply button shows a dialog instead of starting FundApplyActivity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void fundRecordsWithoutApplicationsSayNoData() {
        signIn("2");
        MainActivity main = mainOnTab(R.id.btnCarSource, R.id.btn_apply);
        main.findViewById(R.id.ll_record).performClick();
        start(main, FundRecordActivity.class);
        // A fresh user has no fund_apply row, so the record screen only toasts 暂无数据.
        JobTestSupport.waitFor(() -> "暂无数据".equals(latestToast()));
    }


    @Test
    public void myWarehouseVinSearchNeedsAVin() {
        signIn("2");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyWarehouse(host);
        MyWarehouseActivity screen = start(host, MyWarehouseActivity.class);
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Lets page 1 attach before its views are searched.
        idle();
        // visible() picks the shown rl_search and ed_search, which are those of the current page.
        visible(screen, R.id.rl_search).performClick();
        EditText vin = visible(screen, R.id.ed_search);
        // Firing the search action with an empty field must ask for a VIN.
        vin.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入车架号", latestToast());
    }

    @Test
    public void verifyApplicationNeedsDateAndCarBeforeSending() {
        String userId = signIn("2");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVerifyOrPickCar(host, "type_verify");
        VerifyOrPickCarActivity apply = start(host, VerifyOrPickCarActivity.class);
        // Date is checked before the car, so the date prompt comes first.
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择预计验车时间", latestToast());
        apply.findViewById(R.id.ll_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择车辆", latestToast());
        // Neither failed submit stored a verify application.
        assertTrue(rows(JobTestSupport.server().table("verify_apply"), "userId", userId).isEmpty());
    }

    @Test
    public void pickUpApplicationNeedsAPhone() {
        String userId = signIn("2");
        int verifyId = seedVerifyApply(userId, 1, 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openPickCarApply(host, verifyId);
        PickCarApplyActivity apply = start(host, PickCarApplyActivity.class);
        ((EditText) apply.findViewById(R.id.ed_name)).setText("王五");
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写手机号", latestToast());
        assertTrue(rows(JobTestSupport.server().table("pick_apply"), "userId", userId).isEmpty());
    }

    // ---------------------------------------------------------------- support

    /**
     * A verify application of the user as verifyCarApply stores it, after the warehouse inspected its
     * cars: passed of them passed, the others failed. Returns its id.
     */
    private static int seedVerifyApply(String userId, int passed, int cars) {
        // Mirrors a verify application after inspection. With passed 1 and cars 2 it holds VIN…A
        // with state 1 and VIN…B with state 2.
        JsonObject apply = new JsonObject();
        // The id comes from the table's counter, and the caller passes it on to the pick-up
        // screen.
        int id = JobTestSupport.server().nextId("verify_apply");
        apply.addProperty("id", id);
        apply.addProperty("userId", userId);
        apply.addProperty("warehouse_id", "1");
        apply.addProperty("warehouse_name", "南京一号库");
        apply.addProperty("apply_time", "2026-12-01 09:00:00");
        // is_tiche starts at 0, and a pick-up application sets it to 1.
        apply.addProperty("is_tiche", 0);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i < cars; i++) {
            JsonObject car = new JsonObject();
            car.addProperty("modelId", "500");
            car.addProperty("modelName", "轩逸 2019款 1.6L 舒适版");
            // The suffix letter is 'A' plus the index, so cars 0, 1 and 2 end in A, B and C.
            car.addProperty("vin", "VIN" + userId + (char) ('A' + i));
            // Cars with an index below passed get state 1, and the rest get state 2.
            car.addProperty("state", i < passed ? 1 : 2);
            list.add(car);
        }
        apply.add("cars", list);
        JobTestSupport.server().table("verify_apply").add(apply);
        return id;
    }

    /** A pick-up application of the user whose documents the warehouse uploaded (state 1). Returns its id. */
    private static int seedPickApply(String userId) {
        // Seeds the fields the data check and reject screens show, with tiche_state 1 as the state
        // before a decision.
        JsonObject pick = new JsonObject();
        int id = JobTestSupport.server().nextId("pick_apply");
        pick.addProperty("id", id);
        pick.addProperty("userId", userId);
        pick.addProperty("warehouse_name", "南京一号库");
        pick.addProperty("tiche_name", "王五");
        pick.addProperty("tiche_phone", "13912345678");
        pick.addProperty("tiche_no", "320102199001011234");
        pick.addProperty("apply_tiche_time", "2026-12-20");
        pick.addProperty("apply_time", "2026-12-02 09:00:00");
        pick.addProperty("tiche_state", 1);
        // An empty cars array, since neither decision screen is tested on cars.
        pick.add("cars", new com.google.gson.JsonArray());
        JobTestSupport.server().table("pick_apply").add(pick);
        return id;
    }

    /** A car of the user in stock in a warehouse, as the warehouses record it. */
    private static void myCar(String userId, String vin, String warehouseId, String warehouseName) {
        // Every car gets the same brand 30, serial 300 and catalog 500, so tests that add several
        // cars differ only in VIN and warehouse.
        JsonObject car = new JsonObject();
        car.addProperty("userId", userId);
        car.addProperty("vin", vin);
        car.addProperty("brandId", 30);
        car.addProperty("brandName", "日产");
        car.addProperty("brandLetter", "R");
        car.addProperty("serialId", 300);
        car.addProperty("serialName", "轩逸");
        car.addProperty("catalogid", 500);
        car.addProperty("catalogname", "轩逸 2019款 1.6L 舒适版");
        car.addProperty("modelName", "轩逸");
        car.addProperty("warehouseId", warehouseId);
        car.addProperty("warehouseName", warehouseName);
        // saleState 1, the in-stock value, so each car adds to the in-stock count.
        car.addProperty("saleState", 1);
        car.addProperty("storageNum", "A-01");
        car.addProperty("adddate", "2026-11-20");
        JobTestSupport.server().table("my_car").add(car);
    }

    /** The view of the pager's tab i. */
    private static View tab(ViewPager pager, int i) {
        // Asks the adapter for the page's item and casts it to a support Fragment. getView is null
        // if that fragment has no view yet.
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    /**
     * Opens the my-car list from a bare host, as the other navigator-started screens are.
     */
    private static MyCarListActivity openMyCars() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyCarList(host);
        return start(host, MyCarListActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V visible(Activity activity, int id) {
        // Searches the whole window from its decor view, and the cast lets callers assign the
        // result to an EditText or similar.
        return (V) find(activity.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first, parent before children. It returns the first view with the id that isShown,
     * meaning it and all its ancestors are visible and attached.
     */
    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        // A matching view that is hidden is passed over, but its children are still searched.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown view has the id; callers use that in waitFor or as a failure.
        return null;
    }

    /** Signs a new phone in with the given company check state and a financing credit of 500000. */
    private static String signIn(String comCheck) {
        // Lets work from the app's start run first, so it cannot disturb the sign-in.
        settleStart();
        JsonObject fields = new JsonObject();
        fields.addProperty("com_check", comCheck);
        // fund_limit 500000 is the credit the fund tab shows.
        fields.addProperty("fund_limit", 500000);
        // "137" followed by 8 digits from the counter times 1000 plus nanoTime mod 1000. If the
        // counter reaches 1 and the remainder is 42, the sum 1042 gives "13700001042".
        lastPhone = String.format("137%08d", ++nextPhone * 1000 + (int) (System.nanoTime() % 1000));
        lastFields = fields;
        // Returns the server's id for the user, which the tests match against the userId of stored
        // rows.
        return JobTestSupport.signIn(lastPhone, fields).getId();
    }

    /** Runs what the app's start posted to the main looper (up to 10 s of its clock) before a sign-in. */
    static void settleStart() {
        // Five rounds of 2 s on the looper clock, 10 s in all, each followed by a 100 ms real
        // sleep so work on other threads can post back.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** MainActivity switched to the tab of tabButton, once the tab's view shownView shows. */
    private static MainActivity mainOnTab(int tabButton, int shownView) {
        if (!warmedUp) {
            // The first MainActivity of a test run leaves the user signed out by the time a tab is
            // tapped (cause not found); later ones don't. One is started first and the user signed in again.
            warmedUp = true;
            Robolectric.buildActivity(MainActivity.class).setup().get();
            settleStart();
            // Signs the same phone and fields in again, so this needs a signIn earlier in the run.
            JobTestSupport.signIn(lastPhone, lastFields);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what onCreate and onResume posted before the tab is tapped.
        idle();
        main.findViewById(tabButton).performClick();
        // Waits until the tab's view both exists and is shown, because the tab content may be
        // built after the click.
        JobTestSupport.waitFor(() -> main.findViewById(shownView) != null && main.findViewById(shownView).isShown());
        return main;
    }

    private static void seedWarehouses() {
        // The table list is edited in place, so the rows added here live on the server for later
        // tests.
        List<JsonObject> warehouses = JobTestSupport.server().table("warehouse");
        if (!warehouses.isEmpty()) {
            return;
        }
        // Two warehouses in 江苏省 and one in 广东省. The tests rely on that split and on warehouse ids
        // "1" and "2".
        warehouses.add(warehouse("1", "南京一号库", "南京市江宁区", 10, "江苏省", "jiangsu", "32.0", "118.8"));
        warehouses.add(warehouse("2", "苏州二号库", "苏州市吴中区", 10, "江苏省", "jiangsu", "31.3", "120.6"));
        warehouses.add(warehouse("3", "广州三号库", "广州市白云区", 12, "广东省", "guangdong", "23.1", "113.3"));
    }

    /**
     * Builds one warehouse row; lat and lng go in as strings under dimension and longitude.
     */
    private static JsonObject warehouse(String id, String name, String address, int proId, String proName,
                                        String lname, String lat, String lng) {
        JsonObject w = new JsonObject();
        w.addProperty("warehouseId", id);
        w.addProperty("warehouseName", name);
        w.addProperty("address", address);
        w.addProperty("proId", proId);
        w.addProperty("proName", proName);
        w.addProperty("proLname", lname);
        w.addProperty("superviseFee", "300");
        w.addProperty("services", "监管 仓储");
        w.addProperty("dimension", lat);
        w.addProperty("longitude", lng);
        // 20 free slots each, the bound the storage refusal test exceeds with 99.
        w.addProperty("freeNum", 20);
        w.addProperty("managerMobile", "13900001111");
        return w;
    }

    /**
     * Keeps the rows whose key, read as a string, equals value. Rows without the key are skipped,
     * and value must not be null.
     */
    private static List<JsonObject> rows(List<JsonObject> table, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table) {
            if (row.has(key) && value.equals(row.get(key).getAsString())) {
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Fails the test unless exactly one row matches, so a missing or duplicated row is caught
     * before its fields are read.
     */
    private static JsonObject only(List<JsonObject> table, String key, String value) {
        List<JsonObject> found = rows(table, key, value);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /** The screen the host's last navigator call started, created, started and resumed. */
    static <T extends Activity> T start(Activity host, Class<T> type) {
        // Takes the host's next started intent off Robolectric's queue, so each start() call
        // consumes one launch.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // Checks the launched class before building it, so a wrong screen fails here with both
        // names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume with the original intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(View view) {
        View target = view;
        // Climbs from the view to its ancestors until one has a click listener, as a text view
        // inside a clickable row needs.
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        // Fails when no ancestor up to the root listens for clicks.
        assertNotNull("nothing clickable", target);
        target.performClick();
        // Runs what the click posted, so callers can check its result at once.
        idle();
    }

    /** The text of the latest toast, a plain one or one with its own view (utilcode's ToastUtils). */
    static String latestToast() {
        // Runs the main looper first, so a toast posted by the last action is counted.
        idle();
        return JobTestSupport.latestToast();
    }

    /** Runs what the main looper has queued, and what it posts within half a second. */
    static void idle() {
        // Advances the main looper's clock by 500 ms, running the tasks that fall due.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Then runs whatever is queued at the new time.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

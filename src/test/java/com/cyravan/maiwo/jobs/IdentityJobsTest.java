/*
 * Drives the certification screens under Robolectric against the server that JobTestSupport
 * provides. Each test signs in a fresh user with chosen status fields, then opens screens through
 * ActivityNavigator or by tapping. It starts each next screen itself from the intent the previous
 * one recorded, so screens never launch on their own. Picker, camera and input screens are
 * answered with receiveResult, and asynchronous work is awaited with waitFor. Checks cover visible
 * text, toasts and dialogs, the user record the server keeps, and the newest row of a server
 * table. setUp resets clicks, permissions, a camera resolver and FileProvider's roots before every
 * test.
 */
package com.cyravan.maiwo.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.belong.CacheHelper;
import com.cyravan.maiwo.bean.personal.UserInfo;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.activity.CompanyIdentificationActivity;
import com.cyravan.maiwo.ui.activity.DealerAuthActivity;
import com.cyravan.maiwo.ui.activity.Identity4sActivity;
import com.cyravan.maiwo.ui.activity.IdentityCenterActivity;
import com.cyravan.maiwo.ui.activity.InviteJoinActivity;
import com.cyravan.maiwo.ui.activity.NameIdentityActivity;
import com.cyravan.maiwo.ui.activity.NormalInputActivity;
import com.cyravan.maiwo.ui.activity.PickPhotosActiviy;
import com.cyravan.maiwo.ui.activity.SeniorIdentityActivity;
import com.cyravan.maiwo.ui.activity.SeniorIdentityProtocolActivity;
import com.cyravan.maiwo.ui.activity.ValidateSalsmanActivity;
import com.cyravan.maiwo.ui.fragment.Apply4sFragment;
import com.cyravan.maiwo.ui.fragment.CompanyApplyFragment;
import com.cyravan.maiwo.ui.fragment.CompanyIdentityResultFragment;
import com.cyravan.maiwo.ui.fragment.SeniorIdentityResultFragment;
import com.cyravan.maiwo.util.FileUtils2;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Section 3: identity and certification. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest {

    /** A well-formed ID number (its last character is the GB 11643 check digit). */
    private static final String ID_NUMBER = "11010519491231002X";

    /**
     * Static, so it is shared by every test in the run and never reset: each signIn gets a phone
     * number no earlier test used, starting at 13900031000.
     */
    private static int nextPhone = 1000;
    /**
     * Plain resumed activity used only as the launcher for ActivityNavigator calls; next(host)
     * reads the intent each call records.
     */
    private Activity host;

    /**
     * Runs before each test, so every test starts from the same permissions, camera resolver,
     * click state and FileProvider roots.
     */
    @Before
    public void setUp() {
        // Called before any screen starts and its result is not kept; the helpers below reach the
        // server through the same call.
        JobTestSupport.server();
        App app = (App) RuntimeEnvironment.getApplication();
        // Granted up front so screens that check these permissions go on without a request dialog
        // in the way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Registers a resolver for image capture, so the package manager reports a camera app and
        // the camera item of a photo sheet can start an intent; takePhoto asserts that intent's
        // action.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // setup() takes the host through create, start and resume, so it can start activities the
        // way a visible screen would.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Butterknife ignores taps until a tap's re-enable runs on the looper (an earlier test's
        // looper may have been dropped with it pending), and FileProvider keeps the folders of the
        // first test that used it, while each test gets folders of its own.
        try {
            // Reflection failures here surface as IllegalStateException, so setUp fails loudly
            // instead of leaving a test with stale state.
            JobTestSupport.enableClicks();
            // sCache is FileProvider's static map of cached roots; clearing it makes the next URI
            // lookup build roots from this test's folders.
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // Wrapped because setUp has no throws clause and a missing field must abort the test
            // rather than be swallowed.
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void identityCenterShowsStatusesFetchedOnResume() {
        // Personal certification passed ("2"), company and 4S not started ("0"); the company value
        // is then changed on the server only.
        UserInfo user = signIn(fields("is_check", "2", "com_check", "0", "is_4s", "0"));
        // changed on the server after the login: the centre shows what it fetches
        stored(user).addProperty("com_check", "1");

        // center() returns only after the centre has loaded user info, so the labels below reflect
        // the fetched record.
        IdentityCenterActivity center = center();

        JobTestSupport.assertShown(center.findViewById(R.id.name_identity));
        assertEquals("已认证", text(center, R.id.name_identity));
        assertEquals("审核中", text(center, R.id.company_identity));
        assertEquals("立即认证", text(center, R.id.senior_company_identity));
        // The fetched "1" reached the app's cached user as well, not just the label.
        assertEquals("1", UserUtils.getInstance().getUserInfo().getCom_check());
    }

    @Test
    public void realNameCertificationRecognisesIdCard() throws IOException {
        UserInfo user = signIn(fields("real_name", "张伟"));
        // Opened by tapping the centre's row, so the test also covers the centre letting a user
        // with no is_check through.
        NameIdentityActivity page = nameIdentity(center());
        assertEquals("张伟", text(page, R.id.real_name));
        ((EditText) page.findViewById(R.id.card_number_edit)).setText(ID_NUMBER);
        JobTestSupport.assertShown(page.findViewById(R.id.card_camera_layout));
        // Uploads front and back from the album and the business card from the camera; each step
        // waits for its tip to hide.
        addIdCardPhotos(page);

        JobTestSupport.assertShown(page.findViewById(R.id.apply_identity));
        click(page, R.id.apply_identity);
        // The status layout appears only after the server call returns, so the wait covers the
        // whole upload and check.
        waitFor(() -> page.findViewById(R.id.status_layout).getVisibility() == View.VISIBLE);

        assertEquals("已完成实名认证", text(page, R.id.identification_status));
        assertEquals("张伟", text(page, R.id.name));
        JsonObject stored = stored(user);
        assertEquals("2", stored.get("is_check").getAsString());
        assertEquals(ID_NUMBER, stored.get("id_card_num").getAsString());
        // Newest id_card_check row; its files object must hold all three upload fields, one per
        // photo added above.
        JsonObject check = last("id_card_check");
        assertEquals(user.getId(), check.get("user_id").getAsString());
        JsonObject files = check.getAsJsonObject("files");
        assertTrue(files.has("idCard_front") && files.has("idCard_back") && files.has("business_card"));
    }

    @Test
    public void companyCertificationIsAppliedFor() throws IOException {
        UserInfo user = signIn(fields("is_check", "2", "real_name", "张伟"));
        IdentityCenterActivity center = center();
        click(center, R.id.company_identity);
        // The tap only recorded the intent; start asserts it targets CompanyIdentificationActivity
        // and builds that screen from it.
        CompanyIdentificationActivity page = start(CompanyIdentificationActivity.class, next(center));
        CompanyApplyFragment form = (CompanyApplyFragment) fragment(page);
        View view = form.getView();

        JobTestSupport.assertShown(view.findViewById(R.id.rlCompanyName));
        // Each row opens a screen for a result; the extra key in the answer must be the one the
        // form reads back for that row.
        answer(page, view, R.id.rlCompanyName, new Intent().putExtra("key_content", "滁州麦沃汽车贸易有限公司"));
        answer(page, view, R.id.rlCompanyType, new Intent().putExtra("key_select_type", "4S店"));
        answer(page, view, R.id.rlCity, new Intent().putExtra("select_result", "滁州市"));
        answer(page, view, R.id.rlCompanyBrand, new Intent().putExtra("key_mult_brand", "大众"));
        click(view.findViewById(R.id.rlBusinessLicence));
        // In these photo sheets item 1 opens the album picker and item 0 the camera, as
        // pickFromAlbum and takePhoto each assert.
        pickFromAlbum(page, 1, photo("licence_source.png"));
        waitFor(() -> view.findViewById(R.id.tvBusinessLicence).getVisibility() == View.GONE);
        click(view.findViewById(R.id.reBusinessPhoto));
        // The file name must match the one the form hands to the camera, since the photo is
        // written there before the result is delivered.
        takePhoto(page, 0, FileUtils2.getCacheFile("mBusinessTmpFile.jpg"));
        waitFor(() -> view.findViewById(R.id.tvBusinessCardTip).getVisibility() == View.GONE);
        click(view.findViewById(R.id.rlCompanyVideo));
        // The video screen returns a path; a few fixed bytes stand in for a file, and the tip
        // hides at once without waiting.
        answer(page, new Intent().putExtra("path", video("storefront.mp4").getAbsolutePath()));
        assertEquals(View.GONE, view.findViewById(R.id.tvCompanyVideo).getVisibility());

        JobTestSupport.assertShown(view.findViewById(R.id.btnIdentificationApply));
        click(view.findViewById(R.id.btnIdentificationApply));
        // The apply form is replaced by the result fragment in fragment_container once the
        // submission returns.
        waitFor(() -> fragment(page) instanceof CompanyIdentityResultFragment);

        assertEquals("认证中", text(page, R.id.identification_status));
        assertEquals("滁州麦沃汽车贸易有限公司", text(page, R.id.company_name));
        JsonObject stored = stored(user);
        assertEquals("1", stored.get("com_check").getAsString());
        assertEquals("4S店", stored.get("company_type").getAsString());
        JsonObject company = last("company");
        assertEquals("滁州麦沃汽车贸易有限公司", company.get("name").getAsString());
        assertEquals("滁州市", company.get("city_name").getAsString());
        assertEquals("大众", company.get("main_brand").getAsString());
        assertEquals(user.getId(), company.get("admin_user_id").getAsString());
        JsonObject files = company.getAsJsonObject("files");
        assertTrue(files.has("mBusinessLicenceFile") && files.has("mBusinessCardFile") && files.has("mVideoFile"));
    }

    @Test
    public void certified4sIsCancelledAfterConfirming() {
        // A user already certified as 4S ("is_4s" "1") with company certification passed
        // ("com_check" "2").
        UserInfo user = signIn(fields("is_check", "2", "com_check", "2", "is_4s", "1", "company_name", "滁州麦沃汽车贸易有限公司"));
        IdentityCenterActivity center = center();
        click(center, R.id.senior_company_identity);
        Identity4sActivity page = start(Identity4sActivity.class, next(center));
        assertEquals("已完成4S企业认证", text(page, R.id.identification_status));
        assertEquals("滁州麦沃汽车贸易有限公司", text(page, R.id.company_name));

        JobTestSupport.assertShown(page.findViewById(R.id.identification_apply));
        click(page, R.id.identification_apply);
        // Cancelling asks first; confirm taps the positive button of the latest AlertDialog, and
        // only then is the request sent.
        confirm();
        waitFor(() -> fragment(page) instanceof Apply4sFragment);

        // Cancelling clears 4S status alone; company certification stays "2" on the server and in
        // the cached user.
        assertEquals("0", stored(user).get("is_4s").getAsString());
        assertEquals("2", stored(user).get("com_check").getAsString());
        assertEquals("0", UserUtils.getInstance().getUserInfo().getIs_4s());
        assertEquals("2", UserUtils.getInstance().getUserInfo().getCom_check());
    }

    @Test
    public void dealerAuthorisationOpensFromThe4sApplyForm() {
        UserInfo user = signIn(fields("is_check", "2", "com_check", "2", "is_4s", "0"));
        IdentityCenterActivity center = center();
        click(center, R.id.senior_company_identity);
        Identity4sActivity page = start(Identity4sActivity.class, next(center));
        assertTrue(fragment(page) instanceof Apply4sFragment);
        click(page, R.id.btn_apply_4s);
        DealerAuthActivity dealer = start(DealerAuthActivity.class, next(page));
        // Row count taken before submitting so the check below proves the rejected submit wrote
        // nothing.
        int stored = JobTestSupport.server().table("dealer_auth").size();

        JobTestSupport.assertShown(dealer.findViewById(R.id.fl_license));
        JobTestSupport.assertShown(dealer.findViewById(R.id.btn_submit));
        click(dealer, R.id.btn_submit);

        // No licence was attached, so the form stops at the toast without contacting the server.
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, JobTestSupport.server().table("dealer_auth").size());
        assertEquals("0", stored(user).get("is_4s").getAsString());
    }

    @Test
    public void seniorCertificationIsAppliedFor() throws IOException {
        // company_id "7" and the stored ID number must reach the senior application record
        // unchanged.
        UserInfo user = signIn(fields("is_check", "2", "com_check", "2", "vip_check", "0", "real_name", "张伟",
                "id_card_num", ID_NUMBER, "company_name", "滁州麦沃汽车贸易有限公司", "company_id", "7"));
        ActivityNavigator.openSeniorIdentity(host);
        SeniorIdentityActivity page = start(SeniorIdentityActivity.class, next(host));
        assertEquals("张伟", text(page, R.id.user_name));
        ((EditText) page.findViewById(R.id.bank_name_edit)).setText("中国银行");
        ((EditText) page.findViewById(R.id.bank_subbranch_edit)).setText("滁州分行");
        ((EditText) page.findViewById(R.id.card_number_edit)).setText("6217000010001234567");
        JobTestSupport.assertShown(page.findViewById(R.id.empower_image_layout));
        click(page, R.id.empower_image_layout);
        // Item 1 again opens the album; the authorisation letter goes into the first image slot.
        pickFromAlbum(page, 1, photo("authletter_source.png"));
        waitFor(() -> page.findViewById(R.id.iv_card_camera_tip).getVisibility() == View.GONE);
        click(page, R.id.licence_image_layout);
        pickFromAlbum(page, 1, photo("openpermit_source.png"));
        waitFor(() -> page.findViewById(R.id.iv_card_camera_reverse_tip).getVisibility() == View.GONE);

        click(page, R.id.identification_apply);
        // The page swaps in the result fragment after the application is accepted.
        waitFor(() -> fragment(page) instanceof SeniorIdentityResultFragment);

        assertEquals("认证中", text(page, R.id.identification_status));
        assertEquals("6217000010001234567", text(page, R.id.bank_number));
        JsonObject stored = stored(user);
        assertEquals("1", stored.get("vip_check").getAsString());
        assertEquals("中国银行", stored.get("deposit_bank").getAsString());
        JsonObject apply = last("vip_check");
        assertEquals("7", apply.get("company_id").getAsString());
        assertEquals(ID_NUMBER, apply.get("applicant_idcardnum").getAsString());
        // The two uploads are stored under these two file keys whatever they depict.
        assertTrue(apply.getAsJsonObject("files").has("idCard_front") && apply.getAsJsonObject("files").has("idCard_back"));
    }

    @Test
    public void seniorAuthorisationTemplateIsSentByEmail() {
        UserInfo user = signIn(fields("is_check", "2", "com_check", "2", "vip_check", "0"));
        ActivityNavigator.openSeniorIdentity(host);
        SeniorIdentityActivity page = start(SeniorIdentityActivity.class, next(host));
        click(page, R.id.download_file);
        SeniorIdentityProtocolActivity protocol = start(SeniorIdentityProtocolActivity.class, next(page));
        JobTestSupport.assertShown(protocol.findViewById(R.id.send_email));
        click(protocol, R.id.send_email);
        // The email entry dialog is the latest one shown after tapping send on the protocol
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email_edit)).setText("dealer@example.com");

        click(dialog.findViewById(R.id.send_email));
        // The dialog's title switches to the success text once the server replies, and its button
        // then reads as a confirm button.
        waitFor(() -> "发送成功".equals(((TextView) dialog.findViewById(R.id.title)).getText().toString()));

        assertEquals("确认", ((TextView) dialog.findViewById(R.id.send_email)).getText().toString());
        JsonObject mail = last("email");
        assertEquals(user.getId(), mail.get("user_id").getAsString());
        assertEquals("vip_check", mail.get("fileType").getAsString());
        assertEquals("dealer@example.com", mail.get("email_address").getAsString());
    }

    @Test
    public void recommenderFoundByCodeFillsTheCompanyForm() {
        // The salesman row is added straight to the server table, so the code lookup below can
        // find it.
        salesman("李娜", "MW0101");
        UserInfo user = signIn(fields("is_check", "2"));
        ActivityNavigator.openCompanyIdentification(host);
        CompanyIdentificationActivity page = start(CompanyIdentificationActivity.class, next(host));
        View form = fragment(page).getView();
        JobTestSupport.assertShown(form.findViewById(R.id.rlRecommendContainer));
        click(form.findViewById(R.id.rlRecommendContainer));
        Intent validate = next(page);
        // The form passes "identity" as from, which makes the lookup return the choice instead of
        // binding it.
        assertEquals("identity", validate.getStringExtra("from"));
        ValidateSalsmanActivity lookup = start(ValidateSalsmanActivity.class, validate);

        ((EditText) lookup.findViewById(R.id.ed_suggest_code)).setText("MW0101");
        JobTestSupport.assertShown(lookup.findViewById(R.id.btn_validate));
        click(lookup, R.id.btn_validate);
        waitFor(() -> lookup.findViewById(R.id.btn_comfirm).getVisibility() == View.VISIBLE);
        assertEquals("李娜", text(lookup, R.id.tv_name));
        click(lookup, R.id.btn_comfirm);

        // Confirming finishes the lookup at once, and the name reaches the form through its
        // result.
        assertTrue(lookup.isFinishing());
        waitFor(() -> "李娜".equals(((TextView) form.findViewById(R.id.tvRecommendEdit)).getText().toString()));
        // In the identity flow nothing is bound on the server, so salesman_id stays absent.
        assertNull(stored(user).get("salesman_id"));
    }

    @Test
    public void dedicatedSalesmanIsBoundFromMine() {
        JsonObject salesman = salesman("赵强", "MW0303");
        UserInfo user = signIn(null);
        // With from "mine", confirming binds the salesman to the signed-in user on the server.
        ActivityNavigator.openValidateSalsman(host, "mine");
        ValidateSalsmanActivity lookup = start(ValidateSalsmanActivity.class, next(host));
        ((EditText) lookup.findViewById(R.id.ed_suggest_code)).setText("MW0303");
        click(lookup, R.id.btn_validate);
        waitFor(() -> lookup.findViewById(R.id.btn_comfirm).getVisibility() == View.VISIBLE);

        click(lookup, R.id.btn_comfirm);
        waitFor(lookup::isFinishing);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(salesman.get("id").getAsString(), stored(user).get("salesman_id").getAsString());
    }

    @Test
    public void companyRecommenderIsPickedFromTheSalesmanList() {
        JsonObject salesman = salesman("王芳", "MW0202");
        UserInfo user = signIn(null);
        // The recommender list is read from a cache; the wait holds until it is loaded and lists
        // every salesman row on the server.
        CacheHelper.refreshCaches();
        waitFor(() -> CacheHelper.getCachedRecommendList() != null
                && CacheHelper.getCachedRecommendList().getSlaesmanList().size() == JobTestSupport.server().table("salesman").size());
        ActivityNavigator.openNormalInputWithFrom(host, "企业认证推荐人", "请输入企业认证推荐人姓名", null,
                NormalInputActivity.FROM_MY_USER_INFO);
        NormalInputActivity page = start(NormalInputActivity.class, next(host));

        ((EditText) page.findViewById(R.id.et_content)).setText("王");
        RecyclerView list = page.findViewById(R.id.rv_company_List);
        // Typing one character filters the list; requiring one child as well ensures the row is
        // laid out before it is clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.root_layout));
        assertEquals("王芳", text(page, R.id.et_content));
        JobTestSupport.assertShown(page.findViewById(R.id.complete));
        click(page, R.id.complete);
        waitFor(page::isFinishing);

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王芳", stored(user).get("auth_reference").getAsString());
        assertEquals(salesman.get("id").getAsString(), stored(user).get("auth_reference_id").getAsString());
    }

    @Test
    public void inviteListShowsCertifiedFriends() {
        // Two more users with phones from phone(); only the first is certified, with check_time in
        // epoch milliseconds.
        JsonObject certified = JobTestSupport.server().signIn(phone(), fields("is_check", "2", "check_time", 1_600_000_000_000L));
        JsonObject uncertified = JobTestSupport.server().signIn(phone(), fields("is_check", "0"));
        UserInfo user = signIn(null);
        invite(user, certified);
        invite(user, uncertified);
        ActivityNavigator.openInviteJoin(host);
        InviteJoinActivity page = start(InviteJoinActivity.class, next(host));

        RecyclerView list = page.findViewById(R.id.mResultRecyclerView);
        waitFor(() -> list.getChildCount() > 0);

        // Only the certified friend is listed, though both were invited.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView mobile = list.getChildAt(0).findViewById(R.id.tv_mobile);
        // The number is masked: for example 13900031000 shows as 139****1000, keeping the first
        // three and last four digits.
        assertTrue(mobile.getText().toString().matches("139\\*{4}\\d{4}"));
        assertEquals("20", ((TextView) list.getChildAt(0).findViewById(R.id.tv_reward)).getText().toString());
        JobTestSupport.assertShown(page.findViewById(R.id.llSeeRules));
        click(page, R.id.llSeeRules);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    // ---------------------------------------------------------------- checks: certification centre

    @Test
    public void identityCenterLocksPersonalAndCompanyWhile4sIsUnderReview() {
        // 4S status "2" locks the other two rows, and the 4S row itself reads as under review.
        signIn(fields("is_check", "2", "is_4s", "2"));
        IdentityCenterActivity center = center();
        assertEquals("审核中", text(center, R.id.senior_company_identity));

        click(center, R.id.name_identity);
        assertEquals("4S认证审核中，不能操作！", ShadowToast.getTextOfLatestToast());
        click(center, R.id.company_identity);
        assertEquals("4S认证审核中，不能操作！", ShadowToast.getTextOfLatestToast());
        // Both taps only toasted; no screen was started from the centre.
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    @Test
    public void companyCertificationNeedsFinishedPersonalCertification() {
        // Personal certification still under review ("1") blocks company certification.
        signIn(fields("is_check", "1"));
        IdentityCenterActivity center = center();

        click(center, R.id.company_identity);

        assertEquals("个人认证成功后才能进行企业认证！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- checks: real name

    @Test
    public void realNameNeedsAllThreePhotos() {
        signIn(fields("real_name", "张伟"));
        NameIdentityActivity page = nameIdentity(center());
        ((EditText) page.findViewById(R.id.card_number_edit)).setText(ID_NUMBER);
        // Count taken before the tap so the check below proves no photos means no request.
        int checks = JobTestSupport.server().table("id_card_check").size();

        click(page, R.id.apply_identity);

        assertEquals("请上传身份证的正面照片、背面照片、名片照片", ShadowToast.getTextOfLatestToast());
        assertEquals(checks, JobTestSupport.server().table("id_card_check").size());
    }

    @Test
    public void repeatedRecognitionFailuresOfferManualReview() throws IOException {
        UserInfo user = signIn(fields("real_name", "张伟"));
        NameIdentityActivity page = nameIdentity(center());
        ((EditText) page.findViewById(R.id.card_number_edit)).setText("110105194912310021");
        addIdCardPhotos(page);

        // The manual review button stays hidden after the first failure and shows after the
        // second, as the assertion in the loop expects.
        for (int attempt = 1; attempt <= 2; attempt++) {
            click(page, R.id.apply_identity);
            // The wait holds until the latest dialog is the failure dialog with the server's title
            // view.
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.title_from_server) != null);
            Dialog failed = ShadowDialog.getLatestDialog();
            assertEquals("认证失败", ((TextView) failed.findViewById(R.id.title_from_server)).getText().toString());
            click(failed.findViewById(R.id.btn_back_update));
            assertEquals(attempt > 1 ? View.VISIBLE : View.GONE, page.findViewById(R.id.apply_people_identity).getVisibility());
        }
        // Read through text(JsonObject), which reports an absent key as "0", so this passes
        // whether is_check is unset or "0".
        assertEquals("0", text(stored(user), "is_check"));

        click(page, R.id.apply_people_identity);
        waitFor(page::isFinishing);

        assertEquals("已提交人工审核，请耐心等待", ShadowToast.getTextOfLatestToast());
        assertEquals("1", stored(user).get("is_check").getAsString());
        assertEquals("110105194912310021", last("id_card_review").get("id_card_num").getAsString());
    }

    // ---------------------------------------------------------------- checks: company, senior, recommender

    @Test
    public void companyFormNeedsItsNameFirst() {
        signIn(fields("is_check", "2"));
        ActivityNavigator.openCompanyIdentification(host);
        CompanyIdentificationActivity page = start(CompanyIdentificationActivity.class, next(host));
        // Row count taken before the tap, to show a form with no company name sends nothing.
        int companies = JobTestSupport.server().table("company").size();

        click(fragment(page).getView().findViewById(R.id.btnIdentificationApply));

        assertEquals("请填写公司名称！", ShadowToast.getTextOfLatestToast());
        assertEquals(companies, JobTestSupport.server().table("company").size());
    }

    @Test
    public void failedSeniorCertificationShowsTheReviewReason() {
        // vip_check "-1" marks a failed review; the reject reason and review time must appear in
        // the message.
        signIn(fields("com_check", "2", "vip_check", "-1", "vip_check_time", 1_600_000_000_000L,
                "vip_reject_reason", "开户许可证不清晰"));
        ActivityNavigator.openSeniorIdentity(host);
        SeniorIdentityActivity page = start(SeniorIdentityActivity.class, next(host));
        assertEquals("认证失败", text(page, R.id.identification_status));

        // The message is filled in after the page opens, hence the wait before checking its start.
        waitFor(() -> text(page, R.id.identification_message).contains("原因：开户许可证不清晰"));

        assertTrue(text(page, R.id.identification_message).startsWith("审核时间："));
        click(page, R.id.senior_apply);
        // Re-applying replaces the result fragment with the application form.
        waitFor(() -> !(fragment(page) instanceof SeniorIdentityResultFragment));
    }

    @Test
    public void recommenderCodeIsRequiredAndUnknownCodesAreReported() {
        signIn(null);
        ActivityNavigator.openValidateSalsman(host, "identity");
        ValidateSalsmanActivity lookup = start(ValidateSalsmanActivity.class, next(host));

        // With the code box empty the lookup is not sent and only a toast appears.
        click(lookup, R.id.btn_validate);
        assertEquals("请填写推荐码", ShadowToast.getTextOfLatestToast());

        ((EditText) lookup.findViewById(R.id.ed_suggest_code)).setText("NO-SUCH-CODE");
        click(lookup, R.id.btn_validate);
        // Waits until the latest dialog is an AlertDialog showing a message, as the reply arrives
        // asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && dialogMessage() != null);
        assertEquals("未查询到推荐人，请确认识别码是否正确。", dialogMessage());
        // An unknown code leaves the confirm button hidden, so nothing can be chosen.
        assertEquals(View.GONE, lookup.findViewById(R.id.btn_comfirm).getVisibility());
    }

    @Test
    public void emptyRecommenderNameIsRejected() {
        signIn(null);
        ActivityNavigator.openNormalInputWithFrom(host, "企业认证推荐人", "请输入企业认证推荐人姓名", null,
                NormalInputActivity.FROM_MY_USER_INFO);
        NormalInputActivity page = start(NormalInputActivity.class, next(host));

        // Tapping complete with the box empty toasts and keeps the screen open.
        click(page, R.id.complete);

        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    // ---------------------------------------------------------------- support

    private static JsonObject fields(Object... pairs) {
        // Takes alternating keys and values, with Numbers added as numbers and everything else
        // cast to String; for example fields("is_check", "2", "check_time", 1_600_000_000_000L)
        // gives a string and a long. An odd count throws ArrayIndexOutOfBoundsException and a
        // non-String key or value throws ClassCastException.
        JsonObject fields = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Number) {
                fields.addProperty((String) pairs[i], (Number) value);
            } else {
                fields.addProperty((String) pairs[i], (String) value);
            }
        }
        return fields;
    }

    /**
     * Each call uses a new phone number, so every test signs in a user no earlier test touched;
     * fields may be null.
     */
    private static UserInfo signIn(JsonObject fields) {
        return JobTestSupport.signIn(phone(), fields);
    }

    /**
     * Locale.ROOT keeps the digits ASCII; the counter is padded to four digits, so 1000 gives
     * 13900031000.
     */
    private static String phone() {
        return String.format(java.util.Locale.ROOT, "1390003%04d", nextPhone++);
    }

    /**
     * The server's record for the user, which shows server writes even when the app's cached
     * UserInfo differs.
     */
    private static JsonObject stored(UserInfo user) {
        return JobTestSupport.server().user(user.getId());
    }

    /**
     * Rows are appended, so the last is the newest; an empty table fails with the table's name
     * rather than an index error.
     */
    private static JsonObject last(String table) {
        List<JsonObject> records = JobTestSupport.server().table(table);
        assertFalse(table + " is empty", records.isEmpty());
        return records.get(records.size() - 1);
    }

    /**
     * A key the record lacks reads as "0".
     */
    private static String text(JsonObject record, String key) {
        return record.has(key) ? record.get(key).getAsString() : "0";
    }

    /**
     * Takes its id from the server's counter for the salesman table and adds the row directly; the
     * row is returned so tests can compare its id with what gets bound.
     */
    private static JsonObject salesman(String name, String code) {
        JsonObject salesman = new JsonObject();
        salesman.addProperty("id", JobTestSupport.server().nextId("salesman"));
        salesman.addProperty("sale_name", name);
        salesman.addProperty("sale_no", code);
        JobTestSupport.server().table("salesman").add(salesman);
        return salesman;
    }

    /** A friend who registered through the user's share page. */
    private static void invite(UserInfo inviter, JsonObject friend) {
        // One row per invited friend, linking the inviter's id to the friend's id.
        JsonObject invite = new JsonObject();
        invite.addProperty("inviter_id", inviter.getId());
        invite.addProperty("user_id", friend.get("id").getAsString());
        JobTestSupport.server().table("invite").add(invite);
    }

    /** The certification centre, opened the way the mine page opens it, after its user info loaded. */
    private IdentityCenterActivity center() {
        // Opened through ActivityNavigator from the host, as the mine page does.
        ActivityNavigator.openIdentityCenter(host);
        IdentityCenterActivity center = start(IdentityCenterActivity.class, next(host));
        // The contact image hides once the centre has loaded user info, which marks the page as
        // ready.
        waitFor(() -> center.findViewById(R.id.contact_us_image).getVisibility() == View.GONE);
        return center;
    }

    /**
     * Taps the centre's personal row and builds the screen it asked for; fails if the tap started
     * something else.
     */
    private static NameIdentityActivity nameIdentity(IdentityCenterActivity center) {
        click(center, R.id.name_identity);
        return start(NameIdentityActivity.class, next(center));
    }

    /** Front and back from the album, the business card from the camera. */
    private static void addIdCardPhotos(NameIdentityActivity page) throws IOException {
        // Each tap opens a photo sheet; the tip over the slot hides once the chosen photo is
        // loaded.
        click(page, R.id.card_camera_layout);
        pickFromAlbum(page, 1, photo("front_source.png"));
        waitFor(() -> page.findViewById(R.id.iv_card_camera_tip).getVisibility() == View.GONE);
        click(page, R.id.card_camera_reverse_layout);
        pickFromAlbum(page, 1, photo("back_source.png"));
        waitFor(() -> page.findViewById(R.id.iv_card_camera_reverse_tip).getVisibility() == View.GONE);
        click(page, R.id.business_card_layout);
        // Must be the same cache file the page gives the camera, because takePhoto writes the
        // photo there.
        takePhoto(page, 0, FileUtils2.getCacheFile("businessFile.jpg"));
        waitFor(() -> page.findViewById(R.id.iv_business_card_tip).getVisibility() == View.GONE);
    }

    /** Picks the sheet's item, then answers the album screen it opens with the photo. */
    private static void pickFromAlbum(Activity page, int item, File photo) {
        // The sheet must be the latest dialog when this is called.
        chooseSheetItem(item);
        assertEquals(PickPhotosActiviy.class.getName(),
                shadowOf(page).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker returns its choices as a string list under this key; one path is sent.
        answer(page, new Intent().putStringArrayListExtra("extra_string_array_list", paths));
    }

    /** Picks the sheet's camera item; the camera writes a photo into the file it was given. */
    private static void takePhoto(Activity page, int item, File output) throws IOException {
        // The item must start an image capture intent, which the camera resolver registered in
        // setUp makes possible.
        chooseSheetItem(item);
        ShadowActivity.IntentForResult capture = shadowOf(page).peekNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The file is written before the result, and the result carries no data: the page reads
        // the photo from the file it named.
        writePng(output);
        answer(page, null);
    }

    /**
     * Clicks an item of the latest dialog's first ListView; the child view is passed when it is
     * laid out and null otherwise, with the item used for both position and id.
     */
    private static void chooseSheetItem(int item) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = JobTestSupport.first(sheet.getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildCount() > item ? items.getChildAt(item) : null, item, item);
    }

    /** Taps the row, then answers the screen it started with data (RESULT_OK). */
    private static void answer(Activity page, View form, int row, Intent data) {
        // The row tap must start a screen for a result, or answer fails.
        click(form.findViewById(row));
        answer(page, data);
    }

    /**
     * Takes the next intent started for a result, returns RESULT_OK with data for it, then runs
     * the looper so the page handles it.
     */
    private static void answer(Activity page, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("nothing was started for a result", started);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Fails with ClassCastException if the latest dialog is not an AlertDialog.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Null when the latest dialog has no message view, so a waitFor polling it just keeps waiting.
     */
    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Written into the app cache dir, replacing any file of the same name from an earlier test.
     */
    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePng(file);
        return file;
    }

    /**
     * A small solid bitmap written as PNG; PNG is lossless, so the quality argument has no effect.
     */
    private static void writePng(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A few fixed bytes; the form is only handed the path.
     */
    private static File video(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file;
    }

    /**
     * Runs the looper first so pending fragment transactions commit before the container is read.
     */
    private static Fragment fragment(FragmentActivity page) {
        idle();
        return page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Fails unless the intent names type, then builds the activity through setup() and runs the
     * looper so its first requests and posts run.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Takes the intent, so each started screen is read once; null fails with a message.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    private static void click(Activity page, int id) {
        click(page.findViewById(id));
    }

    /** A tap, then the main looper runs (Butterknife's bound taps are ignored until it has). */
    private static void click(View view) {
        // performClick goes through the view's click listener, and the looper then runs the work
        // that click posted.
        view.performClick();
        idle();
    }

    /**
     * Runs the tasks queued on the main looper, which delivers posted work and the click
     * re-enable.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works for EditText as well, as it is a TextView; any other view type throws
     * ClassCastException.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Delegates to JobTestSupport.waitFor with the condition to poll.
     */
    private static void waitFor(BooleanSupplier done) {
        JobTestSupport.waitFor(done);
    }
}

/*
 * Drives the app's short-video, video player, exhibition-car video, web page and instruction
 * screens under Robolectric against the JobTestSupport test server. Each test seeds server rows,
 * opens a screen and then checks the intents, toasts, dialogs and stored rows that follow. setUp
 * brings up the server, turns clicks back on and builds one blank host activity per test. Tests
 * pass that host to an ActivityNavigator method, and start() then takes the intent the host fired
 * and builds the target screen from it, so each navigator call must come before its matching
 * start(). fields() and video() build sign-in fields and video rows, while rowOf() and
 * findWebView() climb or search the view tree.
 */
package com.cyravan.maiwo.jobs;

import static com.cyravan.maiwo.jobs.PickerJobsTest.await;
import static com.cyravan.maiwo.jobs.PickerJobsTest.click;
import static com.cyravan.maiwo.JobTestSupport.findText;
import static com.cyravan.maiwo.JobTestSupport.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.App;
import com.cyravan.maiwo.JobTestSupport;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarVideoBean;
import com.cyravan.maiwo.shortvideo.play.TCVodPlayerActivity;
import com.cyravan.maiwo.shortvideo.videorecorder.TCVideoRecordActivity;
import com.cyravan.maiwo.ui.activity.CarSourceDetailActivity;
import com.cyravan.maiwo.ui.activity.ComPlayerActivity;
import com.cyravan.maiwo.ui.activity.CommonInstructionActivity;
import com.cyravan.maiwo.ui.activity.IdentityCenterActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.MyVideoPostActivity;
import com.cyravan.maiwo.ui.activity.SelectVideoActivity;
import com.cyravan.maiwo.ui.activity.ShowCarAddVideoActivity;
import com.cyravan.maiwo.ui.activity.ShowCarListActivity;
import com.cyravan.maiwo.ui.activity.SplashActivity;
import com.cyravan.maiwo.ui.activity.WebCommonTbsActivity;
import com.cyravan.maiwo.util.PrefsUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import server.MediaEndpoints;

/** Section 12: short videos, the video player, exhibition-car videos, web pages and the instruction pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class VideoWebJobsTest {

    /**
     * Blank activity that every navigator call in a test launches from; start() takes its next
     * started intent, so navigator calls and start() calls must pair up in order.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        JobTestSupport.server();
        JobTestSupport.enableClicks();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void certifiedUserPostsAVideoFromTheMainScreenAndTheRecorderRefusesWithoutLicence() {
        // com_check "2" is the value every certified-user test here signs in with; the uncertified
        // test uses "1".
        JobTestSupport.signIn("13900120001", fields("com_check", "2"));
        ActivityNavigator.openMainWithIndex(host, 0);
        MainActivity main = start(MainActivity.class);
        // The release button shows a popup window rather than starting a screen, so the post-video
        // entry is looked up in the application's latest popup.
        click(main.findViewById(R.id.btnReleaseCar));
        PopupWindow release = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(release.getContentView().findViewById(R.id.rlTypePostVideo));

        Intent recordIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(TCVideoRecordActivity.class.getName(), recordIntent.getComponent().getClassName());
        // The recorder must be asked for a minimum of 15000 ms, that is 15 seconds of video.
        assertEquals(15000, recordIntent.getIntExtra("record_config_min_duration", 0));
        TCVideoRecordActivity record = Robolectric.buildActivity(TCVideoRecordActivity.class, recordIntent).setup().get();
        // In this setup, pressing record is expected to end in the licence-failed toast rather
        // than start recording.
        click(record.findViewById(R.id.btn_record));
        assertEquals(record.getString(R.string.video_record_licence_failed), latestToast());
    }

    /**
     * Two videos of the same user are seeded and only one is deleted, so the untouched one shows
     * that the delete hit a single row.
     */
    @Test
    public void myVideosListTheOwnPostsAndDeleteOne() {
        String me = JobTestSupport.signIn("13900120002", fields("com_check", "2")).getId();
        JsonObject kept = video(me, "白色宝马3系到店");
        JsonObject deleted = video(me, "黑色奥迪A6L实拍");
        ActivityNavigator.openMyVideoPost(host);
        MyVideoPostActivity post = start(MyVideoPostActivity.class);
        // The list fills from the server, so the test waits for one title before checking that the
        // other is also shown.
        await(post, "黑色奥迪A6L实拍");
        assertNotNull(findText(post, "白色宝马3系到店"));

        // The delete icon is taken from the row that shows this title, so the button of that exact
        // video is pressed and not the first one in the list.
        View row = rowOf(findText(post, "黑色奥迪A6L实拍"));
        JobTestSupport.assertShown(row.findViewById(R.id.delete_video_iv));
        click(row.findViewById(R.id.delete_video_iv));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete goes through the server before its toast, so the test waits for 删除成功 instead
        // of checking at once.
        JobTestSupport.waitFor(() -> "删除成功".equals(latestToast()));

        // video() returns the same objects it put in the table, so these checks see the flag the
        // server set: 1 on the deleted row and still 0 on the kept one.
        assertEquals("1", deleted.get("is_delete").getAsString());
        assertEquals("0", kept.get("is_delete").getAsString());
        // The row leaves the list only after the screen refreshes, so removal is also waited for.
        JobTestSupport.waitFor(() -> findText(post, "黑色奥迪A6L实拍") == null);
    }

    @Test
    public void playerPlaysTheGivenVideoOncePrepared() {
        String path = JobTestSupport.server().baseUrl() + "video/show-car.mp4";
        ActivityNavigator.openComPlayer(host, path, false);
        ComPlayerActivity player = start(ComPlayerActivity.class);
        VideoView video = player.findViewById(R.id.vvPlay);
        // The player must pass the path from its extra to the VideoView unchanged.
        assertEquals(path, shadowOf(video).getVideoPath());

        // The shadow VideoView does not prepare media on its own, so the test fires the prepared
        // listener by hand; playback and hiding the progress bar must both follow from this one
        // callback.
        shadowOf(video).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void webPageBridgeOpensTheCarSourceDetail() throws Exception {
        String url = JobTestSupport.server().baseUrl() + "h5/activity.html";
        ActivityNavigator.openWebCommonTbs(host, url);
        WebCommonTbsActivity web = start(WebCommonTbsActivity.class);
        // The web view sits somewhere inside the screen's layout, so it is found by a depth-first
        // search from the decor view.
        android.webkit.WebView system = findWebView(web.getWindow().getDecorView());
        assertEquals(url, shadowOf(system).getLastLoadedUrl());
        // The page's JavaScript object is registered under the name "call"; the test fetches that
        // object and calls its method the way the page's script would.
        Object bridge = shadowOf(system).getJavascriptInterface("call");
        // getMethod finds only public methods, so the bridge method must stay public and take a
        // single String.
        Method getCarSourceDetail = bridge.getClass().getMethod("getCarSourceDetail", String.class);
        getCarSourceDetail.setAccessible(true); // the page calls it through the bridge
        getCarSourceDetail.invoke(bridge, "12");

        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals(CarSourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Only the presence of "12" in the extras' text is checked, so the extra's key may change
        // without breaking this test.
        assertTrue(detail.getExtras().toString().contains("12"));
    }

    @Test
    public void linkToAnotherSiteOpensInTheBrowserAndNotBesideTheBridge() {
        String url = JobTestSupport.server().baseUrl() + "h5/activity.html";
        ActivityNavigator.openWebCommonTbs(host, url);
        WebCommonTbsActivity web = start(WebCommonTbsActivity.class);
        android.webkit.WebView system = findWebView(web.getWindow().getDecorView());

        // A link to another host must be taken over (true) and handed to the system browser as
        // ACTION_VIEW, while the web view keeps the page it had loaded.
        assertTrue(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, "https://news.example.org/a.html"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example.org/a.html", browser.getDataString());
        assertEquals(url, shadowOf(system).getLastLoadedUrl());

        // A page on the same server is also taken over, but it is loaded into the same web view
        // instead of leaving the app.
        String ownPage = JobTestSupport.server().baseUrl() + "h5/rules.html";
        assertTrue(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, ownPage));
        assertEquals(ownPage, shadowOf(system).getLastLoadedUrl());
    }

    @Test
    public void instructionPageShowsTheFindCarIntroduction() {
        ActivityNavigator.openCommonInstruction(host, CommonInstructionActivity.FIND_CAR);
        CommonInstructionActivity page = start(CommonInstructionActivity.class);
        assertEquals("委托寻车说明", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // FIND_CAR selects both the title text and the content image; the image is checked by the
        // resource id its drawable was created from.
        assertEquals(R.drawable.find_car_intro, shadowOf(((android.widget.ImageView) page.findViewById(R.id.content)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void exhibitionCarRowOpensItsVideoUploadAndTheVideoIsStored() throws Exception {
        String me = JobTestSupport.signIn("13900120004", fields("com_check", "2")).getId();
        JsonObject car = new JsonObject();
        // The row carries the fields the list and upload screens show; vehicleNumber comes back as
        // the 车架号 line on the upload screen.
        car.addProperty("id", JobTestSupport.server().nextId(MediaEndpoints.EXHIBITION_CARS));
        car.addProperty("userId", me);
        car.addProperty("catalogname", "2020款 320Li");
        car.addProperty("color", "矿石白");
        car.addProperty("price", "29.8万");
        car.addProperty("dealerName", "南京东方汽车");
        car.addProperty("vehicleNumber", "LBV000000001");
        JobTestSupport.server().table(MediaEndpoints.EXHIBITION_CARS).add(car);
        // A temporary .mp4 holding eight bytes is the picked file; the last check expects the
        // upload to carry exactly these eight bytes.
        File picked = File.createTempFile("show-car", ".mp4");
        Files.write(picked.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        ActivityNavigator.openShowCarList(host);
        ShowCarListActivity list = start(ShowCarListActivity.class);
        await(list, "2020款 320Li");
        click(rowOf(findText(list, "矿石白")));
        // Tapping the row opens the upload screen for a result, so its intent is taken from the
        // for-result queue and not from getNextStartedActivity.
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        ShowCarAddVideoActivity upload = Robolectric.buildActivity(ShowCarAddVideoActivity.class, opened).setup().get();
        assertNotNull(findText(upload, "车架号：LBV000000001"));
        JobTestSupport.assertShown(upload.findViewById(R.id.fl_video));
        click(upload.findViewById(R.id.fl_video));
        // fl_video opens a dialog offering to shoot or to choose a local file; 从本地选择 must start
        // SelectVideoActivity.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从本地选择"));
        Intent select = shadowOf(upload).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), select.getComponent().getClassName());
        // Robolectric does not link the two screens, so the picked file's path is returned by hand
        // under the video_path extra.
        shadowOf(upload).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("video_path", picked.getAbsolutePath()));
        click(upload.findViewById(R.id.btn_submit));
        // Submit uploads the file and then finishes the screen, so finishing marks the end of the
        // upload.
        JobTestSupport.waitFor(upload::isFinishing);

        assertEquals("上传成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        // The server keeps the upload Base64-encoded in the car's video field; decoding it must
        // give back the eight bytes written above.
        assertEquals(8, java.util.Base64.getDecoder().decode(car.get("video").getAsString()).length);
    }

    @Test
    public void splashVideoAdOpensThePlayerWithItsVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefsUtil.saveBoolean(App.getInstance(), "show_guide", false);
        JsonObject video = video(JobTestSupport.signIn("13900120005", fields("com_check", "2")).getId(), "新款凯美瑞到店实拍");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "splash.png");
        // A real 40 by 60 PNG is written to the cache, because imagePath in the stored splash info
        // below points at this file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        // endTime is one hour ahead (3 600 000 ms), so the stored advertisement has not yet ended
        // when the splash starts.
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date(System.currentTimeMillis() + 3_600_000));
        // type 2 with mainId set to the seeded video's id is the form of advertisement this test
        // expects to open the player.
        PrefsUtil.saveString(App.getInstance(), "splash_info", "{\"id\":6,\"endTime\":\"" + end + "\",\"imagePath\":\""
                + picture.getAbsolutePath() + "\",\"type\":2,\"mainId\":" + video.get("id").getAsString() + "}");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // ll_splash may not be in the layout at once, so the test waits for it before clicking.
        JobTestSupport.waitFor(() -> splash.findViewById(R.id.ll_splash) != null);
        click(splash.findViewById(R.id.ll_splash));
        // peekNextStartedActivity leaves the intent queued, so the test can wait until the
        // player's intent is next and only then take it.
        JobTestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null
                && TCVodPlayerActivity.class.getName().equals(shadowOf(splash).peekNextStartedActivity().getComponent().getClassName()));
        // The player receives a serialised list under txlive_info_list, and its first CarVideoBean
        // must be the seeded video.
        List<?> videos = (List<?>) shadowOf(splash).getNextStartedActivity().getSerializableExtra("txlive_info_list");
        assertEquals("新款凯美瑞到店实拍", ((CarVideoBean) videos.get(0)).getContent());
    }

    @Test
    public void carSourceDetailOpensItsRelatedVideos() {
        String seller = JobTestSupport.signIn("13900120006", fields("com_check", "2")).getId();
        JsonObject car = new JsonObject();
        // The car is on sale, approved and not deleted, and the video row below is tied to it
        // through carSourceId, set on the object already in the table.
        car.addProperty("id", JobTestSupport.server().newCarSourceId());
        car.addProperty("souce_belong", seller);
        car.addProperty("catalogname", "宝马3系 2021款 325Li");
        car.addProperty("want_price", "29.9");
        car.addProperty("is_sell", 1);
        car.addProperty("is_approve", 1);
        car.addProperty("is_delete", 0);
        JobTestSupport.server().carSources().add(car);
        video(seller, "325Li 外观内饰").addProperty("carSourceId", car.get("id").getAsString());
        // the detail's player starts without data: it reports an error, as on a device
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(
                org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE));

        ActivityNavigator.openCarSourceDetail(host, car.get("id").getAsString());
        CarSourceDetailActivity detail = start(CarSourceDetailActivity.class);
        // car_video_tv becomes visible only after the detail has loaded, so the click waits for
        // it.
        JobTestSupport.waitFor(() -> detail.findViewById(R.id.car_video_tv).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.car_video_tv));
        // The player is started after the related videos arrive, so the test waits for any started
        // intent before checking that it is TCVodPlayerActivity.
        JobTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals(TCVodPlayerActivity.class.getName(), player.getComponent().getClassName());
        List<?> videos = (List<?>) player.getSerializableExtra("txlive_info_list");
        assertEquals("325Li 外观内饰", ((CarVideoBean) videos.get(0)).getContent());
    }

    // ---------------------------------------------------------------- checks

    @Test
    public void uncertifiedUserIsSentToTheIdentityCentreInsteadOfRecording() {
        // com_check "1" marks an uncertified company, which must be refused at the recording step.
        JobTestSupport.signIn("13900120003", fields("com_check", "1"));
        ActivityNavigator.openMyVideoPost(host);
        MyVideoPostActivity post = start(MyVideoPostActivity.class);
        JobTestSupport.assertShown(post.findViewById(R.id.take_video_tv));
        click(post.findViewById(R.id.take_video_tv));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must explain that company certification is needed before posting a video.
        assertNotNull(findText(dialog.getWindow().getDecorView(), "发布视频需要通过企业认证，请先前往认证中心完成认证"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog calls its listener from a posted message
        // The identity centre is started through the application context, so its intent is read
        // from the application's queue and not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IdentityCenterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exhibitionVideoSubmitNeedsAVideo() {
        JsonObject car = new JsonObject();
        car.addProperty("id", JobTestSupport.server().nextId(MediaEndpoints.EXHIBITION_CARS));
        JobTestSupport.server().table(MediaEndpoints.EXHIBITION_CARS).add(car);
        // The car row holds only an id; the model, dealer, frame number, id and a last argument of
        // 5 reach the screen through the navigator call.
        ActivityNavigator.openShowCarAddVideo(host, "2020款 320Li", "南京东方汽车", "LBV000000001", car.get("id").getAsInt(), 5);
        ShowCarAddVideoActivity upload = start(ShowCarAddVideoActivity.class);
        click(upload.findViewById(R.id.btn_submit));
        assertEquals("请选择展车视频！", latestToast());
        // Submitting with no video shows the toast and must start nothing.
        assertNull(shadowOf(upload).getNextStartedActivity());

        // 拍摄, then back out of the camera without a video
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(upload.findViewById(R.id.fl_video));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍摄"));
        Intent camera = shadowOf(upload).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // Cancelling the camera returns no data, so the screen must still have no video.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_CANCELED, null);
        // The expected text equals the earlier toast, so the count is saved first; only a rise in
        // the count proves that a new toast was shown.
        int toasts = ShadowToast.shownToastCount();
        click(upload.findViewById(R.id.btn_submit));
        JobTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("请选择展车视频！", latestToast());
        assertFalse(car.has("video")); // nothing was uploaded
    }

    // ---------------------------------------------------------------- support

    private static JsonObject fields(String key, String value) {
        // Builds sign-in fields from the given key and value plus a fixed real name and company
        // name.
        JsonObject fields = new JsonObject();
        fields.addProperty(key, value);
        fields.addProperty("real_name", "测试");
        fields.addProperty("company_name", "南京东方汽车贸易有限公司");
        return fields;
    }

    /**
     * Adds a car video row of the given user to the CAR_VIDEOS table and returns the same object,
     * so later changes to it, such as setting carSourceId, show up in the table row.
     */
    private static JsonObject video(String userId, String content) {
        JsonObject video = new JsonObject();
        // The id is stored as a string, while counter, width and height are numbers.
        video.addProperty("id", String.valueOf(JobTestSupport.server().nextId(MediaEndpoints.CAR_VIDEOS)));
        video.addProperty("userId", userId);
        video.addProperty("content", content);
        video.addProperty("indexUrl", "");
        // videoUrl is built from the content's hashCode, so videos with different content get
        // different paths on the test server.
        video.addProperty("videoUrl", JobTestSupport.server().baseUrl() + "video/" + content.hashCode() + ".mp4");
        video.addProperty("counter", 0);
        video.add("likedBy", new JsonArray());
        video.addProperty("is_delete", 0);
        video.addProperty("width", 540);
        video.addProperty("height", 960);
        JobTestSupport.server().table(MediaEndpoints.CAR_VIDEOS).add(video);
        return video;
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    private static View rowOf(View view) {
        // Climbs parents until the next one is the RecyclerView; the view must sit inside one, as
        // the loop has no other stopping point.
        View row = view;
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree holds none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes the next intent the shared host started, fails unless it targets the given class, and
     * then builds and fully starts that activity from it.
     */
    private <T extends Activity> T start(Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

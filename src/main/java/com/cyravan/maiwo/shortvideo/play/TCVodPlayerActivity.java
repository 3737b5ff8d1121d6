/*
 * The screen holds a list of videos and an index into it, and plays one video at a time in a loop
 * with its text, author and like count. The back, previous and next buttons move through the list.
 * Pressing next on the last video calls loadNextPage, which appends the next server page and plays
 * the first new video. Shared state: position is the index on screen, page is the last page added,
 * and loading blocks overlapping fetches. The player is resumed, paused and stopped with the
 * screen's lifecycle.
 */
package com.cyravan.maiwo.shortvideo.play;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.ApiUrls;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.CarVideoBean;
import com.cyravan.maiwo.bean.CarVideoListBean;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.jx.networklib.Net;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频播放: plays the videos of "txlive_info_list" one at a time, from "txlive_info_position".
 * Past the last one the next page ("page" + 1) of the same list ("type") is fetched. With a
 * "carSourceId" the screen leads to that car source.
 */
public class TCVodPlayerActivity extends BaseActivity implements ITXVodPlayListener {
    /**
     * Grows as pages are added and is never trimmed. Index 0 is the first video of the list the
     * caller passed.
     */
    private final List<CarVideoBean> videos = new ArrayList<>();
    /**
     * Index in videos of the video being shown. It is set only by play.
     */
    private int position;
    /**
     * The last page merged into videos. It starts from the caller's "page", default 1.
     */
    private int page;
    /**
     * The list kind sent to the server. 0 fetches without a user id; any other value sends the
     * logged-in user's id.
     */
    private int type;
    private String carSourceId;
    /**
     * True while a next-page request is in flight, so repeated taps on next send only one request.
     */
    private boolean loading = false;

    private TXVodPlayer player;
    private TextView tvContent;
    private TextView tvAuthor;
    private TextView tvLike;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vod_player;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing list leaves videos empty. Pressing next then tries to fetch a page.
        List<CarVideoBean> list = (List<CarVideoBean>) getIntent().getSerializableExtra("txlive_info_list");
        if (list != null) {
            videos.addAll(list);
        }
        position = getIntent().getIntExtra("txlive_info_position", 0);
        page = getIntent().getIntExtra("page", 1);
        type = getIntent().getIntExtra("type", 0);
        carSourceId = getIntent().getStringExtra("carSourceId");

        tvContent = findViewById(R.id.tv_content);
        tvAuthor = findViewById(R.id.tv_author);
        tvLike = findViewById(R.id.tv_like);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous does nothing on the first video; it never wraps around.
                if (position > 0) {
                    play(position - 1);
                }
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next plays the following video while one exists. Otherwise it fetches more.
                if (position + 1 < videos.size()) {
                    play(position + 1);
                } else {
                    loadNextPage();
                }
            }
        });
        View carSource = findViewById(R.id.btn_car_source);
        // The car-source button shows only when a "carSourceId" was passed.
        carSource.setVisibility(TextUtils.isEmpty(carSourceId) ? View.GONE : View.VISIBLE);
        carSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openCarSourceDetail(TCVodPlayerActivity.this, carSourceId);
            }
        });

        player = new TXVodPlayer(this);
        player.setPlayerView((TXCloudVideoView) findViewById(R.id.video_view));
        player.setVodListener(this);
        // With looping on, a video repeats until the user moves on; nothing advances on its own.
        player.setLoop(true);
        // An out-of-range start index leaves the player idle until next fetches a page.
        if (position >= 0 && position < videos.size()) {
            play(position);
        }
    }

    /**
     * Updates position first, so the buttons step from the new index.
     */
    private void play(int index) {
        position = index;
        CarVideoBean video = videos.get(index);
        tvContent.setText(video.getContent());
        // The author line is the real name, then "(position)" and " company", each added only when
        // not empty. For example, "Wang", "Sales" and "Co" give "Wang(Sales) Co".
        tvAuthor.setText(video.getRealName() + (TextUtils.isEmpty(video.getPosition()) ? "" : "(" + video.getPosition() + ")")
                + (TextUtils.isEmpty(video.getComName()) ? "" : " " + video.getComName()));
        // A like count of 0 shows an empty label instead of "0".
        tvLike.setText(video.getCounter() != 0 ? String.valueOf(video.getCounter()) : "");
        // A nonzero return means the player refused to start this URL.
        if (player.startPlay(video.getVideoUrl()) != 0) {
            showMsg(getString(R.string.video_play_failed));
        }
    }

    /**
     * The next page of the list the videos came from. Every dealer's videos (type 0) are fetched
     * with no user; a user's own or liked videos with the logged-in user.
     */
    private void loadNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        // The page is fixed now, so a late answer cannot mix with a later request.
        final int requestPage = page + 1;
        String userId = type == 0 ? "" : UserUtils.getInstance().getUserInfo().getId();
        BaseForm form = new BaseForm().addParam("page", requestPage).addParam("type", type).addParam("userId", userId);
        Net.post(ApiUrls.CAR_VIDEO_LIST, form.toJson(), new Net.CallBack<CarVideoListBean>() {
            @Override
            protected void success(CarVideoListBean data, String msg) {
                loading = false;
                // A null body or empty list ends paging with a "no more" message. page is left
                // unchanged, so the next tap asks for the same page again.
                List<CarVideoBean> more = data == null ? null : data.getVideoList();
                if (more == null || more.isEmpty()) {
                    showMsg(getString(R.string.video_play_no_more));
                    return;
                }
                // page advances only on a non-empty answer; a failed request leaves it unchanged
                // for a retry.
                page = requestPage;
                videos.addAll(more);
                // Fetching starts only when position is the last index, so position + 1 is the
                // first appended video. For example, with 10 videos and position 9, it plays index
                // 9, which is the 11th video. The isFinishing check keeps it from starting
                // playback on a closing screen.
                if (!isFinishing()) {
                    play(position + 1);
                }
            }

            @Override
            protected void fail(Throwable throwable) {
                loading = false;
                showMsg(throwable.getMessage());
            }
        });
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Of all player events, only a network disconnect is reported to the user.
        if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT) {
            showMsg(getString(R.string.video_play_failed));
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared after stopping, so no event reaches the destroyed screen.
        player.stopPlay(true);
        player.setVodListener(null);
        super.onDestroy();
    }
}

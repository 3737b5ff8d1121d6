/*
 * Checks the list adapters by putting either a plain adapter (Rows) inside a wrapper or one of the
 * app's own adapters into a RecyclerView measured at 720 by 1280 px, then reading the rows it lays
 * out. Each test lays out once and asserts item counts, view types, visibility and texts. It then
 * changes the data or a flag, calls notifyDataSetChanged, lays out again and checks the change.
 * Requests counts load-more callbacks so a test can tell whether binding the footer asked for a
 * page. The plain Application in Config means the app's App class is not started here, and the
 * tests whose adapters take an activity build a bare one.
 */
package com.cyravan.maiwo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.wrap.EmptyViewWrapperAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.adapter.wrap.RvLoadMoreWrapper;
import com.cyravan.maiwo.bean.CarParamsInfo;
import com.cyravan.maiwo.bean.RedPacketSelectListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules a list screen rests on: the load-more footer (LoadMoreAdapter, RvLoadMoreWrapper), the
 * empty row (EmptyViewWrapperAdapter), the header row of a sectioned list (CarParamsAdapter on
 * SectionedAdapter) and row kinds chosen by item (RedPacketSelectedListAdapter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ListAdapterRulesTest {

    /**
     * The application context, enough for the lists and layout managers of the tests that need no
     * activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The list under a wrapper: one plain row per text. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Kept mutable so a test can add rows to it and then notify the wrapper around it.
         */
        final List<String> texts = new ArrayList<>();

        Rows(String... texts) {
            this.texts.addAll(Arrays.asList(texts));
        }

        @Override
        public int getItemCount() {
            return texts.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // A fixed 40 px height keeps every row inside the 1280 px list: even five rows take
            // 200 px, so each position a test reads has a holder.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(texts.get(position));
        }
    }

    /**
     * Counts onLoadMoreRequested calls; the tests expect binding a shown footer to ask once and a
     * disabled footer to ask no more.
     */
    private static class Requests implements RvLoadMoreWrapper.OnLoadMoreListener {
        int count;

        @Override
        public void onLoadMoreRequested() {
            count++;
        }
    }

    private RecyclerView list(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layout(recyclerView);
        return recyclerView;
    }

    private void layout(RecyclerView recyclerView) {
        // Idles first so posted adapter updates run; exact measure specs then let the RecyclerView
        // lay out its rows at once, without being in a window.
        ShadowLooper.idleMainLooper();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 720, 1280);
    }

    private View rowAt(RecyclerView recyclerView, int position) {
        // Null for positions that were not laid out, so the assertion fails with the position in
        // its message rather than with a NullPointerException.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    @Test
    public void loadMoreFooterAsksForTheNextPageUntilTheLastPage() {
        Rows rows = new Rows("a", "b", "c");
        Requests requests = new Requests();
        LoadMoreAdapter adapter = new LoadMoreAdapter(rows, 0)
                .setFooterLayoutRes(R.layout.default_loading)
                .setLoadMoreListener(requests);

        RecyclerView recyclerView = list(new LinearLayoutManager(context), adapter);

        // Three rows plus the footer give four items, and the footer takes the last position, 3.
        assertEquals(4, adapter.getItemCount());
        assertEquals(LoadMoreAdapter.VIEW_TYPE_LOAD_MORE, adapter.getItemViewType(3));
        assertNotEquals(LoadMoreAdapter.VIEW_TYPE_LOAD_MORE, adapter.getItemViewType(2));
        View footer = rowAt(recyclerView, 3);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertNotNull(footer.findViewById(R.id.loading_text));
        // Binding the shown footer during the first layout asked for one page.
        assertEquals(1, requests.count);
        assertEquals("c", ((TextView) rowAt(recyclerView, 2)).getText().toString());

        // The next page arrives and it is the last one: the footer stays but asks no more.
        rows.texts.add("d");
        // With load more switched off the footer stays in the list: four rows plus the footer make
        // five, the footer at position 4 is GONE and the request count stays at 1.
        adapter.setLoadMoreEnabled(false);
        adapter.notifyDataSetChanged();
        layout(recyclerView);

        assertEquals(5, adapter.getItemCount());
        assertEquals(View.GONE, rowAt(recyclerView, 4).getVisibility());
        assertEquals("d", ((TextView) rowAt(recyclerView, 3)).getText().toString());
        assertEquals(1, requests.count);
    }

    @Test
    public void loadMoreFooterStaysHiddenOverAnEmptyListAndIsAbsentWithoutALayout() {
        Requests requests = new Requests();
        LoadMoreAdapter adapter = new LoadMoreAdapter(new Rows(), 0)
                .setFooterLayoutRes(R.layout.default_loading)
                .setLoadMoreListener(requests);
        RecyclerView recyclerView = list(new LinearLayoutManager(context), adapter);

        // With no rows, only the footer is counted; it is hidden and asks for nothing.
        assertEquals(1, adapter.getItemCount());
        assertEquals(View.GONE, rowAt(recyclerView, 0).getVisibility());
        assertEquals(0, requests.count);

        // Without a footer layout the count equals the rows, 2, and the last row keeps its own
        // type.
        LoadMoreAdapter bare = new LoadMoreAdapter(new Rows("a", "b"));
        assertEquals(2, bare.getItemCount());
        assertNotEquals(LoadMoreAdapter.VIEW_TYPE_LOAD_MORE, bare.getItemViewType(1));
    }

    @Test
    public void rvLoadMoreWrapperFooterFillsTheGridRowAndStops() {
        Requests requests = new Requests();
        RvLoadMoreWrapper wrapper = new RvLoadMoreWrapper(new Rows("a", "b", "c"));
        wrapper.setLoadingLayout(R.layout.default_loading);
        wrapper.setOnLoadMoreListener(requests);
        GridLayoutManager grid = new GridLayoutManager(context, 2);

        RecyclerView recyclerView = list(grid, wrapper);

        // In a two-span grid the footer at position 3 takes both spans while an ordinary row takes
        // one.
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(3));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(2));
        assertEquals(View.VISIBLE, rowAt(recyclerView, 3).getVisibility());
        assertEquals(1, requests.count);

        // Switching load more off leaves the footer at position 3 but hides it, with no new
        // request.
        wrapper.setLoadMoreEnable(false);
        wrapper.notifyDataSetChanged();
        layout(recyclerView);
        assertEquals(View.GONE, rowAt(recyclerView, 3).getVisibility());
        assertEquals(1, requests.count);
    }

    @Test
    public void emptyRowStandsInForAnEmptyListAndGoesWhenRowsArrive() {
        Rows rows = new Rows();
        EmptyViewWrapperAdapter empty = new EmptyViewWrapperAdapter(rows);
        empty.setEmptyView(R.layout.default_loading);
        // The load-more adapter wraps the empty wrapper, so an empty list yields the empty row
        // plus the footer: 1 + 1 = 2 items.
        LoadMoreAdapter adapter = new LoadMoreAdapter(empty, 0).setFooterLayoutRes(R.layout.default_loading);

        RecyclerView recyclerView = list(new LinearLayoutManager(context), adapter);
        assertEquals(1, empty.getItemCount());
        assertEquals(EmptyViewWrapperAdapter.VIEW_TYPE_EMPTY, empty.getItemViewType(0));
        // Stacked under the load-more wrapper, the empty row and the footer are two kinds of row.
        assertEquals(2, adapter.getItemCount());
        assertEquals(EmptyViewWrapperAdapter.VIEW_TYPE_EMPTY, adapter.getItemViewType(0));
        assertEquals(LoadMoreAdapter.VIEW_TYPE_LOAD_MORE, adapter.getItemViewType(1));
        // default_loading doubles as the empty layout here, so its progress bar is what identifies
        // the empty row.
        assertNotNull(rowAt(recyclerView, 0).findViewById(R.id.loading_progressBar));

        rows.texts.addAll(Arrays.asList("a", "b"));
        adapter.notifyDataSetChanged();
        layout(recyclerView);
        // With two rows the empty wrapper passes the count straight through and position 0 is an
        // ordinary row.
        assertEquals(2, empty.getItemCount());
        assertNotEquals(EmptyViewWrapperAdapter.VIEW_TYPE_EMPTY, empty.getItemViewType(0));
        assertEquals("b", ((TextView) rowAt(recyclerView, 1)).getText().toString());

        // No empty layout set: an empty list stays empty.
        assertEquals(0, new EmptyViewWrapperAdapter(new Rows()).getItemCount());
    }

    @Test
    public void sectionedListPutsTheHeaderFirstAndShiftsItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CarParamsAdapter adapter = new CarParamsAdapter(activity);
        adapter.setParamList(Arrays.asList(
                new CarParamsInfo("基本参数", "厂商指导价", "12.58", true),
                new CarParamsInfo("基本参数", "经销商参考价", "0", false),
                new CarParamsInfo("基本参数", "级别", "紧凑型车", false)));
        // Before a car name is set, the count is just the three parameters.
        assertEquals(3, adapter.getItemCount());
        // Setting the name adds a header at position 0 and shifts each parameter down one, giving
        // 3 + 1 = 4 items after layout.
        adapter.setCarName("示例车型 2019款");

        RecyclerView recyclerView = list(new LinearLayoutManager(activity), adapter);

        assertEquals(4, adapter.getItemCount());
        // The header has its own row type while the parameter rows at 1 and 3 share one.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(3));
        assertEquals("示例车型 2019款",
                ((TextView) rowAt(recyclerView, 0).findViewById(R.id.car_name)).getText().toString());

        View first = rowAt(recyclerView, 1);
        assertEquals("厂商指导价", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // The value "12.58" is shown with 万 appended.
        assertEquals("12.58万", ((TextView) first.findViewById(R.id.value)).getText().toString());
        // The parameter built with true shows the section title block carrying its group name; the
        // ones built with false hide it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.root_layout).getVisibility());
        assertEquals("基本参数", ((TextView) first.findViewById(R.id.root_title)).getText().toString());

        View second = rowAt(recyclerView, 2);
        // A value of "0" is shown as "-".
        assertEquals("-", ((TextView) second.findViewById(R.id.value)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.root_layout).getVisibility());
        assertEquals("紧凑型车", ((TextView) rowAt(recyclerView, 3).findViewById(R.id.value)).getText().toString());
    }

    /**
     * Builds a packet whose range text is derived from the money, e.g. 500 gives "满5000可用", with
     * an empty remark.
     */
    private static RedPacketSelectListBean.RedPacketBean packet(long id, long money) {
        RedPacketSelectListBean.RedPacketBean bean = new RedPacketSelectListBean.RedPacketBean();
        bean.setId(id);
        bean.setMoney(money);
        bean.setTypeDesc("满减红包");
        bean.setRange_money_desc("满" + money * 10 + "可用");
        bean.setRemark("");
        return bean;
    }

    @Test
    public void redPacketRowsTakeTheirKindFromTheUsableBoundaryAndTheTapMovesTheMark() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<RedPacketSelectListBean.RedPacketBean> packets = Arrays.asList(
                packet(11, 500), packet(12, 800), packet(13, 1000));
        // "12" is the chosen packet's id as a string; it matches the packet at position 1, so that
        // row starts selected.
        RedPacketSelectedListAdapter adapter = new RedPacketSelectedListAdapter(activity, packets, "12");
        // Rows from position 2 on count as unusable, so rows 0 and 1 share the usable row type and
        // row 2 gets the other.
        adapter.setUnusableStartPosition(2);

        RecyclerView recyclerView = list(new LinearLayoutManager(activity), adapter);

        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertNotEquals(adapter.getItemViewType(1), adapter.getItemViewType(2));
        // Each group's first row carries the group title.
        assertEquals(View.VISIBLE, rowAt(recyclerView, 0).findViewById(R.id.itemTitle).getVisibility());
        assertEquals(View.GONE, rowAt(recyclerView, 1).findViewById(R.id.itemTitle).getVisibility());
        assertEquals(View.VISIBLE, rowAt(recyclerView, 2).findViewById(R.id.itemTitle).getVisibility());
        // The chosen packet is marked; the unusable row has no mark at all.
        assertEquals(View.GONE, rowAt(recyclerView, 0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, rowAt(recyclerView, 1).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(1, adapter.getSelectedPosition());
        // The unusable row's layout has no selection mark, so the lookup itself returns null.
        assertEquals(null, rowAt(recyclerView, 2).findViewById(R.id.ivSelected));
        // The money is shown as its plain number, 800 for the packet at position 1.
        assertEquals("800", ((TextView) rowAt(recyclerView, 1).findViewById(R.id.tvMoney)).getText().toString());

        // Tapping usable row 0 moves the selection; laying out again rebinds the rows so the marks
        // follow.
        rowAt(recyclerView, 0).performClick();
        layout(recyclerView);
        assertEquals(0, adapter.getSelectedPosition());
        assertEquals(View.VISIBLE, rowAt(recyclerView, 0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.GONE, rowAt(recyclerView, 1).findViewById(R.id.ivSelected).getVisibility());

        // A tap on an unusable row changes nothing.
        rowAt(recyclerView, 2).performClick();
        layout(recyclerView);
        // The selection stays at 0 after the tap on the unusable row.
        assertEquals(0, adapter.getSelectedPosition());
    }
}

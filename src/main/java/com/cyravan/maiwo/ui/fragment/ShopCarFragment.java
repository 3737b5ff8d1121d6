/*
 * Shows one category's car sources in a paged, two-column grid. newInstance stores the category id
 * in the arguments. onCreateView reads it and calls setupRecyclerView, which resets paging, wraps
 * the item adapter in a load-more adapter and requests the first page. The fragment is the
 * ResultCallback for every page request: onNext appends the parsed page and onError steps the page
 * number back.
 */
package com.cyravan.maiwo.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.SellHotCarAdapter;
import com.cyravan.maiwo.adapter.wrap.LoadMoreAdapter;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShopCarFragment extends Fragment implements ResultCallback
{
	Unbinder unbinder;
	@BindView(R.id.recyclerView)
	RecyclerView            mRecyclerView;
	private List<CarSourceInfo> carSources =new ArrayList<>();
	/**
	 * Recomputed from each response and used to enable or disable the load-more footer.
	 */
	private boolean hasMore = true;
	/**
	 * Page numbers start at 1. The load-more listener increments the page before requesting it,
	 * and onError steps it back. Example: page 3 fails, so page returns to 2 and the next
	 * load-more asks for 3 again.
	 */
	private int  page = 1;
	private String         categoryId;
	private SellHotCarAdapter adapter;
	private LoadMoreAdapter wrapperAdapter;
	public static final String ARG_ID ="id";

	public static ShopCarFragment newInstance(String id) {
		Bundle args = new Bundle();
		args.putString(ARG_ID,id);
		ShopCarFragment fragment = new ShopCarFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void setupRecyclerView()
	{
		GridLayoutManager mLinearLayoutManager = new GridLayoutManager(getActivity(), 2);
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		mRecyclerView.setItemAnimator(new DefaultItemAnimator());

		// Caps the pool of recycled views of view type 0 at ten.
		mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,10);
		page = 1;
		// Resetting the page and the list lets a repeated setup start again from page 1 instead of
		// appending to old data.
		carSources.clear();
		adapter = new SellHotCarAdapter(getActivity(),carSources);
		wrapperAdapter = new LoadMoreAdapter(adapter,1);
		mRecyclerView.setAdapter(wrapperAdapter);
		wrapperAdapter.setFooterLayoutRes(R.layout.default_loading);
		wrapperAdapter.setLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener()
		{
			@Override
			public void onLoadMoreRequested()
			{
				page++;
				loadPage(false);
			}
		});
		loadPage(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_shop_car, container, false);
		unbinder = ButterKnife.bind(this, view);
		// Without arguments, categoryId stays null and is sent as the id parameter unchanged.
		if (getArguments() != null) {
			categoryId = getArguments().getString(ARG_ID);
		}
		setupRecyclerView();
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		unbinder.unbind();
	}

	@Override
	public void onStart(int requestId,final boolean fromCache)
	{

	}

	@Override
	public void onError(final Throwable e,int requestId,final boolean fromCache)
	{
		// Page 1 is never decremented, so the counter stays at 1 or above.
		if (page > 1) {
			page--;
		}

	}

	@Override
	public void onCompleted(int requestId,final boolean fromCache)
	{

	}

	@Override
	public void onNext(final Object response, int requestId,final boolean fromCache)
	{
			NetworkBean networkBean = AppUtils.parseNetworkBean(response);
			// The response code is not checked here; appendData parses the data field whatever the
			// code is.
			appendData(networkBean);
		}

	private void loadPage(boolean isBackground)
	{
		String json = new BaseForm()
				.addParam("page", "" + page)
				.addParam("id", categoryId)
				.addParam("is_sell", 1)
				.addParam("is_approve", 1)
				.addParam("brand", "*")
				.toJson();
		ApiRequests.getShopCarSources(isBackground,json,this);
	}
	private void appendData(final NetworkBean networkBean)
	{
		// A page arriving after onDestroyView finds the view unbound and is discarded.
		if (mRecyclerView == null)
		{
			return;
		}
		List<CarSourceInfo> carSources = JsonUtils.fromJson(networkBean.getData(), new TypeToken<List<CarSourceInfo>>()
		{
		}.getType());
		// a page shorter than 10 items is the last one
		if (carSources.size() < 10)
		{
			// Example: a page of 7 items sets hasMore false, so the footer stops requesting. A
			// page of 10 keeps it true, and reaching the footer asks for the next page.
			hasMore = false;
		}else{
			hasMore = true;
		}
		// The local list shadows the field, so "this." is needed to append to the list shared with
		// the adapter.
		this.carSources.addAll(carSources);
		wrapperAdapter.setLoadMoreEnabled(hasMore);
		// The refresh is posted to the view's message queue instead of running directly inside the
		// network callback.
		mRecyclerView.post(new Runnable()
		{
			@Override
			public void run()
			{
				wrapperAdapter.notifyDataSetChanged();
			}
		});
	}
}

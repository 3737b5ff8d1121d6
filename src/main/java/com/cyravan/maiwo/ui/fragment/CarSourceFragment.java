/*
 * Shows a car brand picker: it fetches brands, sorts and groups them by their initial-letter key,
 * and fills a pinned-header list and a side letter bar whose taps jump to each group. In pinyin
 * mode it loads the general brand list plus a row of brand tiles above it, and picking a brand
 * fetches that brand's car lines into a child fragment that slides in over the list. Otherwise it
 * loads the brands for the user's warehouse and opens a series screen for the picked brand. All
 * list responses come through onNext, which routes on request id into buildIndex, setupListHeader
 * and bindAdapterClick, in that order. The setters must run before initData2, because it reads the
 * mode and search flags.
 */
package com.cyravan.maiwo.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cyravan.maiwo.ActivityNavigator;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.adapter.BrandSectionAdapter;
import com.cyravan.maiwo.bean.CarBrandInfo;
import com.cyravan.maiwo.bean.CarLineInfo;
import com.cyravan.maiwo.bean.InWarehouseBrandBean;
import com.cyravan.maiwo.bean.WarehouseItem;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.base.BaseBindingFragment;
import com.cyravan.maiwo.ui.component.LoadingDialog;
import com.cyravan.maiwo.ui.component.pinnedlistview.BladeView;
import com.cyravan.maiwo.ui.component.pinnedlistview.PinnedHeaderListView;
import com.cyravan.maiwo.ui.view.FlowLayout;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.DialogUtils;
import com.cyravan.maiwo.util.DisplayUtils;
import com.cyravan.maiwo.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSourceFragment extends BaseBindingFragment implements ResultCallback{

	@BindView(R.id.car_source_top_layout)
	RelativeLayout mCarSourceTopLayout;

	@BindView(R.id.container_car_series)
	FrameLayout container_car_series;
	
	@BindView(R.id.friends_display)
	PinnedHeaderListView mListView;

	@BindView(R.id.no_data)
	TextView no_data;
	
	private BrandSectionAdapter	brandAdapter;
	private FlowLayout alwaysBrandLayout;
	private List<String> letters;// 品牌首字母列表
	/**
	 * Passed on to the car series fragment in its arguments.
	 */
	private boolean selectCarType = false;
	/**
	 * Maps each letter key to its brands, in the order they were met in the sorted list.
	 */
	private Map<String, List<CarBrandInfo>> brandsByLetter;
	/**
	 * Runs parallel to letters and holds the offset of each group's first brand in the flat list.
	 */
	private List<Integer> letterPositions;
	private Map<String, Integer> letterPositionMap;
	private WarehouseItem warehouseItem;
	
	private View	alwaysReleaseHeader;
	
	@BindView(R.id.friends_myletterlistview)
	BladeView mLetter;
	private boolean searchVisible = true;
	private boolean pinyinMode = true;
	
	ObjectAnimator	slideAnimator;
	private CarSeriesFragment	carSeriesFragment;
	public static boolean	carSeriesShowing		= false;
	
	/**
	 * Accepts keys whose first character is a–z, A–Z or a comma.
	 */
	private final static String pinyinPattern = "^[a-z,A-Z].*$"; //正则匹配


	/**
	 * Holds the last list parsed by the REQUEST_CODE_10 branch in onNext.
	 */
	List<CarBrandInfo> brandList;

	@Override
	public int getLayoutId() {
		return R.layout.layout_pinyin_location;
	}

	@Override
	protected void onLazyLoad() {
		super.onLazyLoad();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {

		// The dialog is kept in a field so that every response path can dismiss it.
		loadingDialog = DialogUtils.showLoadingDialog(getHostActivity(),"努力加载中");
		if (pinyinMode)
		{
			ApiRequests.getBrandList(this);
		}
		else
		{
			// Warehouse mode sends the user id always, and the warehouse id only when a warehouse
			// item was set.
			BaseForm baseForm = new BaseForm().addParam("userId", UserUtils.getInstance().getUserInfo().getId());

			if(warehouseItem != null){

				baseForm.addParam("warehouseId", warehouseItem.getWarehouse_id());
			}

			ApiRequests.getWarehouseBrandList(baseForm.toJson(), this);
		}
	}
	
	private LoadingDialog	loadingDialog;

	@Override
	protected void initData2(Bundle savedInstanceState) {

		initView();
		initData();

		// Tapping the empty-state text repeats the whole load.
		setupNoDataClick();
	}

	private void setupNoDataClick() {
		no_data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initData();
			}
		});
	}

	/**
	 * The bar shows the prefixes first and then the sorted letters. For example, with letters A
	 * and B in pinyin mode the bar reads "", "选", A, B.
	 */
	private void setupLetterBar() {
		/* 获取字母列表 */
		String[]	prefixes	= pinyinMode ? new String[] { "", "选" }
										: new String[] { "", };
		String[]	alphabet	= letters.toArray(new String[letters.size()]);
		String[]	letterArr	= new String[prefixes.length + alphabet.length];
		System.arraycopy(prefixes, 0, letterArr, 0, prefixes.length);
		System.arraycopy(alphabet, 0, letterArr, prefixes.length, alphabet.length);
		mLetter.setData(letterArr);
		mLetter.setOnItemClickListener(new BladeView.OnItemClickListener()
		{
			@Override
			public void onItemClick(String s)
			{
				// 相应的AlphaBet定位相应的Adapter位置
				if ("".equals(s))
				{
					// The empty entry scrolls back to the top, where the header view with the
					// search bar and brand tiles sits.
					mListView.setSelection(0);
				}
				else
				{
					if (letterPositionMap.get(s) != null)
					{
						// Adds 1 because the header view takes list position 0. For example,
						// letter B at offset 3 selects row 4.
						mListView.setSelection(letterPositionMap.get(s)+1);
						mLetter.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * Only hides the top bar; the search row inside the list header is hidden separately in
	 * setupListHeader.
	 */
	protected void initView()
	{
		if (!searchVisible)
		{
			mCarSourceTopLayout.setVisibility(View.GONE);
		}
	}
	
	public void dispatchLazyLoad() {
		ApiRequests.getAlwaysBrandList(this);
	}
	
	/**
	 * Animates the series panel from its current offset to the screen width, moving it out to the
	 * right, and clears the static flag.
	 */
	public void showCarSeries(){
		carSeriesShowing = false;
		if(container_car_series == null)
			return;
		container_car_series.clearAnimation();
		float startPoint = container_car_series.getTranslationX();
		slideAnimator = ObjectAnimator.ofFloat(container_car_series, "translationX",
				new float[] {startPoint, AppUtils.getScreenWidth(getActivity())});
		slideAnimator.setDuration(500);
		slideAnimator.start();
	}

	/**
	 * Hides the panel at once and removes the series fragment. Clearing the reference makes the
	 * next showCarLines create and add a new one.
	 */
	public void hideCarSeries(){
		carSeriesShowing = false;
		if(container_car_series == null)
			return;
		container_car_series.clearAnimation();
		container_car_series.setVisibility(View.GONE);
		if(carSeriesFragment != null && carSeriesFragment.isAdded())
		{
			getActivity().getSupportFragmentManager().beginTransaction()
					.remove(carSeriesFragment)
					.commit();
			carSeriesFragment = null;
		}
	}
	
	@Override
	public void onStart(int requestId, boolean fromCache) {
	}
	@Override
	public void onError(Throwable throwable, int requestId, boolean fromCache) {
		DialogUtils.dismissSafely(loadingDialog);
		// Shows the empty state only when nothing is listed yet, so a failed refresh keeps the old
		// list. no_data is checked for null because the views may already be unbound.
		if(brandAdapter == null || brandAdapter.getCount() == 0)
			if(no_data != null)
				no_data.setVisibility(View.VISIBLE);
	}
	@Override
	public void onCompleted(int requestId, boolean fromCache) {
	}
	@Override
	public void onNext(Object object, int requestId, boolean fromCache) {
		try {

			if (object instanceof NetworkBean) {
				NetworkBean networkBean = AppUtils.parseNetworkBean(object);
				// The REQUEST_CODE_10 branch fills the brand tiles. The REQUEST_CODE_11 and
				// REQUEST_CODE_170 branches both build the full index; 170 first unwraps the
				// brands from InWarehouseBrandBean.
				if (requestId == ApiRequests.REQUEST_CODE_10) {
					
					DialogUtils.dismissSafely(loadingDialog);
					brandList = JsonUtils.fromJson(networkBean.getData(),
							new TypeToken<List<CarBrandInfo>>(){}.getType());
					if(brandList != null && brandList.size() > 0){
						// Needs alwaysBrandLayout, which setupListHeader assigns. In pinyin mode
						// setupListHeader is also what starts this request, so the layout exists
						// by the time the response arrives.
						fillAlwaysBrands(brandList);
						no_data.setVisibility(View.GONE);
					}else{
						no_data.setVisibility(View.VISIBLE);
					}
				} else if (requestId == ApiRequests.REQUEST_CODE_11) {
					DialogUtils.dismissSafely(loadingDialog);
					List<CarBrandInfo> brands = JsonUtils.fromJson(
							networkBean.getData(), new TypeToken<List<CarBrandInfo>>() {}.getType());
					
					if (brands == null || brands.size() == 0)
					{
						ToastUtils.showShort("库内没有可选择的车型");
						return;
					}
					// The order matters: buildIndex sorts brands in place and sets letters and
					// letterPositions, setupListHeader builds the adapter from them, and
					// bindAdapterClick needs that adapter.
					buildIndex(brands);
					setupListHeader(brands);
					bindAdapterClick(brands);
				}
				else if(requestId == ApiRequests.REQUEST_CODE_170)
				{
					DialogUtils.dismissSafely(loadingDialog);
					InWarehouseBrandBean inWarehouseBrandBean = JsonUtils.fromJson(networkBean.getData(),
							new TypeToken<InWarehouseBrandBean>() {}.getType());

					if (inWarehouseBrandBean == null || inWarehouseBrandBean.getBrandInfo() == null||inWarehouseBrandBean.getBrandInfo().size()==0)
					{
						ToastUtils.showShort("库内没有可选择的车型");
					}
					else{
						buildIndex(inWarehouseBrandBean.getBrandInfo());
						setupListHeader(inWarehouseBrandBean.getBrandInfo());
						bindAdapterClick(inWarehouseBrandBean.getBrandInfo());
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any parse or UI failure shows the empty state, which the user can tap to retry.
			no_data.setVisibility(View.VISIBLE);
		}
	}

	private void bindAdapterClick(final List<CarBrandInfo> brands)
	{
		brandAdapter.setOnBrandClickListener(new BrandSectionAdapter.OnSectionBrandClickListener()
		{

			@Override
			public void onClick(int postion)
			{
				if (pinyinMode)
				{
					// postion indexes into brands, which buildIndex has already sorted in place,
					// so the index matches the order the adapter shows.
					selectBrand(brands.get(postion));
				}
				else
				{
					ActivityNavigator.openSelectSerial(getActivity(), brands.get(postion).getCatalogid()+"", brands.get(postion).getCatalogname(), warehouseItem);
				}
			}
		});
	}

	private void setupListHeader(List<CarBrandInfo> brands)
	{
		// Inflated with the list as parent, without attaching, so the pinned header gets list
		// layout params.
		View biaoqian = getActivity().getLayoutInflater().inflate(R.layout.pinned_listview_head, mListView, false);
		mListView.setPinnedHeaderView(biaoqian);
		View headView = getActivity().getLayoutInflater().inflate(R.layout.pinned_listview_always_release, null);
		
		//如果searchVisible == false，则不显示搜索条
		View layoutSearch = headView.findViewById(R.id.rl_search);
		if(!searchVisible)
			layoutSearch.setVisibility(View.GONE);
		
		alwaysBrandLayout = (FlowLayout) headView.findViewById(R.id.fl_alwaysbrand);
		
		//搜索按钮
		headView.findViewById(R.id.fl_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityNavigator.openSearch(getActivity(), 16);
			}
		});
		
		//车系布局
		container_car_series.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCarSeries();
			}
		});
		
		if (pinyinMode)
		{
			alwaysBrandLayout.setVisibility(View.VISIBLE);
			// Starts the brand-tile request only in pinyin mode, after alwaysBrandLayout has been
			// assigned above.
			dispatchLazyLoad();
		}
		else
		{
			alwaysBrandLayout.setVisibility(View.GONE);
		}

		// The first load adds the header. Later loads swap the old header out so they do not stack
		// a second one.
		if (alwaysReleaseHeader == null)
		{
			mListView.addHeaderView(headView);
			alwaysReleaseHeader = headView;
		}
		else
		{
			if (mListView.removeHeaderView(alwaysReleaseHeader))
			{
				mListView.addHeaderView(headView);
				alwaysReleaseHeader = headView;
			}
		}

		// Built from the current letter index, so every load gets its own.
		brandAdapter = new BrandSectionAdapter(getContext(), brands, letters, letterPositions);
		mListView.setAdapter(brandAdapter);
		mListView.setOnScrollListener(brandAdapter);
	}
	
	/**
	 * 
	 * 按字母分组
	 */
	private void groupBrandsByLetter(List<CarBrandInfo> brands) {
		letters = new ArrayList<String>();
		brandsByLetter = new HashMap<String, List<CarBrandInfo>>();

		// Only brands whose key matches the pattern get a group. Brands with the same key share
		// one list, keyed by the full key string.
		for (int i = 0; i < brands.size(); i++) {
			CarBrandInfo brand = brands.get(i);
			String key = brand.getLname();
			
			/*skip the brand which does not match the pattern*/
			if (!key.matches(pinyinPattern))
			{
				continue;
			}

			if (letters.contains(key)) {
				brandsByLetter.get(key).add(brand);
			} else {
				letters.add(key);
				List<CarBrandInfo> sList = new ArrayList<CarBrandInfo>();
				sList.add(brand);
				brandsByLetter.put(key, sList);
			}
		}

		// Sorts the keys by string order, which puts the letter bar and the list sections in
		// alphabetical order.
		Collections.sort(letters);
	}

	public void setPinyinMode(boolean pinyinMode)
	{
		this.pinyinMode = pinyinMode;
	}

	private void buildIndex(List<CarBrandInfo> brands)
	{
		sortBrandsByLetter(brands);
		
		groupBrandsByLetter(brands);

		/* 标记每组首字母出现的位置 */
		letterPositionMap = new HashMap<String, Integer>();
		letterPositions = new ArrayList<Integer>();
		int position = 0;
		for (int i = 0; i < letters.size(); i++)
		{
			letterPositionMap.put(letters.get(i), position);
			letterPositions.add(position);
			position += brandsByLetter.get(letters.get(i)).size();
		}

		
		/* 初始化字母索引栏 */
		setupLetterBar();
	}

	private void sortBrandsByLetter(List<CarBrandInfo> brands)
	{
		// Compares only the first character of each key. Collections.sort is stable, so brands
		// with the same initial keep their server order.
		Collections.sort(brands, new Comparator<CarBrandInfo>()
		{
			@Override
			public int compare(CarBrandInfo u1, CarBrandInfo u2)
			{
				if (u1.getLname().charAt(0) > u2.getLname().charAt(0))
				{
					return 1;
				}
				else if (u1.getLname().charAt(0) == u2.getLname().charAt(0))
				{
					return 0;
				}
				else
				{
					return -1;
				}
			}
		});
	}

	public void setSearchVisible(boolean visible)
	{
		this.searchVisible = visible;
	}

	private void showConfirmDialog(String content)
	{
		// On the positive button it opens the identity center; either button dismisses the dialog.
		DialogUtils.showTwoButtonDialog(activity, "确定", "取消", content, "温馨提示",
				new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
				                {
					            	if(which == DialogInterface.BUTTON_POSITIVE){
					            		ActivityNavigator.openIdentityCenter(activity);
					            	}
						dialog.dismiss();
					}

				});
	}
	public void setSelectCarType(boolean selectCarType) {
		this.selectCarType = selectCarType;
	}
	private void fillAlwaysBrands(List<CarBrandInfo> alwaysBrands) {
		// Clears the old tiles so a reload replaces them instead of adding more.
		alwaysBrandLayout.removeAllViews();
		for (int i = 0; i < alwaysBrands.size(); i++) {
			final CarBrandInfo brand = alwaysBrands.get(i);
			View inflate = getActivity().getLayoutInflater().inflate(
					R.layout.adapter_fl_always_item, null);
			RelativeLayout rl_brand_item = (RelativeLayout) inflate
					.findViewById(R.id.rl_brand_item);
			ImageView iv_brandicon = (ImageView) inflate
					.findViewById(R.id.sdv_brand);
			TextView tv_brand = (TextView) inflate.findViewById(R.id.tv_brand);
			
			// Each tile is a square one fifth of the screen wide, so five fit per row. For
			// example, a 1080 px screen gives 216 px tiles.
			int width = DisplayUtils.getScreenWidthCompat(getContext()) / 5;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
			rl_brand_item.setLayoutParams(layoutParams);
			//加载网络图片
			com.cyravan.maiwo.util.ImageLoader.loadUrl(getActivity(), iv_brandicon, brand.getPhoto());
			tv_brand.setText(brand.getCatalogname());
			rl_brand_item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					selectBrand(brand);
				}
			});
			alwaysBrandLayout.addView(inflate);
		}
	}
	
	public void selectBrand(final CarBrandInfo brand)
	{
		// Replaces the field's dialog reference, so this request and the list load share one
		// loading dialog field.
		loadingDialog = DialogUtils.showLoadingDialog(getHostActivity(), "加载中...");
		ApiRequests.getCarLineList(new BaseForm().addParam("brandId", brand.getCatalogid())+"",
				new ResultCallback()
				{
					@Override
					public void onStart(int requestId, boolean fromCache)
					{
					}

					@Override
					public void onCompleted(int requestId, boolean fromCache)
					{
						// The success path dismisses the dialog here; the error and catch paths
						// dismiss it themselves.
						DialogUtils.dismissSafely(loadingDialog);
					}

					@Override
					public void onError(Throwable throwable, int requestId, boolean fromCache)
					{
						AppUtils.showToast(getHostActivity(),"暂无数据！");
						DialogUtils.dismissSafely(loadingDialog);
					}

					@Override
					public void onNext(Object object, int requestId, boolean fromCache)
					{
						try {

							NetworkBean networkBean = AppUtils.parseNetworkBean(object);
							// Only the code "0000" counts as success. Any other code shows the
							// server message as a toast.
							if ("0000".equals(networkBean.getCode())) {
								ArrayList<CarLineInfo> carLineInfoList = JsonUtils.fromJson(networkBean.getData(),
										new TypeToken<List<CarLineInfo>>(){}.getType());
								if(carLineInfoList != null && carLineInfoList.size() > 0){
									showCarLines(brand, carLineInfoList);
								}else{
									AppUtils.showToast(getHostActivity(),"暂无数据！");
								}

							} else {
								AppUtils.showToast(getHostActivity(), networkBean.getMsg());
							}
						} catch (Exception e) {
							AppUtils.showToast(getHostActivity(),"暂无数据！");
							e.printStackTrace();
							DialogUtils.dismissSafely(loadingDialog);
						}
					}
				});
	}


	private void showCarLines(final CarBrandInfo brand, ArrayList<CarLineInfo> carLineInfoList) {
		// The static flag is set before the fragment transaction and the animation start.
		carSeriesShowing = true;
		Bundle args = new Bundle();
		args.putSerializable("CarLineInfoList", carLineInfoList);
		args.putBoolean("selectCarType", selectCarType);
		args.putString("brandName", brand.getCatalogname());
		// The first call adds the fragment with its arguments. Later calls reuse it and push the
		// new arguments through initData2 instead of setArguments.
		if(carSeriesFragment == null){
			carSeriesFragment = new CarSeriesFragment();
			FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container_car_series, carSeriesFragment);
			carSeriesFragment.setArguments(args);
			transaction.commit();
		}else{
			carSeriesFragment.initData2(args);
		}
	
		container_car_series.clearAnimation();
		container_car_series.setVisibility(View.VISIBLE);
		// Slides the panel in from the screen width to offset 0.
		slideAnimator = ObjectAnimator.ofFloat(container_car_series, "translationX",
				new float[] {AppUtils.getScreenWidth(getActivity()),0});
		slideAnimator.setDuration(500);
		slideAnimator.start();
	}

	@Override
	protected void onEventBusMainThread(EventInfo event) {
	}
	public void setWarehouseItem(WarehouseItem warehouseItem){
		this.warehouseItem = warehouseItem;
	}
}

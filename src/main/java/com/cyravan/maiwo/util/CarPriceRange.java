/*
 * Decides whether a price lies in an accepted band around either a user-entered price or the
 * guide-price span of a car series. loadPrices clears the entered price and asynchronously fetches
 * the series' car types. The response JSON is parsed into groups and flattened, and its highest
 * and lowest guide prices go into maxPrice and minPrice. isPriceInRange computes lowerBound and
 * upperBound from whichever source applies and keeps them, so the min/max text getters report the
 * band of the most recent check. Before any check they report the defaults 2 and 1400.
 */
package com.cyravan.maiwo.util;

import android.app.Activity;
import android.text.TextUtils;

import com.cyravan.maiwo.bean.CarTypeInfo;
import com.cyravan.maiwo.bean.base.BaseForm;
import com.cyravan.maiwo.bean.base.NetworkBean;
import com.cyravan.maiwo.net.api.ApiRequests;
import com.cyravan.maiwo.net.callback.ResultCallback;
import com.cyravan.maiwo.ui.dialog.ProgressDialogHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarPriceRange {

  /**
   * Guide-price span of the loaded series; these defaults stay until a fetch returns non-empty
   * data.
   */
  private double minPrice = 2D;
  private double maxPrice = 1000D;
  /**
   * Last computed band; read by the text getters and overwritten by every isPriceInRange call.
   */
  private double lowerBound = 2D;
  private double upperBound = 1400D;
  private String priceInput;

  /**
   * The band reaches 70% below and above its base: a base of 10 gives roughly 3 to 17.
   */
  private static final double PRICE_RATIO = 0.7D;

  private Activity activity;

  public CarPriceRange(Activity activity) {
    this.activity = activity;
  }

  /**
   * Shows a progress dialog, requests the series' car types and hands the response data to
   * computePriceRange. The dialog is dismissed on error or completion, and an error leaves
   * minPrice and maxPrice unchanged.
   */
  private void requestPrices(int seriesId) {

    ProgressDialogHelper.show(activity, "获取车系价格...");

    ApiRequests.getCarTypes("" + new BaseForm().addParam("seriesId", seriesId), new ResultCallback() {
      @Override public void onStart(int requestId, boolean fromCache) {

      }

      @Override
      public void onError(Throwable e, int requestId, boolean fromCache) {
        ProgressDialogHelper.dismiss();
      }

      @Override
      public void onCompleted(int requestId, boolean fromCache) {
        ProgressDialogHelper.dismiss();
      }

      @Override
      public void onNext(Object data, int requestId, boolean fromCache) {
        NetworkBean bean = AppUtils.parseNetworkBean(data);

        String types = bean.getData();

        computePriceRange(types);
      }
    });

  }

  /**
   * Empty or null data keeps the previous span. Otherwise the car types of all groups are pooled,
   * and the highest and lowest guide prices become maxPrice and minPrice; for example, guide
   * prices 12, 8 and 20 give a span of 8 to 20.
   */
  private void computePriceRange(String types) {

    if (!TextUtils.isEmpty(types)) {

      LinkedHashMap<String, List<CarTypeInfo>> carTypeMap = parseCarTypes(types);

      List<CarTypeInfo> carTypeInfos = new ArrayList<>();
      for (Map.Entry<String, List<CarTypeInfo>> entry : carTypeMap.entrySet()) {
        carTypeInfos.addAll(entry.getValue());
      }
      CarTypeInfo carTypeInfo = Collections.max(carTypeInfos, new Comparator<CarTypeInfo>() {
        @Override public int compare(CarTypeInfo t0, CarTypeInfo t1) {
          return t0.getGuidePrice() - t1.getGuidePrice() > 0 ? 1 : -1;
        }
      });

      CarTypeInfo carTypeInfo1 = Collections.min(carTypeInfos, new Comparator<CarTypeInfo>() {
        @Override public int compare(CarTypeInfo t0, CarTypeInfo t1) {
          return t0.getGuidePrice() - t1.getGuidePrice() > 0 ? 1 : -1;
        }
      });

      maxPrice = carTypeInfo.getGuidePrice();
      minPrice = carTypeInfo1.getGuidePrice();
    }
  }

  /**
   * Clears the entered price so checks fall back to the series span until setPriceInput is called
   * again; that span only updates when the asynchronous response arrives.
   */
  public void loadPrices(int seriesId) {
    priceInput = "";
    requestPrices(seriesId);
  }

  /**
   * just for check user input price into range
   * when user not input then check for carTypePrice
   */
  public boolean isPriceInRange(double price) {
    boolean isIn = true;
    // A value PriceFormatter.isNumeric accepts becomes the base of the band; otherwise the series
    // span is used.
    boolean isNumeric = PriceFormatter.isNumeric(priceInput);
    if (isNumeric) {
      double inputPrice = Double.parseDouble(priceInput);

      // Example: input 10 and price 20 give a band of about 3 to 17, so the result is false; the
      // bounds are kept for the text getters.
      lowerBound = inputPrice * (1 - PRICE_RATIO);
      upperBound = inputPrice * (1 + PRICE_RATIO);
      if (lowerBound > price) {
        isIn = false;
      } else if (upperBound < price) {
        isIn = false;
      }
    } else {
      // user not input then check for carTypePrice

      lowerBound = minPrice * (1 - PRICE_RATIO);
      // The low end scales the cheapest guide price and the high end the dearest: the defaults 2
      // and 1000 give about 0.6 to 1700.
      upperBound = maxPrice * (1 + PRICE_RATIO);

      // A zero bound only arises from a zero guide price; it then falls back to the initial 2 or
      // 1400.
      if (lowerBound == 0) {
        lowerBound = 2;
      }

      if (upperBound == 0) {
        upperBound = 1400;
      }

      if (lowerBound > price) {
        isIn = false;
      } else if (upperBound < price) {
        isIn = false;
      }
    }

    return isIn;
  }

  public void setPriceInput(String input) {
    this.priceInput = input;
  }

  /**
   * Formats the upper bound stored by the last isPriceInRange call rather than computing one
   * afresh.
   */
  public String getMaxPriceText() {
    return NumberUtils.formatTwoDecimals(upperBound);
  }

  public String getMinPriceText() {
    return NumberUtils.formatTwoDecimals(lowerBound);
  }

  public String getPriceInput() {
    return priceInput;
  }

  /**
   * setGuidePrice, isPriceReasonable, getMinPrice, getMaxPrice and requestPriceByBrand pass
   * straight through to the methods above with the same behaviour.
   */
  public void setGuidePrice(String input) {
    setPriceInput(input);
  }

  public boolean isPriceReasonable(double price) {
    return isPriceInRange(price);
  }

  public String getMinPrice() {
    return getMinPriceText();
  }

  public String getMaxPrice() {
    return getMaxPriceText();
  }

  public void requestPriceByBrand(int seriesId) {
    loadPrices(seriesId);
  }

  /**
   * Reads a JSON object whose keys each map to an array of car types; the LinkedHashMap keeps the
   * keys in document order.
   */
  public LinkedHashMap<String, List<CarTypeInfo>> parseCarTypes(String types) {
    Gson gson = new GsonBuilder().enableComplexMapKeySerialization()
        .create();

    TypeToken<LinkedHashMap<String, List<CarTypeInfo>>> typeToken =
        new TypeToken<LinkedHashMap<String, List<CarTypeInfo>>>() {
        };

    return gson.fromJson(types, typeToken.getType());
  }
}

/*
 * Loads the region list from the province.json asset on a background thread and hands three nested
 * name lists to a callback on the main thread. The asset is parsed with Gson into AreaInfo items
 * once and cached in a static field. Each call then flattens the cached tree of provinces, cities
 * and districts into parallel lists that share the same indexes.
 */
package com.cyravan.maiwo.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyravan.maiwo.App;
import com.cyravan.maiwo.bean.AreaInfo;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaLoader {

    /**
     * Parsed list shared by all calls. It is volatile so that a list set on one worker thread is
     * seen by the next call.
     */
    private volatile static List<AreaInfo> areas;

    /**
     * Each array element becomes an AreaInfo, and entries with any of the three listed codes are
     * left out. If parsing throws, the error is printed and the items collected so far are
     * returned, so bad or empty JSON gives a shorter or empty list, never null.
     */
    private static ArrayList<AreaInfo> parseAreas(String jsonData) {
        ArrayList<AreaInfo> areas = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(jsonData);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject itemJson = data.optJSONObject(i);
                AreaInfo areaInfo = gson.fromJson(itemJson.toString(), AreaInfo.class);
                if (!areaInfo.getCode().equals("810000") && !areaInfo.getCode().equals("820000") && !areaInfo.getCode()
                        .equals("710000")) {
                    areas.add(areaInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    public static void loadAreas(final AreaCallback callback) {
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The asset is read on every call, though it is parsed only while the cache is
                // empty.
                String json = readAsset(App.applicationContext, "province.json");
                if (null == areas) {
                    areas = parseAreas(json);
                }
                // Kept in step by index. For example, a province with 2 cities of 3 and 4
                // districts adds one name to provinces, a list of 2 names to cities, and a list of
                // two lists, of 3 and 4 names, to areaLists.
                List<List<String>> cities = new ArrayList<>();
                List<List<List<String>>> areaLists = new ArrayList<>();
                List<String> provinces = new ArrayList<>();
                for (int i = 0; i < areas.size(); i++) {
                    provinces.add(areas.get(i).getName());
                    List<String> city = new ArrayList<>();
                    List<List<String>> area = new ArrayList<>();
                    for (int ci = 0; ci < areas.get(i).getCityList().size(); ci++) {
                        city.add(areas.get(i).getCityList().get(ci).getName());
                        List<String> area1 = new ArrayList<>();
                        for (int ai = 0; ai < areas.get(i).getCityList().get(ci).getAreaList().size(); ai++) {
                            area1.add(areas.get(i).getCityList().get(ci).getAreaList().get(ai).getName());
                        }
                        area.add(area1);
                    }
                    cities.add(city);
                    areaLists.add(area);
                }
                // Posted to the main looper so the callback can update views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoaded(provinces, cities, areaLists);
                    }
                });
            }
        });
    }

    public interface AreaCallback {
        void onLoaded(List<String> provinceNames, List<List<String>> cityNames, List<List<List<String>>> districtNames);
    }

    /**
     * Lines are joined without line breaks, which leaves JSON unchanged. On an IOException the
     * text read so far is returned, possibly an empty string.
     */
    private static String readAsset(Context context, String assetName) {
        StringBuilder stringBuilder = new StringBuilder();
        try (InputStream inputStream = context.getAssets().open(assetName);
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}

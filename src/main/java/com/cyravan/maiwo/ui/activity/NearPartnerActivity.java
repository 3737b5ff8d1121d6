/*
 * Shows a map of cities, each holding a list of partner outlets, and switches between an overview
 * of the cities and one city's partners as the user zooms or taps. init builds the city list in
 * memory with setPartner, draws one marker per city through showPartners, and fits the camera to
 * them. The shared flag expanded, written only by showPartners, tells the camera listener and the
 * marker click handler which view is on the map, while selectedPartner holds the city last tapped.
 * Zooming to zoomMedium or below restores the overview; zooming past it shows the selected city's
 * partners or, failing that, the city a reverse-geocode of the camera target names. Tapping a
 * partner marker opens an info window that render fills from the partner's packed address string.
 */
package com.cyravan.maiwo.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.NearPartnerBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.ui.base.BaseActivity;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;

import java.util.ArrayList;

/**
 * Map screen that shows cities and the partners grouped under them. The city and partner data are
 * built in memory by setPartner. The activity is the map's info-window adapter and its marker and
 * info-window click listener.
 */
public class NearPartnerActivity extends BaseActivity implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {
    private String text;
    /**
     * Shown only while the city overview is on the map and hidden for a single city's partners;
     * showPartners sets its visibility on every redraw, so it always matches the view being drawn.
     */
    @BindView(R.id.ad)
    ImageView ad;
    /**
     * Tapping this image closes the screen; the listener is attached in initListeners.
     */
    @BindView(R.id.adBack)
    ImageView adBack;
    /**
     * Released in onDestroy only when non-null, together with partnerMarkerIcon below; the markers
     * drawn by showPartners build their own icon for each bean instead.
     */
    private BitmapDescriptor cityMarkerIcon;
    private BitmapDescriptor partnerMarkerIcon;
    /**
     * Assigned in initMap from the map view. configureMap, initUiSettings, initListeners and
     * zoomToPartners all dereference it, so initMap has to run before any of them or they fail
     * with a null pointer.
     */
    private AMap aMap;
    /**
     * The city bean whose marker was last tapped in the overview, read back from the marker's
     * attached object. The camera listener redraws its partners once the zoom passes zoomMedium
     * while the overview is up, and clears it when the zoom drops back to zoomMedium or below.
     */
    NearPartnerBean selectedPartner;
    /**
     * Needs the activity's lifecycle calls forwarded to it, which the lifecycle overrides below
     * do; its map is reached both through the cached aMap and through getMap() in the click and
     * drawing code.
     */
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Zoom floor applied in initMap, so the user cannot zoom out further than 4.5.
     */
    private float zoomLow = 4.5F;
    /**
     * The boundary between the two views: a camera zoom of 7.0 or less falls on the overview side,
     * and anything above it, even 7.01, falls on the single-city side.
     */
    private float zoomMedium = 7.0F;
    /**
     * Fixed zoom used when a tapped city has fewer than 5 partners, in place of fitting the camera
     * to their bounds.
     */
    private float zoomHigh = 12.0F;
    /**
     * The city list built by setPartner. Each element is a city bean whose getNearPartnerBeans
     * list holds its partners; showPartners draws the list for the overview, zoomToPartners fits
     * the opening camera to it, and the geocode callback searches it by city name.
     */
    private ArrayList<NearPartnerBean> strs = new ArrayList<>();
    /**
     * Starts as false. True while the city overview is on the map, false while one city's
     * partners are.
     */
    private boolean expanded = false;

    /**
     * Wires the back image, the marker and info-window click handlers, and the camera listener
     * that drives every switch between the overview and a single city. It reads aMap, so init
     * calls it only after initMap.
     */
    private void initListeners() {
        adBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending the activity leads to onDestroy, which releases the map view.
                finish();
            }
        });
        // Listen for marker clicks and info-window clicks.
        aMap.setOnMarkerClickListener((AMap.OnMarkerClickListener) this);
        // The info-window click handler registered here has an empty body, so within an info
        // window only the close button wired in render reacts.
        aMap.setOnInfoWindowClickListener((AMap.OnInfoWindowClickListener) this);
        // All view switching happens in onCameraChange, which the map calls repeatedly while the
        // camera moves, including the frames of the animated fits started by zoomToPartners;
        // onCameraChangeFinish does nothing.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Captured as a final local so the asynchronous geocode callback tests the zoom
                // the camera had when the request went out, not the zoom when the answer arrives.
                final float zoom = cameraPosition.zoom;
                // A new GeocodeSearch and listener are made on every camera change, so one pinch
                // or one animation can send many reverse-geocode requests, each with its own
                // callback.
                GeocodeSearch aGeocodeSearch = new GeocodeSearch(NearPartnerActivity.this);
                aGeocodeSearch
                        .setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                            @Override
                            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                            }

                            @Override
                            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                // The search is asynchronous, so this flag is read when the result
                                // arrives, after the zoom branch below has already run. Only the
                                // overview with all cities, zoomed in past zoomMedium, switches to
                                // one city's merchants here.
                                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                                        || regeocodeResult.getRegeocodeAddress() == null) {
                                    // A failed or empty lookup leaves the map exactly as it was.
                                    return;
                                }
                                // Example: from the overview at zoom 5 the user pinches to zoom 9
                                // over a city without tapping it. selectedPartner is null, so the
                                // synchronous branch below draws nothing; this callback then finds
                                // the city whose name matches and draws its partners, and
                                // showPartners sets expanded to false so answers from later frames
                                // are ignored.
                                if (expanded && zoom > zoomMedium) {
                                    for (NearPartnerBean partner : strs) {
                                        // The null check on aMap runs before any map call, so a
                                        // callback finding no map returns without touching it.
                                        if (aMap == null) {
                                            return;
                                        }
                                        // Match is exact string equality between getCityName and
                                        // the geocoder's city text, checked in the order
                                        // setPartner added the cities; the first match wins, and a
                                        // target outside every listed city draws nothing.
                                        if (partner.getCityName().equals(regeocodeResult.getRegeocodeAddress().getCity())) {
                                            // showPartners only adds markers, so the city markers
                                            // have to be removed first or both layers would be on
                                            // the map at once.
                                            aMap.clear(); // Clear the current merchant markers.
                                            showPartners(partner.getNearPartnerBeans(), false);
                                            return;
                                        }
                                    }


                                }
                            }
                        });
                // The request uses the camera's centre, so the city found is the one under the
                // middle of the screen; the query built next searches within 200 metres and
                // declares the point in AMap's own coordinate type, the same one camera positions
                // use.
                LatLonPoint aLatLonPoint = new LatLonPoint(cameraPosition.target.latitude,
                        cameraPosition.target.longitude);
                // Reverse-geocode the camera target to find the city it lies in.
                RegeocodeQuery query = new RegeocodeQuery(aLatLonPoint, 200, "autonavi");
                // getFromLocationAsyn returns at once, so the zoom branch below runs before any
                // answer; when that branch has already switched to a city's partners, expanded is
                // false by the time the answer comes and the callback does nothing.
                aGeocodeSearch.getFromLocationAsyn(query);
                // expanded is true only while the city overview is shown. At or below zoomMedium
                // the overview is restored and the selection is dropped. Above it, the selected
                // city's merchants are shown again.
                if (cameraPosition.zoom <= zoomMedium && !expanded) {

                    // Example: viewing one city's partners (expanded false) and pinching out to
                    // zoom 6.5 lands here. The map is cleared, the selection dropped and all 25
                    // city markers return with expanded set to true, so further zoom-out frames
                    // match neither branch.
                    aMap.clear(); // Clear the current merchant markers.
                    // With the selection dropped, a later zoom-in past zoomMedium reaches a city's
                    // partners only through the geocode callback, not through the city tapped
                    // earlier.
                    selectedPartner = null;
                    showPartners(strs, true);// Display all merchants.
                } else if (cameraPosition.zoom > zoomMedium && expanded) {
                    // Example: tapping the bj city marker clears the map and animates toward its
                    // partners; once a frame reports a zoom above 7.0 while expanded is still
                    // true, this draws bj's 24 partner markers and showPartners sets expanded
                    // false, so later frames fall through. With no selection, nothing happens here
                    // and the geocode answer decides.
                    if (selectedPartner != null && selectedPartner.getNearPartnerBeans() != null) {
                        aMap.clear(); // Clear the current merchant markers.
                        showPartners(selectedPartner.getNearPartnerBeans(), false);
                    }
                }
            }
        });
    }

    /**
     * Configure the map UI.
     */
    public void initUiSettings(UiSettings aUiSettings) {
        // The my-location button is enabled here and disabled again a few calls later; the later
        // call wins, so no such button is shown.
        aUiSettings.setMyLocationButtonEnabled(true);
        // Zoom buttons are shown; zooming through them reaches the same camera listener as
        // pinching.
        aUiSettings.setZoomControlsEnabled(true);
        // Rotation and tilt gestures are off, keeping the map flat and north-up.
        aUiSettings.setRotateGesturesEnabled(false);
        aUiSettings.setMyLocationButtonEnabled(false);
        aUiSettings.setTiltGesturesEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init dereferences mMapView and ad straight away, so both must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // Marker icon bitmaps are released only if they were ever set, then the map view is told
        // to tear down, since MapView depends on its host forwarding onDestroy.
        super.onDestroy();
        // Cleanup
        if (cityMarkerIcon != null) {
            cityMarkerIcon.recycle();
        }
        if (partnerMarkerIcon != null) {
            partnerMarkerIcon.recycle();
        }

        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    /**
     * In the overview a tap selects that city and starts the camera move toward its partners; the
     * partner markers themselves are drawn afterwards by the camera listener once the zoom passes
     * zoomMedium. In the single-city view a tap opens the marker's info window, built by
     * getInfoWindow. Returning true reports the click as handled, so the map skips its own default
     * marker behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            if (expanded) {
                // The marker's attached object is the bean showPartners stored with setObject; in
                // the overview that is a city bean carrying its partner list.
                selectedPartner = (NearPartnerBean) marker.getObject();
                // The city markers vanish at once and nothing is drawn again until the resulting
                // camera change reports a zoom above zoomMedium, so the map is briefly empty.
                mMapView.getMap().clear();
                // A city with fewer than 5 merchants is shown at zoomHigh, centred on the tapped
                // marker. Larger cities are fitted to the bounds of all their merchants.
                if (selectedPartner.getNearPartnerBeans().size() < 5) {
                    // Example: the xa city holds 1 partner and gy holds 2, so both land here,
                    // while cc holds exactly 5 and takes the bounds branch. Both moves are
                    // immediate, zoom first and centre second, and since 12 is above zoomMedium
                    // the camera listener then draws the partners around the tapped city marker.
                    mMapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(zoomHigh));
                    mMapView.getMap().moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
                } else {
                    // The animated fit passes through intermediate zoom levels, and the partners
                    // appear on the first frame whose zoom exceeds zoomMedium.
                    zoomToPartners(selectedPartner.getNearPartnerBeans());
                }

            } else {
                // Reached only in the single-city view, where markers carry partner beans for
                // render to read.
                marker.showInfoWindow();
            }
        } catch (Exception e) {

        }
        // An exception from the cast, a null list or a camera call is swallowed above, and the
        // click is still reported as handled.
        return true;
    }


    /**
     * The map view must receive the activity's pause; the call is skipped when mMapView is null.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }


    /**
     * The map view must receive the activity's resume; the call is skipped when mMapView is null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    /**
     * The map's saved state goes into the same bundle that onCreate later hands through init to
     * initMap, which passes it back to mMapView.onCreate when the activity is re-created.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Let the map save its state.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Names the layout holding the map view, the ad image and the back image bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_partner_activity;
    }

    @Override
    protected void handleEvent(EventInfo event) {
    }

    /**
     * A fresh view is inflated for every info window opened and filled by render. Because this
     * returns a view, the map uses it as the whole window, and getInfoContents, which returns
     * null, plays no part.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_window_info_layout, null);

        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Populate the custom info window.
     */
    public void render(final Marker marker, View view) {
        // Expects the marker's object to be a partner bean whose getAddress packs address, phone
        // and image URL separated by &&, the same shape as the detail strings setPartner passes
        // in. Example: "Sample Road 005&&10000000005&&无" gives the address "Sample Road 005", the
        // phone "10000000005" shown after the phone label, and "无" handed unchanged to the image
        // loader as the URL. Any exception is swallowed, and the view goes back with only the
        // fields set before the failure.
        try {

            NearPartnerBean partnerBean = (NearPartnerBean) marker.getObject();
            // String.split takes a regex, but && has no special meaning there, so it splits
            // literally; trailing empty parts are dropped, so "a&&b&&" yields two parts and
            // reading the third throws.
            String detail[] = partnerBean.getAddress().split("&&");
            TextView textView = (TextView) view.findViewById(R.id.partnerCompanyName);
            TextView address = (TextView) view.findViewById(R.id.partnerCompanyAddress);
            TextView phone = (TextView) view.findViewById(R.id.partnerCompanyPhone);
            ImageView companyImage = (ImageView) view.findViewById(R.id.partnerCompanyImage);
            // The name comes from the bean itself, not from the packed string.
            textView.setText(partnerBean.getPartnerCompanyName());
            address.setText(detail[0]);
            // The phone label is prefixed to the second field; when that field is 无, as for one zz
            // entry, the window shows the label followed by 无.
            phone.setText("电话：" + detail[1]);
            // The third field is loaded into the company image with the default partner icon as
            // placeholder.
            ImageLoader.loadUrlWithPlaceholderNoCrop(NearPartnerActivity.this, companyImage, detail[2], R.drawable.icon_partner_default);
            // The close button in the custom layout hides this marker's window; the listener
            // captures the marker, which is why the parameter is final.
            view.findViewById(R.id.windowInfoClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marker.hideInfoWindow();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Passes the saved state to MapView.onCreate before anything else touches the map, caches the
     * AMap instance, turns off the my-location layer, applies the 4.5 zoom floor and installs this
     * activity as the info-window adapter.
     */
    private void initMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        // aMap has to be set here before configureMap, initUiSettings and initListeners run.
        aMap = mMapView.getMap();
        aMap.setMyLocationEnabled(false);
        aMap.setMinZoomLevel(zoomLow);
        aMap.setInfoWindowAdapter((AMap.InfoWindowAdapter) this);
    }

    /**
     * Order matters: initMap sets aMap for the three calls that follow, the listeners are attached
     * before any marker exists, and setPartner fills strs before showPartners draws it and
     * zoomToPartners fits the camera to the same 25 cities.
     */
    private void init(@Nullable Bundle savedInstanceState) {
        initMap(savedInstanceState);
        configureMap(aMap);
        initUiSettings(aMap.getUiSettings());
        initListeners();
        // isSH true marks this as the overview, so expanded starts the session as true and the ad
        // image shows.
        showPartners(setPartner(), true);
        // The fit is animated, so the camera listener already runs during the opening move, with
        // expanded true from the previous line and no selection yet.
        zoomToPartners(strs);
    }

    /**
     * Draws one marker per bean and records which view is up: isSH true means the list is the city
     * overview, false means one city's partners. It only adds markers, so callers clear the map
     * first, except init, which draws onto a new map. Each bean is attached to its marker with
     * setObject so the click handler and render can read it back.
     */
    private void showPartners(ArrayList<NearPartnerBean> data, boolean isSH) {
        // expanded is written nowhere else, so every switch between the two views passes through
        // this method.
        expanded = isSH;
        ad.setVisibility(isSH ? View.VISIBLE : View.GONE);
        for (NearPartnerBean nearPartnerBean : data) {

            // Each marker gets its own inflated custom_marker_layout, labelled with the bean's
            // getCityName whether the bean is a city or a partner.
            View markerView = View.inflate(NearPartnerActivity.this, R.layout.custom_marker_layout, null);
            TextView markerTextView = (TextView) markerView.findViewById(R.id.title);
            markerTextView.setText(nearPartnerBean.getCityName());
            // fromView renders the inflated view into a bitmap, one per bean; for the cd city's 71
            // partners that is 71 inflations and 71 bitmaps in one call.
            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);

            // The marker sits at the bean's own coordinates: a city bean's given point in the
            // overview, each partner's parsed point in the single-city view.
            LatLng latLng = new LatLng(nearPartnerBean.getLatitude(), nearPartnerBean.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            // Title and snippet both carry getCityName; the custom info window reads the bean
            // through render instead, so they are not shown there.
            markerOptions.position(latLng).snippet(nearPartnerBean.getCityName()).title(nearPartnerBean.getCityName()).icon(markerIcon);
            // The marker is added through mMapView.getMap() rather than aMap, and the bean stored
            // on it is what onMarkerClick and render cast back.
            mMapView.getMap().addMarker(markerOptions).setObject(nearPartnerBean);
        }
    }

    /**
     * Parses both coordinate strings with Double.parseDouble, so "39.9399800000" becomes 39.93998,
     * and appends a new partner bean to the list the city bean returns. A malformed number throws
     * NumberFormatException, which nothing here catches, so it would abort setPartner and with it
     * init. No duplicate check is made: an entry listed twice yields two markers at one point.
     */
    private void addPartner(NearPartnerBean partners, String companyName, String la, String lo, String detail) {
        partners.getNearPartnerBeans().add(new NearPartnerBean(companyName, Double.parseDouble(la), Double.parseDouble(lo), detail));
    }

    /**
     * Builds the smallest latitude and longitude box holding every bean and animates the camera
     * onto it with 32 dp of padding, converted to pixels for the screen density. Example: for the
     * jn city the latitudes run from 36.26843 to 37.31883 and the longitudes from 116.44107 to
     * 117.50078, a box of about 1.05 by 1.06 degrees. One far-off entry widens the whole view.
     * Every call here passes a non-empty list: the 25 cities, or a city with at least 5 partners.
     */
    private void zoomToPartners(ArrayList<NearPartnerBean> data) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (NearPartnerBean nearPartnerBean : data) {
            boundsBuilder.include(new LatLng(nearPartnerBean.getLatitude(), nearPartnerBean.getLongitude()));
        }
        LatLngBounds bounds = boundsBuilder.build();
        // animateCamera moves in steps, so onCameraChange sees a series of zoom values on the way
        // and may switch views partway through the fit.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(NearPartnerActivity.this, 32.0F)));
    }

    private void configureMap(AMap aMap) {
        // The base map's text labels are hidden, so the marker icons carry the only names on the
        // map.
        aMap.showMapText(false);
    }

    /**
     * Rebuilds the list of cities, each holding its nearby partners.
     * The last argument of each partner is "address&&phone&&image URL", with "无" for a missing value.
     */
    private ArrayList<NearPartnerBean> setPartner() {
        // Clearing first lets a second call rebuild the same 25 cities instead of appending
        // copies; the list returned is strs itself, the very object init then passes to
        // zoomToPartners.
        strs.clear();
        // Each city bean takes a name, a second label and the point its overview marker is drawn
        // at; whatever getCityName returns for it must equal the city text of a reverse-geocode
        // result, or the zoom-in lookup never finds it.
        NearPartnerBean bj = new NearPartnerBean("北京市", "北京站", 39.90469, 116.40717);
        // bj receives 24 entries, well over 5, so a tap on it fits bounds, here from latitude
        // 39.57145 to 40.20981 and longitude 115.71012 to 117.14396, rather than jumping to
        // zoomHigh.
        addPartner(bj, "Dealer 001", "39.9399800000", "116.2400000000", "Sample Road 001&&10000000001&&http://images.example/upload/mentou_path/1473065743372.jpg");
        addPartner(bj, "Dealer 002", "39.8561900000", "116.3101900000", "Sample Road 002&&10000000002&&http://images.example/upload/mentou_path/1477880538084.jpg");
        addPartner(bj, "Dealer 002", "39.8561900000", "116.3101900000", "Sample Road 002&&10000000002&&http://images.example/upload/mentou_path/1477880538084.jpg");
        addPartner(bj, "Dealer 004", "40.0881300000", "116.4163900000", "Sample Road 004&&10000000004&&http://images.example/upload/mentou_path/1473728894186.jpg");
        addPartner(bj, "Dealer 005", "39.7761670000", "116.3499500000", "Sample Road 005&&10000000005&&无");
        addPartner(bj, "Dealer 006", "40.0734300000", "116.4108400000", "Sample Road 006&&10000000006&&http://images.example/upload/mentou_path/1473638929984.jpg");
        addPartner(bj, "Dealer 007", "40.0931500000", "116.4150100000", "Sample Road 007&&10000000007&&无");
        addPartner(bj, "Dealer 008", "40.0931500000", "116.4150100000", "Sample Road 008&&10000000008&&http://images.example/upload/mentou_path/1480314778831.jpg");
        addPartner(bj, "Dealer 009", "40.0944500000", "116.4180400000", "Sample Road 009&&10000000009&&无");
        addPartner(bj, "Dealer 010", "40.0931500000", "116.4150100000", "Sample Road 010&&10000000010&&http://images.example/upload/mentou_path/1510386986014.jpg");
        addPartner(bj, "Dealer 011", "40.0712000000", "116.4080900000", "Sample Road 011&&10000000011&&无");
        addPartner(bj, "Dealer 012", "39.5714500000", "115.7101200000", "Sample Road 012&&10000000012&&http://images.example/upload/mentou_path/1484893357203.jpg");
        addPartner(bj, "Dealer 013", "40.0944500000", "116.4180400000", "Sample Road 013&&10000000009&&http://images.example/upload/mentou_path/1489116990792.jpg");
        addPartner(bj, "Dealer 014", "39.8415500000", "116.2981400000", "Sample Road 014&&10000000014&&无");
        addPartner(bj, "Dealer 015", "39.8317000000", "116.4278400000", "Sample Road 015&&10000000015&&http://images.example/upload/mentou_path/1489643967082.jpg");
        addPartner(bj, "Dealer 016", "39.8885000000", "116.6681100000", "Sample Road 016&&10000000016&&无");
        addPartner(bj, "Dealer 017", "39.7338200000", "116.5563700000", "Sample Road 017&&10000000017&&无");
        addPartner(bj, "Dealer 018", "39.8689900000", "116.5483600000", "Sample Road 018&&10000000018&&http://images.example/upload/mentou_path/1494316426686.jpg");
        addPartner(bj, "Dealer 019", "40.0816200000", "116.3435200000", "Sample Road 019&&10000000019&&http://images.example/upload/mentou_path/1494817416857.jpg");
        addPartner(bj, "Dealer 020", "40.0658200000", "116.4096000000", "Sample Road 020&&10000000020&&无");
        addPartner(bj, "Dealer 021", "40.1453400000", "117.0421400000", "Sample Road 021&&10000000021&&无");
        addPartner(bj, "Dealer 022", "40.0579600000", "116.3226100000", "Sample Road 022&&10000000022&&http://images.example/upload/mentou_path/1510386811194.jpg");
        addPartner(bj, "Dealer 023", "40.2098100000", "117.1439600000", "Sample Road 023&&10000000023&&无");
        addPartner(bj, "Dealer 024", "40.0769500000", "116.4095600000", "Sample Road 024&&10000000024&&无");
        // A city joins strs only after its partners are added; the order of these adds is the
        // order the geocode callback tries names in, and bj is tried first.
        strs.add(bj);
        // cc ends with exactly 5 partners; the click handler tests for fewer than 5, so a tap on
        // cc fits bounds instead of using zoomHigh.
        NearPartnerBean cc = new NearPartnerBean("长春市", "长春站", 43.81602, 125.32357);
        addPartner(cc, "Dealer 025", "43.8281500000", "125.3217100000", "Sample Road 025&&10000000025&&http://images.example/upload/mentou_path/1505289570648.jpg");
        addPartner(cc, "Dealer 026", "43.8718600000", "125.2419400000", "Sample Road 026&&10000000026&&http://images.example/upload/mentou_path/1513129026417.jpg");
        addPartner(cc, "Dealer 027", "43.8838900000", "125.2811800000", "Sample Road 027&&10000000027&&http://images.example/upload/mentou_path/1513736771612.jpg");
        addPartner(cc, "Dealer 028", "43.8733700000", "125.2760200000", "Sample Road 028&&10000000028&&无");
        addPartner(cc, "Dealer 029", "43.8666000000", "126.5631200000", "Sample Road 029&&10000000029&&无");
        strs.add(cc);
        // sy has 10 partners, so a tap on it also fits bounds.
        NearPartnerBean sy = new NearPartnerBean("沈阳市", "沈阳站", 41.67718, 123.4631);
        addPartner(sy, "Dealer 030", "41.8139000000", "123.3592300000", "Sample Road 030&&10000000030&&http://images.example/upload/mentou_path/1477362603582.jpg");
        addPartner(sy, "Dealer 031", "41.4961000000", "122.7255600000", "Sample Road 031&&10000000031&&http://images.example/upload/mentou_path/1477362667649.jpg");
        addPartner(sy, "Dealer 032", "42.4963900000", "123.4450006485", "Sample Road 032&&10000000032&&http://images.example/upload/mentou_path/1477362628651.jpg");
        addPartner(sy, "Dealer 033", "42.5013900000", "123.4274800000", "Sample Road 033&&10000000033&&http://images.example/upload/mentou_path/1514427818849.jpg");
        addPartner(sy, "Dealer 034", "41.8007200000", "123.3913800000", "Sample Road 034&&10000000034&&无");
        addPartner(sy, "Dealer 035", "41.8741400000", "123.4111700000", "Sample Road 035&&10000000035&&无");
        addPartner(sy, "Dealer 036", "41.8007200000", "123.3913800000", "Sample Road 034&&10000000036&&无");
        addPartner(sy, "Dealer 037", "41.6647200000", "123.3443200000", "Sample Road 037&&10000000037&&无");
        addPartner(sy, "Dealer 038", "42.0066400000", "122.8318500000", "Sample Road 038&&10000000038&&http://images.example/upload/mentou_path/1479700071180.jpg");
        addPartner(sy, "Dealer 039", "41.7996800000", "123.3792300000", "Sample Road 039&&10000000039&&无");
        strs.add(sy);
        // dl gets 41 partners, whose bounds run from latitude 38.82027 to 39.92608 and longitude
        // 121.25175 to 123.25507, a span of about two degrees east to west.
        NearPartnerBean dl = new NearPartnerBean("大连市", "大连站", 38.91369, 121.61476);
        addPartner(dl, "Dealer 040", "39.6364200000", "121.9226600000", "Sample Road 040&&10000000040&&http://images.example/upload/mentou_path/1513238216858.jpg");
        addPartner(dl, "Dealer 041", "38.9973500000", "121.5623000000", "Sample Road 041&&10000000041&&http://images.example/upload/mentou_path/1513562741282.jpg");
        addPartner(dl, "Dealer 042", "38.8897300000", "121.5909500000", "Sample Road 042&&10000000042&&http://images.example/upload/mentou_path/1502414251954.jpg");
        addPartner(dl, "Dealer 043", "39.7682100000", "122.4674300000", "Sample Road 043&&10000000043&&http://images.example/upload/mentou_path/1484290651399.jpg");
        addPartner(dl, "Dealer 044", "39.0310800000", "121.6309700000", "Sample Road 044&&10000000044&&无");
        addPartner(dl, "Dealer 045", "39.1147500000", "121.7253800000", "Sample Road 045&&10000000045&&无");
        addPartner(dl, "Dealer 046", "39.0583300000", "121.8775700000", "Sample Road 046&&10000000046&&无");
        addPartner(dl, "Dealer 047", "39.5613900000", "121.9185300000", "Sample Road 047&&10000000047&&http://images.example/upload/mentou_path/1472782979376.jpg");
        addPartner(dl, "Dealer 048", "39.0144100000", "121.6106600000", "Sample Road 048&&10000000048&&http://images.example/upload/mentou_path/1472782964940.jpg");
        addPartner(dl, "Dealer 049", "38.8202700000", "121.2707700000", "Sample Road 049&&10000000049&&http://images.example/upload/mentou_path/1475044504365.jpg");
        addPartner(dl, "Dealer 050", "38.8473500000", "121.2517500000", "Sample Road 050&&10000000050&&无");
        addPartner(dl, "Dealer 051", "39.8292200000", "123.2550700000", "Sample Road 051&&10000000051&&无");
        addPartner(dl, "Dealer 052", "38.9985300000", "121.5615300000", "Sample Road 052&&10000000041&&http://images.example/upload/mentou_path/1487840750242.jpg");
        addPartner(dl, "Dealer 053", "39.5180300000", "122.4801400000", "Sample Road 053&&10000000053&&无");
        addPartner(dl, "Dealer 054", "39.6905500000", "122.9783100000", "Sample Road 054&&10000000054&&无");
        addPartner(dl, "Dealer 055", "39.0865600000", "121.7144500000", "Sample Road 055&&10000000055&&无");
        addPartner(dl, "Dealer 056", "39.0223600000", "121.5902900000", "Sample Road 056&&10000000056&&无");
        addPartner(dl, "Dealer 057", "38.8881400000", "121.6295900000", "Sample Road 057&&10000000057&&无");
        addPartner(dl, "Dealer 058", "39.0426370000", "121.8382490000", "Sample Road 058&&10000000058&&无");
        addPartner(dl, "Dealer 059", "39.4767000000", "121.7553100000", "Sample Road 059&&10000000059&&无");
        addPartner(dl, "Dealer 060", "39.0636800000", "121.8108800000", "Sample Road 060&&10000000060&&http://images.example/upload/mentou_path/1489476435677.jpg");
        addPartner(dl, "Dealer 061", "38.9217500000", "121.6390700000", "Sample Road 061&&10000000061&&无");
        addPartner(dl, "Dealer 062", "38.9637300000", "121.5689300000", "Sample Road 062&&10000000062&&无");
        addPartner(dl, "Dealer 063", "39.5573000000", "122.5972200000", "Sample Road 063&&10000000063&&无");
        addPartner(dl, "Dealer 064", "39.7083500000", "122.9450900000", "Sample Road 064&&10000000064&&http://images.example/upload/mentou_path/1473755492779.jpg");
        addPartner(dl, "Dealer 065", "39.4111200000", "121.9746600000", "Sample Road 065&&10000000065&&无");
        addPartner(dl, "Dealer 066", "39.6726300000", "122.9682100000", "Sample Road 066&&10000000066&&无");
        addPartner(dl, "Dealer 067", "39.0552700000", "121.7760900000", "Sample Road 067&&10000000067&&http://images.example/upload/mentou_path/1514280640216.jpg");
        addPartner(dl, "Dealer 068", "39.7074800000", "122.9601300000", "Sample Road 068&&10000000068&&无");
        addPartner(dl, "Dealer 069", "39.7032700000", "122.9596800000", "Sample Road 069&&10000000069&&无");
        addPartner(dl, "Dealer 070", "38.9214400000", "121.6130800000", "Sample Road 070&&10000000070&&无");
        addPartner(dl, "Dealer 071", "38.9985500000", "121.5620200000", "Sample Road 071&&10000000071&&无");
        addPartner(dl, "Dealer 072", "39.9260800000", "122.4830700000", "Sample Road 072&&10000000072&&http://images.example/upload/mentou_path/1482996756725.jpg");
        addPartner(dl, "Dealer 073", "39.5808600000", "121.9347200000", "Sample Road 073&&10000000073&&无");
        addPartner(dl, "Dealer 074", "39.3947700000", "121.9705600000", "Sample Road 074&&10000000074&&http://images.example/upload/mentou_path/1507530915693.jpg");
        addPartner(dl, "Dealer 075", "39.0572400000", "121.7758900000", "Sample Road 075&&10000000075&&无");
        addPartner(dl, "Dealer 076", "39.3943100000", "122.3396900000", "Sample Road 076&&10000000076&&http://images.example/upload/mentou_path/1474855803821.jpg");
        addPartner(dl, "Dealer 077", "39.3912900000", "121.9588500000", "Sample Road 077&&10000000077&&无");
        addPartner(dl, "Dealer 078", "38.9981200000", "121.5609700000", "Sample Road 078&&10000000078&&无");
        addPartner(dl, "Dealer 079", "39.7682100000", "122.4674300000", "Sample Road 079&&10000000079&&无");
        addPartner(dl, "Dealer 080", "38.9063900000", "121.5773500000", "Sample Road 080&&10000000080&&无");
        strs.add(dl);
        // jn has 14 partners; its bounds are the worked example on zoomToPartners.
        NearPartnerBean jn = new NearPartnerBean("济南市", "济南站", 36.55358, 116.75199);
        addPartner(jn, "Dealer 081", "36.2684300000", "116.4410700000", "Sample Road 081&&10000000081&&无");
        addPartner(jn, "Dealer 082", "36.6870200000", "117.1230000000", "Sample Road 082&&10000000082&&http://images.example/upload/mentou_path/1479968266514.jpg");
        addPartner(jn, "Dealer 083", "36.6960700000", "117.0827300000", "Sample Road 083&&10000000083&&无");
        addPartner(jn, "Dealer 084", "36.6775100000", "116.9978700000", "Sample Road 084&&10000000084&&无");
        addPartner(jn, "Dealer 085", "36.6834400000", "116.9355200000", "Sample Road 085&&10000000085&&http://images.example/upload/mentou_path/1473332957188.JPG");
        addPartner(jn, "Dealer 086", "36.6699200000", "117.1757000000", "Sample Road 086&&10000000086&&无");
        addPartner(jn, "Dealer 087", "36.2715700000", "116.4464300000", "Sample Road 087&&10000000087&&无");
        addPartner(jn, "Dealer 088", "36.7282900000", "117.5007800000", "Sample Road 088&&10000000088&&无");
        addPartner(jn, "Dealer 089", "36.6832100000", "116.9799400000", "Sample Road 089&&10000000089&&无");
        addPartner(jn, "Dealer 090", "37.3188300000", "117.1545000000", "Sample Road 090&&10000000090&&http://images.example/upload/mentou_path/1494308358472.jpg");
        addPartner(jn, "Dealer 091", "36.5607500000", "116.7611100000", "Sample Road 091&&10000000091&&http://images.example/upload/mentou_path/1494491130405.jpg");
        addPartner(jn, "Dealer 092", "36.7211200000", "117.1927500000", "Sample Road 092&&10000000092&&无");
        addPartner(jn, "Dealer 093", "36.7174900000", "117.1016900000", "Sample Road 093&&10000000093&&无");
        addPartner(jn, "Dealer 094", "36.6264800000", "116.9966800000", "Sample Road 094&&10000000094&&无");
        strs.add(jn);
        // qd has 29 partners, the second-largest list after cd.
        NearPartnerBean qd = new NearPartnerBean("青岛市", "青岛站", 36.06623, 120.38299);
        addPartner(qd, "Dealer 095", "36.3620600000", "120.4399300000", "Sample Road 095&&10000000095&&http://images.example/upload/mentou_path/1489383821433.jpg");
        addPartner(qd, "Dealer 096", "36.2671800000", "120.0034900000", "Sample Road 096&&10000000096&&http://images.example/upload/mentou_path/1505266602145.JPG");
        addPartner(qd, "Dealer 097", "36.1076000000", "120.3713400000", "Sample Road 097&&10000000097&&http://images.example/upload/mentou_path/1509089252530.png");
        addPartner(qd, "Dealer 098", "36.1307900000", "120.3871700000", "Sample Road 098&&10000000098&&无");
        addPartner(qd, "Dealer 099", "36.3501300000", "120.4365100000", "Sample Road 099&&10000000099&&http://images.example/upload/mentou_path/1489383679094.jpg");
        addPartner(qd, "Dealer 100", "36.2893500000", "120.4063700000", "Sample Road 100&&10000000100&&无");
        addPartner(qd, "Dealer 101", "35.8616190000", "120.0100640000", "Sample Road 101&&10000000101&&http://images.example/upload/mentou_path/1484549347055.jpg");
        addPartner(qd, "Dealer 102", "36.7850000000", "119.9908000000", "Sample Road 102&&10000000102&&http://images.example/upload/mentou_path/1480392854591.JPG");
        addPartner(qd, "Dealer 103", "36.8582100000", "120.5139900000", "Sample Road 103&&10000000103&&http://images.example/upload/mentou_path/1479026180281.JPG");
        addPartner(qd, "Dealer 104", "36.0590000000", "120.3681600000", "Sample Road 104&&10000000104&&无");
        addPartner(qd, "Dealer 105", "36.0940300000", "120.3677000000", "Sample Road 105&&10000000105&&无");
        addPartner(qd, "Dealer 106", "36.2737900000", "120.2764300000", "Sample Road 106&&10000000106&&无");
        addPartner(qd, "Dealer 107", "35.8807000000", "119.9707400000", "Sample Road 107&&10000000107&&无");
        addPartner(qd, "Dealer 108", "35.9871900000", "120.1820900000", "Sample Road 108&&10000000108&&无");
        addPartner(qd, "Dealer 109", "36.7680400000", "120.0043600000", "Sample Road 109&&10000000109&&无");
        addPartner(qd, "Dealer 110", "36.2622800000", "120.4194700000", "Sample Road 110&&10000000110&&无");
        addPartner(qd, "Dealer 111", "36.1200300000", "120.3550200000", "Sample Road 111&&10000000111&&无");
        addPartner(qd, "Dealer 112", "35.8514500000", "119.9949400000", "Sample Road 112&&10000000112&&http://images.example/upload/mentou_path/1489049144067.jpg");
        addPartner(qd, "Dealer 113", "36.3308100000", "120.4302800000", "Sample Road 113&&10000000113&&http://images.example/upload/mentou_path/1513664310853.png");
        addPartner(qd, "Dealer 114", "35.8534500000", "120.0008200000", "Sample Road 114&&10000000114&&无");
        addPartner(qd, "Dealer 115", "36.2461900000", "120.4285700000", "Sample Road 115&&10000000115&&无");
        addPartner(qd, "Dealer 116", "36.2425300000", "120.3552000000", "Sample Road 116&&10000000116&&无");
        addPartner(qd, "Dealer 117", "35.8811260000", "119.9915230000", "Sample Road 117&&10000000117&&无");
        addPartner(qd, "Dealer 118", "36.0932300000", "120.3726700000", "Sample Road 118&&10000000118&&无");
        addPartner(qd, "Dealer 119", "36.8642500000", "120.5029200000", "Sample Road 119&&10000000119&&无");
        addPartner(qd, "Dealer 120", "35.8456200000", "119.9790800000", "Sample Road 120&&10000000120&&http://images.example/upload/mentou_path/1490341127107.JPG");
        addPartner(qd, "Dealer 121", "36.9094700000", "120.5253000000", "Sample Road 121&&10000000121&&http://images.example/upload/mentou_path/1491788246266.JPG");
        addPartner(qd, "Dealer 122", "36.2829500000", "119.9685500000", "Sample Road 122&&10000000122&&无");
        addPartner(qd, "Dealer 123", "36.3308700000", "120.4302800000", "Sample Road 123&&10000000123&&http://images.example/upload/mentou_path/1492131734714.JPG");
        strs.add(qd);
        // linyi has 10 partners, so a tap fits bounds.
        NearPartnerBean linyi = new NearPartnerBean("临沂市", "临沂站", 35.10465, 118.35646);
        addPartner(linyi, "Dealer 124", "35.5522500000", "118.4453400000", "Sample Road 124&&10000000124&&http://images.example/upload/mentou_path/1508899316701.jpg");
        addPartner(linyi, "Dealer 125", "35.1697700000", "118.8266400000", "Sample Road 125&&10000000125&&http://images.example/upload/mentou_path/1508380991462.jpg");
        addPartner(linyi, "Dealer 126", "35.0282300000", "118.3087800000", "Sample Road 126&&10000000126&&http://images.example/upload/mentou_path/1510645573273.jpg");
        addPartner(linyi, "Dealer 127", "35.6986700000", "117.9412500000", "Sample Road 127&&10000000127&&http://images.example/upload/mentou_path/1479370717429.jpg");
        addPartner(linyi, "Dealer 128", "34.8472400000", "118.0325100000", "Sample Road 128&&10000000128&&http://images.example/upload/mentou_path/1491029616057.jpg");
        addPartner(linyi, "Dealer 129", "35.0300400000", "118.3045300000", "Sample Road 129&&10000000129&&http://images.example/upload/mentou_path/1500349756472.jpg");
        addPartner(linyi, "Sample Village 130", "35.2033900000", "118.1347400000", "Sample Village 130&&10000000130&&http://images.example/upload/mentou_path/1481697224375.jpg");
        addPartner(linyi, "Dealer 131", "35.0630600000", "118.6441100000", "Sample Road 131&&10000000131&&http://images.example/upload/mentou_path/1489647640981.jpg");
        addPartner(linyi, "Dealer 132", "35.4725600000", "117.6434000000", "Sample Road 132&&10000000132&&http://images.example/upload/mentou_path/1473045381484.jpg");
        addPartner(linyi, "Dealer 133", "35.8220600000", "118.6139300000", "Sample Road 133&&10000000133&&http://images.example/upload/mentou_path/1514364451564.jpg");
        strs.add(linyi);
        // zz has 16 partners.
        NearPartnerBean zz = new NearPartnerBean("郑州市", "郑州站", 34.74725, 113.62493);
        addPartner(zz, "Dealer 134", "34.7777200000", "113.4024200000", "Dealer 149&&10000000134&&http://images.example/upload/mentou_path/1510046540043.jpg");
        addPartner(zz, "Dealer 135", "34.7199200000", "114.0354500000", "Sample Road 135&&10000000135&&http://images.example/upload/mentou_path/1503995971479.jpg");
        addPartner(zz, "Dealer 136", "34.8106900000", "113.6479600000", "Sample Road 136&&10000000136&&http://images.example/upload/mentou_path/1504685643334.jpg");
        addPartner(zz, "Dealer 137", "34.8342800000", "113.6899400000", "Sample Road 137&&10000000137&&http://images.example/upload/mentou_path/1505264906906.jpg");
        addPartner(zz, "Dealer 138", "34.8645700000", "113.6746700000", "Sample Road 138&&10000000138&&http://images.example/upload/mentou_path/1504685593007.jpg");
        addPartner(zz, "Dealer 139", "34.4531870000", "113.0973440000", "Sample Road 139&&10000000139&&http://images.example/upload/mentou_path/1473162831571.jpg");
        addPartner(zz, "Dealer 140", "34.7558200000", "112.9947100000", "Sample Road 140&&10000000140&&http://images.example/upload/mentou_path/1503891394935.jpg");
        addPartner(zz, "Dealer 141", "34.8195700000", "113.6980600000", "Sample Road 141&&10000000141&&http://images.example/upload/mentou_path/1480987761235.jpg");
        addPartner(zz, "Dealer 142", "34.7491800000", "113.7345700000", "Sample Road 142&&10000000142&&无");
        addPartner(zz, "Dealer 143", "34.4129300000", "113.7293000000", "Sample Road 143&&10000000143&&http://images.example/upload/mentou_path/1474335399484.jpg");
        addPartner(zz, "Dealer 144", "34.7565000000", "113.3855500000", "Sample Road 144&&10000000144&&http://images.example/upload/mentou_path/1512459705427.jpg");
        addPartner(zz, "Dealer 145", "34.7732400000", "112.9994400000", "Sample Road 145&&10000000145&&http://images.example/upload/mentou_path/1480299159819.jpg");
        addPartner(zz, "Dealer 146", "34.4129300000", "113.7293000000", "Sample Road 146&&10000000146&&http://images.example/upload/mentou_path/1487217194093.jpg");
        addPartner(zz, "Dealer 147", "34.8226600000", "113.6615600000", "Sample Road 147&&10000000147&&无");
        addPartner(zz, "Dealer 148", "34.4527700000", "113.0998100000", "Sample Road 148&&10000000148&&无");
        // This entry's phone field is 无, so render shows the phone label followed by 无.
        addPartner(zz, "Dealer 149", "34.7757100000", "113.4032200000", "Sample Road 149&&无&&http://images.example/upload/mentou_path/1494552837750.jpg");
        strs.add(zz);
        // xa has a single partner, so its bounds would be a single point; the click handler
        // instead sets zoomHigh and centres on the city marker.
        NearPartnerBean xa = new NearPartnerBean("西安市", "西安站", 34.34127, 108.93984);
        addPartner(xa, "Dealer 150", "34.2690300000", "108.9029200000", "Sample Road 150&&10000000150&&无");
        strs.add(xa);
        // xz has 22 partners.
        NearPartnerBean xz = new NearPartnerBean("徐州市", "徐州站", 34.2044, 117.28577);
        addPartner(xz, "Dealer 151", "34.3068230000", "117.1451920000", "Sample Road 151&&10000000151&&http://images.example/upload/mentou_path/1513581034289.jpg");
        addPartner(xz, "Dealer 152", "34.3608000000", "118.3172500000", "Sample Road 152&&10000000152&&http://images.example/upload/mentou_path/1511317361943.jpg");
        addPartner(xz, "Dealer 153", "34.6996500000", "116.6245100000", "Sample Road 153&&10000000153&&http://images.example/upload/mentou_path/1513586796781.jpg");
        addPartner(xz, "Dealer 154", "34.6992600000", "116.6250900000", "Sample Road 154&&10000000154&&http://images.example/upload/mentou_path/1512702039478.jpg");
        addPartner(xz, "Dealer 155", "33.8988700000", "118.1030800000", "Sample Road 155&&10000000155&&http://images.example/upload/mentou_path/1510104092634.jpg");
        addPartner(xz, "Dealer 156", "34.3118400000", "117.9763600000", "Sample Road 156&&10000000156&&http://images.example/upload/mentou_path/1473730713353.jpg");
        addPartner(xz, "Dealer 157", "34.3120100000", "117.2395400000", "Sample Road 157&&10000000157&&http://images.example/upload/mentou_path/1492673336439.jpg");
        addPartner(xz, "Dealer 158", "34.3521700000", "117.9724700000", "Sample Road 158&&10000000158&&http://images.example/upload/mentou_path/1487923496841.jpg");
        addPartner(xz, "Dealer 159", "34.2458000000", "117.2276300000", "Sample Road 159&&10000000159&&http://images.example/upload/mentou_path/1473729936480.jpg");
        addPartner(xz, "Dealer 160", "34.6939600000", "116.5953200000", "Sample Road 160&&10000000160&&http://images.example/upload/mentou_path/1484529204067.JPG");
        addPartner(xz, "Dealer 161", "34.2541600000", "117.3026300000", "Sample Road 161&&10000000161&&http://images.example/upload/mentou_path/1504509063381.jpg");
        addPartner(xz, "Dealer 162", "34.2418900000", "117.2224000000", "Sample Road 162&&10000000162&&http://images.example/upload/mentou_path/1500622715753.jpg");
        addPartner(xz, "Dealer 163", "34.3174600000", "117.9747500000", "Sample Road 163&&10000000163&&无");
        addPartner(xz, "Dealer 164", "33.9024300000", "117.9961200000", "Sample Road 164&&10000000164&&无");
        addPartner(xz, "Dealer 165", "34.7430300000", "116.9021200000", "Sample Road 165&&10000000165&&无");
        addPartner(xz, "Dealer 166", "33.8999440000", "117.9757980000", "Sample Road 166&&10000000166&&http://images.example/upload/mentou_path/1488361447382.jpg");
        addPartner(xz, "Dealer 167", "34.2797600000", "117.0851200000", "Sample Road 167&&10000000167&&无");
        addPartner(xz, "Dealer 168", "34.3559400000", "118.3152300000", "Sample Road 168&&10000000168&&http://images.example/upload/mentou_path/1505710631206.jpg");
        addPartner(xz, "Dealer 169", "34.4331700000", "117.4558200000", "Sample Road 169&&10000000169&&无");
        addPartner(xz, "Dealer 170", "34.7454300000", "116.9226400000", "Sample Road 170&&10000000170&&http://images.example/upload/mentou_path/1490144839786.jpg");
        addPartner(xz, "Dealer 171", "34.2418900000", "117.2224000000", "Sample Road 171&&10000000171&&http://images.example/upload/mentou_path/1500623004891.jpg");
        addPartner(xz, "Dealer 172", "34.7176500000", "116.9471900000", "Sample Road 172&&10000000172&&http://images.example/upload/mentou_path/1472723221167.jpg");
        strs.add(xz);
        // zmd has 13 partners.
        NearPartnerBean zmd = new NearPartnerBean("驻马店市", "驻马店市", 33.01142, 114.02299);
        addPartner(zmd, "Dealer 173", "32.9603200000", "114.0115700000", "Sample Road 173&&10000000173&&http://images.example/upload/mentou_path/1508832841585.jpg");
        addPartner(zmd, "Dealer 174", "32.6679500000", "114.1720400000", "Sample Road 174&&10000000174&&http://images.example/upload/mentou_path/1509421325271.jpg");
        addPartner(zmd, "Dealer 175", "32.6090000000", "114.3692100000", "Sample Road 175&&10000000175&&无");
        addPartner(zmd, "Dealer 176", "33.2530900000", "114.2637500000", "Sample Road 176&&10000000176&&http://images.example/upload/mentou_path/1479112343442.jpg");
        addPartner(zmd, "Dealer 177", "33.3556500000", "114.0132700000", "Sample Road 177&&10000000177&&http://images.example/upload/mentou_path/1481862080864.jpg");
        addPartner(zmd, "Dealer 178", "32.7874400000", "113.7866600000", "Sample Road 178&&10000000178&&无");
        addPartner(zmd, "Dealer 179", "32.7374500000", "113.3318000000", "Sample Road 179&&10000000179&&http://images.example/upload/mentou_path/1492670404655.jpg");
        addPartner(zmd, "Dealer 180", "32.9594000000", "114.6206400000", "Sample Road 180&&10000000180&&无");
        addPartner(zmd, "Dealer 181", "32.9749600000", "114.6060200000", "Sample Road 181&&10000000181&&http://images.example/upload/mentou_path/1493462697844.jpg");
        addPartner(zmd, "Dealer 182", "32.9866200000", "114.3567100000", "Sample Road 182&&10000000182&&无");
        addPartner(zmd, "Dealer 183", "33.2517400000", "114.3016700000", "Sample Road 183&&10000000183&&无");
        addPartner(zmd, "Dealer 184", "32.9838600000", "114.0114100000", "Sample Road 184&&10000000184&&http://images.example/upload/mentou_path/1513819449860.jpg");
        addPartner(zmd, "Dealer 185", "33.1305000000", "113.9699900000", "Sample Road 185&&10000000185&&无");
        strs.add(zmd);
        // hf has 22 partners.
        NearPartnerBean hf = new NearPartnerBean("合肥市", "合肥站", 31.82057, 117.22901);
        addPartner(hf, "Dealer 186", "31.7947500000", "117.3341300000", "Sample Road 186&&10000000186&&http://images.example/upload/mentou_path/1472453822694.jpg");
        addPartner(hf, "Dealer 187", "31.8784500000", "117.3628800000", "Sample Road 187&&10000000187&&http://images.example/upload/mentou_path/1510191545902.jpg");
        addPartner(hf, "Dealer 188", "31.5963600000", "117.8812300000", "Sample Road 188&&10000000188&&http://images.example/upload/mentou_path/1495441141954.jpg");
        addPartner(hf, "Dealer 189", "31.8676700000", "117.2736700000", "Sample Road 189&&10000000189&&http://images.example/upload/mentou_path/1495416514491.jpg");
        addPartner(hf, "Dealer 190", "31.9026300000", "117.2791100000", "Sample Road 190&&10000000190&&http://images.example/upload/mentou_path/1490598655718.jpg");
        addPartner(hf, "Dealer 191", "31.8898600000", "117.4786700000", "Sample Road 191&&10000000191&&http://images.example/upload/mentou_path/1482472803009.JPG");
        addPartner(hf, "Dealer 192", "31.9173700000", "117.2658500000", "Sample Road 192&&10000000192&&http://images.example/upload/mentou_path/1489376611911.png");
        addPartner(hf, "Dealer 193", "31.7934400000", "117.3611300000", "Sample Road 193&&10000000193&&http://images.example/upload/mentou_path/1481790520833.jpg");
        addPartner(hf, "Dealer 194", "31.7636900000", "117.0230800000", "Sample Road 194&&10000000194&&http://images.example/upload/mentou_path/1480849353986.jpg");
        addPartner(hf, "Dealer 195", "31.7562500000", "117.2862200000", "Sample Road 195&&10000000195&&无");
        addPartner(hf, "Dealer 196", "31.7203900000", "117.2791400000", "Sample Road 196&&10000000196&&无");
        addPartner(hf, "Dealer 197", "31.7297900000", "117.1562100000", "Sample Road 197&&10000000197&&无");
        addPartner(hf, "Dealer 198", "31.7954500000", "117.3554600000", "Sample Road 198&&10000000198&&无");
        addPartner(hf, "Dealer 199", "31.8855400000", "117.3266600000", "Sample Road 199&&10000000199&&无");
        addPartner(hf, "Dealer 200", "31.8563800000", "117.2190000000", "Sample Road 200&&10000000200&&无");
        addPartner(hf, "Dealer 201", "31.8544570000", "117.2763230000", "Sample Road 201&&10000000201&&无");
        addPartner(hf, "Dealer 202", "31.9176200000", "117.2652700000", "Sample Road 202&&10000000202&&http://images.example/upload/mentou_path/1473500422194.JPG");
        addPartner(hf, "Dealer 203", "31.8485300000", "117.3063400000", "Sample Road 203&&10000000203&&无");
        addPartner(hf, "Dealer 204", "31.7819280000", "117.2108820000", "Sample Road 204&&10000000204&&无");
        addPartner(hf, "Dealer 205", "31.8512000000", "117.2606100000", "Sample Road 205&&10000000205&&http://images.example/upload/mentou_path/1495440963731.jpg");
        addPartner(hf, "Dealer 206", "31.6393900000", "117.9189900000", "Sample Road 206&&10000000206&&http://images.example/upload/mentou_path/1513759706825.jpg");
        addPartner(hf, "Dealer 207", "31.7934400000", "117.3611300000", "Sample Road 207&&10000000207&&http://images.example/upload/mentou_path/1500271052653.jpg");
        strs.add(hf);
        // nj has 16 partners.
        NearPartnerBean nj = new NearPartnerBean("南京市", "南京站", 32.05838, 118.79647);
        addPartner(nj, "Dealer 208", "32.3642800000", "118.8397900000", "Sample Road 208&&10000000208&&http://images.example/upload/mentou_path/1509596380114.jpg");
        addPartner(nj, "Dealer 209", "31.6826500000", "119.0174500000", "Sample Road 209&&10000000209&&http://images.example/upload/mentou_path/1508746530236.jpg");
        addPartner(nj, "Dealer 210", "31.6636400000", "119.0487700000", "Sample Road 210&&10000000209&&http://images.example/upload/mentou_path/1509337926489.jpg");
        addPartner(nj, "Dealer 211", "31.6886300000", "119.0056300000", "Sample Road 211&&10000000211&&http://images.example/upload/mentou_path/1477449113332.jpg");
        addPartner(nj, "Dealer 212", "32.1874900000", "119.0687000000", "Sample Road 212&&10000000212&&无");
        addPartner(nj, "Dealer 213", "31.9493600000", "118.8629700000", "Sample Road 213&&10000000213&&无");
        addPartner(nj, "Dealer 214", "32.0208200000", "118.7999300000", "Sample Road 214&&10000000214&&无");
        addPartner(nj, "Dealer 215", "31.3377800000", "118.8654500000", "Sample Road 215&&10000000215&&http://images.example/upload/mentou_path/1489908339694.png");
        addPartner(nj, "Dealer 216", "32.0338800000", "118.7701800000", "Sample Road 216&&10000000216&&无");
        addPartner(nj, "Dealer 217", "31.9924300000", "118.7205500000", "Sample Road 217&&10000000217&&无");
        addPartner(nj, "Dealer 218", "31.9228000000", "118.8640100000", "Sample Road 218&&10000000218&&无");
        addPartner(nj, "Dealer 219", "32.0963600000", "118.9090700000", "Sample Road 219&&10000000219&&无");
        addPartner(nj, "Dealer 220", "31.9364600000", "118.8781400000", "Sample Road 220&&10000000220&&无");
        addPartner(nj, "Dealer 221", "31.9820200000", "118.8799600000", "Sample Road 221&&10000000221&&无");
        addPartner(nj, "Dealer 222", "32.1180500000", "118.8193400000", "Sample Road 222&&10000000222&&无");
        addPartner(nj, "Dealer 223", "32.1179400000", "118.8199200000", "Sample Road 223&&10000000223&&无");
        strs.add(nj);
        // cd has 71 partners, the largest list, so selecting it makes showPartners inflate the
        // most marker views in one pass.
        NearPartnerBean cd = new NearPartnerBean("成都市", "成都站", 30.5702, 104.06476);
        addPartner(cd, "Dealer 224", "30.6281300000", "104.0252500000", "Sample Road 224&&10000000224&&无");
        addPartner(cd, "Dealer 225", "30.8813400000", "104.2478200000", "Sample Road 225&&10000000225&&http://images.example/upload/mentou_path/1509008793971.jpeg");
        addPartner(cd, "Dealer 226", "30.8836400000", "104.2574200000", "Sample Road 226&&10000000226&&http://images.example/upload/mentou_path/1510126461508.jpg");
        addPartner(cd, "Dealer 227", "30.6820500000", "103.9499700000", "Sample Road 227&&10000000227&&http://images.example/upload/mentou_path/1508394753884.jpeg");
        addPartner(cd, "Dealer 228", "30.6956400000", "103.8548600000", "Sample Road 228&&10000000228&&http://images.example/upload/mentou_path/1473651114405.JPG");
        addPartner(cd, "Dealer 229", "30.7512300000", "103.9528400000", "Sample Road 229&&10000000229&&http://images.example/upload/mentou_path/1496372795630.jpg");
        addPartner(cd, "Dealer 230", "30.6629800000", "104.0737200000", "Sample Road 230&&10000000230&&无");
        addPartner(cd, "Dealer 231", "30.6339400000", "103.9782600000", "Sample Road 231&&10000000231&&无");
        addPartner(cd, "Dealer 232", "30.2502700000", "103.3476000000", "Sample Road 232&&10000000232&&无");
        addPartner(cd, "Dealer 233", "30.8443400000", "104.4166500000", "Sample Road 233&&10000000233&&http://images.example/upload/mentou_path/1487999241483.jpg");
        addPartner(cd, "Dealer 234", "30.6476080000", "104.0877880000", "Sample Road 234&&10000000234&&无");
        addPartner(cd, "Dealer 235", "30.6314600000", "104.0335200000", "Sample Road 235&&10000000234&&无");
        addPartner(cd, "Dealer 236", "30.7125520000", "104.5670090000", "Sample Road 236&&10000000236&&http://images.example/upload/mentou_path/1479698587586.jpg");
        addPartner(cd, "Dealer 237", "30.6012000000", "104.0386200000", "Sample Road 237&&10000000237&&无");
        addPartner(cd, "Dealer 238", "30.6253500000", "104.0304800000", "Sample Road 238&&10000000238&&无");
        addPartner(cd, "Dealer 239", "30.9933390000", "103.6251250000", "Sample Road 239&&10000000239&&无");
        addPartner(cd, "Dealer 240", "30.5911000000", "103.9361900000", "Sample Road 240&&10000000240&&http://images.example/upload/mentou_path/1474439442510.jpg");
        addPartner(cd, "Dealer 241", "30.6386100000", "104.0814500000", "Sample Road 241&&10000000241&&无");
        addPartner(cd, "Dealer 242", "30.5792400000", "103.5428900000", "Sample Road 242&&10000000242&&http://images.example/upload/mentou_path/1479786255068.jpg");
        addPartner(cd, "Dealer 243", "30.5890110000", "104.1155060000", "Sample Road 243&&10000000243&&无");
        addPartner(cd, "Dealer 244", "30.7192700000", "103.9850400000", "Sample Road 244&&10000000244&&无");
        addPartner(cd, "Dealer 245", "30.6781600000", "104.0954500000", "Sample Road 245&&10000000241&&无");
        addPartner(cd, "Dealer 246", "30.5552200000", "104.0462000000", "Sample Road 246&&10000000246&&无");
        addPartner(cd, "Dealer 247", "30.6083600000", "104.0587100000", "Sample Road 247&&10000000247&&http://images.example/upload/mentou_path/1473651128032.JPG");
        addPartner(cd, "Dealer 248", "30.8434600000", "104.4291400000", "Sample Road 248&&10000000248&&http://images.example/upload/mentou_path/1473648568590.JPG");
        addPartner(cd, "Dealer 249", "30.8834400000", "104.2434300000", "Sample Road 249&&10000000249&&http://images.example/upload/mentou_path/1484632483567.jpg");
        addPartner(cd, "Dealer 250", "30.6144700000", "104.0037300000", "Sample Road 250&&10000000250&&无");
        addPartner(cd, "Dealer 251", "30.7060880000", "104.0052510000", "Sample Road 251&&10000000251&&http://images.example/upload/mentou_path/1495764404040.png");
        addPartner(cd, "Dealer 252", "30.7082500000", "103.9981300000", "Sample Road 252&&10000000252&&http://images.example/upload/mentou_path/1475982793603.JPG");
        addPartner(cd, "Dealer 253", "30.6004400000", "103.6598300000", "Sample Road 253&&10000000253&&http://images.example/upload/mentou_path/1484896590497.jpg");
        // This entry reaches latitude 28.89836 while every other cd entry stays above 30.1, so the
        // fitted bounds for cd stretch well south of the rest.
        addPartner(cd, "Dealer 254", "28.8983600000", "105.4253500000", "Sample Road 254&&10000000254&&无");
        addPartner(cd, "Dealer 255", "30.4662400000", "104.0112300000", "Sample Road 255&&10000000255&&无");
        addPartner(cd, "Dealer 256", "30.4078400000", "103.4796400000", "Sample Road 256&&10000000256&&http://images.example/upload/mentou_path/1480944925538.JPG");
        addPartner(cd, "Dealer 257", "30.8811500000", "104.2617800000", "Sample Road 257&&10000000257&&无");
        addPartner(cd, "Dealer 258", "30.9801400000", "103.9528300000", "Sample Road 258&&10000000258&&http://images.example/upload/mentou_path/1508849426714.jpg");
        addPartner(cd, "Dealer 259", "30.6719200000", "103.9623600000", "Sample Road 259&&10000000259&&无");
        addPartner(cd, "Dealer 260", "30.6213800000", "104.0185300000", "Sample Road 260&&10000000260&&http://images.example/upload/mentou_path/1481514456579.jpg");
        addPartner(cd, "Dealer 261", "30.6896900000", "104.0758600000", "Sample Road 261&&10000000261&&无");
        addPartner(cd, "Dealer 262", "30.5872770000", "103.5405690000", "Sample Road 262&&10000000262&&无");
        addPartner(cd, "Dealer 263", "30.5244900000", "104.0589200000", "Sample Road 263&&10000000263&&http://images.example/upload/mentou_path/1482300797115.jpg");
        addPartner(cd, "Dealer 264", "30.6518400000", "104.0156500000", "Sample Road 264&&10000000264&&无");
        addPartner(cd, "Dealer 265", "30.6318900000", "104.0065500000", "Sample Road 265&&10000000260&&无");
        addPartner(cd, "Dealer 266", "30.6700500000", "104.0373700000", "Sample Road 266&&10000000266&&无");
        addPartner(cd, "Dealer 267", "30.8111100000", "104.0984300000", "Sample Road 267&&10000000267&&无");
        addPartner(cd, "Dealer 268", "30.5639300000", "104.1942300000", "Sample Road 268&&10000000268&&http://images.example/upload/mentou_path/1492391707219.jpg");
        addPartner(cd, "Dealer 269", "30.6322700000", "104.0428900000", "Sample Road 269&&10000000268&&http://images.example/upload/mentou_path/1492395562595.jpg");
        addPartner(cd, "Dealer 270", "30.7524100000", "104.3888000000", "Sample Road 270&&10000000270&&无");
        addPartner(cd, "Dealer 271", "30.7050000000", "104.0247600000", "Sample Road 271&&10000000271&&无");
        addPartner(cd, "Dealer 272", "30.7877100000", "104.2337600000", "Sample Road 272&&10000000272&&无");
        addPartner(cd, "Dealer 273", "30.7232900000", "104.2722900000", "Sample Road 273&&10000000273&&无");
        addPartner(cd, "Dealer 274", "30.8830520000", "104.2451660000", "Sample Road 274&&10000000274&&无");
        addPartner(cd, "Dealer 275", "30.5943100000", "104.0776400000", "Sample Road 275&&10000000275&&无");
        addPartner(cd, "Dealer 276", "30.1200600000", "105.3585900000", "Sample Road 276&&10000000276&&http://images.example/upload/mentou_path/1479455114557.jpg");
        addPartner(cd, "Dealer 277", "30.5639300000", "104.1942300000", "Sample Road 277&&10000000277&&无");
        addPartner(cd, "Dealer 278", "30.8814400000", "104.2286500000", "Sample Road 278&&10000000278&&无");
        addPartner(cd, "Dealer 279", "30.8238500000", "103.8814000000", "Sample Road 279&&10000000279&&http://images.example/upload/mentou_path/1493692952909.jpg");
        addPartner(cd, "Dealer 280", "30.8304900000", "104.1616000000", "Sample Road 280&&10000000280&&http://images.example/upload/mentou_path/1489377266801.jpg");
        addPartner(cd, "Dealer 281", "30.6533900000", "103.7020200000", "Sample Road 281&&10000000281&&无");
        addPartner(cd, "Dealer 282", "30.6429180000", "103.6707100000", "Sample Road 282&&10000000282&&http://images.example/upload/mentou_path/1493695681975.jpg");
        addPartner(cd, "Dealer 283", "30.5786200000", "104.0680500000", "Sample Road 283&&10000000283&&无");
        addPartner(cd, "Dealer 284", "30.4184370000", "103.4697230000", "Sample Road 284&&10000000284&&无");
        addPartner(cd, "Dealer 285", "30.6253500000", "104.0304800000", "Sample Road 285&&10000000285&&http://images.example/upload/mentou_path/1478844104103.jpg");
        addPartner(cd, "Dealer 286", "30.6281300000", "104.0252500000", "Sample Road 224&&10000000286&&http://images.example/upload/mentou_path/1490019551938.PNG");
        addPartner(cd, "Dealer 287", "30.6719200000", "103.9623600000", "Sample Road 287&&10000000287&&无");
        addPartner(cd, "Dealer 288", "30.5786200000", "104.0680500000", "Sample Road 288&&10000000288&&无");
        addPartner(cd, "Dealer 289", "30.2638300000", "103.6163500000", "Sample Road 289&&10000000289&&无");
        addPartner(cd, "Dealer 290", "30.6477200000", "103.6821800000", "Sample Road 290&&10000000290&&http://images.example/upload/mentou_path/1478870106665.jpg");
        addPartner(cd, "Dealer 291", "30.6160400000", "104.0681600000", "Sample Road 291&&10000000291&&无");
        addPartner(cd, "Dealer 292", "30.4038500000", "103.8087500000", "Sample Road 292&&10000000292&&无");
        addPartner(cd, "Dealer 293", "30.5848900000", "104.0232200000", "Sample Road 293&&10000000285&&http://images.example/upload/mentou_path/1494223412266.jpg");
        addPartner(cd, "Dealer 294", "30.4047760000", "103.4552420000", "Sample Road 294&&10000000294&&无");
        strs.add(cd);
        // wh has 13 partners, and its bounds take in every one of them, wherever they sit.
        NearPartnerBean wh = new NearPartnerBean("武汉市", "武汉站", 30.59276, 114.30525);
        addPartner(wh, "Dealer 295", "28.6728700000", "115.8087800000", "Sample Road 295&&10000000295&&无");
        addPartner(wh, "Dealer 296", "30.7006100000", "114.3187600000", "Sample Road 296&&10000000296&&http://images.example/upload/mentou_path/1503305660233.JPG");
        addPartner(wh, "Dealer 297", "30.6339400000", "114.3988600000", "Sample Road 297&&10000000297&&http://images.example/upload/mentou_path/1505355491635.jpg");
        addPartner(wh, "Dealer 298", "30.3772900000", "114.3456200000", "Sample Road 298&&10000000298&&http://images.example/upload/mentou_path/1510024082267.jpg");
        addPartner(wh, "Dealer 299", "30.6792100000", "114.1617200000", "Sample Road 299&&10000000299&&http://images.example/upload/mentou_path/1512350350477.jpg");
        addPartner(wh, "Dealer 300", "30.6013900000", "114.2650500000", "Sample Road 300&&10000000300&&http://images.example/upload/mentou_path/1503568314011.jpg");
        addPartner(wh, "Dealer 301", "30.5716900000", "114.3291200000", "Sample Road 301&&10000000301&&http://images.example/upload/mentou_path/1497233287617.jpg");
        addPartner(wh, "Dealer 302", "30.4250900000", "114.3757800000", "Sample Road 302&&10000000302&&http://images.example/upload/mentou_path/1472525497899.jpg");
        addPartner(wh, "Dealer 303", "30.4220700000", "114.3751200000", "Sample Road 303&&10000000303&&http://images.example/upload/mentou_path/1497579108276.jpg");
        addPartner(wh, "Dealer 304", "30.5259000000", "114.3541700000", "Sample Road 304&&10000000304&&http://images.example/upload/mentou_path/1495595950670.jpg");
        addPartner(wh, "Dealer 305", "30.5471100000", "114.2110300000", "Sample Road 305&&10000000305&&http://images.example/upload/mentou_path/1490069623235.jpg");
        addPartner(wh, "Dealer 306", "30.5671800000", "114.3525300000", "Sample Road 306&&10000000306&&无");
        addPartner(wh, "Dealer 307", "30.5883300000", "114.2119500000", "Sample Road 307&&10000000307&&无");
        strs.add(wh);
        // sz has 25 partners.
        NearPartnerBean sz = new NearPartnerBean("苏州市", "苏州站", 31.29834, 120.58319);
        addPartner(sz, "Dealer 308", "30.8529900000", "120.5350000000", "Sample Road 308&&10000000308&&http://images.example/upload/mentou_path/1488333405363.jpg");
        addPartner(sz, "Dealer 309", "30.9840000000", "120.6420900000", "Sample Road 309&&10000000309&&http://images.example/upload/mentou_path/1480665191183.jpg");
        addPartner(sz, "Dealer 310", "30.9443900000", "120.3959800000", "Sample Road 310&&10000000310&&http://images.example/upload/mentou_path/1491294879644.jpg");
        addPartner(sz, "Dealer 311", "30.9012400000", "120.6422900000", "Sample Road 311&&10000000311&&http://images.example/upload/mentou_path/1481521076546.jpg");
        addPartner(sz, "Dealer 312", "30.8417500000", "120.5180700000", "Sample Road 312&&10000000312&&http://images.example/upload/mentou_path/1483358287494.jpg");
        addPartner(sz, "Dealer 313", "31.3112000000", "120.6004400000", "Sample Road 313&&10000000313&&无");
        addPartner(sz, "Dealer 314", "31.7198300000", "120.8602600000", "Sample Road 314&&10000000314&&无");
        addPartner(sz, "Dealer 315", "31.3204400000", "120.7226300000", "Sample Road 315&&10000000315&&无");
        addPartner(sz, "Dealer 316", "31.3838800000", "120.6586300000", "Sample Road 316&&10000000316&&无");
        addPartner(sz, "Dealer 317", "31.3300100000", "120.6043900000", "Sample Road 317&&10000000317&&无");
        addPartner(sz, "Dealer 318", "31.3409900000", "120.6141100000", "Sample Road 318&&10000000318&&无");
        addPartner(sz, "Dealer 319", "31.6323700000", "120.7853200000", "Sample Road 319&&10000000319&&无");
        addPartner(sz, "Dealer 320", "31.2204800000", "120.6199700000", "Sample Road 320&&10000000320&&无");
        addPartner(sz, "Dealer 321", "31.2623400000", "120.5980400000", "Sample Road 321&&10000000321&&无");
        addPartner(sz, "Dealer 322", "31.2560900000", "120.5444600000", "Sample Road 322&&10000000322&&无");
        addPartner(sz, "Dealer 323", "31.2544900000", "120.5441200000", "Sample Road 323&&10000000323&&无");
        addPartner(sz, "Dealer 324", "31.3300100000", "120.6043900000", "Sample Road 324&&10000000324&&无");
        addPartner(sz, "Dealer 325", "31.2767100000", "120.6085900000", "Sample Road 325&&10000000325&&无");
        addPartner(sz, "Dealer 326", "31.3250000000", "120.6516500000", "Sample Road 326&&10000000326&&无");
        addPartner(sz, "Dealer 327", "31.2875200000", "120.7295200000", "Sample Road 327&&10000000327&&无");
        addPartner(sz, "Dealer 328", "31.3202000000", "120.5495200000", "Sample Road 328&&10000000328&&http://images.example/upload/mentou_path/1493863668801.jpg");
        addPartner(sz, "Dealer 329", "31.1435300000", "120.6589100000", "Sample Road 329&&10000000329&&无");
        addPartner(sz, "Dealer 330", "31.3074800000", "120.7761300000", "Sample Road 330&&10000000330&&无");
        addPartner(sz, "Dealer 331", "31.3389400000", "120.6151600000", "Sample Road 331&&10000000331&&无");
        addPartner(sz, "Dealer 332", "31.1331700000", "120.6295100000", "Sample Road 332&&10000000332&&无");
        strs.add(sz);
        // shang has 19 partners.
        NearPartnerBean shang = new NearPartnerBean("上海市", "上海站", 31.23037, 121.4737);
        addPartner(shang, "Dealer 333", "31.2938400000", "121.4647500000", "Sample Road 333&&10000000333&&http://images.example/upload/mentou_path/1513749467294.jpg");
        addPartner(shang, "Dealer 334", "31.1399900000", "121.3461700000", "Sample Road 334&&10000000334&&http://images.example/upload/mentou_path/1472702028374.jpg");
        addPartner(shang, "Dealer 335", "31.3374700000", "121.4740500000", "Sample Road 335&&10000000335&&http://images.example/upload/mentou_path/1474161268616.JPG");
        addPartner(shang, "Dealer 336", "31.3373400000", "121.4662900000", "Sample Road 336&&10000000336&&http://images.example/upload/mentou_path/1474161215616.JPG");
        addPartner(shang, "Dealer 337", "31.3296300000", "121.4427000000", "Sample Road 337&&10000000337&&无");
        addPartner(shang, "Dealer 338", "31.1402600000", "121.3461100000", "Sample Road 338&&10000000338&&http://images.example/upload/mentou_path/1473643326753.jpg");
        addPartner(shang, "Dealer 339", "31.1741700000", "121.4145900000", "Sample Road 339&&10000000339&&无");
        addPartner(shang, "Dealer 340", "31.3374700000", "121.4740500000", "Sample Road 340&&10000000340&&http://images.example/upload/mentou_path/1480919770425.jpg");
        addPartner(shang, "Dealer 341", "31.0689300000", "121.5866800000", "Sample Road 341&&10000000341&&http://images.example/upload/mentou_path/1482226836080.jpg");
        addPartner(shang, "Dealer 342", "31.3790000000", "121.3621200000", "Sample Road 342&&10000000342&&无");
        addPartner(shang, "Dealer 343", "31.2527400000", "121.3723100000", "Sample Road 343&&10000000343&&无");
        addPartner(shang, "Dealer 344", "31.1278400000", "121.3084800000", "Sample Road 344&&10000000344&&无");
        addPartner(shang, "Dealer 345", "31.2271000000", "121.3266500000", "Sample Road 345&&10000000345&&无");
        addPartner(shang, "Dealer 346", "30.9793300000", "121.5692700000", "Sample Road 346&&10000000346&&无");
        addPartner(shang, "Dealer 347", "31.6285500000", "121.3857500000", "Sample Road 347&&10000000347&&无");
        addPartner(shang, "Dealer 348", "31.0686200000", "121.3863000000", "Sample Road 348&&10000000348&&无");
        addPartner(shang, "Dealer 349", "31.2336200000", "121.3144900000", "Sample Road 349&&10000000349&&无");
        addPartner(shang, "Dealer 350", "31.3341500000", "121.4854700000", "Sample Road 350&&10000000350&&无");
        addPartner(shang, "Dealer 351", "31.0701300000", "121.5899800000", "Sample Road 351&&10000000351&&无");
        strs.add(shang);
        // nb has 22 partners.
        NearPartnerBean nb = new NearPartnerBean("宁波市", "宁波站", 29.87386, 121.55027);
        addPartner(nb, "Dealer 352", "29.6983200000", "121.4479900000", "Sample Road 352&&10000000352&&http://images.example/upload/mentou_path/1507621633026.jpg");
        addPartner(nb, "Dealer 353", "29.8679300000", "121.4858200000", "Sample Road 353&&10000000353&&http://images.example/upload/mentou_path/1489737892997.jpg");
        addPartner(nb, "Dealer 354", "29.3466200000", "121.4522700000", "Sample Road 354&&10000000354&&无");
        addPartner(nb, "Dealer 355", "29.6983200000", "121.4479900000", "Sample Road 352&&10000000355&&http://images.example/upload/mentou_path/1475897280760.jpg");
        addPartner(nb, "Dealer 356", "29.8352100000", "121.5785900000", "Sample Road 356&&10000000356&&无");
        addPartner(nb, "Dealer 357", "29.9449900000", "121.4727200000", "Sample Road 357&&10000000357&&无");
        addPartner(nb, "Dealer 358", "29.8882500000", "121.8255400000", "Sample Road 358&&10000000358&&http://images.example/upload/mentou_path/1476673922618.jpg");
        addPartner(nb, "Dealer 359", "30.0667000000", "121.1761500000", "Sample Road 359&&10000000359&&http://images.example/upload/mentou_path/1479208616314.jpg");
        addPartner(nb, "Dealer 360", "29.8795300000", "121.5673000000", "Sample Road 360&&10000000360&&无");
        addPartner(nb, "Dealer 361", "30.1601300000", "121.2624500000", "Sample Road 361&&10000000361&&无");
        addPartner(nb, "Dealer 362", "29.8807900000", "121.6482500000", "Sample Road 362&&10000000362&&http://images.example/upload/mentou_path/1491466208483.jpg");
        addPartner(nb, "Dealer 363", "29.4730800000", "121.8866300000", "Sample Road 363&&10000000363&&http://images.example/upload/mentou_path/1473469634048.jpg");
        addPartner(nb, "Dealer 364", "29.8572800000", "121.5191400000", "Sample Road 364&&10000000364&&http://images.example/upload/mentou_path/1492053460098.jpg");
        addPartner(nb, "Dealer 365", "29.8241300000", "121.5020300000", "Sample Road 365&&10000000365&&http://images.example/upload/mentou_path/1482141219898.jpg");
        addPartner(nb, "Dealer 366", "30.1751100000", "121.2256200000", "Sample Road 366&&10000000366&&http://images.example/upload/mentou_path/1483002268651.jpg");
        addPartner(nb, "Dealer 367", "29.8448500000", "121.5251600000", "Sample Road 367&&10000000364&&http://images.example/upload/mentou_path/1488426983498.jpg");
        addPartner(nb, "Dealer 368", "29.7092800000", "121.4112900000", "Sample Road 368&&10000000368&&无");
        addPartner(nb, "Dealer 369", "29.6919700000", "121.4150800000", "Sample Road 369&&10000000369&&无");
        addPartner(nb, "Dealer 370", "29.8364300000", "121.5190300000", "Sample Road 370&&10000000364&&http://images.example/upload/mentou_path/1493006028381.jpg");
        addPartner(nb, "Dealer 371", "29.3122300000", "121.4439000000", "Sample Road 371&&10000000354&&无");
        addPartner(nb, "Dealer 372", "29.8954000000", "121.5739100000", "Sample Road 372&&10000000372&&无");
        addPartner(nb, "Dealer 373", "30.0869600000", "121.6789900000", "Sample Road 373&&10000000364&&http://images.example/upload/mentou_path/1483003348944.jpg");
        strs.add(nb);
        // km has a single partner, so like xa it is shown at zoomHigh centred on the city marker.
        NearPartnerBean km = new NearPartnerBean("昆明市", "昆明站", 24.87966, 102.83322);
        addPartner(km, "Dealer 374", "25.1176800000", "102.9512600000", "Sample Road 374&&10000000374&&http://images.example/upload/mentou_path/1512540909404.jpg");
        strs.add(km);
        // gy has 2 partners, still under 5, so it too is shown at zoomHigh rather than by bounds.
        NearPartnerBean gy = new NearPartnerBean("贵阳市", "贵阳站", 26.64702, 106.63024);
        addPartner(gy, "Dealer 375", "26.4023900000", "106.7438100000", "Sample Road 375&&10000000375&&http://images.example/upload/mentou_path/1504498777201.jpg");
        addPartner(gy, "Dealer 376", "26.5404970000", "106.7318830000", "Sample Road 376&&10000000376&&无");
        strs.add(gy);
        // cs has 24 partners.
        NearPartnerBean cs = new NearPartnerBean("长沙市", "长沙站", 28.22778, 112.93886);
        addPartner(cs, "Dealer 377", "27.9812880000", "113.7242500000", "Sample Road 377&&10000000377&&http://images.example/upload/mentou_path/1503888904055.jpg");
        addPartner(cs, "Dealer 378", "28.2341700000", "113.0611700000", "Sample Road 378&&10000000378&&http://images.example/upload/mentou_path/1511773813148.png");
        addPartner(cs, "Dealer 379", "28.1322300000", "113.0145800000", "Sample Road 379&&10000000379&&http://images.example/upload/mentou_path/1481082821460.jpg");
        addPartner(cs, "Dealer 380", "28.1538700000", "113.5856100000", "Sample Road 380&&10000000380&&http://images.example/upload/mentou_path/1503899906979.jpg");
        addPartner(cs, "Dealer 381", "28.1178400000", "112.7792200000", "Sample Road 381&&10000000381&&http://images.example/upload/mentou_path/1495420707736.jpg");
        addPartner(cs, "Dealer 382", "28.1467020000", "112.9974560000", "Sample Road 382&&10000000382&&无");
        addPartner(cs, "Dealer 383", "28.2228800000", "113.0074100000", "Sample Road 383&&10000000383&&http://images.example/upload/mentou_path/1513667953580.png");
        addPartner(cs, "Dealer 384", "28.2435700000", "112.8617000000", "Sample Road 384&&10000000384&&http://images.example/upload/mentou_path/1477535299775.jpg");
        addPartner(cs, "Dealer 385", "28.2256000000", "112.5355600000", "Sample Road 385&&10000000385&&无");
        addPartner(cs, "Dealer 386", "28.1497100000", "113.0083000000", "Sample Road 386&&10000000386&&无");
        addPartner(cs, "Dealer 387", "28.2460700000", "113.0824700000", "Sample Road 387&&10000000387&&无");
        addPartner(cs, "Dealer 388", "28.3523500000", "113.8712100000", "Sample Road 388&&10000000388&&http://images.example/upload/mentou_path/1481248420269.jpg");
        addPartner(cs, "Dealer 389", "28.1139900000", "113.0095700000", "Sample Road 389&&10000000389&&http://images.example/upload/mentou_path/1489395770954.jpg");
        addPartner(cs, "Dealer 390", "28.2325400000", "113.0632900000", "Sample Road 390&&10000000390&&http://images.example/upload/mentou_path/1492573337316.jpg");
        addPartner(cs, "Dealer 391", "28.2056800000", "113.2997000000", "Sample Road 391&&10000000391&&http://images.example/upload/mentou_path/1492573527181.jpg");
        addPartner(cs, "Dealer 392", "28.2292300000", "113.0421700000", "Sample Road 392&&10000000392&&http://images.example/upload/mentou_path/1492570013635.jpg");
        addPartner(cs, "Dealer 393", "28.4994300000", "112.7001100000", "Sample Road 393&&10000000393&&无");
        addPartner(cs, "Dealer 394", "28.2277500000", "113.0606800000", "Sample Road 394&&10000000394&&无");
        addPartner(cs, "Dealer 395", "28.1685700000", "113.0072600000", "Sample Road 395&&10000000395&&无");
        addPartner(cs, "Dealer 396", "28.2523400000", "113.0019400000", "Sample Road 396&&10000000396&&http://images.example/upload/mentou_path/1493889758284.jpg");
        addPartner(cs, "Dealer 397", "28.2433900000", "112.5690600000", "Sample Road 397&&10000000384&&http://images.example/upload/mentou_path/1495592872859.jpg");
        addPartner(cs, "Dealer 398", "28.2868200000", "113.7763400000", "Sample Road 398&&10000000398&&http://images.example/upload/mentou_path/1492573464679.jpg");
        addPartner(cs, "Dealer 399", "28.2148000000", "112.8931300000", "Sample Road 399&&10000000399&&无");
        addPartner(cs, "Dealer 400", "28.2468200000", "112.5591300000", "Sample Road 400&&10000000400&&http://images.example/upload/mentou_path/1492573447129.jpg");
        strs.add(cs);
        // nc has 7 partners, just enough for the bounds branch.
        NearPartnerBean nc = new NearPartnerBean("南昌市", "南昌站", 28.68202, 115.85794);
        addPartner(nc, "Dealer 401", "28.6728700000", "115.8087800000", "Sample Road 401&&10000000295&&http://images.example/upload/mentou_path/1505449087182.jpg");
        addPartner(nc, "Dealer 402", "28.8464900000", "115.5639700000", "Sample Road 402&&10000000402&&http://images.example/upload/mentou_path/1496373906872.jpg");
        addPartner(nc, "Dealer 403", "28.6740100000", "115.9934100000", "Sample Road 403&&10000000403&&无");
        addPartner(nc, "Dealer 404", "28.6734700000", "115.9365400000", "Sample Road 404&&10000000404&&无");
        addPartner(nc, "Dealer 405", "28.6756500000", "115.9014500000", "Sample Road 405&&10000000405&&无");
        addPartner(nc, "Dealer 406", "28.7068400000", "115.8701300000", "Sample Road 406&&10000000406&&无");
        addPartner(nc, "Dealer 407", "28.6781300000", "115.8236900000", "Sample Road 407&&10000000407&&无");
        strs.add(nc);
        // hz has 17 partners.
        NearPartnerBean hz = new NearPartnerBean("杭州市", "杭州站", 30.27415, 120.15515);
        addPartner(hz, "Dealer 408", "30.2875300000", "120.0052200000", "Sample Road 408&&10000000408&&无");
        addPartner(hz, "Dealer 409", "30.2077900000", "120.2769400000", "Sample Road 409&&10000000409&&无");
        addPartner(hz, "Dealer 410", "30.3256000000", "120.1146300000", "Sample Road 410&&10000000410&&无");
        addPartner(hz, "Dealer 411", "30.1374900000", "119.9837800000", "Sample Road 411&&10000000411&&http://images.example/upload/mentou_path/1497513171220.jpg");
        addPartner(hz, "Dealer 412", "30.3251900000", "120.1217000000", "Sample Road 412&&10000000412&&http://images.example/upload/mentou_path/1491362964989.jpg");
        addPartner(hz, "Dealer 413", "30.3396600000", "120.1961900000", "Sample Road 413&&10000000413&&无");
        addPartner(hz, "Dealer 414", "29.7854100000", "119.6818200000", "Sample Road 414&&10000000414&&http://images.example/upload/mentou_path/1488162092958.jpg");
        addPartner(hz, "Dealer 415", "29.6058300000", "119.1564700000", "Sample Road 415&&10000000415&&无");
        addPartner(hz, "Dealer 416", "30.2053200000", "120.1508900000", "Sample Road 416&&10000000416&&无");
        addPartner(hz, "Dealer 417", "30.3252000000", "120.1228300000", "Sample Road 417&&10000000417&&无");
        addPartner(hz, "Dealer 418", "30.2280400000", "119.7221600000", "Sample Road 418&&10000000418&&无");
        addPartner(hz, "Dealer 419", "30.3133900000", "120.2866600000", "Sample Road 419&&10000000419&&无");
        addPartner(hz, "Dealer 420", "30.2050000000", "120.2879900000", "Sample Road 420&&10000000420&&http://images.example/upload/mentou_path/1486948481322.jpg");
        addPartner(hz, "Dealer 421", "30.2875300000", "120.0052200000", "Sample Road 421&&10000000421&&http://images.example/upload/mentou_path/1483495856609.jpg");
        addPartner(hz, "Dealer 422", "30.3252100000", "120.1216600000", "Sample Road 422&&10000000422&&无");
        addPartner(hz, "Dealer 423", "30.3185500000", "120.1362200000", "Sample Road 423&&10000000423&&http://images.example/upload/mentou_path/1480487879201.jpg");
        addPartner(hz, "Dealer 424", "30.3403800000", "120.2092600000", "Sample Road 424&&10000000424&&无");
        strs.add(hz);
        // gz has 13 partners.
        NearPartnerBean gz = new NearPartnerBean("赣州市", "赣州站", 25.83109, 114.93476);
        addPartner(gz, "Dealer 425", "25.3794800000", "114.9324300000", "Sample Road 425&&10000000425&&http://images.example/upload/mentou_path/1510664265385.jpg");
        addPartner(gz, "Dealer 426", "25.8473900000", "114.9026700000", "Sample Road 426&&10000000426&&http://images.example/upload/mentou_path/1508333165688.jpg");
        addPartner(gz, "Dealer 427", "25.1358900000", "115.3911000000", "Sample Road 427&&10000000427&&http://images.example/upload/mentou_path/1512055873722.jpg");
        addPartner(gz, "Dealer 428", "26.3189600000", "115.3656700000", "Sample Road 428&&10000000428&&http://images.example/upload/mentou_path/1513053052242.jpg");
        addPartner(gz, "Dealer 429", "25.8535400000", "114.9236800000", "Sample Road 429&&10000000429&&无");
        addPartner(gz, "Dealer 430", "24.7604200000", "115.0346500000", "Sample Road 430&&10000000430&&无");
        addPartner(gz, "Dealer 431", "25.7854000000", "114.5418300000", "Sample Road 431&&10000000431&&无");
        addPartner(gz, "Dealer 432", "25.9610100000", "115.3959500000", "Sample Road 432&&10000000432&&无");
        addPartner(gz, "Dealer 433", "25.9594900000", "115.3806800000", "Sample Road 433&&10000000433&&无");
        addPartner(gz, "Dealer 434", "25.8832900000", "116.0239800000", "Sample Road 434&&10000000433&&无");
        addPartner(gz, "Dealer 435", "25.4106200000", "114.3764800000", "Sample Road 435&&10000000435&&无");
        addPartner(gz, "Dealer 436", "26.3254600000", "116.3524800000", "Sample Road 436&&10000000436&&无");
        addPartner(gz, "Dealer 437", "25.8549500000", "115.0120100000", "Sample Road 437&&10000000437&&无");
        strs.add(gz);
        // guangzhou has 23 entries, the last city added and so the last one the geocode callback
        // tries.
        NearPartnerBean guangzhou = new NearPartnerBean("广州市", "广州站", 23.12908, 113.26436);
        addPartner(guangzhou, "Dealer 438", "23.3961400000", "113.2307700000", "Sample Road 438&&10000000438&&http://images.example/upload/mentou_path/1495356632752.jpg");
        // The latitude here has nine decimal places instead of ten; parseDouble takes any count of
        // digits and yields 22.98202.
        addPartner(guangzhou, "Dealer 439", "22.982020000", "113.3138600000", "Sample Road 439&&10000000439&&http://images.example/upload/mentou_path/1491031854473.jpg");
        addPartner(guangzhou, "Dealer 440", "23.2071300000", "113.2267000000", "Sample Road 440&&10000000440&&http://images.example/upload/mentou_path/1475206667678.jpg");
        addPartner(guangzhou, "Dealer 441", "23.0640500000", "113.3014600000", "Sample Road 441&&10000000441&&无");
        addPartner(guangzhou, "Dealer 442", "22.9523900000", "113.3756800000", "Sample Road 442&&10000000442&&http://images.example/upload/mentou_path/1475206490382.jpg");
        addPartner(guangzhou, "Dealer 443", "22.9426700000", "113.3980600000", "Sample Road 443&&10000000443&&http://images.example/upload/mentou_path/1475206693057.jpg");
        addPartner(guangzhou, "Dealer 444", "23.1475600000", "113.6205600000", "Sample Road 444&&10000000444&&http://images.example/upload/mentou_path/1481592161740.jpg");
        addPartner(guangzhou, "Dealer 445", "22.9773100000", "113.3560500000", "Sample Road 445&&10000000445&&无");
        addPartner(guangzhou, "Dealer 446", "23.1418200000", "113.3313100000", "Sample Road 446&&10000000446&&http://images.example/upload/mentou_path/1480390236453.jpg");
        addPartner(guangzhou, "Dealer 447", "23.1746400000", "113.3414600000", "Sample Road 447&&10000000447&&无");
        addPartner(guangzhou, "Dealer 448", "23.0645800000", "113.3031400000", "Sample Road 448&&10000000448&&http://images.example/upload/mentou_path/1481101199886.jpg");
        addPartner(guangzhou, "Dealer 449", "23.1363400000", "113.3880400000", "Sample Road 449&&10000000449&&无");
        addPartner(guangzhou, "Dealer 450", "23.0680230000", "113.2974050000", "Sample Road 450&&10000000450&&无");
        addPartner(guangzhou, "Dealer 451", "23.3939800000", "113.1990400000", "Sample Road 451&&10000000451&&无");
        addPartner(guangzhou, "Dealer 452", "23.1868000000", "113.2763700000", "Sample Road 452&&10000000450&&无");
        addPartner(guangzhou, "Dealer 453", "23.1208100000", "113.5713300000", "Sample Road 453&&10000000453&&无");
        addPartner(guangzhou, "Dealer 454", "23.1171800000", "113.3639300000", "Sample Road 454&&10000000454&&无");
        addPartner(guangzhou, "Dealer 455", "23.1976800000", "113.2826300000", "Sample Road 455&&10000000455&&无");
        addPartner(guangzhou, "Dealer 456", "23.3394900000", "113.2918300000", "Sample Road 456&&10000000456&&无");
        addPartner(guangzhou, "Dealer 457", "23.4014900000", "113.2054000000", "Sample Road 457&&10000000457&&无");
        addPartner(guangzhou, "Dealer 457", "23.4014900000", "113.2054000000", "Sample Road 457&&10000000457&&无");
        addPartner(guangzhou, "Dealer 459", "23.1386600000", "113.3868900000", "Sample Road 459&&10000000459&&无");
        addPartner(guangzhou, "Dealer 460", "23.3773800000", "113.2065100000", "Sample Road 460&&10000000460&&无");
        strs.add(guangzhou);
        // strs now holds 25 cities with 460 partner entries in all; only xa, km and gy fall under
        // the 5-partner cut, and every other city fits bounds when tapped.
        return strs;
    }
}

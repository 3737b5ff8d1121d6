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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cyravan.maiwo.R;
import com.cyravan.maiwo.bean.NearPartnerBean;
import com.cyravan.maiwo.event.EventInfo;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.util.ImageLoader;
import com.cyravan.maiwo.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class NearPartnerActivity extends BaseActivity implements AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {

    // Camera zoom levels used for clustering and marker display.
    private float initialZoom = 4.5f;
    private float clusterZoom = 7f;
    private float markerZoom = 12f;
    private ArrayList<NearPartnerBean> partnerList = new ArrayList<>();
    private BitmapDescriptor normalMarkerIcon;
    private BitmapDescriptor endIcon;

    private boolean markersAdded = false;
    private AMap aMap;
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * This is the city group last tapped in the overview. It is null while the overview is shown.
     */
    NearPartnerBean selectedPartner;
    private String currentCity;
    @BindView(R.id.ad)
    ImageView ad;
    @BindView(R.id.adBack)
    ImageView adBack;

    private void initListeners() {
        adBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Listen for marker clicks and info-window clicks.
        aMap.setOnMarkerClickListener((AMap.OnMarkerClickListener) this);
        aMap.setOnInfoWindowClickListener((AMap.OnInfoWindowClickListener) this);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void b(CameraPosition cameraPosition) {
            }

            @Override
            public void a(CameraPosition cameraPosition) {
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
                                // overview with all cities switches to one city's merchants here.
                                if (markersAdded) {
                                    for (NearPartnerBean partner : partnerList) {
                                        if (aMap == null) {
                                            return;
                                        }
                                        // The first city whose name matches the geocoded city
                                        // wins, and the loop stops there.
                                        if (partner.getCityName().equals(regeocodeResult.getRegeocodeAddress().getCity())) {
                                            aMap.c(); // Clear the current merchant markers.
                                            showPartners(partner.getNearPartnerBeans(), false);
                                            return;
                                        }
                                    }


                                }
                            }
                        });
                LatLonPoint aLatLonPoint = new LatLonPoint(cameraPosition.a.a,
                        cameraPosition.a.b);
                // Reverse-geocode the camera target to find the city it lies in.
                RegeocodeQuery query = new RegeocodeQuery(aLatLonPoint, 200, "autonavi");
                aGeocodeSearch.getFromLocationAsyn(query);
                // markersAdded is true only while the city overview is shown. At or below
                // clusterZoom the overview is restored and the selection is dropped. Above it, the
                // selected city's merchants are shown again.
                if (cameraPosition.b <= clusterZoom && !markersAdded) {

                    aMap.c(); // Clear the current merchant markers.
                    selectedPartner = null;
                    showPartners(partnerList, true);// Display all merchants.
                } else if (cameraPosition.b > clusterZoom && markersAdded) {
                    if (selectedPartner != null && selectedPartner.getNearPartnerBeans() != null) {
                        aMap.c(); // Clear the current merchant markers.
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
        aUiSettings.f(true);
        aUiSettings.k(true);
        aUiSettings.g(false);
        aUiSettings.f(false);
        aUiSettings.j(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup
        if (normalMarkerIcon != null) {
            normalMarkerIcon.e();
        }
        if (endIcon != null) {
            endIcon.e();
        }

        if (mMapView != null) {
            mMapView.a();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        try {
            if (markersAdded) {
                // In the overview, each marker carries a city group bean whose children are its
                // merchants.
                selectedPartner = (NearPartnerBean) marker.getObject();
                mMapView.getMap().c();
                // A city with fewer than 5 merchants is shown at markerZoom, centred on the tapped
                // marker. Larger cities are fitted to the bounds of all their merchants.
                if (selectedPartner.getNearPartnerBeans().size() < 5) {
                    mMapView.getMap().b(CameraUpdateFactory.d(markerZoom));
                    mMapView.getMap().b(CameraUpdateFactory.a(marker.getPosition()));
                } else {
                    zoomToPartners(selectedPartner.getNearPartnerBeans());
                }

            } else {
                // At merchant level, a tap opens that merchant's info window.
                marker.showInfoWindow();
            }
        } catch (Exception e) {

        }
        // This always returns true, so the click counts as handled here.
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.c();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.d();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Let the map save its state.
        mMapView.b(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_partner_activity;
    }

    @Override
    protected void handleEvent(EventInfo event) {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The whole window comes from this custom layout, so getInfoContents returns null.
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
        try {

            NearPartnerBean partnerBean = (NearPartnerBean) marker.getObject();
            // The address packs three fields joined by "&&". For "A&&B&&C", "A" is the address,
            // "B" the phone and "C" the image URL. With fewer than three parts, indexing throws
            // and the catch leaves the window partly filled.
            String detail[] = partnerBean.getAddress().split("&&");
            TextView textView = (TextView) view.findViewById(R.id.partnerCompanyName);
            TextView address = (TextView) view.findViewById(R.id.partnerCompanyAddress);
            TextView phone = (TextView) view.findViewById(R.id.partnerCompanyPhone);
            ImageView companyImage = (ImageView) view.findViewById(R.id.partnerCompanyImage);
            textView.setText(partnerBean.getPartnerCompanyName());
            address.setText(detail[0]);
            phone.setText("电话：" + detail[1]);
            ImageLoader.loadUrlWithPlaceholderNoCrop(NearPartnerActivity.this, companyImage, detail[2], R.drawable.icon_partner_default);
            view.findViewById(R.id.windowInfoClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    marker.hideInfoWindow();
                }
            });
        } catch (Exception e) {
        }
    }

    private void initMap(Bundle savedInstanceState) {
        mMapView.a(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.e(false);
        aMap.b(initialZoom);
        aMap.setInfoWindowAdapter((AMap.InfoWindowAdapter) this);
    }

    private void init(@Nullable Bundle savedInstanceState) {
        // Order matters here. initMap assigns aMap, which the later steps use, and the listeners
        // need the bound views.
        initMap(savedInstanceState);
        configureMap(aMap);
        initUiSettings(aMap.getUiSettings());
        initListeners();
        // This starts with city groups, then fits the camera to every partner.
        showPartners(buildPartnerList(), true);
        zoomToPartners(partnerList);
    }

    private void showPartners(ArrayList<NearPartnerBean> data, boolean isSH) {
        // This records which level is on the map. true means city groups, false means the
        // merchants of one city. The ad shows only with city groups.
        markersAdded = isSH;
        ad.setVisibility(isSH ? View.VISIBLE : View.GONE);
        for (NearPartnerBean nearPartnerBean : data) {

            View markerView = View.inflate(NearPartnerActivity.this, R.layout.custom_marker_layout, null);
            TextView markerTextView = (TextView) markerView.findViewById(R.id.title);
            markerTextView.setText(nearPartnerBean.getCityName());
            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromView(markerView);

            LatLng latLng = new LatLng(nearPartnerBean.getLatitude(), nearPartnerBean.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng).a(nearPartnerBean.getCityName()).b(nearPartnerBean.getCityName()).icon(markerIcon);
            mMapView.getMap().addMarker(markerOptions).setObject(nearPartnerBean);
        }
    }

    private void addPartner(NearPartnerBean partners, String companyName, String la, String lo, String detail) {
        // Latitude and longitude arrive as text. Non-numeric input throws NumberFormatException
        // from parseDouble.
        partners.getNearPartnerBeans().add(new NearPartnerBean(companyName, Double.parseDouble(la), Double.parseDouble(lo), detail));
    }

    private void zoomToPartners(ArrayList<NearPartnerBean> data) {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (NearPartnerBean nearPartnerBean : data) {
            boundsBuilder.include(new LatLng(nearPartnerBean.getLatitude(), nearPartnerBean.getLongitude()));
        }
        LatLngBounds bounds = boundsBuilder.build();
        // The bounds are padded by 32 dp, converted to pixels for this screen.
        aMap.a(CameraUpdateFactory.newLatLngBounds(bounds, AppUtils.dpToPx(NearPartnerActivity.this, 32.0F)));
    }

    private void configureMap(AMap aMap) {
        aMap.k(false);
    }

}

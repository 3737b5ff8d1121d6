/*
 * Collects static helpers that each build an explicit Intent for one screen of the app, attach the
 * extras that screen is given, and start it from the caller's Activity, Fragment or Context. Most
 * helpers only copy their arguments into extras. A few do more before or instead of the launch:
 * they write preference values, reset login state, gate the launch on login or a company check
 * value, or skip empty photo lists. Many short overloads funnel into one full-form method that
 * supplies default values. Where startActivityForResult is used, the outcome returns to the
 * caller's onActivityResult under either the caller's request code or a fixed one.
 */
package com.cyravan.maiwo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyravan.maiwo.bean.AdvanceMoneyMainBean;
import com.cyravan.maiwo.bean.BankInfo;
import com.cyravan.maiwo.bean.BookLookCarBean;
import com.cyravan.maiwo.bean.CarInfo;
import com.cyravan.maiwo.bean.CarLineInfo;
import com.cyravan.maiwo.bean.CarSourceInfo;
import com.cyravan.maiwo.bean.CarVideoBean;
import com.cyravan.maiwo.bean.GroupBuyPayInfo;
import com.cyravan.maiwo.bean.IdNameBean;
import com.cyravan.maiwo.bean.MyBuyBean;
import com.cyravan.maiwo.bean.MyFindCarBean;
import com.cyravan.maiwo.bean.MySellBean;
import com.cyravan.maiwo.bean.OrderDetailBean;
import com.cyravan.maiwo.bean.ProvinceOrCityInfo;
import com.cyravan.maiwo.bean.RedPacketInfo;
import com.cyravan.maiwo.bean.WarehouseItem;
import com.cyravan.maiwo.bean.base.VipContactServiceBean;
import com.cyravan.maiwo.bean.personal.UserUtils;
import com.cyravan.maiwo.event.SelectCarTypeEvent;
import com.cyravan.maiwo.huanxin.ui.activity.ChatActivity;
import com.cyravan.maiwo.util.PrefsUtil;
import com.cyravan.maiwo.util.AppUtils;
import com.cyravan.maiwo.shortvideo.play.TCVodPlayerActivity;
import com.cyravan.maiwo.shortvideo.videojoiner.TCVideoJoinChooseActivity;
import com.cyravan.maiwo.shortvideo.videorecorder.TCVideoRecordActivity;
import com.cyravan.maiwo.shortvideo.videouploader.videopublish.TCVideoPublishActivity;
import com.cyravan.maiwo.ui.activity.AboutUsActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyComplainActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyDetailActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyEditActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyForwardActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyProxyActivity;
import com.cyravan.maiwo.ui.activity.AdvanceMoneyStateActivity;
import com.cyravan.maiwo.ui.activity.ApplyAdvanceMoneyActivity;
import com.cyravan.maiwo.ui.activity.ApplyReceiptActivity;
import com.cyravan.maiwo.ui.activity.ApplyWareHouseActivity;
import com.cyravan.maiwo.ui.activity.BankAddActivity;
import com.cyravan.maiwo.ui.activity.BankCardDetailActivity;
import com.cyravan.maiwo.ui.activity.BankListActivity;
import com.cyravan.maiwo.ui.activity.BankNameSelectActivity;
import com.cyravan.maiwo.ui.activity.BookCarActivity;
import com.cyravan.maiwo.ui.activity.BusinessInfoActivity;
import com.cyravan.maiwo.ui.activity.CancelFindCarActivity;
import com.cyravan.maiwo.ui.activity.CarColorSelectActivity;
import com.cyravan.maiwo.ui.activity.CarOwnerInfoActivity;
import com.cyravan.maiwo.ui.activity.CarOwnerInfoAddActivity;
import com.cyravan.maiwo.ui.activity.CarParamsActivity;
import com.cyravan.maiwo.ui.activity.CarPriceIndexDetailActivity;
import com.cyravan.maiwo.ui.activity.CarPriceSearchActivity;
import com.cyravan.maiwo.ui.activity.CarSelectActivity;
import com.cyravan.maiwo.ui.activity.CarSeriesListActivity;
import com.cyravan.maiwo.ui.activity.CarSourceDetailActivity;
import com.cyravan.maiwo.ui.activity.CarVideoRecorderActivity;
import com.cyravan.maiwo.ui.activity.ChangeUserActivity;
import com.cyravan.maiwo.ui.activity.ChooseCarModelActivity;
import com.cyravan.maiwo.ui.activity.ChooseOrderActivity;
import com.cyravan.maiwo.ui.activity.CitySelectActivity;
import com.cyravan.maiwo.ui.activity.ComPlayerActivity;
import com.cyravan.maiwo.ui.activity.CommonInstructionActivity;
import com.cyravan.maiwo.ui.activity.CommonProtocolActivity;
import com.cyravan.maiwo.ui.activity.CommonVideoRecordActivity;
import com.cyravan.maiwo.ui.activity.CompanyAllListActivity;
import com.cyravan.maiwo.ui.activity.CompanyBusinessLicenceActivity;
import com.cyravan.maiwo.ui.activity.CompanyIdentificationActivity;
import com.cyravan.maiwo.ui.activity.ComplaintActivity;
import com.cyravan.maiwo.ui.activity.ConfirmAcceptOrderActivity;
import com.cyravan.maiwo.ui.activity.ConsumeDetailActivity;
import com.cyravan.maiwo.ui.activity.ConversationListActivity;
import com.cyravan.maiwo.ui.activity.CustomCameraActivity;
import com.cyravan.maiwo.ui.activity.DataCheckActivity;
import com.cyravan.maiwo.ui.activity.DealerAuthActivity;
import com.cyravan.maiwo.ui.activity.DebugActivity;
import com.cyravan.maiwo.ui.activity.DepositPolicyActivity;
import com.cyravan.maiwo.ui.activity.DepositRefundActivity;
import com.cyravan.maiwo.ui.activity.FavoriteActivity;
import com.cyravan.maiwo.ui.activity.FeedBackActivity;
import com.cyravan.maiwo.ui.activity.FindCarActivity;
import com.cyravan.maiwo.ui.activity.FindCarAreaActivity;
import com.cyravan.maiwo.ui.activity.FindCarDetailActivity;
import com.cyravan.maiwo.ui.activity.FindCarIntroductionActivity;
import com.cyravan.maiwo.ui.activity.FlowPeopleListActivity;
import com.cyravan.maiwo.ui.activity.FundAddCarActivity;
import com.cyravan.maiwo.ui.activity.FundApplyActivity;
import com.cyravan.maiwo.ui.activity.FundAssistDetailActivity;
import com.cyravan.maiwo.ui.activity.FundRecordActivity;
import com.cyravan.maiwo.ui.activity.FundStorageDetailActivity;
import com.cyravan.maiwo.ui.activity.FuturesMemberActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyCarListActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyCarPayActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyHelpActivity;
import com.cyravan.maiwo.ui.activity.GroupBuyingActivity;
import com.cyravan.maiwo.ui.activity.GroupRandomBuyActivity;
import com.cyravan.maiwo.ui.activity.GuideActivity;
import com.cyravan.maiwo.ui.activity.HelpGifActivity;
import com.cyravan.maiwo.ui.activity.Identity4sActivity;
import com.cyravan.maiwo.ui.activity.IdentityCenterActivity;
import com.cyravan.maiwo.ui.activity.InviteJoinActivity;
import com.cyravan.maiwo.ui.activity.LatestAnd4SCarActivity;
import com.cyravan.maiwo.ui.activity.LoginActivity;
import com.cyravan.maiwo.ui.activity.MainActivity;
import com.cyravan.maiwo.ui.activity.MultiSelectBrandActivity;
import com.cyravan.maiwo.ui.activity.MyCarListActivity;
import com.cyravan.maiwo.ui.activity.MyCarModelVinDetailActivity;
import com.cyravan.maiwo.ui.activity.MyCarModelVinListActivity;
import com.cyravan.maiwo.ui.activity.MyCarSourceListActivity;
import com.cyravan.maiwo.ui.activity.MyCarWarehouseModelListActivity;
import com.cyravan.maiwo.ui.activity.MyCarWarehouseModelVinListActivity;
import com.cyravan.maiwo.ui.activity.MyConsumersActivity;
import com.cyravan.maiwo.ui.activity.MyCustomDetailActivity;
import com.cyravan.maiwo.ui.activity.MyFindCarDetailActivity;
import com.cyravan.maiwo.ui.activity.MyFindCarListActivity;
import com.cyravan.maiwo.ui.activity.MyGroupBuyActivity;
import com.cyravan.maiwo.ui.activity.MyGroupBuyDetailActivity;
import com.cyravan.maiwo.ui.activity.MyQuoteListActivity;
import com.cyravan.maiwo.ui.activity.MyRedPacketActivity;
import com.cyravan.maiwo.ui.activity.MySellCarDetailActivity;
import com.cyravan.maiwo.ui.activity.MySellOrBuyCarActivity;
import com.cyravan.maiwo.ui.activity.MySellOrBuySearchActivity;
import com.cyravan.maiwo.ui.activity.MyStoreActivity;
import com.cyravan.maiwo.ui.activity.MyVideoPostActivity;
import com.cyravan.maiwo.ui.activity.MyVoucherListActivity;
import com.cyravan.maiwo.ui.activity.MyWarehouseActivity;
import com.cyravan.maiwo.ui.activity.MyWarehouseCarSourceListActivity;
import com.cyravan.maiwo.ui.activity.NameIdentityActivity;
import com.cyravan.maiwo.ui.activity.NearPartnerActivity;
import com.cyravan.maiwo.ui.activity.NewMyCarSourceListActivity;
import com.cyravan.maiwo.ui.activity.NewProvinceSelectActivity;
import com.cyravan.maiwo.ui.activity.NormalInputActivity;
import com.cyravan.maiwo.ui.activity.NormalSelectItemActivity;
import com.cyravan.maiwo.ui.activity.NumberInputActivity;
import com.cyravan.maiwo.ui.activity.OrderCarStatusActivity;
import com.cyravan.maiwo.ui.activity.OrderComplainActivity;
import com.cyravan.maiwo.ui.activity.OrderGetSubsidyActivity;
import com.cyravan.maiwo.ui.activity.OrderSendCarActivity;
import com.cyravan.maiwo.ui.activity.OtherCarDetailActivity;
import com.cyravan.maiwo.ui.activity.PayEnsureActivity;
import com.cyravan.maiwo.ui.activity.PayGuaranteeActivity;
import com.cyravan.maiwo.ui.activity.PayOrderActivity;
import com.cyravan.maiwo.ui.activity.PersonCenterActivity;
import com.cyravan.maiwo.ui.activity.PhotoActivity;
import com.cyravan.maiwo.ui.activity.PickCarApplyActivity;
import com.cyravan.maiwo.ui.activity.PickPhotosActiviy;
import com.cyravan.maiwo.ui.activity.PickUpCarActivity;
import com.cyravan.maiwo.ui.activity.PriceIndexDetailActivity;
import com.cyravan.maiwo.ui.activity.PriceIndexSearchActivity;
import com.cyravan.maiwo.ui.activity.ProvinceSelectActivity;
import com.cyravan.maiwo.ui.activity.QuotePriceActivity;
import com.cyravan.maiwo.ui.activity.QuotePriceDetailActivity;
import com.cyravan.maiwo.ui.activity.ReceiptChargeLogActivity;
import com.cyravan.maiwo.ui.activity.RechargeActivity;
import com.cyravan.maiwo.ui.activity.RechargeStateActivity;
import com.cyravan.maiwo.ui.activity.RedPacketSelectActivity;
import com.cyravan.maiwo.ui.activity.RegisterUserInfoActivity;
import com.cyravan.maiwo.ui.activity.RejectActivity;
import com.cyravan.maiwo.ui.activity.ReleaseCarActivity;
import com.cyravan.maiwo.ui.activity.ReleaseCarOkActivity;
import com.cyravan.maiwo.ui.activity.ReleaseCarSellAreaActivity;
import com.cyravan.maiwo.ui.activity.SearchActivity;
import com.cyravan.maiwo.ui.activity.SelectCarCompanyActivity;
import com.cyravan.maiwo.ui.activity.SelectCarCompanyConfirmActivity;
import com.cyravan.maiwo.ui.activity.SelectCarModelActivity;
import com.cyravan.maiwo.ui.activity.SelectCarPersonActivity;
import com.cyravan.maiwo.ui.activity.SelectCarTypeActivity;
import com.cyravan.maiwo.ui.activity.SelectCarVinActivity;
import com.cyravan.maiwo.ui.activity.SelectCityAndDistrictActivity;
import com.cyravan.maiwo.ui.activity.SelectCitySiteActivity;
import com.cyravan.maiwo.ui.activity.SelectCompanyTypeActivity;
import com.cyravan.maiwo.ui.activity.SelectModelActivity;
import com.cyravan.maiwo.ui.activity.SelectRedPacketActivity;
import com.cyravan.maiwo.ui.activity.SelectSerialActivity;
import com.cyravan.maiwo.ui.activity.SelectVideoActivity;
import com.cyravan.maiwo.ui.activity.SelectVoucherActivity;
import com.cyravan.maiwo.ui.activity.SelectWarehouseActivity;
import com.cyravan.maiwo.ui.activity.SellHotAreaActivity;
import com.cyravan.maiwo.ui.activity.SendGuaranteeBusinessActivity;
import com.cyravan.maiwo.ui.activity.SeniorIdentityActivity;
import com.cyravan.maiwo.ui.activity.SeniorIdentityProtocolActivity;
import com.cyravan.maiwo.ui.activity.SettingActivity;
import com.cyravan.maiwo.ui.activity.Shop4SListActivity;
import com.cyravan.maiwo.ui.activity.ShowCarAddVideoActivity;
import com.cyravan.maiwo.ui.activity.ShowCarListActivity;
import com.cyravan.maiwo.ui.activity.StateCommonActivity;
import com.cyravan.maiwo.ui.activity.TbsReadActivity;
import com.cyravan.maiwo.ui.activity.TransferAccountsActivity;
import com.cyravan.maiwo.ui.activity.UserAccountActivity;
import com.cyravan.maiwo.ui.activity.UserFindCarActivity;
import com.cyravan.maiwo.ui.activity.UserGuideActivity;
import com.cyravan.maiwo.ui.activity.UserMoneyBalanceActivity;
import com.cyravan.maiwo.ui.activity.UserPriceIndexActivity;
import com.cyravan.maiwo.ui.activity.UserTakeCashStateActivity;
import com.cyravan.maiwo.ui.activity.ValidateSalsmanActivity;
import com.cyravan.maiwo.ui.activity.VerifyCarDetailActivity;
import com.cyravan.maiwo.ui.activity.VerifyOrPickCarActivity;
import com.cyravan.maiwo.ui.activity.VideoPlayerActivity;
import com.cyravan.maiwo.ui.activity.VipConsumeListActivity;
import com.cyravan.maiwo.ui.activity.VipContactServiceActivity;
import com.cyravan.maiwo.ui.activity.VipContractActivity;
import com.cyravan.maiwo.ui.activity.VipPolicyActivity;
import com.cyravan.maiwo.ui.activity.WareHouseHistoryActivity;
import com.cyravan.maiwo.ui.activity.WareHouseListActivity;
import com.cyravan.maiwo.ui.activity.WareHouseSelcectActivity;
import com.cyravan.maiwo.ui.activity.WarehouseFeeDetailActivity;
import com.cyravan.maiwo.ui.activity.WebCommonTbsActivity;
import com.cyravan.maiwo.ui.activity.WithDrawalBalanceMoneyActivity;
import com.cyravan.maiwo.ui.activity.WithdrawCashActivity;
import com.findcar.qrcode.ui.QrScanActivity;
import com.hyphenate.chat.EMClient;

import me.crosswall.photo.pick.PickConfig;

import java.io.Serializable;
import java.util.List;

/**
 * All members are static and the class keeps no fields, so each call stands alone. Inside a method
 * the only order that matters is that extras are set before the start call, because the intent is
 * delivered as it stands at that moment.
 */
public class ActivityNavigator {

    /**
     * Opens ReleaseCarActivity with no extras at all. The path and type travel through PrefsUtil
     * under the keys video_path and video_type, so any code reading them must use these same keys.
     * Nothing in this method removes the values after the launch.
     */
    public static void openReleaseCarWithVideo(
            Activity activity, String path, int type) {

        final Intent intent = new Intent(activity, ReleaseCarActivity.class);

        // Both values are written before startActivity, so they are stored by the time the launch
        // is requested.
        PrefsUtil.saveString(activity, "video_path", path);
        PrefsUtil.saveInt(activity, "video_type", type);

        activity.startActivity(intent);
    }

    /**
     * Uses the fixed video type 0. For example, openReleaseCarWithVideoDefault(a, p) becomes
     * openReleaseCarWithVideo(a, p, 0), which stores video_path=p and video_type=0.
     */
    public static void openReleaseCarWithVideoDefault(Activity activity, String path) {

        openReleaseCarWithVideo(activity, path, 0);
    }

    /**
     * money is sent as a decimal string rather than a long, so 1500 becomes the extra "1500".
     * checkedOrders goes through as a String array, and a null array is stored as a null extra.
     */
    public static void openWithdrawCash(Activity activity, long money, String[] checkedOrders) {

        final Intent intent = new Intent(activity, WithdrawCashActivity.class);
        intent.putExtra("WithdrawMoney", "" + money);
        intent.putExtra("OrderIds", checkedOrders);

        activity.startActivity(intent);
    }

    /**
     * The key comes from the companion object of WithDrawalBalanceMoneyActivity, so it is defined
     * in the target class itself. The balance passes as text, unchanged.
     */
    public static void openWithdrawalBalance(Activity activity, String redPacketBalance) {

        final Intent intent = new Intent(activity, WithDrawalBalanceMoneyActivity.class);
        intent.putExtra(WithDrawalBalanceMoneyActivity.Companion.getBalanceKey(), redPacketBalance);
        activity.startActivity(intent);
    }

    /**
     * money is stored as a double under total_money, so it must be fetched with the double getter.
     * Bundle's int and long getters return their default when the stored value is a double.
     */
    public static void openApplyReceipt(
            Activity activity, double money, String[] orderIdArray) {

        final Intent intent = new Intent(activity, ApplyReceiptActivity.class);
        intent.putExtra("total_money", money);
        intent.putExtra("total_order_ids", orderIdArray);

        activity.startActivity(intent);
    }

    /**
     * Unlike openReleaseCarWithVideo, this carries the data inside the intent: the whole
     * CarSourceInfo goes under item_car_source_info_send and nothing is written to preferences.
     */
    public static void openReleaseCarWithSourceInfo(Activity activity, CarSourceInfo carSourceInfo) {

        final Intent intent = new Intent(activity, ReleaseCarActivity.class);
        intent.putExtra("item_car_source_info_send", carSourceInfo);
        activity.startActivity(intent);
    }

    /**
     * Uses the same is_in_warehouse boolean key as openReleaseCarOk, so both screens receive the
     * flag under one name.
     */
    public static void openReleaseCarInWarehouse(Activity activity, boolean isInWarehouse) {

        final Intent intent = new Intent(activity, ReleaseCarActivity.class);
        intent.putExtra("is_in_warehouse", isInWarehouse);
        activity.startActivity(intent);
    }

    /**
     * Passes the same is_in_warehouse flag on to the success screen.
     */
    public static void openReleaseCarOk(Activity activity, boolean isInWarehouse) {

        final Intent intent = new Intent(activity, ReleaseCarOkActivity.class);
        intent.putExtra("is_in_warehouse", isInWarehouse);
        activity.startActivity(intent);
    }

    /**
     * Sets only CAR_SOURCE_ID here, while openComplaintForCompany sets only COMPANY_ID. Each
     * launch of ComplaintActivity therefore carries exactly one of the two key constants.
     */
    public static void openComplaintForCarSource(
            Activity activity, String carSourceId) {

        final Intent intent = new Intent(activity, ComplaintActivity.class);
        intent.putExtra(ComplaintActivity.CAR_SOURCE_ID, carSourceId);

        activity.startActivity(intent);
    }

    public static void openComplaintForCompany(Activity activity, String companyId) {

        final Intent intent = new Intent(activity, ComplaintActivity.class);
        intent.putExtra(ComplaintActivity.COMPANY_ID, companyId);

        activity.startActivity(intent);
    }

    /**
     * Both values are int extras. Here money is an int, whereas openWithdrawCash takes a long and
     * sends it as text.
     */
    public static void openRechargeState(Activity activity, int money, int state) {
        final Intent intent = new Intent(activity, RechargeStateActivity.class);
        intent.putExtra("money_key", money);
        intent.putExtra("state_key", state);
        activity.startActivity(intent);
    }

    /**
     * Starts no activity. It only hands context and str to AppUtils.showCallConfirmDialog.
     */
    public static void setChatSessionContext(Context context, String str) {

        AppUtils.showCallConfirmDialog(context, str);
    }

    /**
     * Delegates with an empty carInfo and ends in openChat with chatType 1. For example,
     * openChatSimple(a, n, id, i, p, false) becomes openChat(a, n, id, i, p, false, "", 1).
     */
    public static void openChatSimple(Activity activity, String otherName,
                                      String userId, String otherInfo, String otherPhone,
                                      boolean needSendSellerInfo) {

        openChatWithCarInfo(activity, otherName, userId, otherInfo, otherPhone, needSendSellerInfo, "");
    }

    /**
     * Fixes chatType to 1 and passes carInfo through unchanged.
     */
    public static void openChatWithCarInfo(Activity activity, String otherName,
                                           String userId, String otherInfo, String otherPhone,
                                           boolean needSendSellerInfo, String carInfo) {

        openChat(activity, otherName, userId, otherInfo, otherPhone, needSendSellerInfo, carInfo, 1);
    }

    /**
     * Full form of the chat launch; the two shorter chat helpers above funnel into it.
     */
    public static void openChat(
            Activity activity, String otherName, String userId,
            String otherInfo, String otherPhone, boolean needSendSellerInfo,
            String carInfo, int chatType) {

        // userId must not be null, because equals is called on it. When it matches the account
        // EMClient reports as current, a toast is shown and the method returns before anything is
        // stored or started.
        if (userId.equals(EMClient.getInstance().getCurrentUser())) {
            Toast.makeText(activity, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            return;
        }

        final Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("userId", userId);
        // Stores the peer's display data under the userId key as one string joined with ~. For
        // example, name A, info B and phone C become "A~B~C". A null part is written as the text
        // null by Java string concatenation.
        AppUtils.putPreferenceString(activity, userId, otherName + "~" + otherInfo + "~" + otherPhone);
        intent.putExtra("key_other_name", otherName);
        intent.putExtra("key_other_phone", otherPhone);
        intent.putExtra("chatType", chatType);
        intent.putExtra("needSendSelleInfo", needSendSellerInfo);
        intent.putExtra("keyCarInfo", carInfo);

        activity.startActivity(intent);
    }

    /**
     * The intent is built with the application context, not the activity. For an explicit class
     * this gives the same component, because Intent(Context, Class) only takes the package name
     * from the context. The caller's activity then performs the start.
     */
    public static void openCommonInstruction(Activity activity, int type) {

        final Intent intent = new Intent(App.getInstance(), CommonInstructionActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Sends only apply_state. openAdvanceMoneyStateWithFailure opens the same screen and also adds
     * fail_time and fail_cause.
     */
    public static void openAdvanceMoneyState(Activity activity, String Status) {

        final Intent intent = new Intent(activity, AdvanceMoneyStateActivity.class);
        intent.putExtra("apply_state", Status);
        activity.startActivity(intent);
    }

    /**
     * Passes only businessId on to openBusinessInfo. The screen therefore receives the same single
     * businessId extra whatever second argument the caller gives.
     */
    public static void openBusinessInfoIgnoringExtra(Activity activity, String businessId, String ignoredExtra) {
        openBusinessInfo(activity, businessId);
    }

    public static void openBusinessInfoIgnoringIndex(Activity activity, String businessId, int ignoredIndex) {
        openBusinessInfo(activity, businessId);
    }

    /**
     * type goes under the plain key type, the same key name openCommonInstruction uses for its own
     * screen.
     */
    public static void openCommonProtocol(Activity activity, int type) {

        final Intent intent = new Intent(activity, CommonProtocolActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Starts the multi-pick photo picker from a fragment with the fixed request code 10607, so the
     * result arrives in the fragment's onActivityResult. The fragment must be attached, because
     * getActivity() supplies the context for the intent.
     */
    public static void openPhotoPickerFromFragment(Fragment fragment, int maxSize) {

        final Intent intent = new Intent(fragment.getActivity(), PickPhotosActiviy.class);

        // The picker options are bundled and sent as the single extra_pick_bundle extra: a grid of
        // 3 columns, multi-pick mode, and at most maxSize photos.
        Bundle pick_bundle = new Bundle();
        pick_bundle.putInt("extra_span_count", 3);
        pick_bundle.putInt("extra_pick_mode", PickConfig.MODE_MULTIP_PICK);
        pick_bundle.putInt("extra_max_size", maxSize);

        // R.color.colorPrimary is a resource id, not a resolved colour value, so the id itself is
        // what goes into the bundle.
        pick_bundle.putInt("extra_toolbar_color", R.color.colorPrimary);
        intent.putExtra("extra_pick_bundle", pick_bundle);

        fragment.startActivityForResult(intent, 10607);
    }

    /**
     * All five values are strings sent under key constants defined on RedPacketSelectActivity.
     * preOrderMoney stays text and is not parsed here. The start goes through the given context.
     */
    public static void openRedPacketSelect(Context context,
                                           String carSourceId, String sellerId, String redPacketId,
                                           String selectedRedPacketId, String preOrderMoney) {

        final Intent intent = new Intent(context, RedPacketSelectActivity.class);

        intent.putExtra(RedPacketSelectActivity.KEY_CAR_SOURCE_ID, carSourceId);
        intent.putExtra(RedPacketSelectActivity.KEY_SELLER_ID, sellerId);
        intent.putExtra(RedPacketSelectActivity.KEY_RED_PACKET_ID, redPacketId);
        intent.putExtra(RedPacketSelectActivity.KEY_RED_PACKET_ID_FOR_SELECT, selectedRedPacketId);
        intent.putExtra(RedPacketSelectActivity.KEY_ORDER_MONEY, preOrderMoney);

        context.startActivity(intent);
    }

    /**
     * type goes under from_type, the same key name the car-source detail helpers further down use.
     */
    public static void openLatestAnd4SCar(Activity activity, int type) {

        final Intent intent = new Intent(activity, LatestAnd4SCarActivity.class);
        intent.putExtra("from_type", type);

        activity.startActivity(intent);
    }

    public static void openPickCarApply(Activity activity, int buyId) {

        final Intent intent = new Intent(activity, PickCarApplyActivity.class);
        intent.putExtra("", buyId);

        activity.startActivity(intent);
    }

    /**
     * The caller picks the request code, so different video selections in one activity can be told
     * apart in onActivityResult.
     */
    public static void openSelectVideoForResult(Activity activity, int requestCode) {

        final Intent intent = new Intent(activity, SelectVideoActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Both QR helpers use the fixed request code 7011, so callers must look for 7011 in
     * onActivityResult. The fragment form delivers the result to the fragment instead of its host
     * activity, and the fragment must be attached.
     */
    public static void openQrScanFromFragment(Fragment fragment) {

        fragment.startActivityForResult(
                new Intent(fragment.getActivity(), QrScanActivity.class), 7011);
    }

    public static void openQrScan(Activity activity) {

        activity.startActivityForResult(new Intent(activity, QrScanActivity.class), 7011);
    }

    /**
     * Sends no extras; the search outcome comes back under the caller's requestCode.
     */
    public static void openCarPriceSearchForResult(Activity activity, int requestCode) {

        final Intent intent = new Intent(activity, CarPriceSearchActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain launch with no extras and no result expected.
     */
    public static void openCompanyAllList(Activity activity) {

        final Intent intent = new Intent(activity, CompanyAllListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras and no result expected.
     */
    public static void openPriceIndexSearch(Activity activity) {

        final Intent intent = new Intent(activity, PriceIndexSearchActivity.class);

        activity.startActivity(intent);
    }

    /**
     * The path goes under video_record_result. openComPlayer opens a different player screen,
     * using video_path and an is_local flag.
     */
    public static void openPlayer(Activity activity, String path) {

        final Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("video_record_result", path);
        activity.startActivity(intent);
    }

    /**
     * findId and both prices are passed as text, and mFindCarType as an int. The prices are not
     * parsed or checked here. The outcome returns under requestCode.
     */
    public static void openQuotePriceForResult(
            Activity activity, int requestCode, String findId,
            String mGuidePrice, String mWantPrice, int mFindCarType) {

        final Intent intent = new Intent(activity, QuotePriceActivity.class);

        intent.putExtra("FindCarId", findId);
        intent.putExtra("FindCarType", mFindCarType);
        intent.putExtra("mGuidePrice", mGuidePrice);
        intent.putExtra("mWantPrice", mWantPrice);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openRegisterUserInfo(Activity activity) {

        final Intent intent = new Intent(activity, RegisterUserInfoActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Same picker setup as openPhotoPickerFromFragment, but started from an activity with a
     * request code the caller chooses.
     */
    public static void openPhotoPickerForResult(Activity activity, int maxSize, int requestCode) {

        final Intent intent = new Intent(activity, PickPhotosActiviy.class);

        Bundle pick_bundle = new Bundle();
        pick_bundle.putInt("extra_span_count", 3);
        pick_bundle.putInt("extra_pick_mode", PickConfig.MODE_MULTIP_PICK);
        pick_bundle.putInt("extra_max_size", maxSize);

        pick_bundle.putInt("extra_toolbar_color", R.color.colorPrimary);

        intent.putExtra("extra_pick_bundle", pick_bundle);

        activity.startActivityForResult(intent, requestCode);
    }

    public static void openSellHotArea(Activity activity) {

        final Intent intent = new Intent(activity, SellHotAreaActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Both strings pass through unchanged. qrcodeUrl is not checked here, so a null or empty value
     * reaches the screen as it is.
     */
    public static void openDepositPolicy(Activity activity, String depositPolicy, String qrcodeUrl) {

        final Intent intent = new Intent(activity, DepositPolicyActivity.class);
        intent.putExtra("policy", depositPolicy);
        intent.putExtra("qrcodeUrl", qrcodeUrl);

        activity.startActivity(intent);
    }

    /**
     * fundId goes under the key constant FundAssistDetailActivity.ID, which is defined on the
     * target class.
     */
    public static void openFundAssistDetail(Activity activity, String fundId) {

        final Intent intent = new Intent(activity, FundAssistDetailActivity.class);
        intent.putExtra(FundAssistDetailActivity.ID, fundId);

        activity.startActivity(intent);
    }

    /**
     * selectTime is a boxed Long, so Java picks the putExtra(String, Serializable) overload
     * without unboxing. A null selectTime is therefore stored as null instead of throwing. The
     * result returns under the fixed request code 20000.
     */
    public static void openBookCar(
            Activity activity, Long selectTime, BookLookCarBean carBean) {

        final Intent intent = new Intent(activity, BookCarActivity.class);
        intent.putExtra("select_time", selectTime);
        intent.putExtra("book_look_car_params", carBean);

        activity.startActivityForResult(intent, 20000);
    }

    /**
     * stateId and isShowStay go under the two key constants defined on StateCommonActivity.
     */
    public static void openStateCommon(Activity activity, int stateId, boolean isShowStay) {
        final Intent intent = new Intent(activity, StateCommonActivity.class);
        intent.putExtra(StateCommonActivity.KEY_STATE, stateId);
        intent.putExtra(StateCommonActivity.KEY_IS_SINGLE_lEFT_BUTTON, isShowStay);
        activity.startActivity(intent);
    }

    /**
     * path is forwarded unchanged under the key path.
     */
    public static void openTbsRead(Activity activity, String path) {
        Intent intent = new Intent(activity, TbsReadActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    /**
     * id goes under apply_id, the same key openAdvanceMoneyDetail uses, and type goes under the
     * key from.
     */
    public static void openPayEnsure(Activity activity, String id, int type) {

        Intent mIntent = new Intent(activity, PayEnsureActivity.class);
        mIntent.putExtra("apply_id", id);
        mIntent.putExtra("from", type);

        activity.startActivity(mIntent);
    }

    @Deprecated
    public static void openWareHouseSelectForResult(
            Activity activity, int id, String wareHouse, int requestCode) {

        final Intent intent = new Intent(activity, WareHouseSelcectActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("wareHouse", wareHouse);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses fragment.startActivity, so no result is expected. The fragment must be attached,
     * because getActivity() provides the context. All three values are strings;
     * openMyCarWarehouseModelVinList adds warehouseId to the same three keys.
     */
    public static void openMyCarModelVinList(
            Fragment fragment, String modelId, String modelName, String state) {

        Intent intent = new Intent(fragment.getActivity(), MyCarModelVinListActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("state", state);
        fragment.startActivity(intent);
    }

    /**
     * Fragment counterpart of openPhotoPickerForResult. The request code is the caller's, and the
     * result goes to the fragment's onActivityResult.
     */
    public static void openPhotoPickerFromFragmentForResult(
            Fragment fragment, int maxSize, int requestCode) {

        final Intent intent = new Intent(fragment.getActivity(), PickPhotosActiviy.class);

        Bundle pick_bundle = new Bundle();
        pick_bundle.putInt("extra_span_count", 3);
        pick_bundle.putInt("extra_pick_mode", PickConfig.MODE_MULTIP_PICK);
        pick_bundle.putInt("extra_max_size", maxSize);

        pick_bundle.putInt("extra_toolbar_color", R.color.colorPrimary);
        intent.putExtra("extra_pick_bundle", pick_bundle);

        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openReject(Activity activity, int id) {

        final Intent intent = new Intent(activity, RejectActivity.class);

        intent.putExtra("", id);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openWareHouseHistory(Activity activity) {

        final Intent intent = new Intent(activity, WareHouseHistoryActivity.class);

        activity.startActivity(intent);
    }

    /**
     * quoteId is a String, sent under quoteId.
     */
    public static void openQuotePriceDetail(Activity activity, String quoteId) {

        final Intent intent = new Intent(activity, QuotePriceDetailActivity.class);

        intent.putExtra("quoteId", quoteId);

        activity.startActivity(intent);
    }

    /**
     * Sends the same type extra as openProvinceSelectForResult. Only the launcher differs, so the
     * result goes to the fragment rather than its host activity.
     */
    public static void openProvinceSelectFromFragmentForResult(
            Fragment fragment, int type, int requestCode) {

        final Intent intent = new Intent(fragment.getActivity(), ProvinceSelectActivity.class);

        intent.putExtra("type", type);

        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openProvinceSelectForResult(Activity activity, int type, int requestCode) {

        final Intent intent = new Intent(activity, ProvinceSelectActivity.class);

        intent.putExtra("type", type);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openGuide(Activity activity) {

        final Intent intent = new Intent(activity, GuideActivity.class);

        activity.startActivity(intent);
    }

    /**
     * index goes under key_index. No intent flags are set here, so the launch mode declared for
     * MainActivity decides whether an existing instance is reused.
     */
    public static void openMainWithIndex(Activity activity, int index) {

        final Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("key_index", index);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openCarVideoRecorder(Activity activity) {

        Intent intent = new Intent(activity, CarVideoRecorderActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Plain launch with no extras.
     */
    public static void openAdvanceMoneyEdit(Activity activity) {

        final Intent intent = new Intent(activity, AdvanceMoneyEditActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openAdvanceMoney(Activity activity) {

        final Intent intent = new Intent(activity, AdvanceMoneyActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openAdvanceMoneyProxy(Activity activity) {

        final Intent intent = new Intent(activity, AdvanceMoneyProxyActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openChangeUser(Activity activity) {

        final Intent intent = new Intent(activity, ChangeUserActivity.class);

        activity.startActivity(intent);
    }

    /**
     * searchType goes under key_is_show. The intent is built with the application context but
     * started from the caller's context.
     */
    public static void openSearch(Context context, int searchType) {

        final Intent intent = new Intent(App.getInstance(), SearchActivity.class);
        intent.putExtra("key_is_show", searchType);
        context.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openFlowPeopleList(Activity activity) {

        final Intent intent = new Intent(activity, FlowPeopleListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * url is passed unchanged; no null or empty check is made before the launch.
     */
    public static void openWebCommonTbs(Context context, String url) {

        final Intent intent = new Intent(context, WebCommonTbsActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * currentPosition is an int under current_position.
     */
    public static void openGroupBuyCarList(Activity activity, int currentPosition) {
        final Intent intent = new Intent(activity, GroupBuyCarListActivity.class);
        intent.putExtra("current_position", currentPosition);
        activity.startActivity(intent);
    }

    /**
     * The whole GroupBuyPayInfo object goes under groupBuyPayInfo.
     */
    public static void openGroupBuyCarPay(Activity activity, GroupBuyPayInfo groupBuyPayInfo) {
        final Intent intent = new Intent(activity, GroupBuyCarPayActivity.class);
        intent.putExtra("groupBuyPayInfo", groupBuyPayInfo);
        activity.startActivity(intent);
    }

    /**
     * Sends six values: strings for the order, phone, red-packet money and voucher ids, plus two
     * booleans. Here redPacketMoney is a string under useRedPacketMoney, whereas
     * openPayOrderWithRedPacket sends red-packet money as a long.
     */
    public static void openTransferAccounts(
            Activity activity, String orderId, String phone, String redPacketMoney,
            String voucherIds, boolean useVip, boolean useBalance) {

        final Intent intent = new Intent(activity, TransferAccountsActivity.class);

        intent.putExtra("order_id", orderId);
        intent.putExtra("useRedPacketMoney", redPacketMoney);
        intent.putExtra("phone", phone);
        intent.putExtra("voucher_ids", voucherIds);
        intent.putExtra("use_vip", useVip);
        intent.putExtra("use_balance", useBalance);

        activity.startActivity(intent);
    }

    /**
     * Minimal payment launch with ORDER_ID and keyFrom. openPayOrderWithRedPacket sets these same
     * two keys and adds three red-packet extras.
     */
    public static void openPayOrder(Activity activity, String orderId, int keyFrom) {

        final Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("keyFrom", keyFrom);

        activity.startActivity(intent);
    }

    /**
     * The activity and fragment forms both use the fixed request code 30001, so callers must match
     * that code.
     */
    public static void openMultiSelectBrandForResult(Activity activity) {
        activity.startActivityForResult(
                new Intent(App.getInstance(), MultiSelectBrandActivity.class), 30001);
    }

    public static void openMultiSelectBrandFromFragment(Fragment fragment) {
        fragment.startActivityForResult(
                new Intent(App.getInstance(), MultiSelectBrandActivity.class), 30001);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openUserGuide(Activity activity) {

        final Intent intent = new Intent(activity, UserGuideActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openFuturesMember(Activity activity) {

        final Intent intent = new Intent(activity, FuturesMemberActivity.class);

        activity.startActivity(intent);
    }

    /**
     * findId goes under PayGuaranteeActivity.KEY_MY_FIND_CAR_ID, walletId under
     * WalletAndOrderIdJSON and type under KEY_FROM. The key strings are used exactly as written.
     */
    public static void openPayGuarantee(
            Activity activity, String findId, String walletId, int type) {

        Intent intent = new Intent(activity, PayGuaranteeActivity.class);
        intent.putExtra(PayGuaranteeActivity.KEY_MY_FIND_CAR_ID, findId);
        intent.putExtra("WalletAndOrderIdJSON", walletId);
        intent.putExtra("KEY_FROM", type);

        activity.startActivity(intent);
    }

    /**
     * The list screen gets type under KEY_INDEX, while openMySellOrBuySearch sends it under INDEX.
     * The two keys differ, so the helpers are not interchangeable.
     */
    public static void openMySellOrBuyCar(Activity activity, int type) {

        Intent intent = new Intent(activity, MySellOrBuyCarActivity.class);
        intent.putExtra("KEY_INDEX", type);

        activity.startActivity(intent);
    }

    public static void openMySellOrBuySearch(Activity activity, int type) {

        Intent intent = new Intent(activity, MySellOrBuySearchActivity.class);
        intent.putExtra("INDEX", type);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openAboutUs(Activity activity) {

        Intent intent = new Intent(activity, AboutUsActivity.class);

        activity.startActivity(intent);
    }

    /**
     * title, hint and limit are all ints, sent under key_title, key_hint and key_limit.
     */
    public static void openFeedBack(Activity activity, int title, int hint, int limit) {

        final Intent intent = new Intent(activity, FeedBackActivity.class);

        intent.putExtra("key_title", title);
        intent.putExtra("key_hint", hint);
        intent.putExtra("key_limit", limit);

        activity.startActivity(intent);
    }

    /**
     * The whole MySellBean goes under key_my_sell_bean.
     */
    public static void openConfirmAcceptOrder(Activity activity, MySellBean sellBean) {

        Intent intent = new Intent(activity, ConfirmAcceptOrderActivity.class);
        intent.putExtra("key_my_sell_bean", sellBean);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openVipConsumeList(Activity activity) {

        Intent intent = new Intent(activity, VipConsumeListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openConversationList(Activity activity) {

        Intent intent = new Intent(activity, ConversationListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * url goes under file_url, and the outcome returns under the caller's requestCode.
     */
    public static void openCustomCameraForResult(
            Activity activity, String url, int requestCode) {

        final Intent intent = new Intent(activity, CustomCameraActivity.class);

        intent.putExtra("file_url", url);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openChooseOrder(Activity activity) {

        Intent intent = new Intent(activity, ChooseOrderActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyFindCarList(Activity activity) {

        Intent intent = new Intent(activity, MyFindCarListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openConsumeDetail(Activity activity) {

        Intent intent = new Intent(activity, ConsumeDetailActivity.class);

        activity.startActivity(intent);
    }

    /**
     * carInfo and shopTime are strings under car_info and car_shop_time. openCarPriceIndexDetail
     * opens a different detail screen with area and catalogId.
     */
    public static void openPriceIndexDetail(Activity activity, String carInfo, String shopTime) {

        Intent intent = new Intent(activity, PriceIndexDetailActivity.class);
        intent.putExtra("car_info", carInfo);
        intent.putExtra("car_shop_time", shopTime);

        activity.startActivity(intent);
    }

    /**
     * area and catalogId are strings under car_area and car_catalogId.
     */
    public static void openCarPriceIndexDetail(Activity activity, String area, String catalogId) {

        Intent intent = new Intent(activity, CarPriceIndexDetailActivity.class);
        intent.putExtra("car_area", area);
        intent.putExtra("car_catalogId", catalogId);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openDebug(Activity activity) {

        Intent intent = new Intent(activity, DebugActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openFundRecord(Activity activity) {

        Intent intent = new Intent(activity, FundRecordActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Neither bank helper sends extras; both return through the caller's requestCode.
     */
    public static void openBankNameSelectForResult(Activity activity, int requestCode) {

        final Intent intent = new Intent(activity, BankNameSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns through the caller's requestCode, like openBankNameSelectForResult.
     */
    public static void openBankAddForResult(Activity activity, int requestCode) {

        final Intent intent = new Intent(activity, BankAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyWarehouse(Activity activity) {

        Intent intent = new Intent(activity, MyWarehouseActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyWarehouseCarSourceList(Activity activity) {

        Intent intent = new Intent(activity, MyWarehouseCarSourceListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * type is a String here, and the province IdNameBean goes under province, the same key
     * openWareHouseList uses.
     */
    public static void openSelectWarehouse(Activity activity, String type, IdNameBean provinceName) {

        Intent intent = new Intent(activity, SelectWarehouseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("province", provinceName);
        activity.startActivity(intent);
    }

    /**
     * The province bean goes under province.
     */
    public static void openWareHouseList(Activity activity, IdNameBean province) {

        Intent intent = new Intent(activity, WareHouseListActivity.class);
        intent.putExtra("province", province);
        activity.startActivity(intent);
    }

    /**
     * count is an int and warehouseId a string.
     */
    public static void openApplyWareHouse(Activity activity, int count, String warehouseId) {

        Intent intent = new Intent(activity, ApplyWareHouseActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("warehouseId", warehouseId);
        activity.startActivity(intent);
    }

    /**
     * openSelectModel repeats the brand_id, brand_name and warehouse keys and adds serial_id and
     * serial_name, so the warehouse item is sent under the same key by both helpers.
     */
    public static void openSelectSerial(
            Activity activity, String brandId, String brandName, WarehouseItem warehouseItem) {

        Intent intent = new Intent(activity, SelectSerialActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("brand_name", brandName);
        intent.putExtra("warehouse", warehouseItem);
        activity.startActivity(intent);
    }

    /**
     * Sends all five values: brand and serial as strings, plus the warehouse item.
     */
    public static void openSelectModel(
            Activity activity, String brandId, String brandName,
            String serialId, String serialName, WarehouseItem warehouseItem) {

        Intent intent = new Intent(activity, SelectModelActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("brand_name", brandName);
        intent.putExtra("serial_id", serialId);
        intent.putExtra("serial_name", serialName);
        intent.putExtra("warehouse", warehouseItem);
        activity.startActivity(intent);
    }

    /**
     * warehouseItem goes under item here, not under warehouse as in openSelectSerial and
     * openSelectModel.
     */
    public static void openSelectCarModel(Activity activity, WarehouseItem warehouseItem) {

        Intent intent = new Intent(activity, SelectCarModelActivity.class);
        intent.putExtra("item", warehouseItem);
        activity.startActivity(intent);
    }

    /**
     * The cast of selectList to Serializable compiles for any List, but the runtime list must
     * implement Serializable, as ArrayList does, or the cast throws ClassCastException. A null
     * list passes the cast.
     */
    public static void openSelectCarCompany(
            Activity activity, WarehouseItem warehouseItem, SelectCarTypeEvent event, List<SelectCarTypeEvent> selectList) {

        Intent intent = new Intent(activity, SelectCarCompanyActivity.class);
        intent.putExtra("warehouse", warehouseItem);
        intent.putExtra("model", event);
        intent.putExtra("list", (Serializable) selectList);
        activity.startActivity(intent);
    }

    /**
     * Activity form of the VIN list with an extra warehouseId; the other three keys match
     * openMyCarModelVinList.
     */
    public static void openMyCarWarehouseModelVinList(
            Activity activity, String modelId, String modelName, String state, String warehouseId) {

        Intent intent = new Intent(activity, MyCarWarehouseModelVinListActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("modelName", modelName);
        intent.putExtra("state", state);
        intent.putExtra("warehouseId", warehouseId);
        activity.startActivity(intent);
    }

    /**
     * The parameter type is Parcelable, so the Parcelable putExtra overload is used whatever the
     * concrete class is.
     */
    public static void openMyCarModelVinDetail(Activity activity, Parcelable vin) {

        Intent intent = new Intent(activity, MyCarModelVinDetailActivity.class);
        intent.putExtra("vin", vin);
        activity.startActivity(intent);
    }

    /**
     * Follows the same Serializable cast rule for selectList as openSelectCarCompany; from is a
     * plain string.
     */
    public static void openSelectCarCompanyConfirm(
            Activity activity, WarehouseItem warehouseItem,
            List<SelectCarTypeEvent> selectList, String from) {

        Intent intent = new Intent(activity, SelectCarCompanyConfirmActivity.class);
        intent.putExtra("warehouse", warehouseItem);
        intent.putExtra("list", (Serializable) selectList);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    /**
     * The RedPacketInfo is built from the arguments in the order preOrderPrice, realOrderPrice,
     * sellerId, carSourceId, which differs from the parameter order, so edits must keep that
     * mapping. The key string, including its leading space, matches the one
     * openCarSourceDetailWithRedPacket and openSendGuaranteeBusinessWithPrice use.
     */
    public static void openCarSeriesListWithRedPacket(
            Context context, String carSourceId, String sellerId,
            long preOrderPrice, long realOrderPrice) {

        Intent intent = new Intent(App.getInstance(), CarSeriesListActivity.class);
        intent.putExtra(" red_packet_info", new RedPacketInfo(
                preOrderPrice, realOrderPrice, sellerId, carSourceId));
        context.startActivity(intent);
    }

    /**
     * Sends the series id and name with no red-packet info, so this helper and the one above set
     * different keys on the same screen.
     */
    public static void openCarSeriesList(Context context, String seriesId, String seriesName) {

        Intent intent = new Intent(App.getInstance(), CarSeriesListActivity.class);
        intent.putExtra("car_series_id", seriesId);
        intent.putExtra("car_series_name", seriesName);
        context.startActivity(intent);
    }

    /**
     * carLineInfo goes under key_type and brandName under key_select_brand_name.
     */
    public static void openSelectCarType(Activity activity, CarLineInfo carLineInfo, String brandName) {

        Intent intent = new Intent(activity, SelectCarTypeActivity.class);
        intent.putExtra("key_type", carLineInfo);
        intent.putExtra("key_select_brand_name", brandName);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openUserAccount(Activity activity) {

        Intent intent = new Intent(activity, UserAccountActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openIdentity4s(Activity activity) {

        Intent intent = new Intent(activity, Identity4sActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Uses the fixed request code 22222, which openSelectCompanyTypeForResult and the
     * openNormalSelectItem helpers also use. A caller that launches more than one of these must
     * tell the results apart by other means.
     */
    public static void openSelectCarCompanyTypeFromFragment(Fragment fragment) {

        fragment.startActivityForResult(
                new Intent(App.getInstance(), SelectCompanyTypeActivity.class), 22222);
    }

    /**
     * Sends the path together with an is_local flag, unlike openPlayer, which sends only a path.
     */
    public static void openComPlayer(Activity activity, String videoPath, boolean isLocal) {

        Intent intent = new Intent(activity, ComPlayerActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("is_local", isLocal);
        activity.startActivity(intent);
    }

    /**
     * Built with the application context and started from the caller's activity, with no extras.
     */
    public static void openSeniorIdentity(Activity activity) {

        activity.startActivity(new Intent(App.getInstance(), SeniorIdentityActivity.class));
    }

    /**
     * Built with the application context and started from the caller's activity, with no extras.
     */
    public static void openSeniorIdentityProtocol(Activity activity) {

        activity.startActivity(new Intent(App.getInstance(), SeniorIdentityProtocolActivity.class));
    }

    /**
     * The activity and fragment forms open the same screen with the caller's request code; only
     * where the result is delivered differs.
     */
    public static void openCommonVideoRecordForResult(Activity activity, int requestCode) {

        activity.startActivityForResult(new Intent(activity, CommonVideoRecordActivity.class), requestCode);
    }

    public static void openCommonVideoRecordFromFragment(Fragment fragment, int requestCode) {

        fragment.startActivityForResult(
                new Intent(fragment.getActivity(), CommonVideoRecordActivity.class), requestCode);
    }

    /**
     * The whole MyBuyBean goes under KEY_MY_BUY_BEAN; openPickUpCar sends the same bean type under
     * buy_info.
     */
    public static void openApplyAdvanceMoney(Activity activity, MyBuyBean myBuyBean) {

        Intent intent = new Intent(activity, ApplyAdvanceMoneyActivity.class);
        intent.putExtra("KEY_MY_BUY_BEAN", myBuyBean);

        activity.startActivity(intent);
    }

    /**
     * applyId goes under apply_id, the key openPayEnsure also uses.
     */
    public static void openAdvanceMoneyDetail(Activity activity, String applyId) {

        Intent intent = new Intent(activity, AdvanceMoneyDetailActivity.class);
        intent.putExtra("apply_id", applyId);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyCarSourceList(Activity activity) {

        Intent intent = new Intent(activity, MyCarSourceListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Sends the isModify flag together with order_id.
     */
    public static void openOrderSendCar(Activity activity, String orderId, boolean isModify) {

        Intent intent = new Intent(activity, OrderSendCarActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_modify", isModify);

        activity.startActivity(intent);
    }

    /**
     * Sends only the order id under order_id.
     */
    public static void openOrderGetSubsidy(Activity activity, String orderId) {

        Intent intent = new Intent(activity, OrderGetSubsidyActivity.class);
        intent.putExtra("order_id", orderId);

        activity.startActivity(intent);
    }

    /**
     * The bean goes under buy_info.
     */
    public static void openPickUpCar(Activity activity, MyBuyBean myBuyBean) {

        Intent intent = new Intent(activity, PickUpCarActivity.class);
        intent.putExtra("buy_info", myBuyBean);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openGroupBuyHelp(Activity activity) {

        Intent intent = new Intent(activity, GroupBuyHelpActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openUserFindCar(Activity activity) {

        Intent intent = new Intent(activity, UserFindCarActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openCarOwnerInfo(Activity activity) {

        Intent intent = new Intent(activity, CarOwnerInfoActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Built with the application context and started from the caller's activity.
     */
    public static void openPersonCenter(Activity activity) {

        Intent intent = new Intent(App.getInstance(), PersonCenterActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openNearPartner(Activity activity) {

        Intent intent = new Intent(activity, NearPartnerActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openReceiptChargeLog(Activity activity) {

        Intent intent = new Intent(activity, ReceiptChargeLogActivity.class);

        activity.startActivity(intent);
    }

    /**
     * The given context both builds the intent and starts it.
     */
    public static void openIdentityCenter(Context context) {

        context.startActivity(new Intent(context, IdentityCenterActivity.class));
    }

    /**
     * Plain launch with no extras.
     */
    public static void openCarOwnerInfoAdd(Activity activity) {

        Intent intent = new Intent(activity, CarOwnerInfoAddActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openRecharge(Activity activity) {

        Intent intent = new Intent(activity, RechargeActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openUserPriceIndex(Activity activity) {

        Intent intent = new Intent(activity, UserPriceIndexActivity.class);

        activity.startActivity(intent);
    }

    /**
     * The bean goes under the key constant CancelFindCarActivity.FIND_CAR_BEAN.
     */
    public static void openCancelFindCar(Activity activity, MyFindCarBean myFindCarBean) {

        Intent intent = new Intent(activity, CancelFindCarActivity.class);
        intent.putExtra(CancelFindCarActivity.FIND_CAR_BEAN, myFindCarBean);

        activity.startActivity(intent);
    }

    /**
     * The given context both builds the intent and starts it.
     */
    public static void openDealerAuth(Context context) {

        context.startActivity(new Intent(context, DealerAuthActivity.class));
    }

    // Clears the stored user data before showing the login screen.
    public static void openLogin(Context context) {

        // The login-shown flag is set to false and the user data cleared before the start call, so
        // both are already reset when the login screen is started.
        App.getInstance().setIsLoginShow(false);
        UserUtils.clearUserData();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * When no user is logged in, nothing happens: no screen and no message.
     */
    public static void openInviteJoin(Activity activity) {
        if (UserUtils.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, InviteJoinActivity.class));
        }
    }

    /**
     * Both keys come from the companion object of UserTakeCashStateActivity; position is an int
     * and applyId a string.
     */
    public static void openUserTakeCashState(Activity activity, int position, String applyId) {

        Intent intent = new Intent(activity, UserTakeCashStateActivity.class);
        intent.putExtra(UserTakeCashStateActivity.Companion.getStateKey(), position);
        intent.putExtra(UserTakeCashStateActivity.Companion.getApplyIdKey(), applyId);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openUserMoneyBalance(Activity activity) {

        Intent intent = new Intent(activity, UserMoneyBalanceActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Adds KEY_FROM to what openMySellCarDetail sends. Without this helper the from extra is
     * simply absent.
     */
    public static void openMySellCarDetailFrom(
            Activity activity, String orderId, int userType, int from) {

        final Intent intent = new Intent(activity, MySellCarDetailActivity.class);

        intent.putExtra(MySellCarDetailActivity.KEY_ORDER_ID, orderId);
        intent.putExtra(MySellCarDetailActivity.KEY_USER_TYPE, userType);
        intent.putExtra(MySellCarDetailActivity.KEY_FROM, from);

        activity.startActivity(intent);
    }

    /**
     * Sends only the order id and user type.
     */
    public static void openMySellCarDetail(Activity activity, String orderId, int userType) {
        final Intent intent = new Intent(activity, MySellCarDetailActivity.class);
        intent.putExtra(MySellCarDetailActivity.KEY_ORDER_ID, orderId);
        intent.putExtra(MySellCarDetailActivity.KEY_USER_TYPE, userType);

        activity.startActivity(intent);
    }

    /**
     * carId and carName are strings under car_id and car_name.
     */
    public static void openCarParams(Activity activity, String carId, String carName) {

        Intent intent = new Intent(activity, CarParamsActivity.class);
        intent.putExtra("car_id", carId);
        intent.putExtra("car_name", carName);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyConsumers(Activity activity) {

        Intent intent = new Intent(activity, MyConsumersActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyCustomDetail(Activity activity) {

        Intent intent = new Intent(activity, MyCustomDetailActivity.class);

        activity.startActivity(intent);
    }

    /**
     * When no user is logged in, nothing happens.
     */
    public static void openFindCar(Activity activity) {
        if (UserUtils.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, FindCarActivity.class));
        }
    }

    /**
     * Plain launch with no extras.
     */
    public static void openFindCarIntroduction(Activity activity) {

        Intent intent = new Intent(activity, FindCarIntroductionActivity.class);

        activity.startActivity(intent);
    }

    /**
     * A logged-out user gets no screen. For a logged-in user, a status of null, "" or "0" opens
     * the introduction, and any other value opens the find-car screen.
     */
    public static void openFindCarByStatus(Activity activity, String status) {
        // TextUtils.isEmpty is tested first, so a null status never reaches status.equals.
        if (UserUtils.getInstance().isLogin()) {
            // an empty or "0" status shows the introduction instead
            if (TextUtils.isEmpty(status) || status.equals("0")) {
                openFindCarIntroduction(activity);
            } else {
                // Any other value, for example "1", lands here. openFindCar tests login again, and
                // that test already holds at this point.
                openFindCar(activity);
            }

        }

    }

    /**
     * Sends no extras; the chosen area returns under requestCode.
     */
    public static void openFindCarAreaForResult(Activity activity , int requestCode) {

        Intent intent = new Intent(activity, FindCarAreaActivity.class);

        activity.startActivityForResult(intent ,  requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyRedPacket(Activity activity) {

        Intent intent = new Intent(activity, MyRedPacketActivity.class);

        activity.startActivity(intent);
    }

    /**
     * from is a string.
     */
    public static void openValidateSalsman(Activity activity, String from) {

        Intent intent = new Intent(activity, ValidateSalsmanActivity.class);
        intent.putExtra("from", from);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openSetting(Activity activity) {

        Intent intent = new Intent(activity, SettingActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openShop4SList(Activity activity) {

        Intent intent = new Intent(activity, Shop4SListActivity.class);

        activity.startActivity(intent);
    }

    public static void openDataCheck(Activity activity, int id, boolean isVerify) {

        Intent intent = new Intent(activity, DataCheckActivity.class);
        intent.putExtra("", id);
        intent.putExtra("isVerify", isVerify);
        activity.startActivity(intent);
    }

    /**
     * Activity form with the same fixed request code 22222 as
     * openSelectCarCompanyTypeFromFragment.
     */
    public static void openSelectCompanyTypeForResult(Activity activity) {
        activity.startActivityForResult(
                new Intent(App.getInstance(), SelectCompanyTypeActivity.class), 22222);
    }

    /**
     * findCarId goes under the key constant MyFindCarDetailActivity.KEY_MY_FIND_CAR_ID.
     */
    public static void openMyFindCarDetail(
            Activity activity, String findCarId) {

        Intent intent = new Intent(activity, MyFindCarDetailActivity.class);
        intent.putExtra(MyFindCarDetailActivity.KEY_MY_FIND_CAR_ID, findCarId);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openDepositRefund(Activity activity) {

        final Intent intent = new Intent(activity, DepositRefundActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openShowCarList(Activity activity) {

        Intent intent = new Intent(activity, ShowCarListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same type and requestCode contract as openProvinceSelectForResult, but a different screen.
     */
    public static void openNewProvinceSelectForResult(Activity activity, int type, int requestCode) {

        final Intent intent = new Intent(activity, NewProvinceSelectActivity.class);

        intent.putExtra("type", type);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * provinceId is an int; the selection returns under requestCode.
     */
    public static void openSelectCityAndDistrictForResult(
            Activity activity, int requestCode, int provinceId) {

        final Intent intent = new Intent(activity, SelectCityAndDistrictActivity.class);

        intent.putExtra("province_id", provinceId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The province is passed as a whole ProvinceOrCityInfo object under province.
     */
    public static void openCitySelectForResult(
            Activity activity, int requestCode, ProvinceOrCityInfo province) {

        final Intent intent = new Intent(activity, CitySelectActivity.class);

        intent.putExtra("province", province);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openSelectCitySite(Activity activity, String carSourceId) {

        final Intent intent = new Intent(activity, SelectCitySiteActivity.class);
        intent.putExtra("", carSourceId);
        activity.startActivity(intent);
    }

    /**
     * Sends the same two keys as openPayOrder plus a red-packet id and two long amounts under key
     * constants from PayOrderActivity. The amounts are longs here, not strings.
     */
    public static void openPayOrderWithRedPacket(
            Activity activity, String orderId, int keyFrom, String redPacketId,
            long redPacketMoney, long redPacketRangeMoney) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("keyFrom", keyFrom);
        intent.putExtra(PayOrderActivity.KEY_RED_PACKET_ID, redPacketId);
        intent.putExtra(PayOrderActivity.KEY_RED_PACKET_MONEY, redPacketMoney);
        intent.putExtra(PayOrderActivity.KEY_RED_PACKET_RANGE_MONEY, redPacketRangeMoney);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyCarList(Activity activity) {
        Intent intent = new Intent(activity, MyCarListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Opens NumberInputActivity but uses the same key names as the NormalInputActivity helpers:
     * item goes under mKeyHint and isInput under mKeySingle.
     */
    public static void openNumberInput(
            Activity activity, String title, String item, boolean isInput, int requestCode) {

        Intent mIntent = new Intent(App.getInstance(), NumberInputActivity.class);
        mIntent.putExtra("mKeyTitle", title);
        mIntent.putExtra("mKeyHint", item);
        mIntent.putExtra("mKeySingle", isInput);

        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * The parameter order is orderId, requestCode, activity, with the activity last, unlike most
     * helpers here.
     */
    public static void openSelectCarVinForResult(String orderId, int requestCode, Activity activity) {

        Intent intent = new Intent(activity, SelectCarVinActivity.class);

        intent.putExtra("order_id", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Built with the application context, with no extras.
     */
    public static void openCompanyIdentification(Activity activity) {

        activity.startActivity(new Intent(App.getInstance(), CompanyIdentificationActivity.class));
    }

    /**
     * companyUrl goes under company_url.
     */
    public static void openCompanyBusinessLicence(Activity activity, String companyUrl) {

        Intent intent = new Intent(App.getInstance(), CompanyBusinessLicenceActivity.class);
        intent.putExtra("company_url", companyUrl);
        activity.startActivity(intent);
    }

    /**
     * requestCode comes before the activity in the parameter list.
     */
    public static void openChooseCarModelForResult(int requestCode, Activity activity) {

        activity.startActivityForResult(new Intent(activity, ChooseCarModelActivity.class), requestCode);
    }

    /**
     * Built with the application context and started from the given context.
     */
    public static void openNameIdentity(Context context) {

        context.startActivity(new Intent(App.getInstance(), NameIdentityActivity.class));
    }

    /**
     * The current selection goes in as a string under select_area, and the new choice returns
     * under requestCode.
     */
    public static void openReleaseCarSellArea(Activity activity, int requestCode, String selectArea) {

        Intent intent = new Intent(activity, ReleaseCarSellAreaActivity.class);
        intent.putExtra("select_area", selectArea);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * TITLE is a fixed string literal and TYPE the fixed value 2; the caller can change neither.
     */
    public static void openVideoJoinChoose(Activity activity) {
        Intent intent = new Intent(activity, TCVideoJoinChooseActivity.class);
        intent.putExtra("TITLE", "视频上传");
        intent.putExtra("TYPE", 2);
        activity.startActivity(intent);
    }

    /**
     * Every recording setting is a fixed literal under its own record_config_ key. The recorder
     * receives minimum 15000 and maximum 300000 for duration, 2400 for bit rate, 20 fps and gop 3,
     * with touch focus off.
     */
    public static void openVideoRecord(Activity activity) {
        Intent intent = new Intent(activity, TCVideoRecordActivity.class);
        intent.putExtra("record_config_min_duration", 15000);
        intent.putExtra("record_config_max_duration", 300000);
        intent.putExtra("record_config_aspect_ratio", 0);
        intent.putExtra("record_config_recommend_quality", 0);
        intent.putExtra("record_config_resolution", 0);
        intent.putExtra("record_config_bite_rate", 2400);
        intent.putExtra("record_config_fps", 20);
        intent.putExtra("record_config_gop", 3);
        intent.putExtra("record_config_home_orientation", 1);
        intent.putExtra("record_config_touch_focus", false);
        activity.startActivity(intent);
    }

    /**
     * videoPath goes under key_video_editer_path exactly as spelled.
     */
    public static void openVideoPublish(Activity activity, String videoPath) {
        Intent intent = new Intent(activity, TCVideoPublishActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        activity.startActivity(intent);
    }

    /**
     * id is a string.
     */
    public static void openGroupRandomBuy(Activity activity, String id) {

        Intent intent = new Intent(activity, GroupRandomBuyActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    /**
     * Like openSelectCarModel, the warehouse item goes under item.
     */
    public static void openSelectCarPerson(Activity activity, WarehouseItem warehouseItem) {

        Intent intent = new Intent(activity, SelectCarPersonActivity.class);
        intent.putExtra("item", warehouseItem);
        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyStore(Activity activity) {

        Intent intent = new Intent(activity, MyStoreActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Minimal detail launch with only key_car_id. openCarSourceDetailWithRedPacket and
     * openCarDetailByType also add key_car_type and from_type.
     */
    public static void openCarSourceDetail(Activity activity, String carSourceId) {

        Intent intent = new Intent(App.getInstance(), CarSourceDetailActivity.class);
        intent.putExtra("key_car_id", carSourceId);
        activity.startActivity(intent);
    }

    /**
     * extra may be null, in which case putExtra stores a null value under the key.
     */
    public static void openCarSourceDetailWithRedPacket(
            Activity activity, String carSourceId, int carType,
            int fromType, RedPacketInfo extra) {

        Intent intent = new Intent(App.getInstance(), CarSourceDetailActivity.class);
        intent.putExtra("key_car_id", carSourceId);
        intent.putExtra("key_car_type", carType);
        intent.putExtra("from_type", fromType);
        intent.putExtra(" red_packet_info", extra);
        activity.startActivity(intent);
    }

    /**
     * carType 2 selects OtherCarDetailActivity and sends no from_type. Any other value, for
     * example 0 or 1, selects CarSourceDetailActivity and includes from_type.
     */
    public static void openCarDetailByType(
            Activity activity, String id, int carType, int fromType) {

        Intent intent;
        if (2 == carType) {
            intent = new Intent(App.getInstance(), OtherCarDetailActivity.class);
            intent.putExtra("key_car_id", id);
            intent.putExtra("key_car_type", carType);

        } else {
            intent = new Intent(App.getInstance(), CarSourceDetailActivity.class);
            intent.putExtra("key_car_id", id);
            intent.putExtra("key_car_type", carType);
            intent.putExtra("from_type", fromType);

        }
        activity.startActivity(intent);
    }

    /**
     * id goes under the key constant FundStorageDetailActivity.ID.
     */
    public static void openFundStorageDetail(Activity activity, String id) {

        Intent intent = new Intent(activity, FundStorageDetailActivity.class);
        intent.putExtra(FundStorageDetailActivity.ID, id);
        activity.startActivity(intent);
    }

    /**
     * from_type is converted to a String, so 1 arrives as "1". selCarNo goes under color_type and
     * selectColorType under select_color_type.
     */
    public static void openCarColorSelectForResult(
            Activity activity, String selCarNo, String selectColorType, int requestCode, int from_type) {

        final Intent intent = new Intent(activity, CarColorSelectActivity.class);

        intent.putExtra("color_type", selCarNo);
        intent.putExtra("from_type", String.valueOf(from_type));
        intent.putExtra("select_color_type", selectColorType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Supplies the default from_type 1, which reaches the screen as the string "1".
     */
    public static void openCarColorSelectDefault(
            Activity activity, String selCarNo, String selectColorType, int requestCode) {

        openCarColorSelectForResult(activity, selCarNo, selectColorType, requestCode, 1);
    }

    /**
     * Uses the fixed request code 10001, the same code the NormalInputActivity helpers below use.
     */
    public static void openNewMyCarSourceList(Activity activity, CarSourceInfo carSourceInfo) {

        final Intent intent = new Intent(activity, NewMyCarSourceListActivity.class);

        intent.putExtra("select_car", carSourceInfo);
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * Returns without starting anything when strArr is null or has no elements. UrlPosition is
     * passed on without a range check.
     */
    public static void openPhotoViewer(
            Context context, String[] strArr, int UrlPosition, boolean isFromNet, boolean isFile) {
        if (strArr == null || strArr.length == 0) {
            return;
        }
        Intent intent = new Intent(App.getInstance(), PhotoActivity.class);
        intent.putExtra("CURRENT_POSITION", UrlPosition);
        intent.putExtra("IS_NET", isFromNet);
        intent.putExtra("IS_CACHE", isFile);
        // The URL array goes through a separate Bundle that putExtras merges under photo, next to
        // the three direct extras.
        Bundle bundle = new Bundle();
        bundle.putStringArray("photo", strArr);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * id goes under OrderCarStatusActivity.KEY_ORDER_ID.
     */
    public static void openOrderCarStatus(Activity activity, String id) {

        Intent intent = new Intent(activity, OrderCarStatusActivity.class);
        intent.putExtra(OrderCarStatusActivity.KEY_ORDER_ID, id);
        activity.startActivity(intent);
    }

    /**
     * groupId goes under id and buyType under group_type.
     */
    public static void openMyGroupBuyDetail(Activity activity, String groupId, String buyType) {
        Intent intent = new Intent(activity, MyGroupBuyDetailActivity.class);
        intent.putExtra("id", groupId);
        intent.putExtra("group_type", buyType);
        activity.startActivity(intent);
    }

    /**
     * Uses the fixed request code 10001. It sends the title, hint and item title, but neither
     * mKeySingle nor key_type.
     */
    public static void openNormalInput(Activity activity, String title, String hint, String itemTitle) {
        Intent intent = new Intent(App.getInstance(), NormalInputActivity.class);
        intent.putExtra("mKeyTitle", title);
        intent.putExtra("mKeyHint", hint);
        intent.putExtra("mKeyItemTitle", itemTitle);
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * Same as openNormalInput, plus a from string under NormalInputActivity.KEY_FROM.
     */
    public static void openNormalInputWithFrom(Activity activity, String title, String hint, String itemTitle, String from) {
        final Intent intent = new Intent(App.getInstance(), NormalInputActivity.class);
        intent.putExtra("mKeyTitle", title);
        intent.putExtra("mKeyHint", hint);
        intent.putExtra("mKeyItemTitle", itemTitle);
        intent.putExtra(NormalInputActivity.KEY_FROM, from);
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * Sets mKeySingle to true and key_type to 8194. decimalPlaces is an int under
     * two_decimal_places, and the result returns under the caller's requestCode.
     */
    public static void openNormalInputDecimal(
            Activity activity, String title, String hint, int decimalPlaces, int requestCode) {
        final Intent intent = new Intent(App.getInstance(), NormalInputActivity.class);
        intent.putExtra("mKeyTitle", title);
        intent.putExtra("mKeyHint", hint);
        intent.putExtra("key_type", 8194);
        intent.putExtra("mKeySingle", true);
        intent.putExtra("two_decimal_places", decimalPlaces);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The caller picks the input type and the request code; no item title is sent.
     */
    public static void openNormalInputTyped(
            Activity activity, String title, String item, int inputType, boolean isSingle, int requestCode) {

        Intent intent = new Intent(App.getInstance(), NormalInputActivity.class);
        intent.putExtra("mKeyTitle", title);
        intent.putExtra("mKeyHint", item);
        intent.putExtra("key_type", inputType);
        intent.putExtra("mKeySingle", isSingle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment form of openNormalInputTyped; the fragment must be attached to receive the result.
     */
    public static void openNormalInputTypedFromFragment(
            Fragment fragment, String title, String item, int inputType, boolean isSingle, int requestCode) {

        Intent intent = new Intent(App.getInstance(), NormalInputActivity.class);
        intent.putExtra("mKeyTitle", title);
        intent.putExtra("mKeyHint", item);
        intent.putExtra("key_type", inputType);
        intent.putExtra("mKeySingle", isSingle);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Uses the fixed request code 10001 and delivers the result to the fragment. type goes under
     * mKeyItemTitle, not key_type.
     */
    public static void openNormalInputFromFragment(
            Fragment fragment, String title, String item, String type, boolean isSingle) {
        Intent mIntent = new Intent(App.getInstance(), NormalInputActivity.class);
        mIntent.putExtra("mKeyTitle", title);
        mIntent.putExtra("mKeyHint", item);
        mIntent.putExtra("mKeyItemTitle", type);
        mIntent.putExtra("mKeySingle", isSingle);
        fragment.startActivityForResult(mIntent, 10001);
    }

    /**
     * Activity twin of openNormalInputFromFragment, with the same keys and the fixed code 10001.
     */
    public static void openNormalInputSingle(
            Activity activity, String title, String item, String type, boolean isSingle) {
        Intent mIntent = new Intent(App.getInstance(), NormalInputActivity.class);
        mIntent.putExtra("mKeyTitle", title);
        mIntent.putExtra("mKeyHint", item);
        mIntent.putExtra("mKeyItemTitle", type);
        mIntent.putExtra("mKeySingle", isSingle);
        activity.startActivityForResult(mIntent, 10001);
    }

    /**
     * defaultStr is passed as fromInputTitle and the selected value is "". So
     * openNormalSelectItemSimple(a, t, d, "x") equals openNormalSelectItemWithValue(a, t, d, "x",
     * "").
     */
    public static void openNormalSelectItemSimple(
            Activity activity, String title, String[] dataArr, String defaultStr) {
        openNormalSelectItemWithValue(activity, title, dataArr, defaultStr, "");
    }

    /**
     * Uses the fixed request code 22222. The options travel in a Bundle under frome_data as a
     * String array.
     */
    public static void openNormalSelectItemWithValue(
            Activity activity, String title, String[] dataArr, String fromInputTitle, String defaultValue) {
        Intent intent = new Intent(App.getInstance(), NormalSelectItemActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("FROME_INPUT_TITLE", fromInputTitle);
        intent.putExtra("select_value", defaultValue);
        Bundle bundle = new Bundle();
        bundle.putStringArray("frome_data", dataArr);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 22222);
    }

    /**
     * Adds key_select_type set to isOther and sends no select_value.
     */
    public static void openNormalSelectItemOther(
            Activity activity, String title, String[] dataArr, String fromInputTitle, String selectValue) {
        Intent intent = new Intent(App.getInstance(), NormalSelectItemActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_select_type", "isOther");
        intent.putExtra("FROME_INPUT_TITLE", fromInputTitle);
        Bundle bundle = new Bundle();
        bundle.putStringArray("frome_data", dataArr);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 22222);
    }

    @SuppressLint("NewApi")
    public static void openNormalSelectItemCharSequences(
            Activity activity, String title, CharSequence[] charSequences, String mKeyFrom, int requestCode) {
        Intent mIntent = new Intent(App.getInstance(), NormalSelectItemActivity.class);
        mIntent.putExtra("key_title", title);
        mIntent.putExtra("key_select_type", "isOther");
        mIntent.putExtra("FROME_INPUT_TITLE", mKeyFrom);
        Bundle mBuldle = new Bundle();
        mBuldle.putCharSequenceArray("frome_data", charSequences);
        mIntent.putExtras(mBuldle);
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * items must not be null, because size() is called on it. An empty list gives an empty array.
     */
    @SuppressLint("NewApi")
    public static void openNormalSelectItemList(
            Activity activity, String title, List<String> items, String keyFrom, int requestCode) {
        Intent mIntent = new Intent(App.getInstance(), NormalSelectItemActivity.class);
        mIntent.putExtra("key_title", title);
        mIntent.putExtra("key_select_type", "isOther");
        mIntent.putExtra("FROME_INPUT_TITLE", keyFrom);
        Bundle mBuldle = new Bundle();
        // The list is copied into a String array of equal size. That array can be passed to
        // putCharSequenceArray because Java arrays are covariant, and String implements
        // CharSequence.
        String[] strings = new String[items.size()];
        items.toArray(strings);
        mBuldle.putCharSequenceArray("frome_data", strings);
        mIntent.putExtras(mBuldle);
        activity.startActivityForResult(mIntent, requestCode);
    }

    /**
     * All the business-info helpers end here; id goes under businessId.
     */
    public static void openBusinessInfo(Activity activity, String id) {
        Intent intent = new Intent(activity, BusinessInfoActivity.class);
        intent.putExtra("businessId", id);
        activity.startActivity(intent);
    }

    /**
     * Pure alias of openBusinessInfo.
     */
    public static void openBusinessInfoAlias(Activity activity, String businessId) {
        openBusinessInfo(activity, businessId);
    }

    /**
     * Delegates with an empty car price.
     */
    public static void openSendGuaranteeBusiness(
            Activity activity, String sellerId, int type, RedPacketInfo redPacketInfo) {

        openSendGuaranteeBusinessWithPrice(activity, sellerId, type, redPacketInfo, "");
    }

    /**
     * Only a company check value equal to "2" opens the screen; any other value, null included,
     * shows a toast instead. Calling "2".equals(...) keeps a null check value from throwing, but
     * getUserInfo() must not return null.
     */
    public static void openSendGuaranteeBusinessWithPrice(
            Activity activity, String sellerId, int type, RedPacketInfo redPacketInfo, String carPrice) {

        if ("2".equals((UserUtils.getInstance().getUserInfo().getCom_check()))) {
            final Intent intent = new Intent(App.getInstance(), SendGuaranteeBusinessActivity.class);
            intent.putExtra("is_from_car_source", type);
            intent.putExtra("sell_id", sellerId);
            // A null redPacketInfo is stored as a null extra. Both this key and the price key are
            // used exactly as written, leading space included.
            intent.putExtra(" red_packet_info", redPacketInfo);
            intent.putExtra(" price", carPrice);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "企业认证后才能发起担保交易!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For example, openSendGuaranteeWithoutPacket(a, id, t) becomes
     * openSendGuaranteeBusinessWithPrice(a, id, t, null, "").
     */
    public static void openSendGuaranteeWithoutPacket(Activity activity, String id, int fromType) {
        openSendGuaranteeBusiness(activity, id, fromType, null);
    }

    /**
     * The list is cast to Serializable, so the runtime list object must implement Serializable.
     * index, page and type are ints.
     */
    public static void openVodPlayer(
            Context context, List<CarVideoBean> carVideoList, int index, int page, int type) {

        Intent intent = new Intent(context, TCVodPlayerActivity.class);
        intent.putExtra("txlive_info_list", (Serializable) carVideoList);
        intent.putExtra("txlive_info_position", index);
        intent.putExtra("page", page);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same as openVodPlayer plus carSourceId.
     */
    public static void openVodPlayerWithCarSource(
            Context context, List<CarVideoBean> carVideoList, int index, int page, int type, String carSourceId) {

        Intent intent = new Intent(context, TCVodPlayerActivity.class);
        intent.putExtra("txlive_info_list", (Serializable) carVideoList);
        intent.putExtra("txlive_info_position", index);
        intent.putExtra("page", page);
        intent.putExtra("carSourceId", carSourceId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Sends is_select true plus select_index and expects a result under requestCode. openBankList
     * sends is_select false with no index and expects no result.
     */
    public static void openBankListForSelect(Activity activity, int requestCode, int selectIndex) {
        final Intent intent = new Intent(activity, BankListActivity.class);
        intent.putExtra("is_select", true);
        intent.putExtra("select_index", selectIndex);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the same bank list screen for viewing only, with is_select false.
     */
    public static void openBankList(Activity activity) {

        final Intent intent = new Intent(activity, BankListActivity.class);
        intent.putExtra("is_select", false);
        activity.startActivity(intent);
    }

    /**
     * Uses fragment.startActivity, so no result is expected. The fragment must be attached,
     * because getActivity() provides the context.
     */
    public static void openMyCarWarehouseModelList(Fragment fragment, String warehouseId, String warehouseName, String state) {

        Intent intent = new Intent(fragment.getActivity(), MyCarWarehouseModelListActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("warehouseName", warehouseName);
        fragment.startActivity(intent);
    }

    /**
     * money goes under max_value as text.
     */
    public static void openFundApply(Activity activity, String money) {

        Intent intent = new Intent(activity, FundApplyActivity.class);
        intent.putExtra("max_value", money);
        activity.startActivity(intent);
    }

    /**
     * The bank info object goes under bank_info.
     */
    public static void openBankCardDetail(Activity activity, BankInfo bankInfo) {

        Intent intent = new Intent(activity, BankCardDetailActivity.class);
        intent.putExtra("bank_info", bankInfo);

        activity.startActivity(intent);
    }

    /**
     * The bean goes under complain_seller.
     */
    public static void openAdvanceMoneyComplain(Activity activity, AdvanceMoneyMainBean cell) {

        Intent intent = new Intent(activity, AdvanceMoneyComplainActivity.class);
        intent.putExtra("complain_seller", cell);

        activity.startActivity(intent);
    }

    /**
     * Both keys are always set, so a bean that is not given arrives as a null extra.
     */
    public static void openOrderComplain(Activity activity, MyBuyBean buyBean, MySellBean sellBean) {

        Intent intent = new Intent(activity, OrderComplainActivity.class);
        intent.putExtra("complain_buy", buyBean);
        intent.putExtra("complain_sell", sellBean);

        activity.startActivity(intent);
    }

    /**
     * Uses the same apply_state key as openAdvanceMoneyState and adds the failure time and cause
     * as strings.
     */
    public static void openAdvanceMoneyStateWithFailure(
            Activity activity, String applyState, String failTime, String failCause) {

        Intent intent = new Intent(activity, AdvanceMoneyStateActivity.class);
        intent.putExtra("apply_state", applyState);
        intent.putExtra("fail_time", failTime);
        intent.putExtra("fail_cause", failCause);

        activity.startActivity(intent);
    }

    /**
     * Launches only when UserUtils.checkAproCom returns true for this activity; the message string
     * is handed to that check. When it returns false, this method does nothing more.
     */
    public static void openAdvanceMoneyForward(Activity activity) {

        if (UserUtils.getInstance().checkAproCom(activity, "请先去身份认证！")) {

            Intent intent = new Intent(activity, AdvanceMoneyForwardActivity.class);

            activity.startActivity(intent);
        }
    }

    /**
     * requestCode picks the mode. -1 starts a plain launch with is_all_car_source. 0x111, which is
     * 273, starts a plain launch with in_warehouse_car_source and the warehouse item. Any other
     * value starts for a result with no extras, so a caller passing 273 as a request code gets no
     * result back.
     */
    public static void openCarSelect(Activity activity, int requestCode, WarehouseItem warehouseItem) {

        Intent intent = new Intent(activity, CarSelectActivity.class);
        if (requestCode == -1) {
            intent.putExtra("is_all_car_source", true);
            activity.startActivity(intent);
        } else if (requestCode == 0x111) {
            intent.putExtra("in_warehouse_car_source", true);
            intent.putExtra("warehouse", warehouseItem);
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Follows the same Serializable cast rule as openSelectCarCompany: the runtime list must
     * implement Serializable.
     */
    public static void openFundAddCar(Activity activity, List<CarInfo> carInfoArrayList) {

        Intent intent = new Intent(activity, FundAddCarActivity.class);
        intent.putExtra("added_list", (Serializable) carInfoArrayList);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyVideoPost(Activity activity) {

        Intent intent = new Intent(activity, MyVideoPostActivity.class);

        activity.startActivity(intent);
    }

    /**
     * The three ids are longs and voucherIds a string. openTransferAccounts uses the same
     * voucher_ids key.
     */
    public static void openSelectVoucher(Activity activity, long carNum, long sellerId, long carSourceId, String voucherIds) {

        Intent intent = new Intent(activity, SelectVoucherActivity.class);

        intent.putExtra("car_num", carNum);
        intent.putExtra("seller_id", sellerId);
        intent.putExtra("car_source_id", carSourceId);
        intent.putExtra("voucher_ids", voucherIds);

        activity.startActivity(intent);
    }

    /**
     * Reads three values off orderDetailBean, so the bean, its favoured policy detail and its car
     * order must all be non-null. Each value is turned into a string by concatenation with "", so
     * 300 becomes "300". voucherMoney stays an int.
     */
    public static void openSelectRedPacketForResult(
            Activity activity, OrderDetailBean orderDetailBean, int voucherMoney, int requestCode) {

        Intent intent = new Intent(activity, SelectRedPacketActivity.class);

        intent.putExtra("canPayRedPacketMoney",
                "" + orderDetailBean.getFavoured_policy_detail().getCanPayRedPacketMoney());
        intent.putExtra("redMoney", "" + orderDetailBean.getFavoured_policy_detail().getRed_packet_balance());
        intent.putExtra("carNum", "" + orderDetailBean.getCarOrder().getCarNum());
        intent.putExtra("voucherMoney", voucherMoney);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyVoucherList(Activity activity) {

        Intent intent = new Intent(activity, MyVoucherListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * policy goes under policy, the same key openDepositPolicy uses.
     */
    public static void openVipPolicy(Activity activity, String policy) {

        Intent intent = new Intent(activity, VipPolicyActivity.class);
        intent.putExtra("policy", policy);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openVipContract(Activity activity) {

        Intent intent = new Intent(activity, VipContractActivity.class);

        activity.startActivity(intent);
    }

    /**
     * id is an int here, unlike the string ids most helpers send.
     */
    public static void openVerifyCarDetail(Activity activity, int id) {

        Intent intent = new Intent(activity, VerifyCarDetailActivity.class);
        intent.putExtra("id", id);

        activity.startActivity(intent);
    }

    /**
     * type is a string under type.
     */
    public static void openVerifyOrPickCar(Activity activity, String type) {

        Intent intent = new Intent(activity, VerifyOrPickCarActivity.class);
        intent.putExtra("type", type);

        activity.startActivity(intent);
    }

    /**
     * The int gif is stored under the key gif_url.
     */
    public static void openHelpGif(Activity activity, int gif) {

        Intent intent = new Intent(activity, HelpGifActivity.class);
        intent.putExtra("gif_url", gif);

        activity.startActivity(intent);
    }

    /**
     * Parameter names and keys do not line up one to one: carNum goes under catalogname, carId
     * under vehicleNumber and carType under id. Keep this mapping when editing.
     */
    public static void openShowCarAddVideo(
            Activity activity, String carNum, String dealerName, String carId, int carType, int requestCode) {

        final Intent intent = new Intent(activity, ShowCarAddVideoActivity.class);

        intent.putExtra("catalogname", carNum);
        intent.putExtra("dealerName", dealerName);
        intent.putExtra("vehicleNumber", carId);
        intent.putExtra("id", carType);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The bean goes under vipContactServiceBean.
     */
    public static void openVipContactService(
            Activity activity, VipContactServiceBean vipContactServiceBean) {

        Intent intent = new Intent(activity, VipContactServiceActivity.class);
        intent.putExtra("vipContactServiceBean", vipContactServiceBean);

        activity.startActivity(intent);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyQuoteList(Activity activity) {

        Intent intent = new Intent(activity, MyQuoteListActivity.class);

        activity.startActivity(intent);
    }

    /**
     * type goes under the key tag.
     */
    public static void openGroupBuying(Activity activity, String id, String type) {

        Intent intent = new Intent(activity, GroupBuyingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tag", type);

        activity.startActivity(intent);
    }

    /**
     * info goes under FindCarId, the same key openQuotePriceForResult uses.
     */
    public static void openFindCarDetail(Activity activity, String info) {

        Intent intent = new Intent(activity, FindCarDetailActivity.class);
        intent.putExtra("FindCarId", info);

        activity.startActivity(intent);
    }

    /**
     * Starts the activity picker with the fixed request code 10607, the same code as
     * openPhotoPickerFromFragment. maxCount sets extra_max_size.
     */
    public static void openPhotoPicker(Activity activity, int maxCount) {

        final Intent intent = new Intent(activity, PickPhotosActiviy.class);

        Bundle pick_bundle = new Bundle();
        pick_bundle.putInt("extra_span_count", 3);
        pick_bundle.putInt("extra_pick_mode", PickConfig.MODE_MULTIP_PICK);
        pick_bundle.putInt("extra_max_size", maxCount);
        pick_bundle.putInt("extra_toolbar_color", R.color.colorPrimary);

        intent.putExtra("extra_pick_bundle", pick_bundle);
        activity.startActivityForResult(intent, 10607);
    }

    /**
     * Plain launch with no extras.
     */
    public static void openMyGroupBuy(Activity activity) {
        activity.startActivity(new Intent(activity, MyGroupBuyActivity.class));

    }

    /**
     * Plain launch with no extras.
     */
    public static void openFavorite(Activity activity) {

        final Intent intent = new Intent(activity, FavoriteActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Named start rather than open, but works like the other helpers: chargeId goes under
     * chargeId.
     */
    public static void startWarehouseFeeDetailActivity(Activity activity, String chargeId) {

        Intent intent = new Intent(activity, WarehouseFeeDetailActivity.class);
        intent.putExtra("chargeId", chargeId);
        activity.startActivity(intent);
    }


}

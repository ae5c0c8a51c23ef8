/*
 * Adapts ApiHelper calls to ApiService endpoints: each method gathers its arguments into a request
 * and returns the Observable that the service gives back, without subscribing to it. Requests
 * mostly take one of these shapes: a HashMap handed straight to the service, a HashMap turned by
 * toJson into an application/json UTF-8 RequestBody, plain string or number arguments, or, for the
 * logo upload, a multipart form. Each call gets its service from RetrofitManager through getApi or
 * getLoginApi. The shop, free and useful coupon lists choose between the two when the method runs,
 * according to GlobalFun.isLogin(). Optional keys are usually left out when TextUtils.isEmpty
 * finds the value null or empty, so the server sees the key missing rather than blank.
 */
package com.dorrivik.wujigou.net;

import android.text.TextUtils;
import android.util.Log;

import com.dorrivik.wujigou.GlobalFun;
import com.dorrivik.wujigou.bean.ActLimitGoodsBean;
import com.dorrivik.wujigou.bean.ActLimitTimeBean;
import com.dorrivik.wujigou.bean.AppealTypeListBean;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.BindBean;
import com.dorrivik.wujigou.bean.ChatFaceBean;
import com.dorrivik.wujigou.bean.GoodsAndSkuList;
import com.dorrivik.wujigou.bean.GoodsId;
import com.dorrivik.wujigou.bean.GoodsTourListBean;
import com.dorrivik.wujigou.bean.HotSearchBean;
import com.dorrivik.wujigou.bean.MsgStateBean;
import com.dorrivik.wujigou.bean.MyBrowBean;
import com.dorrivik.wujigou.bean.NearCmentShopBean;
import com.dorrivik.wujigou.bean.OneYuanBean;
import com.dorrivik.wujigou.bean.RemoveCart;
import com.dorrivik.wujigou.bean.TimTokenBean;
import com.dorrivik.wujigou.bean.ToComGoods;
import com.dorrivik.wujigou.bean.TourGroupInfoBean;
import com.dorrivik.wujigou.bean.UsePayCouponBean;
import com.dorrivik.wujigou.bean.UserLoginBean;
import com.dorrivik.wujigou.bean.VersionBean;
import com.dorrivik.wujigou.bean.bean.AdInfoBean;
import com.dorrivik.wujigou.bean.bean.AddressInfoBean;
import com.dorrivik.wujigou.bean.bean.AliPayBean;
import com.dorrivik.wujigou.bean.bean.AnswerBean;
import com.dorrivik.wujigou.bean.bean.AnswerDetailBean;
import com.dorrivik.wujigou.bean.bean.AppealDetailBean;
import com.dorrivik.wujigou.bean.bean.AppealListBean;
import com.dorrivik.wujigou.bean.bean.BalanceBean;
import com.dorrivik.wujigou.bean.bean.BaseMapBean;
import com.dorrivik.wujigou.bean.bean.ChangeCartBean;
import com.dorrivik.wujigou.bean.bean.ComOrderListBean;
import com.dorrivik.wujigou.bean.bean.FavoGoodsBean;
import com.dorrivik.wujigou.bean.bean.FullGoodsListBean;
import com.dorrivik.wujigou.bean.bean.FullShopListBean;
import com.dorrivik.wujigou.bean.bean.GetShopCartListBean;
import com.dorrivik.wujigou.bean.bean.GoodsCmtListBean;
import com.dorrivik.wujigou.bean.bean.GoodsCodeBean;
import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;
import com.dorrivik.wujigou.bean.bean.GoodsPoolListBean;
import com.dorrivik.wujigou.bean.bean.HeadUrlBean;
import com.dorrivik.wujigou.bean.bean.LoginBean;
import com.dorrivik.wujigou.bean.bean.MainInfoBean1;
import com.dorrivik.wujigou.bean.bean.MineInfoBean;
import com.dorrivik.wujigou.bean.bean.MsgListBean;
import com.dorrivik.wujigou.bean.bean.MyAddrListBean;
import com.dorrivik.wujigou.bean.bean.MyCollectListBean;
import com.dorrivik.wujigou.bean.bean.MyCouponListBean;
import com.dorrivik.wujigou.bean.bean.NearFreeCouponListBean;
import com.dorrivik.wujigou.bean.bean.NearGoodsListBean;
import com.dorrivik.wujigou.bean.bean.OrderDetailBean;
import com.dorrivik.wujigou.bean.bean.OrderNumBean;
import com.dorrivik.wujigou.bean.bean.PayBean;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.bean.bean.RecomGoodsListBean;
import com.dorrivik.wujigou.bean.bean.SelectGoodsSku;
import com.dorrivik.wujigou.bean.bean.SetMineInfoBean;
import com.dorrivik.wujigou.bean.bean.ShopCouponListBean;
import com.dorrivik.wujigou.bean.bean.ShopDetailBean;
import com.dorrivik.wujigou.bean.bean.ShopImgBean;
import com.dorrivik.wujigou.bean.bean.ShopListBean1;
import com.dorrivik.wujigou.bean.bean.ShopListBean2;
import com.dorrivik.wujigou.bean.bean.ShopTypeListBean;
import com.dorrivik.wujigou.bean.bean.StoreGoodsListBean;
import com.dorrivik.wujigou.bean.bean.TownCodeBean;
import com.dorrivik.wujigou.bean.bean.UploadGoodsImageListBean;
import com.dorrivik.wujigou.bean.bean.UseFulCouponListBean;
import com.dorrivik.wujigou.bean.bean.WxPayBean;
import com.dorrivik.wujigou.bean.couponToUseGoodsListBean;
import com.dorrivik.wujigou.net.api.ApiService;
import com.dorrivik.wujigou.utils.Base64Util;
import com.dorrivik.wujigou.utils.GsonUtils;
import com.dorrivik.wujigou.utils.SPStaticUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields. Every method builds a new local HashMap, so parameters from one call never leak
 * into another, and only GlobalFun and SPStaticUtils are read for shared values.
 */
public class ApiHelperImp implements ApiHelper {

    /**
     * Sends the goods filters as a JSON body. pfgTypeId1 is always present and is sent as "" when
     * the caller passes null or "". searchKey is left out entirely in that case. For example,
     * pfgTypeId1=null with searchKey="" gives JSON with pfgTypeId1 "" and no searchKey key.
     * getGoodsPoolList builds an identical body for a different endpoint.
     */
    @Override
    public Observable<GoodsPoolListBean> getActCsgLimitGoodsList(int fstype, int wssubtype, String shopId, String lng, String lat, String pfgTypeId1,
                                                                 String searchKey, int pageNumber, int pageSize, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("type", type);
        map.put("fstype", fstype);
        map.put("wssubtype", wssubtype);
        // The ternary keeps the key in the body even with no category chosen, which differs from
        // searchKey just below, whose key is dropped.
        map.put("pfgTypeId1", TextUtils.isEmpty(pfgTypeId1) ? "" : pfgTypeId1);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        // Serialize first, then wrap. The charset in the media type makes OkHttp encode the JSON
        // text as UTF-8; the other JSON-body methods follow the same two steps.
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getApi().getActCsgLimitGoodsList(body);
    }

    /**
     * No parameters; the call goes to the plain service built by getApi.
     */
    @Override
    public Observable<ActLimitTimeBean> getActLimitTime() {
        return getApi().getActLimitTime();
    }

    /**
     * The map is passed directly to the login service rather than as JSON. Both values are put
     * even when null, since HashMap accepts null values.
     */
    @Override
    public Observable<BaseBean> bindWx(String unionId, String nickName) {
        Map<String, Object> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("nickName", nickName);
        return getLoginApi().bindWx(map);
    }

    @Override
    public Observable<BindBean> getBindData() {
        return getLoginApi().getBindData();
    }

    /**
     * The string is forwarded unchanged as the single argument of the login endpoint.
     */
    @Override
    public Observable<BaseBean> dismissPhone(String searchKey) {
        return getLoginApi().dismissPhone(searchKey);
    }

    @Override
    public Observable<BaseBean> dismissWx() {
        return getLoginApi().dismissWx();
    }

    /**
     * Every field is put without a check, so a null time still becomes a key in the map. How that
     * null is written depends on GsonUtils.
     */
    @Override
    public Observable<ActLimitGoodsBean> getActLimitGoods(String lng, String lat, int pageNumber, int pageSize, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("time", time);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getApi().getActLimitGoods(body);
    }

    /**
     * pwd and surePwd travel as "password" and "surePassword". This method does not compare them.
     */
    @Override
    public Observable<BaseBean> bindPhone(String phone, String key, String code, String pwd, String surePwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("key", key);
        map.put("code", code);
        map.put("password", pwd);
        map.put("surePassword", surePwd);
        return getLoginApi().bindPhone(map);
    }

    /**
     * price is always sent. pfgtypeid1 (all lower case, unlike pfgTypeId1 in the JSON pool
     * queries) and searchKey are added only when non-empty.
     */
    @Override
    public Observable<OneYuanBean> getOneYuanGoodsList(String lng, String lat, String price, String searchKey,
                                                       String pfgtypeid1, int pageNumber, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("price", price);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(pfgtypeid1)) {
            map.put("pfgtypeid1", pfgtypeid1);
        }
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        return getApi().getOneYuanGoodsList(map);
    }

    /**
     * Both strings are forwarded positionally to the login endpoint; their order must match the
     * service signature.
     */
    @Override
    public Observable<GoodsCodeBean> uploadCode(String searchKey, String cateId) {
        return getLoginApi().uploadCode(searchKey, cateId);
    }

    /**
     * lng, lat and paging always go into the map. searchKey is added only when TextUtils.isEmpty
     * is false.
     */
    @Override
    public Observable<NearGoodsListBean> getCodeGoodsList(String userId, String lng, String lat, String searchKey, int pageNumber, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        return getApi().getCodeGoodsList(map);
    }

    /**
     * The login endpoint always receives the literal "0" as its argument, whatever searchKey
     * holds.
     */
    @Override
    public Observable<HotSearchBean> getHoSerach(String searchKey) {
        return getLoginApi().getHoSerach("0");
    }

    /**
     * Passes the fixed value 3 to the endpoint.
     */
    @Override
    public Observable<AnswerBean> getAnswerList() {
        return getApi().getAnswerList(3);
    }

    @Override
    public Observable<AnswerDetailBean> getAnswerDetail(String searchKey) {
        return getApi().getAnswerDetail(searchKey);
    }

    /**
     * No arguments; the returned TimTokenBean comes from the login service.
     */
    @Override
    public Observable<TimTokenBean> getUserSig() {
        return getLoginApi().getUserSig();
    }

    /**
     * Calls the login endpoint with no arguments.
     */
    @Override
    public Observable<TimTokenBean> updateMemberSig(String searchKey) {
        return getLoginApi().updateMemberSig();
    }

    /**
     * Only the coordinates go into the map.
     */
    @Override
    public Observable<MainInfoBean1> getMainInfo(String searchKey, String lng, String lat) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        return getApi().getMainInfo(map);
    }

    /**
     * searchKey is checked with != null rather than TextUtils.isEmpty, so an empty string is still
     * sent as searchKey "". The page size is fixed at 10, as in most list calls below, so callers
     * choose only pageNumber.
     */
    @Override
    public Observable<RecomGoodsListBean> getRecomGoodsList(int flag, String lng, String lat, int pageNumber, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("lng", lng);
        map.put("lat", lat);
        if (searchKey != null) {
            map.put("searchKey", searchKey);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getRecomGoodsList(map);
    }

    /**
     * gc_id is sent under the key pfgtypeid1. Like searchKey, it is added whenever it is non-null,
     * so "" goes out as-is. Example: gc_id="" and searchKey=null give a map with pfgtypeid1 "" and
     * no searchKey.
     */
    @Override
    public Observable<RecomGoodsListBean> getHomeClassifyGoodsList(int flag, String lng, String lat, int pageNumber, String searchKey, String gc_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("lng", lng);
        map.put("lat", lat);
        if (searchKey != null) {
            map.put("searchKey", searchKey);
        }
        if (gc_id != null) {
            map.put("pfgtypeid1", gc_id);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getHomeClassifyGoodsList(map);
    }

    /**
     * searchKey is put even when null or empty, unlike most list calls.
     */
    @Override
    public Observable<ShopTypeListBean> getShopTypeList(String searchKey, String lng, String lat) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("searchKey", searchKey);
        return getApi().getShopTypeList(map);
    }

    /**
     * typeId and searchKey are always put, with page size 10.
     */
    @Override
    public Observable<ShopListBean1> getShopList(String typeId, String lng, String lat, int pageNumber, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("searchKey", searchKey);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getShopList(map);
    }

    /**
     * priceSearch fills the searchKey slot and is skipped when empty.
     */
    @Override
    public Observable<ShopListBean2> getNearShopList(String searchKey, String lng, String lat, String priceSearch, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        if (!TextUtils.isEmpty(priceSearch)) {
            map.put("searchKey", priceSearch);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getNearShopList(map);
    }

    /**
     * wssubtype and fstype arrive as strings here. fstype and shopId are dropped when empty, type
     * is always sent, and the whole map goes as JSON.
     */
    @Override
    public Observable<PfgTypeListBean> getPfgTypeList(String wssubtype, String shopId, String lng, String lat, String fstype, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("wssubtype", wssubtype);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("type", type);
        if (!TextUtils.isEmpty(shopId)) {
            map.put("shopId", shopId);
        }
        if (!TextUtils.isEmpty(fstype)) {
            map.put("fstype", fstype);
        }
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getApi().getPfgTypeList(body);
    }

    /**
     * couponId is always sent; searchKey is sent only when non-empty.
     */
    @Override
    public Observable<com.dorrivik.wujigou.bean.bean.PfgTypeListBean> getCouponPfgTypeList(String couponId, String searchKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        return getApi().getCouponPfgTypeList(map);
    }

    /**
     * priceSearch supplies pfgtypeid1 and cateId supplies searchKey. For example, priceSearch=null
     * with cateId="tea" yields pfgtypeid1 "" and searchKey "tea".
     */
    @Override
    public Observable<NearGoodsListBean> getNgGoodsList(String searchKey, String shoptype1, String lng, String lat, String priceSearch, String cateId, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("pfgtypeid1", TextUtils.isEmpty(priceSearch) ? "" : priceSearch);
        if (!TextUtils.isEmpty(cateId)) {
            map.put("searchKey", cateId);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getNgGoodsList(map);
    }

    /**
     * Sent to the login service with goods id, coordinates and page, using page size 10.
     */
    @Override
    public Observable<NearCmentShopBean> getNearCmentShop(String searchKey, String goodsId, String lng, String lat, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().getNearCmentShop(map);
    }

    /**
     * goodsClassId is sent as typeId and cateId as searchKey, each only when non-empty. wssubType,
     * with a capital T unlike wssubtype elsewhere, always carries the fixed value -1.
     */
    @Override
    public Observable<StoreGoodsListBean> getGoodsList(String flag, String shopId, String goodsClassId, int pageNumber, String cateId) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", flag);
        map.put("shopId", shopId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        if (!TextUtils.isEmpty(goodsClassId)) {
            map.put("typeId", goodsClassId);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("searchKey", cateId);
        }
        map.put("wssubType", -1);
        return getLoginApi().getGoodsList(map);
    }

    /**
     * The keys do not follow the parameter names. searchKey becomes couponId, pageNum becomes
     * pfgTypeId1 and cateId becomes searchKey, the last two only when non-empty. pageNumber is the
     * page index.
     */
    @Override
    public Observable<couponToUseGoodsListBean> couponToUseGoodsList(String searchKey, String pageNum, String cateId, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", searchKey);
        if (!TextUtils.isEmpty(pageNum)) {
            map.put("pfgTypeId1", pageNum);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("searchKey", cateId);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().couponToUseGoodsList(map);
    }

    /**
     * type is fixed at 0, and amount and goodsId are put as given.
     */
    @Override
    public Observable<UseFulCouponListBean> usefulCouponList(String uid, String shopId, String amount, int pageNumber, String goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("shopId", shopId);
        map.put("type", 0);

        map.put("amount", amount);

        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);

        // Login state is read when this method runs, not when the Observable is subscribed. When
        // logged in, uid is added and the login service is used. Otherwise the same map without
        // uid goes to the plain service.
        if (GlobalFun.isLogin()) {
            map.put("uid", uid);
            return getLoginApi().usefulCouponList(map);
        } else {
            return getApi().usefulCouponList(map);
        }
    }

    /**
     * searchKey fills uid, and orderType is the value sent as pageNumber, with a page size of 10.
     */
    @Override
    public Observable<UsePayCouponBean> usePayCouponList(String searchKey, String couponId, int orderType, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", searchKey);
        map.put("couponId", couponId);
        map.put("pageNumber", orderType);
        map.put("pageSize", 10);
        return getLoginApi().usePayCouponList(map);
    }

    /**
     * A null or empty couponId fetches the whole cart through getShopCartList. Any other value is
     * passed as the single argument of getStoreCartList.
     */
    @Override
    public Observable<GetShopCartListBean> getShopCartList(String searchKey, String couponId) {
        if (TextUtils.isEmpty(couponId)) {
            return getLoginApi().getShopCartList();
        } else {
            return getLoginApi().getStoreCartList(couponId);
        }
    }

    /**
     * GsonUtils serializes the RemoveCart list to one JSON string, and that string is sent as a
     * plain parameter rather than a RequestBody. The local is named userId but holds that JSON.
     */
    @Override
    public Observable<BaseBean> removeShopCart(String searchKey, List<RemoveCart> skuId) {
        String userId = GsonUtils.toJson(skuId);
        return getLoginApi().removeShopCart(userId);
    }

    @Override
    public Observable<MineInfoBean> getMineInfo(String searchKey) {
        return getLoginApi().getMineInfo();
    }

    /**
     * The third argument is the fixed string "5". thirdLogin, forgetPassword, sendSmsCode and
     * userRegister send the same 5, either as an int shopType or as a string argument.
     */
    @Override
    public Observable<LoginBean> userLogin(String searchKey, String pwd) {
        return getApi().userLogin(searchKey, pwd, "5");
    }

    /**
     * headUrl travels as userIcon and unionId as lower-case unionid. shopType is the int 5. All
     * values are put without checks.
     */
    @Override
    public Observable<UserLoginBean> thirdLogin(String openId, String nickName, String headUrl, String unionId, String sex) {
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("nickName", nickName);
        map.put("userIcon", headUrl);
        map.put("unionid", unionId);
        map.put("sex", sex);
        map.put("shopType", 5);
        return getApi().thirdLogin(map);
    }

    /**
     * Only phoneNum and the literal "5" reach the endpoint.
     */
    @Override
    public Observable<BaseMapBean> sendSmsCode(String searchKey, String phoneNum, String type) {
        return getApi().sendSmsCode(phoneNum, "5");
    }

    /**
     * searchKey fills both the first and the fifth argument of the service call, and key comes
     * sixth. The service's parameter order must match this sequence exactly.
     */
    @Override
    public Observable<BaseBean> userRegister(String searchKey, String phoneNum, String pwd, String smsCode, String key) {
        return getApi().userRegister(searchKey, phoneNum, pwd, smsCode, searchKey, key, "5");
    }

    /**
     * surePwd goes out as surePassword next to password, with no equality check here. shopType is
     * the int 5, as in thirdLogin.
     */
    @Override
    public Observable<BaseBean> forgetPassword(String phoneNum, String password, String smsCode, String surePwd, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("password", password);
        map.put("surePassword", surePwd);
        map.put("code", smsCode);
        map.put("key", key);
        map.put("shopType", 5);
        return getApi().forgetPassword(map);
    }

    /**
     * JSON body in which wssubtype is a string and is always sent, with page size 10.
     */
    @Override
    public Observable<FullShopListBean> getFullActShopList(String wssubtype, String lng, String lat, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("wssubtype", wssubtype);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getApi().getFullActShopList(body);
    }

    /**
     * actId is dropped only when null, so "" still goes out. priceSort is sent under searchKey and
     * dropped when null or empty.
     */
    @Override
    public Observable<FullGoodsListBean> getFullGoodsList(String actId, String shopId, String priceSort, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        if (actId != null) {
            map.put("actId", actId);
        }
        map.put("shopId", shopId);
        if (!TextUtils.isEmpty(priceSort)) {
            map.put("searchKey", priceSort);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getFullGoodsList(map);
    }

    /**
     * order is sent as type. The login branching works as in usefulCouponList, and searchKey
     * supplies uid only on the logged-in path.
     */
    @Override
    public Observable<NearFreeCouponListBean> getNearFreeCouponList(String searchKey, String lng, String lat, int pageNumber, int order) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        map.put("type", order);
        if (GlobalFun.isLogin()) {
            map.put("uid", searchKey);
            return getLoginApi().getNearFreeCouponList(map);
        } else {
            return getApi().getNearFreeCouponList(map);
        }
    }

    /**
     * Only couponId reaches the login endpoint.
     */
    @Override
    public Observable<BaseBean> takeFreeCoupon(String searchKey, String couponId) {
        return getLoginApi().takeFreeCoupon(couponId);
    }

    /**
     * The map holds only shopId and goes through the login service.
     */
    @Override
    public Observable<ShopDetailBean> getShopDetail(String searchKey, String shopId, String lng, String lat) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        return getLoginApi().getShopDetail(map);
    }

    /**
     * Only goodsId and the page are sent, with page size 10.
     */
    @Override
    public Observable<GoodsCmtListBean> getGoodsCmtList(String searchKey, String goodsId, String cmtTag, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().getGoodsCmtList(map);
    }

    /**
     * searchKey here becomes shopId, while cateId becomes searchKey. Each is added only when
     * non-empty.
     */
    @Override
    public Observable<NearGoodsListBean> getRecommendGoodsList(String searchKey, String lng, String cateId, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("shopId", searchKey);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("searchKey", cateId);
        }
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getApi().getRecommendGoodsList(map);
    }

    /**
     * The keys come from differently named parameters: searchKey goes to uid, goodsId to type, and
     * cateId to correlationid. The map is sent as JSON to the login service.
     */
    @Override
    public Observable<BaseBean> collect(String searchKey, String goodsId, String cateId, boolean token) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", searchKey);
        map.put("type", goodsId);
        map.put("correlationid", cateId);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().collect(body);
    }

    /**
     * Only skuId, the int count num and shopId go into the map, which is passed to the login
     * service as a map.
     */
    @Override
    public Observable<ChangeCartBean> addShopCart(String shopId, String goodsId, String cateId, String skuId, int goodsType, int num) {
        Map<String, Object> map = new HashMap<>();
        map.put("skuId", skuId);
        map.put("num", num);
        map.put("shopId", shopId);
        return getLoginApi().addShopCart(map);
    }


    /**
     * Passes the caller's SelectGoodsSku unchanged to the login service.
     */
    @Override
    public Observable<BaseBean> addCart(SelectGoodsSku selectGoodsSku) {
        return getLoginApi().addCart(selectGoodsSku);
    }

    /**
     * Same as addCart, but sent to the addCodeCart endpoint.
     */
    @Override
    public Observable<BaseBean> addCodeCart(SelectGoodsSku selectGoodsSku) {
        return getLoginApi().addCodeCart(selectGoodsSku);
    }

    /**
     * Builds a settlement request for a single line. Only goodsAndSkuList.get(0) is read, so the
     * list must hold at least one entry: an empty list throws IndexOutOfBoundsException and a null
     * one throws NullPointerException. cartinfoId is sent as type, and userCouponId only when
     * non-empty.
     */
    @Override
    public Observable<BalanceBean> toCsBalance(String searchKey, String shopId, String cartinfoId, String userCouponId, List<GoodsAndSkuList> goodsAndSkuList) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("shopId", shopId);
        if (!TextUtils.isEmpty(cartinfoId)) {
            map.put("type", cartinfoId);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }

        // Any entries after index 0 are not read. For example, a list of three SKUs produces a
        // body carrying just the first goodsId, skuId and goodsBuyNum.
        map.put("goodsId", goodsAndSkuList.get(0).getGoodsId());
        map.put("skuId", goodsAndSkuList.get(0).getSkuId());
        map.put("goodsBuyNum", goodsAndSkuList.get(0).getGoodsBuyNum());

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().toCsBalance(body);
    }

    //满减结算
    @Override
    public Observable<BalanceBean> toFullReduceBalance(String searchKey, String shopId, String cartinfoId, String userCouponId, List<GoodsAndSkuList> goodsAndSkuList) {
        // Same single-entry body as toCsBalance, with cartinfoId as type; only the endpoint
        // differs.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("shopId", shopId);
        if (!TextUtils.isEmpty(cartinfoId)) {
            map.put("type", cartinfoId);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }

        map.put("goodsId", goodsAndSkuList.get(0).getGoodsId());
        map.put("skuId", goodsAndSkuList.get(0).getSkuId());
        map.put("goodsBuyNum", goodsAndSkuList.get(0).getGoodsBuyNum());

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().toFullReduceBalance(body);
    }

    //拼团结算
    @Override
    public Observable<BalanceBean> toTogetherBalance(String searchKey, String shopId, String cartinfoId, String userCouponId, List<GoodsAndSkuList> goodsAndSkuList) {
        // Unlike the other balance calls, this one does not read get(0), so an empty list does not
        // throw here.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("shopId", shopId);
        if (!TextUtils.isEmpty(cartinfoId)) {
            map.put("type", cartinfoId);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }

        // The whole list is nested in the JSON under goodsList, so every entry reaches the server.
        map.put("goodsList", goodsAndSkuList);

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().totogetherBalance(body);
    }

    /**
     * couponId is sent as shopId, and only the first list entry is read, so the list must not be
     * empty.
     */
    @Override
    public Observable<BalanceBean> toFlashSaleBalance(String searchKey, String couponId, List<GoodsAndSkuList> goodsAndSkuList, boolean exclusive) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("shopId", couponId);
        map.put("goodsId", goodsAndSkuList.get(0).getGoodsId());
        map.put("skuId", goodsAndSkuList.get(0).getSkuId());
        map.put("goodsBuyNum", goodsAndSkuList.get(0).getGoodsBuyNum());

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        // The same body goes to toExclusiveSaleBalance when exclusive is true and to
        // toFlashSaleBalance otherwise.
        if (exclusive){
        return getLoginApi().toExclusiveSaleBalance(body);
        }else {
        return getLoginApi().toFlashSaleBalance(body);
        }

    }

    /**
     * Same single-entry body as toFlashSaleBalance, with couponId as shopId, but without the
     * exclusive switch.
     */
    @Override
    public Observable<BalanceBean> toCmentBalance(String searchKey, String couponId, List<GoodsAndSkuList> goodsAndSkuList) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("shopId", couponId);
        map.put("goodsId", goodsAndSkuList.get(0).getGoodsId());
        map.put("skuId", goodsAndSkuList.get(0).getSkuId());
        map.put("goodsBuyNum", goodsAndSkuList.get(0).getGoodsBuyNum());

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().toCmentBalance(body);
    }

    /**
     * Adds the fixed flag 1 ahead of the same single-entry fields used by toCmentBalance.
     */
    @Override
    public Observable<BalanceBean> toGoBalance(String searchKey, String couponId, List<GoodsAndSkuList> goodsAndSkuList) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", 1);
        map.put("userId", searchKey);
        map.put("shopId", couponId);
        map.put("goodsId", goodsAndSkuList.get(0).getGoodsId());
        map.put("skuId", goodsAndSkuList.get(0).getSkuId());
        map.put("goodsBuyNum", goodsAndSkuList.get(0).getGoodsBuyNum());

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().toGoBalance(body);
    }

    /**
     * Takes the goods fields directly instead of a list, so nothing is read from index 0.
     */
    @Override
    public Observable<BalanceBean> toTourBalance(String userId, String shopId, int flag, String tourId, String goodsId, String skuId, String goodsBuyNum) {
        Map<String, Object> map = new HashMap<>();

        map.put("flag", flag);
        map.put("userId", userId);
        map.put("shopId", shopId);
        // tourId is sent only when flag is 1. For example, flag 0 gives a body without tourId even
        // when a tourId is passed.
        if (flag == 1) {
            map.put("tourId", tourId);
        }

        map.put("goodsId", goodsId);
        map.put("skuId", skuId);
        map.put("goodsBuyNum", goodsBuyNum);

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().toTourBalance(body);
    }

    /**
     * Same single-entry body as toCmentBalance, sent to the newPmentBalance endpoint.
     */
    @Override
    public Observable<BalanceBean> newPmentBalance(String searchKey, String couponId, List<GoodsAndSkuList> goodsAndSkuList) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("shopId", couponId);
        map.put("goodsId", goodsAndSkuList.get(0).getGoodsId());
        map.put("skuId", goodsAndSkuList.get(0).getSkuId());
        map.put("goodsBuyNum", goodsAndSkuList.get(0).getGoodsBuyNum());

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().newPmentBalance(body);
    }

    /**
     * The map is passed as-is to the login service, not as JSON. userCouponId, userVouchersId and
     * takeName are omitted when null or empty.
     */
    @Override
    public Observable<PayBean> toCsPay(String userId, String shopId, int disState, String addrId, String phone, List<GoodsAndSkuList> goodsAndSkuList, String skuId, String userCouponId, String leaveMsg, String orderToken, String takeName, String userVouchersId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("disState", disState);
        // disState chooses the delivery field. 0 sends addrId, and any other value sends
        // takePhoneNum instead, so the two are never both sent.
        if (disState == 0) {
            map.put("addrId", addrId);
        } else {
            map.put("takePhoneNum", phone);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }
        if (!TextUtils.isEmpty(userVouchersId)) {
            map.put("userVouchersId", userVouchersId);
        }
        // leaveMsg is normalized rather than dropped, so the key is always present, holding ""
        // when the caller gave null or "".
        if (TextUtils.isEmpty(leaveMsg)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", leaveMsg);
        }
        map.put("orderToken", orderToken);

        if (!TextUtils.isEmpty(takeName)) {
            map.put("takeName", takeName);
        }
        return getLoginApi().toCsPay(map);
    }

    /**
     * Unlike the other pay calls, this one also puts userId. Delivery, message, voucher and
     * takeName rules match toCsPay.
     */
    @Override
    public Observable<PayBean> toFlashSalePay(String userId, String shopId, int disState, String addrId, String phone, List<GoodsAndSkuList> goodsAndSkuList, String leaveMsg, String orderToken, String takeName, int payType, String userVouchersId) {
        Map<String, Object> map = new HashMap<>();

        map.put("userId", userId);
        map.put("shopId", shopId);
        map.put("disState", disState);
        if (disState == 0) {
            map.put("addrId", addrId);
        } else {
            map.put("takePhoneNum", phone);
        }

        if (TextUtils.isEmpty(leaveMsg)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", leaveMsg);
        }
        if (!TextUtils.isEmpty(userVouchersId)) {
            map.put("userVouchersId", userVouchersId);
        }
        map.put("orderToken", orderToken);
        if (!TextUtils.isEmpty(takeName)) {
            map.put("takeName", takeName);
        }
        // payType 0 sends the map to toFlashSalePay, and any other value sends it to
        // toExclusiveSalePay, matching the exclusive switch in toFlashSaleBalance.
        if (payType == 0) {
            return getLoginApi().toFlashSalePay(map);
        } else {
            return getLoginApi().toExclusiveSalePay(map);
        }

    }


    /**
     * Follows the same delivery and message rules as toCsPay, without userCouponId.
     */
    @Override
    public Observable<PayBean> toGoPay(String userId, String shopId, int disState, String addrId, String phone, List<GoodsAndSkuList> goodsAndSkuList, String leaveMsg, String orderToken, String takeName, String userVouchersId) {
        Map<String, Object> map = new HashMap<>();

        map.put("shopId", shopId);
        map.put("disState", disState);
        if (disState == 0) {
            map.put("addrId", addrId);
        } else {
            map.put("takePhoneNum", phone);
        }
        if (TextUtils.isEmpty(leaveMsg)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", leaveMsg);
        }

        if (!TextUtils.isEmpty(userVouchersId)) {
            map.put("userVouchersId", userVouchersId);
        }
        map.put("orderToken", orderToken);

        if (!TextUtils.isEmpty(takeName)) {
            map.put("takeName", takeName);
        }
        return getLoginApi().toGoPay(map);
    }

    /**
     * Same body as toGoPay, sent to the toCmentPay endpoint.
     */
    @Override
    public Observable<PayBean> toCmentPay(String userId, String shopId, int disState, String addrId, String
            phone, List<GoodsAndSkuList> goodsAndSkuList, String leaveMsg, String orderToken, String takeName, String userVouchersId) {
        Map<String, Object> map = new HashMap<>();

        map.put("shopId", shopId);
        map.put("disState", disState);
        if (disState == 0) {
            map.put("addrId", addrId);
        } else {
            map.put("takePhoneNum", phone);
        }

        if (TextUtils.isEmpty(leaveMsg)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", leaveMsg);
        }

        if (!TextUtils.isEmpty(userVouchersId)) {
            map.put("userVouchersId", userVouchersId);
        }
        map.put("orderToken", orderToken);

        if (!TextUtils.isEmpty(takeName)) {
            map.put("takeName", takeName);
        }

        return getLoginApi().toCmentPay(map);
    }

    /**
     * The body holds the same delivery, message, voucher, orderToken and takeName fields as
     * toGoPay.
     */
    @Override
    public Observable<PayBean> toTourPay(String userId, String shopId, int flag, String tourId, int disState, String addrId, String phone,
                                         String goodsId, String skuId, String goodsBuyNum, String leaveMsg, String orderToken, String takeName, String userVouchersId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("disState", disState);
        if (disState == 0) {
            map.put("addrId", addrId);
        } else {
            map.put("takePhoneNum", phone);
        }
        if (TextUtils.isEmpty(leaveMsg)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", leaveMsg);
        }

        if (!TextUtils.isEmpty(userVouchersId)) {
            map.put("userVouchersId", userVouchersId);
        }
        map.put("orderToken", orderToken);

        if (!TextUtils.isEmpty(takeName)) {
            map.put("takeName", takeName);
        }

        return getLoginApi().toTourPay(map);
    }

    /**
     * The mapping is positional. cartinfoId is shopId and orderType is disState. cartinfoId2 is
     * addrId when orderType is 0, and addrinfoId is takePhoneNum otherwise. cartinfoId3 is
     * leaveMsg, sumprice is orderToken, and addrId is takeName (only when non-empty).
     */
    @Override
    public Observable<PayBean> newPmentPay(String searchKey, String cartinfoId, int orderType, String cartinfoId2, String addrinfoId, List<GoodsAndSkuList> goodsAndSkuList, String cartinfoId3, String sumprice, String addrId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", cartinfoId);
        map.put("disState", orderType);
        if (orderType == 0) {
            map.put("addrId", cartinfoId2);
        } else {
            map.put("takePhoneNum", addrinfoId);
        }

        if (TextUtils.isEmpty(cartinfoId3)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", cartinfoId3);
        }

        map.put("orderToken", sumprice);

        if (!TextUtils.isEmpty(addrId)) {
            map.put("takeName", addrId);
        }

        return getLoginApi().newPmentPay(map);
    }

    /**
     * searchKey is sent as goodsId, with page size 10.
     */
    @Override
    public Observable<GoodsTourListBean> getGoodsTourList(String searchKey, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", searchKey);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().getGoodsTourList(map);
    }

    /**
     * uuid is always sent; nickname and headImgUrl are sent only when non-empty. A caller can
     * therefore change one of them by passing null or "" for the other.
     */
    @Override
    public Observable<SetMineInfoBean> modifyUserInfo(String uuid, String headImgUrl, String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put("uuid", uuid);
        if (!TextUtils.isEmpty(nickname)) {
            map.put("nickname", nickname);
        }

        if (!TextUtils.isEmpty(headImgUrl)) {
            map.put("headImgUrl", headImgUrl);
        }

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().modifyUserInfo(body);
    }

    /**
     * Only paging is sent.
     */
    @Override
    public Observable<MyBrowBean> getMyBrowInfoList(String timeId, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().getMyBrowInfoList(map);
    }

    /**
     * cateId is the single value the endpoint receives.
     */
    @Override
    public Observable<BaseBean> deleteMyBrowInfo(String searchKey, String cateId) {
        return getLoginApi().deleteMyBrowInfo(cateId);
    }

    /**
     * Sends type, the page, and a page size given as the string "10" rather than the int used
     * elsewhere.
     */
    @Override
    public Observable<MyCollectListBean> getMyCollectList(String searchKey, int type, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", "10");
        return getLoginApi().getMyCollectList(map);
    }

    /**
     * Builds the address JSON with lower-case keys: towncode, townname and isdefault.
     */
    @Override
    public Observable<BaseBean> addAddr(String uid, String name, String phone, String lat, String lng, String detail, String townName, int isDefault, String townCode, String area) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("name", name);
        map.put("phone", phone);
        map.put("detail", detail);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("towncode", townCode);
        map.put("townname", townName);
        map.put("isdefault", isDefault);

        // area and detail are joined with no separator. For example, area "A Road " and detail
        // "No. 3" give "A Road No. 3", and a null area contributes the text "null".
        map.put("concataddr", area + detail);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().addAddr(body);
    }

    /**
     * Uses the same keys as addAddr plus id. concataddr is rebuilt the same way, so area has to be
     * passed again on every edit.
     */
    @Override
    public Observable<BaseBean> modifyAddr(String uid, String id, String name, String phone, String lng, String lat, String townName, String detail, int isDefault, String townCode, String area) {
        Map map = new HashMap();
        map.put("uid", uid);
        map.put("name", name);
        map.put("phone", phone);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("detail", detail);
        map.put("townname", townName);
        map.put("towncode", townCode);
        map.put("id", id);
        map.put("isdefault", isDefault);
        map.put("concataddr", area + detail);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().modifyAddr(body);
    }

    /**
     * The endpoint receives the second argument, shopId, as its only value.
     */
    @Override
    public Observable<BaseBean> deleteAddr(String searchKey, String shopId) {
        return getLoginApi().deleteAddr(shopId);
    }

    /**
     * The login endpoint is called with shopId directly as its argument.
     */
    @Override
    public Observable<BaseBean> setDefaultAddr(String searchKey, String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("addrId", shopId);
        return getLoginApi().setDefaultAddr(shopId);
    }

    /**
     * currentIndex is sent as pageNumber, with page size 10.
     */
    @Override
    public Observable<MyAddrListBean> getMyAddrList(String searchKey, String shopId, String goodsId, int currentIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", currentIndex);
        map.put("pageSize", 10);

        return getLoginApi().getMyAddrList(map);
    }

    @Override
    public Observable<AddressInfoBean> getAddrDetail(String couponId) {
        return getLoginApi().getAddrDetail(couponId);
    }

    /**
     * lng, lat, state, uid and paging go into the map; uid is put even when null.
     */
    @Override
    public Observable<MyCouponListBean> getMyCouponList(String uid, String lng, String lat, int state, int orderType, String shopId, int pageNumber, List<GoodsId> goodsIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("state", state);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        map.put("uid", uid);
        return getLoginApi().getMyCouponList(map);
    }

    /**
     * cartId is sent as quest, cateId as detail, and cartinfoId as phoneNum. source is the fixed
     * int 1, the same value submitAppealMsg sends.
     */
    @Override
    public Observable<BaseBean> feedBack(String searchKey, String cartId, String cateId, String cartinfoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("quest", cartId);
        map.put("detail", cateId);
        map.put("phoneNum", cartinfoId);
        map.put("source", 1);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().feedBack(body);
    }

    /**
     * pageNumberA is sent as pageNumber, with page size 10.
     */
    @Override
    public Observable<MsgListBean> getSystemMsgList(String searchKey, int pageNumberA) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNumber", pageNumberA);
        map.put("pageSize", 10);
        return getLoginApi().getSystemMsgList(map);
    }

    /**
     * state plus paging go to the login service.
     */
    @Override
    public Observable<AppealListBean> getAppealMsgList(String searchKey, int state, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().getAppealMsgList(map);
    }

    /**
     * The key is spelled appealmsgId, with a lower-case m.
     */
    @Override
    public Observable<AppealDetailBean> getAppealMsgDetail(String searchKey, String appealMsgId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appealmsgId", appealMsgId);
        return getLoginApi().getAppealMsgDetail(map);
    }

    /**
     * The JSON here includes a cmd field and is passed to the plain service as a String, not
     * wrapped in a RequestBody. shopId carries messageIds.
     */
    @Override
    public Observable<BaseBean> deleteSystemMsg(String searchKey, String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmd", "deleteSystemMsg");
        map.put("userId", searchKey);
        map.put("messageIds", shopId);
        String json = toJson(map);
        return getApi().deleteSystemMsg(json);
    }

    /**
     * searchKey is the one value sent.
     */
    @Override
    public Observable<BaseBean> upMsgState(String searchKey, int type) {
        return getLoginApi().upMsgState(searchKey);
    }

    /**
     * orderMode0 is sent as type, alongside state and paging.
     */
    @Override
    public Observable<ComOrderListBean> getMyRetailOrderList(String searchKey, int state, int orderMode0, int pageNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("state", state);
        map.put("type", orderMode0);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        return getLoginApi().getMyRetailOrderList(map);
    }

    /**
     * The ToComGoods list is nested under cmtList next to orderNo in a single JSON body.
     */
    @Override
    public Observable<BaseBean> orderGoodsCmt(String orderNo, List<ToComGoods> orderGoods) {
        Map<String, Object> map = new HashMap<>();
        map.put("cmtList", orderGoods);
        map.put("orderNo", orderNo);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().orderGoodsCmt(body);
    }

    /**
     * Only orderMode0 reaches the login endpoint; cancelOrder below works the same way.
     */
    @Override
    public Observable<BaseBean> confirmOrder(String searchKey, String orderMode0) {
        return getLoginApi().confirmOrder(orderMode0);
    }

    @Override
    public Observable<BaseBean> cancelOrder(String searchKey, String orderMode0) {
        return getLoginApi().cancelOrder(orderMode0);
    }

    /**
     * Only orderNo is passed to the login endpoint.
     */
    @Override
    public Observable<OrderDetailBean> getOrderDetail(String searchKey, String userId, String orderNo) {
        return getLoginApi().getOrderDetail(orderNo);
    }

    /**
     * shopId is sent as orderon, cateId as refundReason, and the cartId list as imgList inside the
     * JSON body.
     */
    @Override
    public Observable<BaseBean> applyOrderRefund(String searchKey, String shopId, String cateId, List<String> cartId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", searchKey);
        map.put("orderon", shopId);
        map.put("refundReason", cateId);
        map.put("imgList", cartId);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().applyOrderRefund(body);
    }

    /**
     * cateId becomes goodsId, cartId becomes tourId, and shopId becomes orderNo.
     */
    @Override
    public Observable<TourGroupInfoBean> getTourGroupInfo(String searchKey, String shopId, String cateId, String cartId) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", cateId);
        map.put("tourId", cartId);
        map.put("orderNo", shopId);
        return getLoginApi().getTourGroupInfo(map);
    }

    /**
     * Only coordinates and paging are sent.
     */
    @Override
    public Observable<FavoGoodsBean> getFavoGoodsList(String searchKey, String lng, String lat, int sign, String address, String cateId, int pageNumberA) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("pageNumber", pageNumberA);
        map.put("pageSize", 10);
        return getLoginApi().getFavoGoodsList(map);
    }

    /**
     * flag is fixed at 0, and the rectoken list is nested as an array in the JSON.
     */
    @Override
    public Observable<ChatFaceBean> getChatFace(boolean searchKey, List<String> rectoken) {
        Map<String, Object> map = new HashMap<>();
        map.put("flag", 0);
        map.put("rectoken", rectoken);
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().getChatFace(body);
    }

    @Override
    public Observable<MsgStateBean> getMsgState(String searchKey) {
        return getLoginApi().getMsgState();
    }

    @Override
    public Observable<AppealTypeListBean> getAppealTypeList(String searchKey) {
        return getLoginApi().getAppealTypeList();
    }

    /**
     * title is written twice, under name and under title. price, goodsName, goodsImg and shopName
     * fill the elevances keys, imgs is nested as a list, and source is the fixed int 1.
     */
    @Override
    public Observable<BaseBean> submitAppealMsg(String type, String uid, String elevancesId, String appealTypeId, String subtype,
                                                String title, String content, List<String> imgs, String shopName,
                                                String price, String goodsName, String goodsImg) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("uid", uid);
        map.put("elevancesid", elevancesId);
        map.put("name", title);
        map.put("elevancesprice", price);
        map.put("elevancesname", goodsName);
        map.put("elevancesimg", goodsImg);
        map.put("elevancesshopname", shopName);
        map.put("imgs", imgs);
        map.put("subtype", subtype);
        map.put("title", title);
        map.put("content", content);
        map.put("source", 1);

        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getLoginApi().submitAppealMsg(body);
    }

    /**
     * Always sends the literal "customer", the same tag that pay sends.
     */
    @Override
    public Observable<VersionBean> getVersion() {
        return getLoginApi().getVersion("customer");
    }

    /**
     * uId, with a capital I, becomes "" when searchKey is null. The other values are put as given.
     */
    @Override
    public Observable<GoodsDetailBean> getGoodsDetails(String searchKey, String goodsId, int wssubtype, String lng, String lat) {
        Map<String, Object> map = new HashMap<>();
        map.put("uId", searchKey == null ? "" : searchKey);
        map.put("goodsId", goodsId);
        map.put("wssubtype", wssubtype);
        map.put("lng", lng);
        map.put("lat", lat);

        // wssubtype 8 sends the same map to getTourDetails, and every other value goes to
        // getGoodsDetails. For example, wssubtype 0 takes the goods path.
        if (wssubtype == 8) {
            return getApi().getTourDetails(map);
        } else {
            return getApi().getGoodsDetails(map);
        }

    }

    /**
     * searchKey is sent as shopId.
     */
    @Override
    public Observable<ShopCouponListBean> getShopCouponList(String searchKey, int pageNumber, int pageSize, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", searchKey);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("type", type);
        // uid comes from GlobalFun.getUserId() rather than from a parameter, and only when logged
        // in. The same check also picks the login service.
        if (GlobalFun.isLogin()) {
            map.put("uid", GlobalFun.getUserId());
            return getLoginApi().getShopCouponList(map);
        } else {
            return getApi().getShopCouponList(map);
        }
    }

    /**
     * Builds the same JSON as getActCsgLimitGoodsList for the pool endpoint; a change to one body
     * does not reach the other.
     */
    @Override
    public Observable<GoodsPoolListBean> getGoodsPoolList(int fstype, int wssubtype, String shopId, String lng, String lat, String pfgTypeId1,
                                                          String searchKey, int pageNumber, int pageSize, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("type", type);
        map.put("fstype", fstype);
        map.put("wssubtype", wssubtype);
        map.put("pfgTypeId1", TextUtils.isEmpty(pfgTypeId1) ? "" : pfgTypeId1);
        if (!TextUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        String json = toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return getApi().getGoodsPoolList(body);
    }

    /**
     * All four ints go into the map unchanged.
     */
    @Override
    public Observable<AdInfoBean> getAd(int malltype, int type, int pageNumber, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("malltype", malltype);
        map.put("type", type);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", pageSize);
        return getApi().getAd(map);
    }

    /**
     * Each file is encoded by Base64Util.encodeImageFile inside the loop, so the strings keep the
     * order of imgFiles, and an empty list sends an empty list. The encoding runs when this method
     * is called, before anything subscribes.
     */
    @Override
    public Observable<UploadGoodsImageListBean> uploadGoodsImg(List<File> imgFiles) {
        List<String> base64s = new ArrayList<>();

        // 遍历每个图片文件并进行编码
        for (File imgFile : imgFiles) {
            String base64 = Base64Util.encodeImageFile(imgFile);
            base64s.add(base64);
        }

        // The user id is read from GlobalFun at call time and passed next to the encoded list.
        return getLoginApi().uploadGoodsImg(GlobalFun.getUserId(), base64s);
    }

    /**
     * Only the coordinates are sent to the login service.
     */
    @Override
    public Observable<TownCodeBean> getTownCode(String lng, String lat) {
        Map<String, Object> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        return getLoginApi().getTownCode(map);
    }

    /**
     * shopId and the int type are sent to the login service.
     */
    @Override
    public Observable<ShopImgBean> getShopImg(String shopId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("type", type);
        return getLoginApi().getShopImg(map);
    }

    @Override
    public Observable<BaseBean> logout(String uid) {
        return getLoginApi().logout(uid);
    }

    /**
     * Reads storeId from SPStaticUtils under the key "userId" and base64-encodes the file when
     * this method is called. The three values become plain text fields of a multipart/form-data
     * body, with the image as text rather than a file part.
     */
    @Override
    public Observable<HeadUrlBean> uploadLogoImg(File file) {
        String shopId = SPStaticUtils.getString("userId");
        String encodedImage = Base64Util.encodeImageFile(file);
        Map<String, String> map = new HashMap<>();
        map.put("file", encodedImage);
        map.put("fileSource", "1");
        map.put("storeId", shopId);
        // Build MultipartBody
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Add fields to MultipartBody
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The entries come from a HashMap, so the order of the parts is not fixed.
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        return getLoginApi().uploadLogoImg(builder.build());
    }

    /**
     * No arguments; goes to the login service.
     */
    @Override
    public Observable<OrderNumBean> getOrderNum() {
        return getLoginApi().getOrderNum();
    }

    /**
     * Same fields and rules as toCsPay, including userCouponId, sent to toFullReducePay. It takes
     * an ArrayList rather than a List.
     */
    @Override
    public Observable<PayBean> toFullReducePay(String userId, String shopId, int disState, String addrId, String phone, ArrayList<GoodsAndSkuList> goodsAndSkuList, String userCouponId, String leaveMsg, String orderToken, String takeName, String userVouchersId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("disState", disState);
        if (disState == 0) {
            map.put("addrId", addrId);
        } else {
            map.put("takePhoneNum", phone);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }
        if (!TextUtils.isEmpty(userVouchersId)) {
            map.put("userVouchersId", userVouchersId);
        }
        if (TextUtils.isEmpty(leaveMsg)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", leaveMsg);
        }
        map.put("orderToken", orderToken);

        if (!TextUtils.isEmpty(takeName)) {
            map.put("takeName", takeName);
        }
        return getLoginApi().toFullReducePay(map);
    }

    /**
     * Identical body to toFullReducePay; only the endpoint differs.
     */
    @Override
    public Observable<PayBean> toShopPay(String userId, String shopId, int disState, String addrId, String phone, ArrayList<GoodsAndSkuList> goodsAndSkuList, String userCouponId, String leaveMsg, String orderToken, String takeName, String userVouchersId) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("disState", disState);
        if (disState == 0) {
            map.put("addrId", addrId);
        } else {
            map.put("takePhoneNum", phone);
        }
        if (!TextUtils.isEmpty(userCouponId)) {
            map.put("userCouponId", userCouponId);
        }
        if (!TextUtils.isEmpty(userVouchersId)) {
            map.put("userVouchersId", userVouchersId);
        }
        if (TextUtils.isEmpty(leaveMsg)) {
            map.put("leaveMsg", "");
        } else {
            map.put("leaveMsg", leaveMsg);
        }
        map.put("orderToken", orderToken);

        if (!TextUtils.isEmpty(takeName)) {
            map.put("takeName", takeName);
        }
        return getLoginApi().toShopPay(map);
    }

    @Override
    public Observable<BaseBean> deleteMyAllBrowInfo() {
        return getLoginApi().deleteMyAllBrowInfo();
    }

    /**
     * Passes both values and the literal "customer" to the login service and returns a WxPayBean.
     */
    @Override
    public Observable<WxPayBean> pay(String searchKey, String couponId) {
        return getLoginApi().pay(searchKey, couponId, "customer");
    }

    /**
     * Passes the same two arguments as pay, without the literal tag, and returns an AliPayBean.
     */
    @Override
    public Observable<AliPayBean> aliPay(String searchKey, String couponId) {
        return getLoginApi().aliPay(searchKey, couponId);
    }

    /**
     * uid and the int type are forwarded positionally.
     */
    @Override
    public Observable<BaseBean> closeAccount(String uid, int type) {
        return getLoginApi().closeAccount(uid, type);
    }

    /**
     * Serializes the map with GsonUtils and logs only the length of the request body at info level
     * under the "OkHttp" tag before returning it. Every JSON-body request in this class goes
     * through here. Because the maps are HashMaps, key order in the JSON is not fixed.
     */
    private String toJson(Map<String, Object> map) {
        String comGoods = GsonUtils.toJson(map);
        Log.i("OkHttp", "request======>> " + comGoods.length() + " chars");
        return comGoods;
    }

    /**
     * Fetches the service from RetrofitManager's singleton on each call instead of holding it in a
     * field.
     */
    private static ApiService getApi() {
        ApiService apiService = RetrofitManager.getInstance().create(ApiService.class);
        return apiService;
    }

    /**
     * Same as getApi, but goes through createLogin. Methods needing the login-side service come
     * here, as do the coupon lists when the user is logged in.
     */
    private static ApiService getLoginApi() {
        ApiService apiService = RetrofitManager.getInstance().createLogin(ApiService.class);
        return apiService;
    }


}

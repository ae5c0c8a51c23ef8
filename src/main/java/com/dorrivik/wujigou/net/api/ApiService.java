/*
 * Declares, as one Retrofit interface, the HTTP endpoints the shop app calls: login and
 * registration, home-page lists, carts, addresses, orders, payments, messages and uploads.
 * Retrofit builds the implementation at runtime, resolves each relative path against the base URL
 * and parses each response into the bean named in the return type. Every method but refreshToken
 * returns an RxJava Observable, and with the RxJava call adapter no request is sent until it is
 * subscribed, so each subscription sends its own request. Checkout generally goes in two steps: an
 * order call under api-rs/retail/order returns a BalanceBean, and a confirm call under
 * api-rs/retail/confirm returns a PayBean.
 */
package com.dorrivik.wujigou.net.api;

import com.dorrivik.wujigou.bean.ActLimitGoodsBean;
import com.dorrivik.wujigou.bean.ActLimitTimeBean;
import com.dorrivik.wujigou.bean.AppealTypeListBean;
import com.dorrivik.wujigou.bean.BaseBean;
import com.dorrivik.wujigou.bean.BindBean;
import com.dorrivik.wujigou.bean.ChatFaceBean;
import com.dorrivik.wujigou.bean.GoodsTourListBean;
import com.dorrivik.wujigou.bean.HotSearchBean;
import com.dorrivik.wujigou.bean.MsgStateBean;
import com.dorrivik.wujigou.bean.MyBrowBean;
import com.dorrivik.wujigou.bean.NearCmentShopBean;
import com.dorrivik.wujigou.bean.OneYuanBean;
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
import com.dorrivik.wujigou.bean.TimTokenBean;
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
import com.dorrivik.wujigou.bean.bean.RecomGoodsListBean;
import com.dorrivik.wujigou.bean.bean.RefreshTokenBean;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * The username and shopType travel as query parameters in the URL; the password goes in the
     * form body, out of the URL. A null argument makes Retrofit leave that parameter out, so the
     * server sees it as missing, not as empty. The shopType value must match what is later sent
     * to refreshToken for the same account.
     */
    @FormUrlEncoded
    @POST("store/login")
    Observable<LoginBean> userLogin(@Query("username") String phone,
                                    @Field("password") String pwd,
                                    @Query("shopType") String shoptyoe);

    /**
     * Unlike the other methods, this returns a Retrofit Call, not an Observable, so it can be run
     * with execute() on the current thread or with enqueue(). Each Call can be executed only once;
     * a retry needs clone() or a fresh call to this method. The refresh token, shopType and
     * username all go into the URL as query parameters, as the username does in userLogin.
     */
    @POST("sys/refresh_token")
    Call<RefreshTokenBean> refreshToken(@Query("refresh_token") String refreshToken, @Query("shopType") String shoptyoe, @Query("username") String phone);

    /**
     * The phone number and shopType are sent only as query parameters, so this POST has no body,
     * and Retrofit sends an empty request body. The code that arrives by SMS is then passed as
     * smsCode to userRegister, together with the same shopType. It can also go through the map
     * given to forgetPassword or bindPhone; those maps have no fixed keys here, so their callers
     * choose the keys. The reply is a generic BaseMapBean rather than a typed bean.
     */
    @POST("api-n/notification-anon/codes")
    Observable<BaseMapBean> sendSmsCode(@Query("phone") String phone,
                                        @Query("shopType") String type);

    /**
     * 商家注册
     */
    @FormUrlEncoded
    @POST("api-u/users-anon/store/register")
    Observable<BaseBean> userRegister(@Query("loginName") String phone,
                                      @Query("smsCode") String code,
                                      @Field("password") String pwd,
                                      @Field("tpassword") String payPwd,
                                      @Query("unicode") String unicode,
                                      @Query("key") String deskey,
                                      @Query("shopType") String type);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @PUT("api-u/users-anon/forget/password")
    Observable<BaseBean> forgetPassword(@FieldMap Map<String, Object> map);

    /**
     * 通过微信登录
     */
    @GET("api-u/wechat/app/login")
    Observable<UserLoginBean> thirdLogin(@QueryMap Map<String, Object> map);

    /**
     * app端退出登录
     */
    @GET("sys/logout")
    Observable<BaseBean> logout(@Query("access_token") String access_token);

    /**
     * 首页轮播图
     */
    @GET("api-re/ad/list")
    Observable<AdInfoBean> getAd(@QueryMap Map<String, Object> map);

    /**
     * 商城首页精选商品
     */
    @GET("api-re/retail/home/recom/goods")
    Observable<RecomGoodsListBean> getRecomGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 首页分类商品
     */
    @GET("api-re/retail/home/pfg/goods")
    Observable<RecomGoodsListBean> getHomeClassifyGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 获取店铺列表
     */
    @GET("api-re/operate/distance")
    Observable<ShopListBean1> getShopList(@QueryMap Map<String, Object> map);

    /**
     * 偏离购首页一级分类图标
     */
    @Headers("Content-Type:application/json")
    @POST("api-re/classify/pft/first/level")
    Observable<com.dorrivik.wujigou.bean.bean.PfgTypeListBean> getPfgTypeList(@Body RequestBody body);

    /**
     * 优惠购首页一级分类图标
     */
    @GET("api-re/goods/coupon/pft")
    Observable<com.dorrivik.wujigou.bean.bean.PfgTypeListBean> getCouponPfgTypeList(@QueryMap Map<String, Object> map);


    /**
     * 附近免费优惠券列表
     */
    @GET("api-re/coupon/nearfree")
    Observable<NearFreeCouponListBean> getNearFreeCouponList(@QueryMap Map<String, Object> map);

    /**
     * 商户优惠券领取
     */
    @POST("api-rs/coupon/receive")
    Observable<BaseBean> takeFreeCoupon(@Query("couponId") String couponId);


    /**
     * 检查版本
     */
    @GET("api-b/version/user")
    Observable<VersionBean> getVersion(@Query("type") String type);

    /**
     * 首页商户轮播图文
     */
    @GET("api-re/operate/distance")
    Observable<NearCmentShopBean> getNearCmentShop(@QueryMap Map<String, Object> map);

    /**
     * 附近商品标题
     */
    @GET("api-re/retail/home/oki/info")
    Observable<MainInfoBean1> getMainInfo(@QueryMap Map<String, Object> map);

    /**
     * 一元购商品列表
     */
    @GET("api-re/retail/home/price/goods")
    Observable<OneYuanBean> getOneYuanGoodsList(@QueryMap Map<String, Object> map);


    /**
     * 全场限时商品
     */
    @GET("api-re/retail/home/full/goods")
    Observable<FullGoodsListBean> getFullGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 全场限时店铺列表
     */
    @Headers("Content-Type:application/json")
    @POST("api-re/retail/home/full/shop")
    Observable<FullShopListBean> getFullActShopList(@Body RequestBody body);

    /**
     * 附近商店列表
     */
    @GET("api-re/retail/home/oki/recommend")
    Observable<ShopListBean2> getNearShopList(@QueryMap Map<String, Object> map);

    /**
     * 附近商品
     */
    @GET("api-re/retail/home/nearby/goods")
    Observable<NearGoodsListBean> getNgGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 获取商铺详情
     */
    @GET("api-re/operate/shop/details")
    Observable<ShopDetailBean> getShopDetail(@QueryMap Map<String, Object> map);

    /**
     * 获取超级满减商品列表
     */
    @POST("api-re/retail/home/act/csg/limit/goods")
    Observable<GoodsPoolListBean> getActCsgLimitGoodsList(@Body RequestBody body);

    /**
     * 首页推荐--》店铺轮播图片列表
     */
    @GET("api-b/shop/img")
    Observable<ShopImgBean> getShopImg(@QueryMap Map<String, Object> map);

    /**
     * 获取店铺类别列表
     */
    @GET("api-b/shop/type/distance/list")
    Observable<ShopTypeListBean> getShopTypeList(@QueryMap Map<String, Object> map);

    /**
     * 商户查询自己的商品
     */
    @GET("api-re/operate/shop/goods")
    Observable<StoreGoodsListBean> getGoodsList(@QueryMap Map<String, Object> map);


    /**
     * 商品添加到购物车
     */
    @POST("api-rs/cart")
    Observable<BaseBean> addCart(@Body SelectGoodsSku goodsSku);

    /**
     * 获取活动限时商品分类标题
     */
    @GET("api-re/retail/home/act/front/limit/time")
    Observable<ActLimitTimeBean> getActLimitTime();

    /**
     * 根据活动类型查询商品
     */
    @POST("api-re/retail/home/act/goods")
    Observable<GoodsPoolListBean> getGoodsPoolList(@Body RequestBody body);

    /**
     * 获取商品评论列表
     */
    @GET("api-re/goodscCmt/list")
    Observable<GoodsCmtListBean> getGoodsCmtList(@QueryMap Map<String, Object> map);

    /**
     * 充值立减
     */
    @GET("api-re/coupon/pay/list")
    Observable<UsePayCouponBean> usePayCouponList(@QueryMap Map<String, Object> map);

    /**
     * 获取店铺可使用优惠券列表
     */
    @GET("api-re/coupon/user/list")
    Observable<ShopCouponListBean> getShopCouponList(@QueryMap Map<String, Object> map);

    /**
     * 普通订单下单/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/common")
    Observable<BalanceBean> toCsBalance(@Body RequestBody body);

    /**
     * 排他购(专属购)/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/promote")
    Observable<BalanceBean> toExclusiveSaleBalance(@Body RequestBody body);

    /**
     * 超级满减/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/special")
    Observable<BalanceBean> toFullReduceBalance(@Body RequestBody body);

    /**
     * 结算页1元购/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/newcomer")
    Observable<BalanceBean> newPmentBalance(@Body RequestBody body);

    /**
     * 结算页旅拼团/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/tour")
    Observable<BalanceBean> toTourBalance(@Body RequestBody body);

    /**
     * 结算页团购/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/together")
    Observable<BalanceBean> totogetherBalance(@Body RequestBody body);

    /**
     * 结算页闪购/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/timelimit")
    Observable<BalanceBean> toFlashSaleBalance(@Body RequestBody body);

    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/agtsale")
    Observable<BalanceBean> toCmentBalance(@Body RequestBody body);

    /**
     * 结算页往购/
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/go")
    Observable<BalanceBean> toGoBalance(@Body RequestBody body);

    /**
     * 获取我的优惠券列表
     */
    @GET("api-re/coupon/user/received/list")
    Observable<MyCouponListBean> getMyCouponList(@QueryMap Map<String, Object> map);

    /**
     * 修改店铺状态
     */
    @PUT("api-u/update/status")
    Observable<BaseBean> closeAccount(@Query("uuid") String uuid, @Query("status") int status);

    /**
     * 获取活动限时商品列表
     */
    @Headers("Content-Type:application/json")
    @POST("api-re/retail/home/act/front/limit/goods")
    Observable<ActLimitGoodsBean> getActLimitGoods(@Body RequestBody body);

    /**
     * 新人购(newcomer)订单支付
     */
    @POST("api-rs/retail/confirm/newp")
    Observable<PayBean> newPmentPay(@QueryMap Map<String, Object> map);

    /**
     * 排他购(专属购)订单支付/
     */
    @POST("api-rs/retail/confirm/promote")
    Observable<PayBean> toExclusiveSalePay(@QueryMap Map<String, Object> map);

    /**
     * 活动类型为联盟购（common）的订单支付/
     */
    @POST("api-rs/retail/confirm/common")
    Observable<PayBean>  toCsPay(@QueryMap Map<String, Object> map);

    /**
     * 旅拼团订单支付/
     */
    @POST("api-rs/retail/confirm/tour")
    Observable<PayBean> toTourPay(@QueryMap Map<String, Object> map);

    /**
     * 超级满减(special)订单支付/
     */
    @POST("api-rs/retail/confirm/special")
    Observable<PayBean> toFullReducePay(@QueryMap Map<String, Object> map);

    /**
     * 团购（together）订单支付/
     */
    @POST("api-rs/retail/confirm/together")
    Observable<PayBean> toShopPay(@QueryMap Map<String, Object> map);

    /**
     * 闪购(timelimit)订单支付/
     */
    @POST("api-rs/retail/confirm/timelimit")
    Observable<PayBean> toFlashSalePay(@QueryMap Map<String, Object> map);

    /**
     * agtsale订单支付/
     */
    @POST("api-rs/retail/confirm/agtsale")
    Observable<PayBean> toCmentPay(@QueryMap Map<String, Object> map);

    /**
     * 往购订单支付/
     */
    @POST("api-rs/retail/confirm/go")
    Observable<PayBean> toGoPay(@QueryMap Map<String, Object> map);

    /**
     * 获取用户普通订单数量
     */
    @GET("api-re/order/group/num")
    Observable<OrderNumBean> getOrderNum();

    /**
     * 切换默认地址
     */
    @PUT("api-rs/address/default")
    Observable<BaseBean> setDefaultAddr(@Query("addressId") String addressId);

    /**
     * 获取用户地址列表
     */
    @GET("api-re/address/list")
    Observable<MyAddrListBean> getMyAddrList(@QueryMap Map<String, Object> map);

    /**
     * 获取收藏商品列表
     */
    @GET("api-re/favo/retail/carts")
    Observable<FavoGoodsBean> getFavoGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 删除系统消息
     */
    @POST("service")
    Observable<BaseBean> deleteSystemMsg(@Query("json") String json);

    /**
     * 删除浏览记录
     */
    @DELETE("api-rs/browse/{id}")
    Observable<BaseBean> deleteMyBrowInfo(@Path("id") String id);

    /**
     * 浏览记录
     */
    @GET("api-re/browse/list")
    Observable<MyBrowBean> getMyBrowInfoList(@QueryMap Map<String, Object> map);


    /**
     * 清空浏览记录
     */
    @DELETE("api-rs/browse/delall")
    Observable<BaseBean> deleteMyAllBrowInfo();

    /**
     * 获取商品精推商品列表
     */
    @GET("api-re/goods/retail/ng")
    Observable<NearGoodsListBean> getRecommendGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 获取临期商品列表
     */
    @GET("api-re/retail/home/nearby/code")
    Observable<NearGoodsListBean> getCodeGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 添加购物车
     */
    @POST("api-rs/cart/commoditycode")
    Observable<BaseBean> addCodeCart(@Body SelectGoodsSku goodsSku);

    /**
     * 获取商家订单列表
     */
    @GET("api-re/order/list")
    Observable<ComOrderListBean> getMyRetailOrderList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品详情
     */
    @GET("api-re/goods/details")
    Observable<GoodsDetailBean> getGoodsDetails(@QueryMap Map<String, Object> map);

    /**
     * 获取用户绑定信息
     */
    @POST("api-u/users/binding")
    Observable<BindBean> getBindData();

    /**
     * 获取购物车商品
     */
    @GET("api-re/cart")
    Observable<GetShopCartListBean> getShopCartList();

    /**
     * 获取店铺购物车列表
     */
    @GET("api-re/cart/shop/in")
    Observable<GetShopCartListBean> getStoreCartList(@Query("shopId") String shopId);

    /**
     * app通过短信验证码绑定手机
     */
    @FormUrlEncoded
    @POST("api-u/users/binding/phone")
    Observable<BaseBean> bindPhone(@FieldMap Map<String, Object> map);

    /**
     * app直接解绑手机号
     */
    @POST("api-u/users/dismiss/phone")
    Observable<BaseBean> dismissPhone(@Query("phone") String phone);

    /**
     * 绑定微信
     */
    @POST("api-u/users/binding/wx")
    Observable<BaseBean> bindWx(@QueryMap Map<String, Object> map);

    /**
     * app直接解绑微信
     */
    @POST("api-u/users/dismiss/wx")
    Observable<BaseBean> dismissWx();

    /**
     * 获取用户地址
     */
    @GET("api-re/address/one")
    Observable<AddressInfoBean> getAddrDetail(@Query("addressId") String addressId);

    /**
     * 删除地址
     */
    @DELETE("api-rs/address/del")
    Observable<BaseBean> deleteAddr(@Query("addressId") String addressId);

    /**
     * 修改地址信息
     */
    @Headers("Content-Type:application/json")
    @PUT("api-rs/address/update")
    Observable<BaseBean> modifyAddr(@Body RequestBody body);

    /**
     * 用户添加地址
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/address/add")
    Observable<BaseBean> addAddr(@Body RequestBody body);

    /**
     * 获取当前用户收藏列表
     */
    @GET("api-re/collect/list")
    Observable<MyCollectListBean> getMyCollectList(@QueryMap Map<String, Object> map);

    /**
     * 获取文旅筛选条件
     */
    @GET("api-re/goods/tour/list")
    Observable<GoodsTourListBean> getGoodsTourList(@QueryMap Map<String, Object> map);

    /**
     * 文旅可拼卡券列表
     */
    @GET("api-re/coupon/goods/use")
    Observable<UseFulCouponListBean> usefulCouponList(@QueryMap Map<String, Object> map);

    /**
     * 优惠券可用商品列表
     */
    @GET("api-re/goods/coupon/available")
    Observable<couponToUseGoodsListBean> couponToUseGoodsList(@QueryMap Map<String, Object> map);

    /**
     * 收藏
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/collect")
    Observable<BaseBean> collect(@Body RequestBody params);

    /**
     * 意见反馈
     */
    @Headers("Content-Type:application/json")
    @POST("api-b/feedBack")
    Observable<BaseBean> feedBack(@Body RequestBody params);

    /**
     * 获取文旅商品详情
     */
    @GET("api-re/goods/tour/details")
    Observable<GoodsDetailBean> getTourDetails(@QueryMap Map<String, Object> map);

    /**
     * 获取商品信息
     */
    @GET("api-re/goods/commoditycode")
    Observable<GoodsCodeBean> uploadCode(@Query("shopId") String shopId, @Query("commoditycode") String commoditycode);

    /**
     * 获取文旅团组件
     */
    @GET("api-re/order/tour/group/info")
    Observable<TourGroupInfoBean> getTourGroupInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取腾讯云地址和地区码
     */
    @GET("api-b/address/backend-anon/lng/code")
    Observable<TownCodeBean> getTownCode(@QueryMap Map<String, Object> map);

    /**
     * 获取投诉类型列表
     */
    @GET("api-b/appealmsg/type")
    Observable<AppealTypeListBean> getAppealTypeList();

    /**
     * 提交投诉
     */
    @Headers("Content-Type:application/json")
    @POST("api-b/appealmsg")
    Observable<BaseBean> submitAppealMsg(@Body RequestBody params);

    /**
     * 用户投诉记录
     */
    @GET("api-b/appealmsg/user/list")
    Observable<AppealListBean> getAppealMsgList(@QueryMap Map<String, Object> map);

    /**
     * 投诉详情
     */
    @GET("api-b/appealmsg/info")
    Observable<AppealDetailBean> getAppealMsgDetail(@QueryMap Map<String, Object> map);

    /**
     * 查询热门搜索
     */
    @GET("api-b/hoserach")
    Observable<HotSearchBean> getHoSerach(@Query("type") String type);

    /**
     * 获取常见问题列表
     */
    @GET("api-b/question/user/list")
    Observable<AnswerBean> getAnswerList(@Query("source") int source);

    /**
     * 获取常见问题详情
     */
    @GET("api-b/question/user/info")
    Observable<AnswerDetailBean> getAnswerDetail(@Query("questionId") String questionId);

    /**
     * This call takes no arguments, so any way of telling which user is asking must come from
     * headers or interceptors on the shared client; logout is the only method here that passes
     * access_token as a parameter. Profile changes go through modifyUserInfo instead, which uses a
     * PUT to a different path, api-u/customer/me, and returns SetMineInfoBean. A screen that edits
     * the profile therefore reads from one endpoint and writes to another.
     */
    @GET("api-u/users/info")
    Observable<MineInfoBean> getMineInfo();

    /**
     * 读取用户消息
     */
    @GET("api-b/message/info")
    Observable<BaseBean> upMsgState(@Query("id") String id);

    /**
     * 获取用户消息状态
     */
    @GET("api-b/message/user/read/count")
    Observable<MsgStateBean> getMsgState();

    /**
     * 获取用户消息列表
     */
    @GET("api-b/message/user/message/list")
    Observable<MsgListBean> getSystemMsgList(@QueryMap Map<String, Object> map);

    /**
     * 获取聊天面部表情
     */
    @Headers("Content-Type:application/json")
    @POST("api-u/token/list")
    Observable<ChatFaceBean> getChatFace(@Body RequestBody body);

    /**
     * 微信支付
     */
    @POST("api-rs/wxspay/wxAppPrepayid")
    Observable<WxPayBean> pay(@Query("money") String money,
                              @Query("orderNo") String orderNo,
                              @Query("type") String tranType);

    /**
     * 修改用户信息
     */
    @Headers("Content-Type:application/json")
    @PUT("api-u/customer/me")
    Observable<SetMineInfoBean> modifyUserInfo(@Body RequestBody body);


    /**
     * 支付宝支付接口
     */
    @POST("api-rs/wxspay/appPayOrder")
    Observable<AliPayBean> aliPay(@Query("money") String money,
                                  @Query("orderNo") String orderNo);

    /**
     * 取消订单
     */
    @POST("api-rs/retail/order/cancel")
    Observable<BaseBean> cancelOrder(@Query("orderNo") String orderNo);

    /**
     * 确认收货
     */
    @POST("api-rs/retail/order/confirm")
    Observable<BaseBean> confirmOrder(@Query("orderNo") String orderNo);

    /**
     * 订单详情
     */
    @GET("api-re/order/info")
    Observable<OrderDetailBean> getOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 订单退款
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/retail/order/request/refund")
    Observable<BaseBean> applyOrderRefund(@Body RequestBody body);

    /**
     * 删除购物车商品
     */
    @POST("api-rs/cart/del")
    Observable<BaseBean> removeShopCart(@Query("skuIds") String skuIds);

    /**
     * 修改购物车
     */
    @PUT("api-rs/cart")
    Observable<ChangeCartBean> addShopCart(@QueryMap Map<String, Object> map);

    /**
     * 获取用户im sig
     */
    @PUT("api-u/token")
    Observable<TimTokenBean> getUserSig();

    /**
     * 更新用户im sig
     */
    @GET("api-u/token")
    Observable<TimTokenBean> updateMemberSig();

    /**
     * 评价
     */
    @Headers("Content-Type:application/json")
    @POST("api-rs/goodscmt")
    Observable<BaseBean> orderGoodsCmt(@Body RequestBody body);

    /**
     * 修改用户头像
     */
    @POST("api-f/store/image/logo")
    Observable<HeadUrlBean> uploadLogoImg(@Body RequestBody body);

    /**
     * 上传商品图片
     */
    @FormUrlEncoded
    @POST("api-f/goods/image")
    Observable<UploadGoodsImageListBean> uploadGoodsImg(@Query("shopId") String shopId, @Field("file") List<String> file);
}

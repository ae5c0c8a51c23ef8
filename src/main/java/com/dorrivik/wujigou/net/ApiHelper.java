/*
 * Declares the app's server calls as one interface. Each method returns an RxJava Observable of a
 * response bean, so an implementation decides how the request is sent and callers subscribe for
 * the result. Arguments are plain Strings, ints and lists. Coordinates always go in as lng and lat
 * Strings, and most list calls page with an int page, a few also with pageSize. Checkout calls
 * follow a naming pattern: every to...Balance method returns a BalanceBean and every to...Pay
 * method returns a PayBean, with most passing the chosen goods as a GoodsAndSkuList list. File and
 * List<File> parameters carry the image uploads.
 */
package com.dorrivik.wujigou.net;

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
import com.dorrivik.wujigou.bean.bean.PfgTypeListBean;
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

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * User identity is not passed the same way everywhere. Many methods take a userId argument, while
 * dismissWx, getBindData, getOrderNum, getVersion and getUserSig take no user argument at all.
 * Some calls also carry a token String (sendSmsCode, userRegister, forgetPassword, toCsPay,
 * toShopPay, toFlashSalePay, toFullReducePay) or a userToken (getActCsgLimitGoodsList,
 * getPfgTypeList, getGoodsPoolList). When adding a method, check which of these forms its
 * neighbours use.
 */
public interface ApiHelper {
    /**
     * 获取验证码
     */
    Observable<BaseMapBean> sendSmsCode(String phone, String type, String token);

    /**
     * 用户注册
     */
    Observable<BaseBean> userRegister(String phone, String smsCode, String password, String inviteCode,String token);

    /**
     * 忘记密码
     */
    Observable<BaseBean> forgetPassword(String phone, String newPassword, String smsCode,String loginName,String token);

    /**
     * 用户登录
     */
    Observable<LoginBean> userLogin(String phone, String password);

    /**
     * 用户登出
     */
    Observable<BaseBean> logout(String userId);

    /**
     * 注销账号
     */
    Observable<BaseBean> closeAccount(String userId, int type);

    /**
     * 上传图片
     */
    Observable<HeadUrlBean> uploadLogoImg(File file);

    /**
     * 解绑微信
     */
    Observable<BaseBean> dismissWx();

    /**
     * 绑定微信
     */
    Observable<BaseBean> bindWx(String userId, String unionId);

    /**
     * 解绑手机号
     */
    Observable<BaseBean> dismissPhone(String userId);

    /**
     * 绑定手机号
     */
    Observable<BaseBean> bindPhone(String userId, String phone, String smsCode,String password,String loginName);

    /**
     * 获取首页信息
     */
    Observable<MainInfoBean1> getMainInfo(String userId, String lng, String lat);

    /**
     * 获取不同消息状态
     */
    Observable<MsgStateBean> getMsgState(String userId);

    /**
     * 获取用户详细信息
     */
    Observable<MineInfoBean> getMineInfo(String userId);

    /**
     * 修改用户信息
     */
    Observable<SetMineInfoBean> modifyUserInfo(String userId, String nickname, String headImg);

    /**
     * 我的代金券列表
     */
    Observable<MyCouponListBean> getMyCouponList(String userId, String shopId, String city, int page, int type, String lng, int status, List<GoodsId> products);

    /**
     * 领取代金券
     */
    Observable<BaseBean> takeFreeCoupon(String userId, String couponId);

    /**
     * 可用代金券列表
     */
    Observable<UseFulCouponListBean> usefulCouponList(String userId, String city, String shopId, int type, String lng);

    /**
     * 代金券适用商品
     */
    Observable<couponToUseGoodsListBean> couponToUseGoodsList(String userId, String city, String shopId, int type);

    /**
     * 添加购物车
     */
    Observable<BaseBean> addCart(SelectGoodsSku skuInfo);

    /**
     * 扫码添加购物车
     */
    Observable<BaseBean> addCodeCart(SelectGoodsSku skuInfo);

    /**
     * 附近店铺列表
     */
    Observable<ShopListBean2> getNearShopList(String userId, String city, String lng, String lat, int page);

    /**
     * 获取店家码商品列表
     */
    Observable<NearGoodsListBean> getCodeGoodsList(String userId, String ProductUSId, String shopId,String city,int type,int page);

    /**
     *添加删除店家码的购物车清单
     */
    Observable<ChangeCartBean> addShopCart(String shopId, String typeId, String productUSId, String userId, int speciId, int count);

    /**
     * 社区购-提交订单
     */
    Observable<PayBean> toCmentPay(String userId, String amount, int countNum, String address, String lng, List<GoodsAndSkuList> jsApi, String lat,String orderNum,String remark,String orderNo);


    /**
     * 店铺代金券列表
     */
    Observable<ShopCouponListBean> getShopCouponList(String userId, int type, int page, int actType);

    /**
     * 支付宝支付
     */
    Observable<AliPayBean> aliPay(String userId, String type);

    /**
     * 微信支付
     */
    Observable<WxPayBean> pay(String userId, String type);

    /**
     * 新支付获取需使用优惠券列表
     * @param userId
     * @param goods
     * @return
     */
    Observable<BalanceBean> newPmentBalance(String userId, String store, List<GoodsAndSkuList> goods);
    /**
     * Checkout counterpart of newPmentBalance. Both take userId and a List<GoodsAndSkuList>, and
     * this one adds address, countNum, amount, remark, ThirdOrderNo, couponNum and lng. Unlike the
     * to...Pay methods it takes no lat and no token. amount is a String while countNum is an int,
     * the same types toCmentPay and toCsPay use.
     */
    Observable<PayBean> newPmentPay(String userId, String address, int countNum, String amount, String remark,List<GoodsAndSkuList> goods,String ThirdOrderNo,String couponNum,String lng);
    /**做口碑商家支付*/
    Observable<PayBean> toCsPay(String userId, String amount, int countNum, String address, String lng, List<GoodsAndSkuList> jsApi, String lat, String orderNum, String remark, String couponNum, String token,String productId);
    /**做口碑商家支付-详情*/
    Observable<PayBean> toShopPay(String userId, String address, int countNum, String lng, String lat, ArrayList<GoodsAndSkuList> jsApi,String orderNum,String remark,String couponNum,String token,String productId);
    /**
     * 支付可用代金券列表
     */
    Observable<UsePayCouponBean> usePayCouponList(String userId, String city, int page, int type);

    /**
     * 商品列表
     */
    Observable<NearGoodsListBean> getNgGoodsList(String userId, String PId, String searchtype,String city,String lng,String lat,int page);

    /**
     * 第三方登录
     */
    Observable<UserLoginBean> thirdLogin(String nickname, String headUrl, String sex, String userType, String unionId);

    /**
     * 闪购支付-提交订单
     */
    Observable<PayBean> toFlashSalePay(String userId, String amount, int countNum, String address, String lng, List<GoodsAndSkuList> jsApi, String lat, String remark, String couponNum, int payType, String token);

    /**
     * 闪购购物车-提交订单
     */
    Observable<PayBean> toGoPay(String userId, String amount, int countNum, String BillMobile, String BillName, List<GoodsAndSkuList> jsApi, String BillAddress, String lng, String lat, String couponNum);

    /**
     * 满减-提交订单
     */
    Observable<PayBean> toFullReducePay(String userId, String amount, int countNum, String BillMobile, String BillName, ArrayList<GoodsAndSkuList> jsApi, String BillAddress, String couponNum, String token, String actId,String shopId);

    /**
     * 闪购支付-统计所购商品的总价及优惠金额
     * @param userId
     * @param tag
     * @param goods
     * @return
     */
    Observable<BalanceBean> toFlashSaleBalance(String userId, String tag, List<GoodsAndSkuList> goods,boolean isFlash);

    /**
     * 闪购购物车-统计所购商品的总价及优惠金额
     * @param userId
     * @param tag
     * @return
     */
    Observable<BalanceBean> toGoBalance(String userId, String tag, List<GoodsAndSkuList> goods);

    /**
     * 社区购统计所购商品的总价及优惠金额
     */
    Observable<BalanceBean> toCmentBalance(String userId, String store, List<GoodsAndSkuList> goods);

    /**
     * 做口碑-统计所购商品的总价及优惠金额
     */
    Observable<BalanceBean> toCsBalance(String userId, String city, String store, String couponNum, List<GoodsAndSkuList> goods);

    /**
     * 删除购物车商品
     */
    Observable<BaseBean> removeShopCart(String userId, List<RemoveCart> skuInfo);

    /**
     * 获取收货地址
     */
    Observable<MyAddrListBean> getMyAddrList(String userId, String city, String lng, int page);

    /**
     * 收货地址详情
     */
    Observable<AddressInfoBean> getAddrDetail(String addressId);

    /**
     * 修改收货地址
     */
    Observable<BaseBean> modifyAddr(String userId, String addressId, String province,String city, String contractor, String area, String gender, String phone, int isDefault, String lng, String lat);

    /**
     * 设置默认地址
     */
    Observable<BaseBean> setDefaultAddr(String userId, String addressId);
    /**
     * 删除地址
     */
    Observable<BaseBean> deleteAddr(String userId, String addressId);

    /**
     * 添加地址
     */
    Observable<BaseBean> addAddr(String userId, String contractor, String area,String phone, String mobile, String city, String gender, int isDefault, String lng, String lat);

    /**
     * 社区购分类下的商品列表
     */
    Observable<StoreGoodsListBean> getGoodsList(String userId, String city, String showType, int page,String keyword);
    /**
     * 热门搜索
     * @param userId
     * @return
     */
    Observable<HotSearchBean> getHoSerach(String userId);
    /**
     * 商品评价列表
     */
    Observable<GoodsCmtListBean> getGoodsCmtList(String userId, String typeId, String productUSId, int page);
    /**
     * 商品详情
     */
    Observable<GoodsDetailBean> getGoodsDetails(String userId, String productUSId, int authShow,String lng,String lat);

    /**
     * 附近闪购店铺列表
     * @param userId
     * @param city
     * @param lng
     * @param page
     * @param lat
     * @return
     */
    Observable<ShopListBean1> getShopList(String userId, String city, String lng, int page, String lat);

    /**
     * 附近天天店-分类标签
     */
    Observable<ShopTypeListBean> getShopTypeList(String userId, String city, String lat);


    /**
     * 附近免费代金券列表
     */
    Observable<NearFreeCouponListBean> getNearFreeCouponList(String userId, String city, String lng, int page, int countNum);

    /**
     * 推荐商品列表
     */
    Observable<NearGoodsListBean> getRecommendGoodsList(String userId, String city, String lng, int type);

    /**
     * 获取购物车列表
     */
    Observable<GetShopCartListBean> getShopCartList(String userId, String shopId);

    /**
     * 上传商品码
     */
    Observable<GoodsCodeBean> uploadCode(String userId, String city);
    /**
     * 更新消息状态
     */
    Observable<BaseBean> upMsgState(String userId, int msgType);
    /**更新IM签名*/
    Observable<TimTokenBean> updateMemberSig(String phone);
    /**
     * Returns the same TimTokenBean as updateMemberSig above but takes no phone argument, so
     * nothing identifying the user is passed through this method itself.
     */
    Observable<TimTokenBean> getUserSig();
    /**
     * 获取系统消息
     */
    Observable<MsgListBean> getSystemMsgList(String userId, int page);
        /**
         * 删除系统消息
         */
        Observable<BaseBean> deleteSystemMsg(String userId, String notificationId);
    /**
     * 众筹/拼团列表
     */
    Observable<GoodsPoolListBean> getActCsgLimitGoodsList(int page, int pageSize, String userId, String city, String lng,String lat, String userToken,int type,int activityId,int flag);
    /**
     * 订单详情
     */
    Observable<OrderDetailBean> getOrderDetail(String userId, String orderId,String data);
    /**
     * Takes no arguments and returns an OrderNumBean. toCmentPay, toCsPay and toShopPay each
     * accept an orderNum String, which their callers pass in themselves.
     */
    Observable<OrderNumBean> getOrderNum();
    /**
     * 获取立即购买优惠券列表
     */
    Observable<com.dorrivik.wujigou.bean.bean.PfgTypeListBean> getPfgTypeList(String city, String lng,String lat, String userToken, String activityType,int type);
    /**
     * Returns the same first-level category bean as getPfgTypeList
     * (com.dorrivik.wujigou.bean.bean.PfgTypeListBean).
     */
    Observable<PfgTypeListBean> getCouponPfgTypeList(String activityType, String lng);
    /**
     * Looks up a TownCodeBean from two Strings, Code and AddName, with no user id, token or
     * coordinates, unlike most lookups in this interface.
     */
    Observable<TownCodeBean> getTownCode(String Code, String AddName);

    /**
     * 亏本购/团购/拼团活动商品详情
     * @return
     */
    Observable<ActLimitGoodsBean> getActLimitGoods(String userId, String city, int activityType, int page, String lng);
    /**
     * 亏本购/团购/拼团活动剩余时间信息
     */
    Observable<ActLimitTimeBean> getActLimitTime();
    /**
     * 我的浏览记录
     */
    Observable<MyBrowBean> getMyBrowInfoList(String userId, int page);
    /**
     * 删除我的浏览记录
     */
    Observable<BaseBean> deleteMyAllBrowInfo();
    /**
     * Deletes by a userId plus a single String named object, while deleteMyAllBrowInfo above takes
     * no arguments. Both return only a BaseBean, so no updated list comes back; showing the new
     * state needs another getMyBrowInfoList call.
     */
    Observable<BaseBean> deleteMyBrowInfo(String userId, String object);

    /**
     * 获取版本信息
     */
    Observable<VersionBean> getVersion();
    /**
     * 提意见及建议
     */
    Observable<BaseBean> feedBack(String userId, String content, String phone,String linkInfo);
    /**
     * 售后列表
     */
    Observable<AppealListBean> getAppealMsgList(String userId, int page, int pageSize);
    /**
     * 问题及帮助
     */
    Observable<AnswerBean> getAnswerList();
    /**
     * 问题及帮助详情
     */
    Observable<AnswerDetailBean> getAnswerDetail(String questioId);
    /**
     * Carries two separate type arguments, a String type and an int type1, next to page, city and
     * lng. Their different Java types keep them from being swapped by mistake.
     */
    Observable<RecomGoodsListBean> getRecomGoodsList(int page, String type, String city, int type1,String lng);
    /**
     * Same parameters and RecomGoodsListBean result as getRecomGoodsList, plus a trailing lat
     * String. Code switching between the two calls must add or drop that last argument.
     */
    Observable<RecomGoodsListBean> getHomeClassifyGoodsList(int page, String type, String city, int type1,String lng,String lat);
    /**
     * 品购/公益专区
     */
    Observable<OneYuanBean> getOneYuanGoodsList(String userId, String city, String lng, String lat, String flag, int page, int ActivityType);
    /**
     * Here lat comes after page, not straight after lng as in getOneYuanGoodsList; getShopList
     * uses the same lng, page, lat order. Because city, lng, lat and codeInfo are all Strings, a
     * mixed-up order still compiles. ActivityId is an int, as ActivityType is in
     * getOneYuanGoodsList.
     */
    Observable<FavoGoodsBean> getFavoGoodsList(String userId, String city, String lng, int page, String lat, String codeInfo, int ActivityId);

    /**
     * Has exactly the parameter list of getActCsgLimitGoodsList (page, pageSize, userId, city,
     * lng, lat, userToken, type, activityId, flag) and the same GoodsPoolListBean result. Either
     * call therefore accepts identical arguments.
     */
    Observable<GoodsPoolListBean> getGoodsPoolList(int page, int pageSize, String userId, String city, String lng,String lat, String userToken,int type,int activityId,int flag);
    /**
     * 我的订单列表
     */
    Observable<ComOrderListBean> getMyRetailOrderList(String userId,int activityId, int page, int pageSize);
    /**
     * 收藏/取消收藏
     */
    Observable<BaseBean> collect(String userId, String productUSId, String type, boolean collect);
    /**
     * 我的收藏
     */
    Observable<MyCollectListBean> getMyCollectList(String userId, int page, int pageSize);
    /**申请退款*/
    Observable<BaseBean> applyOrderRefund(String orderId,String appealType,String remark,List<String> images);
    /**售后订单详情*/
    Observable<AppealDetailBean> getAppealMsgDetail(String userId,String appealId);
    /**售后类型列表*/
    Observable<AppealTypeListBean> getAppealTypeList(String id);
    /**提交申请*/
    Observable<BaseBean> submitAppealMsg(String Id,String appealNumber,String appealType,String refunMoney,String shippingExpense,String repaymentOwner,String userInfo,List<String> images,String voucher,String remark,String phone,String contractor);
    /**
     * 获取用户绑定信息
     */
    Observable<BindBean> getBindData();
    /**
     * 商品评价信息
     */
    Observable<BaseBean> orderGoodsCmt(String userId, List<ToComGoods> good);
    /**
     * Takes only userId and orderId and returns a plain BaseBean. The order's new state is not
     * returned and has to come from a later call such as getOrderDetail or getMyRetailOrderList.
     */
    Observable<BaseBean> cancelOrder(String userId, String orderId);
    /**
     * Has exactly cancelOrder's signature, so calling the wrong one still compiles; only the
     * method name decides which action is requested.
     */
    Observable<BaseBean> confirmOrder(String userId, String orderId);
    /**
     * 批量上传商品图片
     */
    Observable<UploadGoodsImageListBean> uploadGoodsImg(List<File> fileList);
    /**
     * 获取店铺公告图片详情
     */
    Observable<ShopImgBean> getShopImg(String Ip, int type);
    /**
     * Identifies the shop through a parameter named ProductUSId, the same name getGoodsDetails and
     * getCodeGoodsList use. After city it takes coordinates as lng then lat Strings.
     */
    Observable<ShopDetailBean> getShopDetail(String ProductUSId, String city, String lng, String lat);
    /**获取广告信息*/
    Observable<AdInfoBean> getAd(int adType, int adPosition,int shopId,int type);

    /**查询附近团购,拼团,众筹记录*/
    Observable<GoodsTourListBean> getGoodsTourList(String userId, int actType);

    /**旅游团详情*/
    Observable<TourGroupInfoBean> getTourGroupInfo(String userId, String town, String lng, String tourId);
    /**旅游支付*/
    Observable<PayBean> toTourPay(String userId, String toTour, int countNum, String amount, int total, String market, String date, String phone, String trueName, String remark, String type,String couponNumber,String lng, String lat);
    /**
     * 旅游立即支付获取优惠券
     * @param userId
     * @param product
     * @return
     */
    Observable<BalanceBean> toTourBalance(String userId, String total, int countNum, String city, String product, String date, String remark);
    /**满减-统计所购商品的总价及优惠金额*/
    Observable<BalanceBean> toFullReduceBalance(String userId, String city, String actId, String shopId, List<GoodsAndSkuList> goodsList);
    /**获取平台满减活动店铺列表*/
    Observable<FullShopListBean> getFullActShopList(String userId, String city, String lng, int page);
    /**获取平台满减活动商品列表*/
    Observable<FullGoodsListBean> getFullGoodsList(String userId, String actId, String shopId, int page);
    /**附近社区购店铺*/
    Observable<NearCmentShopBean> getNearCmentShop(String userId, String city, String lng, String lat, int page);
    /**用户结算统计下单的信息*/
    Observable<BalanceBean> toTogetherBalance(String userId, String province, String city, String store, List<GoodsAndSkuList> goods);
    /**
     * Takes a boolean refresh flag and a List<String> productInfo, with no user id or token, and
     * returns a ChatFaceBean.
     */
    Observable<ChatFaceBean> getChatFace(boolean refresh, List<String> productInfo);
}

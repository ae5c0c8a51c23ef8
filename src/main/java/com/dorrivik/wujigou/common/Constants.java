/*
 * Shared app constants: integer goods-type codes that ChatLayoutHelper uses to label goods cards
 * and pick their detail screens, string names for user, login, token, location and chat values,
 * and picture paths relative to the backend. The type codes are not contiguous: 1, 2 and 5 have no
 * constant here, and ChatLayoutHelper handles 5 as a bare literal.
 */
package com.dorrivik.wujigou.common;

public class Constants {
    public static final String PROTOCOL = "https://www.shop-host.example/api-img/statics/xieyi/wujigoufuwu.html";//用户协议
    public static final String PRIVATE = "https://www.shop-host.example/api-img/statics/xieyi/wujigouyingsi.html";//用户隐私政策
    /**
     * The goods-type codes are compile-time constants because ChatLayoutHelper uses them as switch
     * case labels. Each value must stay distinct, since two equal values would make duplicate
     * labels and that switch would no longer compile.
     */
    public static final int GENERAL_GOODS_TYPE = 0;//普通商品类型
    public static final int FULL_REDUCE_GOODS_TYPE = 4;//满减商品类型
    public static final int FLASH_SALE_GOODS_TYPE = 6;//限时抢购商品类型
    public static final int SELL_GOODS_TYPE = 3;// 卖咖商品

    public static final int GROUP_GOODS_TYPE = 7;//大众拼团商品类型
    public static final int TWO_GROUP_GOODS_TYPE = 8;//2人团商品类型
    public static final int NEW_PEOPLE_GOODS_TYPE = 9;//新人专享商品类型


    /**
     * These names, like token, refreshToken and USER_SIG below, are plain static fields rather
     * than final ones. They are therefore not compile-time constants, cannot serve as case labels,
     * and any code can reassign them at runtime.
     */
    public static String loginType = "loginType";
    public static String loginUserName = "loginUserName";


    // The pictures below are paths on the backend's base URL (RetrofitManager.baseUrl()).
    public static final String WUJIBANG_DOWNLOAD_URL = "api-img/statics/wjhelp/appxz.png";//无忌帮二维码url
    public static final String ABOUT_DOWNLOAD_URL = "api-img/statics/shopping/wxshare.jpg";//关于无忌购二维码url

    public static final String BANNER_IMG = "api-img/statics/shopping/fixbanner.jpg";// 悬浮点单图标

    public static final String FACTORY_BANNER_IMG = "api-img/statics/shopping/shopbanner.jpg";// 悬浮开店图标


    public static String token = "token";
    public static String refreshToken = "refresh_token";
    public static String USER_SIG = "userSig";
    public final static String SP_CONVERSATION_INFO = "icon_name";
    public static final String NICK_NAME = "nickname";
    public static final String USER_BIRTHDAY = "userBirthday";
    public static final String USER_ICON = "userIcon";

    public static final String USER_SEX = "sex";

    public static final String USER_NAME = "username";
    public static final String USER_PHONE = "userPhone";

    public static final String RC_TOKEN = "rcToken";

    public static final String GOODS_SEARCH_KEY = "goodsSearchKey";

    public static final String AGT_STATE = "agtState";


    public static final String CUST_SER_PHONE = "custSerPhone";//客服电话

    public static final String COM_CONFIG = "commonConfig";//公共配置
    public static final String IS_LOGIN = "isLogin";

    public static final String SAVE_PASSWORD = "savePassword";
    public static final String USER_ID = "userId";
    public static final String USER_TYPE = "userType";
    public static final String USER_INTEGEAL = "userIntegral";
    public static final String PASSWORD = "password";

    public static final String PROVINCE_ID = "provinceId";
    public static final String PROVINCE = "province";
    public static final String CITY_ID = "cityId";
    public static final String CITY = "city";
    public static final String TOWN_ID = "townId";
    public static final String TOWN = "town";

    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";

    public static final String GET_PEOPLE = "getPeople";
    public static final String GET_PEOPLE_PHONE = "getPeoplePhone";

    public static final String isUserLogin = "isUserLogin";
    public static final String isFirstLogin = "isFirstLogin";

    public static final String CHAT_INFO = "chatInfo";
    public static final String SHOP_ID = "shopId";
    public static final String GOODS_TYPE = "goodsType";

    /**
     * As a static final int this value is inlined into every class that reads it, so changing it
     * means recompiling those classes.
     */
    public static final int SDKAPPID = 0; // 腾讯云注册的应用ID

}

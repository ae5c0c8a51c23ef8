package com.dorrivik.wujigou.bean;

import com.dorrivik.wujigou.bean.bean.GoodsDetailBean;

/**
 * 旧版商品详情的规格，与 GoodsDetailBean 的规格同形
 */
public class GoodsSku extends GoodsDetailBean.DataBean.GoodSkuListBean {
}

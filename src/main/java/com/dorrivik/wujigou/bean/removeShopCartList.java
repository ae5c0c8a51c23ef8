package com.dorrivik.wujigou.bean;

/**
 * 店铺页、采购单页删除购物车的行，与 RemoveCart 同形
 */
public class removeShopCartList extends RemoveCart {
}

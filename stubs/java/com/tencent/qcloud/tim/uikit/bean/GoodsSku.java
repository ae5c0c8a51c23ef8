/*
 * Plain stand-in for com.tencent.qcloud.tim.uikit.bean.GoodsSku (the maker's chat UI module): the
 * type of a list the app's order bean holds and never reads. Called members only (none).
 */
package com.tencent.qcloud.tim.uikit.bean;

import java.io.Serializable;

public class GoodsSku implements Serializable {
}

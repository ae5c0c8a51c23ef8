/*
 * Plain stand-in for com.tencent.imsdk.TIMConversationType (Tencent IM SDK; the IM server is an
 * outside service): the kinds of conversation. Called members only.
 */
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}

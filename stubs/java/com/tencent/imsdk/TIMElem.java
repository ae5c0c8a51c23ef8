/*
 * Plain stand-in for com.tencent.imsdk.TIMElem (Tencent IM SDK; the IM server is an outside
 * service): one part of a message. Called members only.
 */
package com.tencent.imsdk;

public class TIMElem {
}

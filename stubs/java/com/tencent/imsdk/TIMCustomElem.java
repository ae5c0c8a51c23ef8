/*
 * Plain stand-in for com.tencent.imsdk.TIMCustomElem (Tencent IM SDK; the IM server is an outside
 * service): a custom part of a message, the bytes the app defines (a goods card is its JSON).
 * Called members only, and setData for the chat UI stand-in.
 */
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {

    private byte[] mData = new byte[0];

    public void setData(byte[] data) {
        mData = data == null ? new byte[0] : data;
    }

    public byte[] getData() {
        return mData;
    }
}

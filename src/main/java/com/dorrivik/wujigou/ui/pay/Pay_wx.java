/*
 * Drives a WeChat Pay app payment in two stages. wxPay builds the unified-order parameters in a
 * sorted map, signs them with an MD5 digest, wraps them in XML and posts them from a background
 * thread. The XML reply is parsed into a map, and on success its prepay_id goes to pay. pay fills
 * the shared req field, signs its six fields with the same key=value&...&key scheme and hands the
 * request to the WeChat app through api. The remaining members convert between maps and XML or
 * make nonces and timestamps.
 */
package com.dorrivik.wujigou.ui.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.dorrivik.wujigou.utils.MD5;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParser;

public class Pay_wx {


    /**
     * Written by pay and read by getSign, so getSign only works after pay has filled every field.
     */
    private PayReq req;
    public IWXAPI api;


    /**
     * The API object gets the app id here; registration happens later, in pay, right before each
     * send.
     */
    public Pay_wx(Context context) {
        //创建IWXAPI
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            msg.getData();
        }
    };


    /**
     * Can run on wxPay's background thread, which calls it with the returned prepay id.
     */
    public void pay(String prepayId) {
        req = new PayReq(); //req是第三方App发送到微信的请求实例

        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_MCH_ID";
        req.prepayId = prepayId;
        req.nonceStr = getRoundString();
        req.timeStamp = getTimeStamp();
        req.packageValue = "Sign=WXPay";

        // If signing throws JSONException, the stack trace is printed and req.sign is sent as
        // null.
        String sign = null;
        try {
            sign = getSign();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        req.sign = sign;
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    private String getSign() throws JSONException {
        // The JSON object serves only as a key-to-value lookup; the signed text is built by hand
        // below.
        JSONObject json = new JSONObject();
        json.put("appid", req.appId);
        json.put("noncestr", req.nonceStr);
        json.put("package", req.packageValue);
        json.put("partnerid", req.partnerId);
        json.put("prepayid", req.prepayId);
        json.put("timestamp", req.timeStamp);
        ArrayList<String> signParams = new ArrayList<>();
        signParams.add("appid");
        signParams.add("noncestr");
        signParams.add("package");
        signParams.add("partnerid");
        signParams.add("prepayid");
        signParams.add("timestamp");
        // Alphabetical order, which the list already has: appid, noncestr, package, partnerid,
        // prepayid, timestamp.
        sort(signParams);
        String signString = "";
        int size = signParams.size();
        // With nonce 42 and prepay id P this yields
        // appid=…&noncestr=42&package=Sign=WXPay&partnerid=…&prepayid=P&timestamp=…, where only
        // the first pair has no leading ampersand.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                signString += signParams.get(i) + "=" + json.get(signParams.get(i));
            } else {
                signString += "&" + signParams.get(i) + "=" + json.get(signParams.get(i));
            }
        }
        // The key pair goes last; the MD5 hex of the whole string is then upper-cased.
        String sign = signString + "&key=YOUR_WECHAT_API_KEY";
        String md5 = MD5.Md5(sign);
        String signEnd = md5.toUpperCase();
        return signEnd;
    }


    /**
     * numbers becomes out_trade_no and money becomes total_fee, both unchanged, so a null money
     * turns into the text "null". The method returns at once, and the order request and any pay
     * call happen on a new thread.
     */
    public void wxPay(final String numbers, final String money) {
        String easyPayStr = getRoundString();
        // time_start is 14 digits, year down to second, in Shanghai time whatever the device's
        // locale or zone.
        SimpleDateFormat startFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        startFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String timeStamp = startFormat.format(new Date());

        SortedMap<String, String> params;
        // A TreeMap keeps keys in alphabetical order, which fixes the pair order in getSign and
        // the tag order in parseString2Xml.
        params = new TreeMap<String, String>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("mch_id", "YOUR_MCH_ID");
        params.put("nonce_str", easyPayStr);
        params.put("body", "待支付金额");
        params.put("out_trade_no", numbers);
        params.put("total_fee", "" + money);
        params.put("time_start", timeStamp);
        params.put("trade_type", "APP");
        params.put("notify_url", "https://shop.example/wxpay/notify");
        params.put("spbill_create_ip", "127.0.0.1");
        // Signing must come before parseString2Xml, which adds a sign entry to params. getSign
        // does not skip that key, so signing afterwards would feed the signature into its own
        // input.
        final String sign = getSign(params);


        String entity = parseString2Xml(params, sign);
        Log.d("MicroMsg.Pay", "------下单xml化---->\n" + entity);
        Map<String, String> map = new HashMap<>();
        map.put("XML", entity);

        // Network I/O runs off the calling thread; results are only logged or passed to pay.
        new Thread() {
            @Override
            public void run() {
                super.run();
                HttpURLConnection conn = null;
                try {
                    // 直接建立连接的方式
                    byte[] xmlbytes = entity.getBytes("UTF-8");
                    URL url = new URL("https://api.mch.weixin.qq.com/pay/unifiedorder");
                    conn = (HttpURLConnection) url.openConnection();
                    // Connection setup gives up after 5000 ms.
                    conn.setConnectTimeout(5000);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    conn.setRequestProperty("Content-Length", String.valueOf(xmlbytes.length));
                    conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
                    conn.setRequestProperty("X-ClientType", "2");
                    conn.getOutputStream().write(xmlbytes);
                    conn.getOutputStream().flush();
                    conn.getOutputStream().close();
                    // Any status other than 200 throws, and the catch below only prints it.
                    if (conn.getResponseCode() != 200) {
                        throw new RuntimeException("请求url失败");
                    }
                    InputStream is = conn.getInputStream();// 获取返回数据
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The body is copied in 1024-byte chunks and decoded as UTF-8 only once, at
                    // the end, so multi-byte characters split across chunks stay intact.
                    byte[] data = new byte[1024];
                    int len = 0;
                    while ((len = is.read(data)) != -1) {
                        bos.write(data, 0, len);
                    }
                    String response = bos.toString("UTF-8");
                    System.out.println(response);
                    Log.e("\u00a0 微信返回数据 ", " --- " + response);
                    bos.close();
                    is.close();
                    // decodeXml returns null if parsing fails; the loop below then throws and ends
                    // in the catch.
                    final Map<String, String> paramsRespone = decodeXml(response);


                    Set<Map.Entry<String, String>> entrySet = paramsRespone.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        Log.d("MicroMsg.Pay", "-----entry.getKey()/entry.getValue()---->" + entry.getKey() + "/" + entry.getValue());
                    }
                    // Both return_code SUCCESS and return_msg OK, compared case-insensitively, are
                    // needed before the prepay id goes to pay; a missing field throws and ends in
                    // the catch.
                    if (paramsRespone.get("return_code").equalsIgnoreCase("SUCCESS")) {
                        if (paramsRespone.get("return_msg").equalsIgnoreCase("OK")) {
                            Log.e("Log.Pay", "-----签名失败---" + req);
                            pay(paramsRespone.get("prepay_id"));
                        } else {
                            Log.e("Log.Pay", "-----签名失败---" + paramsRespone.get("return_msg"));
                            return;
                        }
                    } else {
                        Log.e("Log.Pay", "-----交易失败---" + paramsRespone.get("return_msg"));
                        return;
                    }
                } catch (Exception e) {
                    System.out.println(e);
                } finally {
                    // Disconnects whether the request succeeded, returned early or threw.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * Flattens a one-level XML reply into tag-to-text pairs, skipping the root xml element; a
     * later duplicate tag overwrites an earlier one. Any parse error makes it return null.
     */
    public Map<String, String> decodeXml(String content) {
        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();//获取事件类型
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();//获取当前节点的名称
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // nextText reads an element's text and moves the parser to its end tag, so
                        // each child is read in one step; an element with child elements makes it
                        // throw, and the method then returns null.
                        if (!"xml".equals(name)) {
                            //获取解析器当前指向的元素的值
                            xml.put(name, parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                event = parser.next();//获取下一个事件类型
            }
            return xml;
        } catch (Exception e) {
            Log.e("Log", e.toString());
        }
        return null;
    }

    /**
     * Adds sign to the caller's map, so it lands in sorted position among the other tags. For
     * example, {appid=a, body=b} plus sign s gives
     * <xml><appid>a</appid><body>b</body><sign>s</sign></xml>.
     */
    private String parseString2Xml(SortedMap<String, String> packageParams, String sign) {
        //拿到签名返回要重新封装成xml的参数
        StringBuffer packageParamsXml = new StringBuffer();
        packageParams.put("sign", sign);
        packageParamsXml.append("<xml>");
        for (Map.Entry<String, String> param : packageParams.entrySet()) {
            String k = param.getKey();
            String v = param.getValue();
            packageParamsXml.append("<" + k + ">" + v + "</" + k + ">");
        }
        packageParamsXml.append("</xml>");
        return packageParamsXml.toString();
    }

    /**
     * 统一下单签名
     */
    private String getSign(SortedMap<String, String> params) {
        StringBuffer new_params = new StringBuffer();
        Collection<Map.Entry<String, String>> entries = params.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // Empty or null values and any entry named key are left out. Each pair ends with &, so
            // the key pair appended below needs no separator: {appid=a, body=, mch_id=m} signs
            // appid=a&mch_id=m&key=….
            if (value != null && !TextUtils.isEmpty(value) && !key.equals("key")) {
                new_params.append(key + "=" + value + "&");
            }
        }


        Log.e("Log.sign", "-------------------------------sign-------------->\n"+new_params.toString());
        new_params.append("key=YOUR_WECHAT_API_KEY");
        // getBytes uses the platform default charset, which is UTF-8 on Android, so Chinese body
        // text is hashed as UTF-8.
        return MD5.getMessageDigest(new_params.toString().getBytes()).toUpperCase();
    }

    /**
     * Hashes a number from 0 to 9999 into an MD5 digest string.
     */
    private String getRandomString() {
        String str = String.valueOf(new Random().nextInt(10000));
        String re_md5 = MD5.getMessageDigest(str.getBytes());
        return re_md5;
    }


    /**
     * Reads the int as four bytes, lowest first: 0x0100A8C0 gives 192.168.0.1.
     */
    public String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * Builds a DOM with root xml and one child per entry; null values become empty text, and every
     * value is trimmed. The output is indented UTF-8 text. On any failure the stack trace is
     * printed and null is returned.
     */
    public static String mapToXml(Map<String, String> arr) throws Exception {
        try {
            //实例化一个文档构建器工厂
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            //通过文档构建器工厂获取一个文档构建器
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.newDocument();
            Element rootElement = doc.createElement("xml");
            doc.appendChild(rootElement);
            for (String key : arr.keySet()) {
                String value = arr.get(key);
                if (value == null) {
                    value = "";
                }
                Element element = doc.createElement(key);
                element.appendChild(doc.createTextNode(value.trim()));
                rootElement.appendChild(element);
            }
            //实例化一个transformer工厂
            TransformerFactory tFactory = TransformerFactory.newInstance();
            //通过工厂获取转换器
            Transformer transformer = tFactory.newTransformer();
            DOMSource source = new DOMSource(doc);
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            //转换xml
            transformer.transform(source, result);
            String xmlString = sw.getBuffer().toString();
            sw.close();
            return xmlString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void sort(ArrayList<String> tableList) {
        // 利用Collections的sort方法来排序
        Collections.sort(tableList);
    }

    /**
     * 设置支付请求的随机字符串
     */
    private String getRoundString() {
        // nextInt(10000) gives 0 to 9999, so the nonce is one to four decimal digits.
        Random ran = new Random();
        String str = "" + ran.nextInt(10000);
        return str;
    }

    /**
     * 设置支付请求的时间字符串
     */
    private String getTimeStamp() {
        // Milliseconds are divided by 1000 in long arithmetic, giving whole seconds since the
        // epoch.
        String current = "" + new Date().getTime() / 1000;
        return current;
    }


}

/*
 * Runs an embedded NanoHTTPD server and turns device uploads into event-bus posts, choosing the
 * parser by the device code fixed at construction. Each request body is parsed into a map. For
 * three codes, the postData entry is decoded as JSON into that device's bean, posted under its own
 * event key and acknowledged with a short JSON reply. For the wanling code, only POST is handled:
 * the body is an envelope whose data string is decoded again by request path, either checking a
 * login or turning the first measurement into an EyeResultBean. Any unmatched case or thrown
 * exception ends in a 404 reply.
 */
package com.calnevio.device.http;

import android.text.TextUtils;

import com.calnevio.base.util.LogUtils;
import com.calnevio.device.analyser.entity.EyeResultBean;
import com.calnevio.device.analyser.entity.OlEyes;
import com.calnevio.device.analyser.entity.OrEyes;
import com.calnevio.device.base.DeviceList;
import com.calnevio.device.http.sys.SysData;
import com.calnevio.device.http.wanling.Auth;
import com.calnevio.device.http.wanling.Constant;
import com.calnevio.device.http.wanling.Datas;
import com.calnevio.device.http.wanling.HYdata;
import com.calnevio.device.http.wanling.MLMCommunic;
import com.calnevio.device.http.wanling.MeasureResult;
import com.calnevio.device.http.wanling.SWdata;
import com.calnevio.device.http.wanling.Token;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import fi.iki.elonen.NanoHTTPD;

import java.util.HashMap;
import java.util.Map;

public class HttpService extends NanoHTTPD {

    /**
     * Fixed per instance; HttpServerCenter builds a new instance when the code changes instead of
     * updating this.
     */
    private int dev_code;
    Gson gson = new Gson();

    public HttpService(int code) {
        super(Constant.HTTP_PORT);
        dev_code=code;
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            Method method = session.getMethod();
            String url = session.getUri();
            Map<String, String> params = new HashMap<>();

            LogUtils.d("接收数据：uri = " + url + "，请求方式：method = " + method);
            LogUtils.d("接收数据：headers = " + session.getHeaders().toString());
            // NanoHTTPD calls serve on its own worker thread for each connection, which this log
            // line shows.
            LogUtils.d("接收数据：线程 = " + Thread.currentThread().getName());

            // Must run before params is read: NanoHTTPD stores a raw POST body, such as JSON, in
            // this map under the key postData, while form-encoded fields go to the session
            // parameters instead.
            session.parseBody(params);

            // The first three branches share one shape: a non-empty postData is decoded and
            // posted, and anything else falls through to Not Found.
            if (dev_code == DeviceList.DEV_CODE.A_SUOER) {
                if (params.size() > 0 && !TextUtils.isEmpty(params.get("postData"))) {
                    String postData = params.get("postData");
                    LogUtils.d("接收数据：postData = " + postData);
                    // A body that is not valid JSON for this bean throws here; the outer catch
                    // answers Not Found and nothing is posted.
                    SWdata swData = gson.fromJson(postData, SWdata.class);
                    // Subscribers must listen on exactly this key string to receive the bean.
                    LiveEventBus.get("SWOER_DATA").post(swData);

                    return newFixedLengthResponse(Response.Status.OK, "text/plain", "{\"code\":0}");
                }
            }else if (dev_code==DeviceList.DEV_CODE.A_HUOYAN){
                if (params.size() > 0 && !TextUtils.isEmpty(params.get("postData"))) {
                    String postData = params.get("postData");
                    LogUtils.d("接收数据：postData = " + postData);
                    HYdata hyData = gson.fromJson(postData, HYdata.class);
                    LogUtils.d("接收数据：hyData = " + hyData.toString());
                    LiveEventBus.get("HUO_YAN_DATA").post(hyData);

                    return newFixedLengthResponse(Response.Status.OK, "text/plain", "{\"code\":0}");
                }

            }else if (dev_code==DeviceList.DEV_CODE.A_SYS){
                if (params.size() > 0 && !TextUtils.isEmpty(params.get("postData"))) {

                    String postData = params.get("postData");
                    LogUtils.d("接收数据：postData = " + postData);
                    SysData sysData = gson.fromJson(postData, SysData.class);
                    LiveEventBus.get("SYS_DATA").post(sysData);

                    LogUtils.d("回复数据给设备:" + "{\"jsonrpc\":\"2.0\",\"id\":1001}");
                    // This device gets a JSON-RPC style reply instead of the {"code":0} sent in
                    // the other branches.
                    return newFixedLengthResponse(Response.Status.OK, "text/plain", "{\"jsonrpc\":\"2.0\",\"id\":1001}");
                }
            }else if (dev_code==DeviceList.DEV_CODE.D_WANLING){
                // GET and every other method fall through to Not Found without reading the body.
                if (method == Method.POST) {
                    if (params.size() > 0) {
                        String poststr = params.get("postData");
                        LogUtils.d("接收数据：postData = " + poststr);
                        if (!TextUtils.isEmpty(poststr)) {
                            // First decode: the envelope, whose data field holds a second JSON
                            // string that is decoded per path below.
                            MLMCommunic communic = gson.fromJson(poststr, MLMCommunic.class);
                            if (communic != null && !TextUtils.isEmpty(communic.getData())) {
                                String data = communic.getData();
                                // Matches the URI text exactly, so a variant such as /auth/ goes
                                // to default and ends in Not Found.
                                switch (url) {
                                    case Constant.PATH.AUTH:
                                        Auth auth = gson.fromJson(data, Auth.class);
                                        // Both values must equal the constants; on mismatch the
                                        // break leads to Not Found rather than a reply with a fail
                                        // status.
                                        if (TextUtils.equals(auth.getName(), Constant.PATH.NAME)
                                                && TextUtils.equals(auth.getPwd(), Constant.PATH.PW)) {
                                            //登录成功
                                            communic.setStat(Constant.STAT.STAT_SUCC);
                                            // The request envelope is echoed back with stat set to
                                            // success and data replaced by a Token built from the
                                            // submitted name and password.
                                            communic.setData(gson.toJson(new Token(auth.getName(), auth.getPwd())));
                                            LogUtils.d("响应数据" + gson.toJson(communic));

                                            return newFixedLengthResponse(Response.Status.OK, "application/json;charset=utf-8", gson.toJson(communic));
                                        }
                                        break;
                                    case Constant.PATH.DATA:
                                        Datas datas = gson.fromJson(data, Datas.class);

                                        // Only the first item is used; a null or empty Items list
                                        // throws here, so nothing is posted and the reply is Not
                                        // Found.
                                        MeasureResult measureResult = datas.Items.get(0);
                                        postData(measureResult);

                                        // A fresh envelope carries back only func and stat, so the
                                        // request's data is not echoed.
                                        MLMCommunic mlmCommunic = new MLMCommunic();
                                        mlmCommunic.setFunc(communic.getFunc());
                                        mlmCommunic.setStat(Constant.STAT.STAT_SUCC);

                                        return newFixedLengthResponse(Response.Status.OK, "application/json;charset=utf-8", gson.toJson(mlmCommunic));
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, from body parsing to JSON errors, is only printed here; the device
            // then receives the 404 below, not a server error.
            e.printStackTrace();
        }
        // Reached for an unmatched device code, method or path, an empty body, a failed login or
        // any exception.
        return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found");
    }


    /**
     * Copies one wanling measurement into the app's EyeResultBean and posts it under
     * WAN_LING_DATA.
     */
    private void postData(MeasureResult measureResult) {
        Map<Integer, OrEyes> orEyesMap = new HashMap<>();
        Map<Integer, OlEyes> olEyesMap = new HashMap<>();
        OrEyes orEyes = new OrEyes();
        // The axis is an int turned into text, so RAxis 90 becomes "90"; sphere and cylinder are
        // copied as the strings received.
        orEyes.setOr_a(String.valueOf(measureResult.getRAxis()));
        orEyes.setOr_s(measureResult.getRDS());
        orEyes.setOr_c(measureResult.getRDC());
        // Each eye map holds a single entry at key 0, so each request yields one reading per eye.
        orEyesMap.put(0, orEyes);
        OlEyes olEyes = new OlEyes();
        olEyes.setOl_a(String.valueOf(measureResult.getLAxis()));
        olEyes.setOl_s(measureResult.getLDS());
        olEyes.setOl_c(measureResult.getLDC());
        olEyesMap.put(0, olEyes);
        EyeResultBean eyeResultBean = new EyeResultBean();
        eyeResultBean.setOrEyesMap(orEyesMap);
        eyeResultBean.setOlEyesMap(olEyesMap);
        eyeResultBean.setPd(String.valueOf(measureResult.getPD()));
        eyeResultBean.setOrEar(measureResult.getRSE());
        // RSE goes to the or side and LSE to the ol side, matching how the R and L values fill
        // orEyes and olEyes above.
        eyeResultBean.setOlEal(measureResult.getLSE());

        LiveEventBus.get("WAN_LING_DATA").post(eyeResultBean);

    }


}

/*
 * Runs a cloud printing flow in an activity with three buttons and a WebView. The token button
 * starts a background thread that first fetches an access token with a signed GET, then queries
 * the printer's status, and only when that status is 1 submits an HTML-to-picture print job. That
 * job points at printTemplateAddress. The template button posts a request through LiteHttp and, on
 * success, loads the same template address into the WebView. The access_token field is shared
 * state: getAccessToken writes it and the later requests read it, so getAccessToken must run
 * first.
 */
package com.nordenia.business.cloudprint;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.nordenia.wlbbusinesscommon.BaseModelActivity;
import com.nordenia.wlbmiddleware.R;
import com.telvolia.core.ActivitySupportParent;
import com.telvolia.core.constants.ConstValue;
import com.telvolia.core.network.LiteHttp;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveCloudPrintActivity extends BaseModelActivity {

    /**
     * The app_key value goes only into the signature source string in getAccessToken and is never
     * placed in the request URL itself.
     */
    private static String app_id = "YOUR_APP_ID";
    private static String app_key = "YOUR_APP_KEY";
    private static String sign_type = "MD5";

    /**
     * These parameter names are used both to build the signature source string and to build the
     * query strings, so the signed names and the sent names match.
     */
    private static String APP_ID = "app_id";
    private static String SIGN = "sign";
    private static String TIME_STAMP = "time_stamp";
    private static String SIGN_TYPE = "sign_type";

    private Button btn_get_token;
    private Button btn_template_edit;
    private Button btn_html_print;
    private WebView my_webview;

    private Context mContext;

    /**
     * Written by getAccessToken and read by getPrinterBindState, htmlPrint and BindPrinter; it
     * stays null until a token has been fetched.
     */
    private String access_token;
    /**
     * The same address is loaded into the WebView by the template button and sent as bill_content
     * in htmlPrint.
     */
    private String printTemplateAddress = "http://203.0.113.1:8084/download/update/saleBill00001.html";

    @Override
    protected void getPageParam() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the views that initView looks up
        // already exist when the base class performs its creation steps.
        setContentView(R.layout.activity_active_cloud_print);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        btn_get_token = (Button) findViewById(R.id.btn_get_token);
        btn_template_edit = (Button) findViewById(R.id.btn_template_edit);

        btn_html_print = (Button) findViewById(R.id.btn_html_print);
        my_webview = (WebView) findViewById(R.id.my_webview);
        WebSettings webSettings = my_webview.getSettings();
        // JavaScript and DOM storage let the template page run its scripts; wide viewport plus
        // overview mode fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

        btn_get_token.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAccessToken uses a blocking OkHttp execute and the status query blocks on
                // HttpURLConnection, and Android does not allow network calls on the main thread,
                // so the chain runs on a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The order is required because both later calls put access_token into
                            // their requests; any exception stops the chain and is only printed.
                            getAccessToken();
                            boolean hasBindPrinter = getPrinterBindState();
                            if (hasBindPrinter){
                                htmlPrint();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        btn_template_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiteHttp.with(ActiveCloudPrintActivity.this)
                        .method("getprinttempaddress")
                        .server(ConstValue.WLBOUTSERVERURL)
                        .jsonParam("templatename","销售单")
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int type, String code, String message, JSONObject response) {

                                // Only type 0 is handled; if message fails to parse as JSON the
                                // page is not loaded, and the URL loaded is the fixed field, not a
                                // value from the response.
                                if (type == 0){
                                    try {
                                        JSONObject dataObject = new JSONObject(message);
                                        my_webview.loadUrl(printTemplateAddress);
                                        Log.e("cloudprint:",printTemplateAddress);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        })
                        .failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception ex) {
                                ex.printStackTrace();
                            }
                        })
                        .post();
            }
        });

        btn_html_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This request sends no parameters and its success callback does nothing.
                LiteHttp.with(ActiveCloudPrintActivity.this).method("wlbHtmlPrint").server(ConstValue.WLBOUTSERVERURL)
                        .successListener(new LiteHttp.SuccessListener() {
                            @Override
                            public void onSuccess(int type, String code, String message, JSONObject response) {

                            }
                        })
                        .failureListener(new LiteHttp.FailureListener() {
                            @Override
                            public void onFailure(Exception ex) {
                                ex.printStackTrace();
                            }
                        })
                        .post();

            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void personalMethod() {

    }


    private void getAccessToken() throws Exception {

        // Date.getTime is in milliseconds, so dividing by 1000 gives whole seconds, e.g. 12345 ms
        // becomes 12.
        long currentTime = new Date().getTime() / 1000;
        String timeStap = String.valueOf(currentTime);
        // The signed string has its own fixed order (app_id, sign_type, time_stamp, then key
        // last), independent of the order of the query parameters below.
        String sourceStr = APP_ID + "=" + app_id + "&" + SIGN_TYPE + "=" + sign_type + "&" + TIME_STAMP + "=" + timeStap + "&key=" + app_key;
        String sign = encrypt(sourceStr);

        // The query carries the same three values plus the computed sign, but not app_key.
        String url = "https://mcp.jolimark.com/mcp/v3/sys/GetAccessToken?" + APP_ID + "=" + app_id + "&" + TIME_STAMP + "=" + timeStap + "&" + SIGN_TYPE + "=" + sign_type + "&" + SIGN + "=" + sign;
        Log.e("cloudprint:",url);

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        // execute blocks until the response arrives, which is why this method is only called from
        // the worker thread.
        final Response response = client.newCall(request).execute();

        // On a non-success HTTP status the body is closed and access_token keeps its previous
        // value; no exception is thrown, so the caller goes on to the status query.
        if(response.isSuccessful()){

            String message = response.body().string();
            JSONObject jsonObject = new JSONObject(message);
            String retMsg = jsonObject.optString("return_msg");
            // A non-empty return_msg is shown as a toast; getJSONObject throws JSONException if
            // return_data is absent, and that exception reaches the thread's catch.
            if (!retMsg.isEmpty()){
                ((ActivitySupportParent)mContext).showToast(retMsg);
            }
            JSONObject dataObject = jsonObject.getJSONObject("return_data");
            access_token = dataObject.getString("access_token");

        } else {
            response.body().close();
        }


    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 uppercase hex characters, or an empty string
     * if anything throws.
     */
    public static String encrypt(String sourceStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(sourceStr.getBytes("UTF8"));
            byte s[] = md.digest();
            String result = "";
            // Example: byte 0x0A masks to 0x0A, ORs to 0xFFFFFF0A, prints as "ffffff0a" and
            // substring(6) leaves "0a"; byte -1 masks to 0xFF and yields "ff".
            for (int i = 0; i < s.length; i++) {
                // two hex digits per byte, keeping the leading zero
                result += Integer.toHexString((0x000000FF & s[i]) | 0xFFFFFF00).substring(6);
            }
            return result.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Posts the app id, token and a fixed device code as a form body, and returns
     * Boolean.parseBoolean of return_data, so only the text "true" (any case) gives true.
     */
    private boolean BindPrinter() throws Exception {

        String params = APP_ID + "=" + app_id + "&" + "access_token" + "=" + access_token + "&device_codes=20300116L8#55E5";

        URL url = new URL("https://mcp.jolimark.com/mcp/v3/sys/BindPrinter");
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        // Only a 1000 ms connect timeout is set here; no read timeout is configured.
        conn.setConnectTimeout(1000);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The header uses the character count, which equals the number of bytes written below only
        // while params holds single-byte characters, since getBytes uses the default charset.
        conn.setRequestProperty("Content-Length", params.length() + "");
        conn.setDoOutput(true);

        conn.getOutputStream().write(params.getBytes());

        InputStream is = conn.getInputStream();
        BufferedReader bf = new BufferedReader(new InputStreamReader(is));

        String line;
        StringBuilder response = new StringBuilder();

        while ((line = bf.readLine()) != null) {
            Log.e("cloudprint:", line);
            response.append(line);
        }

        JSONObject jsonObject = new JSONObject(response.toString());
        String retMsg = jsonObject.optString("return_msg");
        if (!retMsg.isEmpty()){
            ((ActivitySupportParent)mContext).showToast(retMsg);
        }
        String returnData = jsonObject.optString("return_data");
        Log.e("cloudprint:",returnData);
        return Boolean.parseBoolean(returnData);
    }

    /**
     * Queries the printer status with a GET using the token and a fixed device id, with 1 s
     * connect and read timeouts, and returns true only when return_data.status_code parses to 1.
     */
    private boolean getPrinterBindState() throws Exception{

        boolean isSuccess = false;

        String urlString = "https://mcp.jolimark.com/mcp/v3/sys/QueryPrinterStatus?" + APP_ID + "=" + app_id + "&" + "access_token" + "="+ access_token +"&device_id=20300116L8";
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(1000);
        conn.setReadTimeout(1000);

        InputStream is =conn.getInputStream();
        BufferedReader bf =new BufferedReader(new InputStreamReader(is));

        String line;
        StringBuilder response = new StringBuilder();

        // The finally block closes the reader and disconnects even when reading throws.
        try {
            while ((line = bf.readLine())!=null){
                Log.e("cloudprint:",line);
                response.append(line);
            }
        } finally {
            bf.close();
            conn.disconnect();
        }

        JSONObject jsonObject = new JSONObject(response.toString());
        JSONObject jsonObject1 = jsonObject.getJSONObject("return_data");

        if (jsonObject1 != null){
            String statuscode = jsonObject1.getString("status_code");
            // Integer.valueOf throws NumberFormatException on non-numeric text, which reaches the
            // caller; "1" gives true and "2" gives false.
            int status = Integer.valueOf(statuscode);
            if (status == 1){
                //绑定成功
                isSuccess = true;
            }

        }

        return isSuccess;
    }

    /**
     * Sends the print job as a form POST with the token, a fixed device id, a fixed customer order
     * id, the template address as bill_content and paper_type "1".
     */
    private void htmlPrint() throws Exception{

        String url = "https://mcp.jolimark.com/mcp/v3/sys/PrintHtmlToPic";

        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add(APP_ID,app_id);
        formBuilder.add("access_token",access_token);
        formBuilder.add("device_ids","20300116L8");
        formBuilder.add("cus_orderid", "20201110001");
        formBuilder.add("bill_content",printTemplateAddress);
        formBuilder.add("paper_type","1");

        Request request = new Request.Builder().url(url).post(formBuilder.build()).build();

        // enqueue returns immediately and runs the callback on an OkHttp thread, so the outcome is
        // only logged and never reported back to the caller.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("cloudprint: error ",e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("cloudprint:",response.body().string());
            }
        });




    }

    /**
     * Reads the whole file into memory in 1024-byte chunks and decodes it as UTF-8.
     */
    public static String readStream(String fileName) throws IOException {
        FileInputStream inputStream = new FileInputStream(fileName);
        Log.e("cloudprint:","1111111111111");
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        Log.e("cloudprint:","1111111111111");
        int len = 0;
        // read returns -1 at end of file and otherwise the count filled, so a 2500-byte file is
        // copied as 1024, 1024 and 452 bytes.
        while( -1 != (len = inputStream.read(buffer)) ) {
            bo.write(buffer, 0, len);
        }
        inputStream.close();
        bo.close();
        byte[] bytes = bo.toByteArray();
        String content = new String(bytes, "UTF-8");
        Log.e("cloudprint:",content);
        return content;
    }
}

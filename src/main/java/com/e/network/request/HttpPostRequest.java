/*
 * Performs an HTTP POST for BaseRequest. It sends params as a URL-encoded form body and returns
 * the response as text, decoded from bzip2 when the encoding is bzip2. It uses its own timeouts
 * instead of the base class values, and fetchWithHeaders also applies the shared header map. I/O
 * failures are passed up unchanged to BaseRequest's retry handling.
 */
package com.e.network.request;

import com.app.compress.Bzip2Codec;

import org.apache.commons.io.IOUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpPostRequest extends BaseRequest {

    /**
     * These replace the base timeouts with 3000 ms to connect and 5000 ms for each read.
     */
    protected final int connectTimeoutMs = 3000;
    protected final int readTimeoutMs = 5000;

    /**
     * Public and mutable. Its entries become the form body of each fetch, in HashMap iteration
     * order.
     */
    public Map<String, String> params = new HashMap<>();
    protected InputStream inputStream = null;

    public HttpPostRequest(String _url, RequestListener listener) {
        super(_url, listener);
    }

    @Override
    public String fetchBody() throws Exception {
        URL url = new URL(getUrl());
        try{
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept-Language", "UTF-8");
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(this.readTimeoutMs);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // getOutputStream already opens the connection, so the connect call below finds it
            // open.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8")
            );
            // For example, params {a="1 2"} produce the body a=1+2.
            writer.write(encodeParams(getParams()));
            writer.flush();
            writer.close();
            os.close();
            conn.connect();

            // For error statuses getInputStream throws an IOException, and the catch below
            // rethrows it unchanged.
            this.inputStream = conn.getInputStream();
            String result = "";
            if(getEncoding().equals("bzip2")) {
                result = Bzip2Codec.decodeToString(IOUtils.toByteArray(this.inputStream));
            } else {
                // Decodes with the platform default charset, while HttpGetRequest decodes as
                // UTF-8.
                result = new String(IOUtils.toByteArray(this.inputStream));
            }
            conn.disconnect();

            return result;
        }
        catch(IOException ex){
            throw ex;
        }
    }

    @Override
    public String fetchWithHeaders(HashMap<String, String> headers) throws Exception {
        URL url = new URL(getUrl());

        try{
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod("POST");
            // Shared headers are set after the method and before writing the body opens the
            // connection.
            for (Map.Entry<String, String> item : headers.entrySet()) {
                conn.setRequestProperty(item.getKey(), item.getValue());
            }
            conn.setConnectTimeout(connectTimeoutMs);
            conn.setReadTimeout(readTimeoutMs);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8")
            );
            writer.write(encodeParams(getParams()));
            writer.flush();
            writer.close();
            os.close();
            conn.connect();

            Logger.getInstance().log(""+conn.getResponseCode());

            this.inputStream = conn.getInputStream();
            String result = "";
            if(getEncoding().equals("bzip2")){
                result = Bzip2Codec.decodeToString(IOUtils.toByteArray(this.inputStream));
            } else {
                result = new String(IOUtils.toByteArray(this.inputStream));
            }
            conn.disconnect();
            return result;
        }
        catch(IOException ex){
            throw ex;
        }
    }

    /**
     * Joins key=value pairs with &, URL-encoding only the values in UTF-8, while keys are written
     * as given. For example, {q="a&b", n="1"} gives q=a%26b&n=1 in map order.
     */
    private String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        for(String key : params.keySet()){
            String v = null;
            try{
                v = URLEncoder.encode(params.get(key), "UTF-8");
            }
            catch(UnsupportedEncodingException ex){
                // If encoding fails, v stays null and the pair is written as key=null.
                ex.printStackTrace();
            }

            // A separator goes before every pair except the first.
            if(result.length() > 0){
                result.append("&");
            }
            result.append(key + "=" + v);
        }

        return result.toString();
    }

    public Map<String, String> getParams(){
        return this.params;
    }
    public void setParams(Map<String, String> _params) { this.params = _params; }
}

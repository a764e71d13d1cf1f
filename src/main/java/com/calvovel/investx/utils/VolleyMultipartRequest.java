/*
 * Builds a multipart/form-data body by hand for Volley. getBody writes each text parameter, then
 * each file part, each opened by a boundary line, and ends with the closing delimiter.
 * getBodyContentType announces the same boundary, so the header and the body must always use this
 * one field. parseNetworkResponse does not decode the answer; deliverResponse hands it to the
 * listener unchanged.
 */
package com.calvovel.investx.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POSTs getParams() as text fields and getByteData() as file parts in one multipart/form-data
 * body. The raw NetworkResponse goes to the listener, so callers read response.data themselves.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Multipart header lines and parts are separated by CRLF, not a bare newline.
     */
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * Fixed when the request is built, so every call to getBody and getBodyContentType uses the
     * same value; no part's content may contain it.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * File parts by form field name. Subclasses override it; the default sends none.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Volley's hook for form fields; the base Request returns null, and then no text parts
            // are written.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    write(bos, TWO_HYPHENS + boundary + LINE_END);
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(bos, LINE_END);
                    // The value is written as UTF-8 after a blank line; a null value is written as
                    // the four letters "null".
                    write(bos, entry.getValue() + LINE_END);
                }
            }

            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    write(bos, TWO_HYPHENS + boundary + LINE_END);
                    // Unlike a text part, a file part also carries its filename and a Content-Type
                    // line before the blank line and the bytes.
                    write(bos, "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + part.getFileName() + "\"" + LINE_END);
                    write(bos, "Content-Type: " + part.getType() + LINE_END);
                    write(bos, LINE_END);
                    // Bytes are copied as given, without re-encoding; null content throws
                    // NullPointerException.
                    bos.write(part.getContent());
                    write(bos, LINE_END);
                }
            }

            // Closing delimiter: with boundary apiclient-123 this writes "--apiclient-123--" and
            // CRLF.
            write(bos, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            e.fillInStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * UTF-8 so non-ASCII field names and values reach the server intact.
     */
    private static void write(ByteArrayOutputStream bos, String text) throws IOException {
        bos.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Wraps the raw response with a cache entry taken from its headers; since nothing is
        // parsed, no parse error can come from here.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Volley calls this on its delivery thread, which is the main thread by default.
        mListener.onResponse(response);
    }

    /**
     * One file part: the file name sent to the server, its bytes and its MIME type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}

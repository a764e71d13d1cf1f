/*
 * Makes two support-chat calls to a fixed backend base URL, each a POST through the shared Volley
 * queue with the cache cleared, the common timeout and no retry. SEND_TEXT_SMS posts a message
 * from the stored user to the receiver "Admin", and GET_SMS fetches the stored user's messages
 * with a bearer token. Both read the user from UserManager's stored details, so a user must be
 * saved before either runs. Responses go raw to apiListener; errors pass through
 * Utils.parseVolleyError and then errorListener.
 */
package com.calvovel.investx.utils;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.calvovel.investx.interfaces.Common;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SupportChatCalling {
    /**
     * Public and mutable, so assigning it redirects both endpoints for every later call.
     */
    public static String baseUrl = "https://admin.backend.example";

    public static void SEND_TEXT_SMS(final Activity activity, final Common.APISuccessListener apiListener, final Common.APIErrorListener errorListener, final String text_msg) {
        String url = baseUrl + "/api/send_sms";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Utils.showErrorLog("send_text_sms", response);
                    apiListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("onErrorResponse", error.toString());
                    errorListener.onErrorReceived(error);
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The "" + prefix turns a null text_msg into the text "null" instead of throwing.
                params.put("message", "" + text_msg);
                params.put("sender", "" + UserManager.getUserDetails(activity).getUserid());
                params.put("receiver", "Admin");
                Utils.showErrorLog("send_text_sms", "getParams: " + new Gson().toJson(params));
                return params;
            }
        };

        // Same one-shot policy as elsewhere: the app's queue, the cache cleared, the common timeout
        // and no retry.
        RequestQueue mRequestQueue = App_Controller.getRequestQueue();
        mRequestQueue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0));
        mRequestQueue.add(stringRequest);
    }

    /**
     * Although it fetches, it uses POST with the user ID as a form field, and unlike SEND_TEXT_SMS
     * it adds an Authorization header.
     */
    public static void GET_SMS(final Activity activity, final Common.APISuccessListener apiListener, final Common.APIErrorListener errorListener) {
        String url = baseUrl + "/api/get_sms";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Utils.showErrorLog("get_sms", response);
                    apiListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("onErrorResponse", error.toString());
                    errorListener.onErrorReceived(error);
                }
        ) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userid", UserManager.getUserDetails(activity).getUserid());
                Utils.showErrorLog("get_sms", "getParams: " + new Gson().toJson(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read from the stored user details at send time; a null token is
                // sent as "Bearer null".
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };

        RequestQueue mRequestQueue = App_Controller.getRequestQueue();
        mRequestQueue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0));
        mRequestQueue.add(stringRequest);
    }
}

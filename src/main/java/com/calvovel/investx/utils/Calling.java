/*
 * Wraps each backend endpoint in a static method that builds a Volley StringRequest, attaches form
 * parameters and headers through anonymous-subclass overrides, and enqueues it on the queue from
 * App_Controller.getRequestQueue(). Every method returns at once. The raw response string goes to
 * the caller's APISuccessListener, and any VolleyError goes first to Utils.parseVolleyError with
 * the activity and then to the APIErrorListener. Before each add, the shared queue's cache is
 * cleared and the request gets a single-attempt retry policy. Calls that send a bearer token read
 * it from UserManager when Volley asks for headers, so they depend on what UserManager holds for
 * the activity at send time.
 */
package com.calvovel.investx.utils;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calvovel.investx.interfaces.Common;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static methods and no fields; the only state these calls share is the request queue and
 * the user details UserManager returns.
 */
public class Calling {

    /**
     * Registers a user with a form POST to register.php. The arguments are only captured here.
     * Volley reads them later through getParams when it builds the body, not when this method
     * runs.
     */
    public static void Register_API(Activity activity, Common.APISuccessListener apiSuccessListener,
                                    Common.APIErrorListener apiErrorListener, String firstName, String phoneNumber,
                                    String email, String password, String invited_id) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "register.php", response -> {
            // The full response body is logged before it reaches the listener, so anything the
            // server returns ends up in the log.
            Utils.showErrorLog("register_res", response);
            apiSuccessListener.onSuccessReceived(response);
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // parseVolleyError always runs before the caller's listener, and both receive the
                // same VolleyError object.
                Utils.parseVolleyError(error, activity);
                // getMessage can be null, for example for a TimeoutError built without a message.
                // The other methods log toString instead, which always yields at least the error's
                // class name.
                Utils.showErrorLog("register_res", error.getMessage());
                apiErrorListener.onErrorReceived(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("name", firstName);
                params.put("email", email);
                params.put("mobile", phoneNumber);
                // The country code is a fixed literal, not taken from phoneNumber, so every
                // registration sends the same code whatever number is entered. The number itself
                // goes under "mobile" unchanged.
                params.put("country_code", "+92");
                params.put("password", password);
                // Wire keys differ from the Java names: firstName is sent as "name", phoneNumber
                // as "mobile" and invited_id as "invited_by". Renaming a parameter is harmless,
                // but changing a key changes what is sent.
                params.put("invited_by", invited_id);
                // The password is masked in the log output.
                Map<String, String> logged = new HashMap<>(params);
                logged.put("password", "***");
                Utils.showErrorLog("register_details", "getParams: " + new Gson().toJson(logged));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // This override replaces Volley's default empty header map with only Accept. The
                // form body's Content-Type still comes from Volley's getBodyContentType, not from
                // this map.
                params.put("Accept", "application/json");
                return params;
            }
        };


        // Every call goes through the app's one queue; requests from separate calls still have no
        // ordering relative to each other.
        RequestQueue queue = App_Controller.getRequestQueue();
        // Clears every cached entry in the shared queue, not just this endpoint's, so no later
        // request can be answered from a response cached before this call.
        queue.getCache().clear();
        // Single attempt, no retries, failed after Utils.REQUEST_TIMEOUT_MS without an answer.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        // add only enqueues. The method returns before any network work, and the result arrives
        // later through one of the two listeners.
        queue.add(stringRequest);


    }

    /**
     * Logs in with the user's identifier and password, sent as "identifier" and "password".
     */
    public static void Login_API(Activity activity, Common.APISuccessListener apiSuccessListener,
                                 Common.APIErrorListener apiErrorListener, String identifier, String password) {
        // Unlike most calls below, login sends no Authorization header and no Accept header, only
        // the two form fields.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "login.php",
                response -> {
                    Utils.showErrorLog("login_res", response);
                    apiSuccessListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    // toString gives the class name plus any message, for example
                    // "com.android.volley.TimeoutError" when the server does not answer within the
                    // timeout.
                    Utils.showErrorLog("login_res", error.toString());
                    apiErrorListener.onErrorReceived(error);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("identifier", identifier);
                params.put("password", password);
                // The password is masked in the log output.
                Map<String, String> logged = new HashMap<>(params);
                logged.put("password", "***");
                // Gson serialises the masked copy as a JSON object. Key order follows the HashMap
                // and is not fixed.
                Utils.showErrorLog("login_send_val", new Gson().toJson(logged));
                return params;
            }

        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        // With zero retries, Volley sends each request at most once. A server that stalls past
        // Utils.REQUEST_TIMEOUT_MS fails the call through the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        // Enqueued after the retry policy is set; a policy set after add could come too late for a
        // request that has already started.
        queue.add(stringRequest);


    }

    /**
     * Starts a password reset for the given e-mail address. It is sent under "identifier", the same
     * key the login call uses.
     */
    public static void Forget_OTP_API(Activity activity, Common.APISuccessListener apiSuccessListener,
                                      Common.APIErrorListener apiErrorListener, String email) {
        // A form POST with no Authorization header; the only field sent is the e-mail.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "forget_password.php",
                response -> {
                    Utils.showErrorLog("forget_password_res", response);
                    apiSuccessListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("forget_password_res", error.toString());
                    apiErrorListener.onErrorReceived(error);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("identifier", email);
                // The map is logged unmasked because it holds no password, so the e-mail address
                // appears in the log.
                Utils.showErrorLog("forget_password_send_val", new Gson().toJson(params));
                return params;
            }

        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);


    }

    /**
     * The request carries only email and new_password, with no Authorization header and no current
     * password.
     */
    public static void Reset_Password_API(Activity activity, Common.APISuccessListener apiSuccessListener,
                                          Common.APIErrorListener apiErrorListener, String email, String newPassword) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "reset_password.php",
                response -> {
                    Utils.showErrorLog("reset_password_res", response);
                    apiSuccessListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("reset_password_res", error.toString());
                    apiErrorListener.onErrorReceived(error);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("new_password", newPassword);
                // The new password is masked in the log output.
                Map<String, String> logged = new HashMap<>(params);
                // Only the copy is masked; params still holds the real new password that goes into
                // the body.
                logged.put("new_password", "***");
                Utils.showErrorLog("reset_password_res_val", new Gson().toJson(logged));
                return params;
            }

        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);


    }

    /**
     * A POST with no getParams override, so Volley sends no form body and the user is identified
     * only by the bearer token.
     */
    public static void Get_Update_User_API(Activity activity, Common.APISuccessListener apiSuccessListener,
                                           Common.APIErrorListener apiErrorListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "get_user_details.php",
                response -> {
                    Utils.showErrorLog("getUserDetail", response);
                    apiSuccessListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("getUserDetail", error.toString());
                    apiErrorListener.onErrorReceived(error);
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read when Volley asks for headers, not when this method is called,
                // so a session change in between shows up in the request. If getToken returns
                // null, Java concatenation sends "Bearer null".
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }

        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);


    }

    public static void Settings_API(Activity activity, Common.APISuccessListener apiSuccessListener,
                                    Common.APIErrorListener apiErrorListener) {
        // A plain GET with no headers or parameters; the query is the bare URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Utils.API_URL + "get_settings.php",
                response -> {
                    Utils.showErrorLog("get_settings", response);

                    apiSuccessListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("get_settings", error.toString());
                    apiErrorListener.onErrorReceived(error);
                });


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);


    }

    /**
     * A POST without a getParams override, so Volley's getBody finds no parameters and sends no
     * body. No Authorization header is added either.
     */
    public static void Slider_API(Activity activity, Common.APISuccessListener apiSuccessListener,
                                  Common.APIErrorListener apiErrorListener) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "get_slider_images.php",
                response -> {
                    Utils.showErrorLog("get_slider_images_res"
                            , response);

                    apiSuccessListener.onSuccessReceived(response);
                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    // Logs through Log.e directly under the tag "onErrorResponse", the same tag
                    // used by several other methods here. Those failures can only be told apart by
                    // the message text.
                    Log.e("onErrorResponse", error.toString());
                    apiErrorListener.onErrorReceived(error);
                });


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);

    }

    public static void GET_Package_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener) {
        // A GET to the package list with no Authorization header; the response is handed on as a
        // raw string for the caller to parse.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Utils.API_URL + "get_packages.php",
                response -> {
                    Utils.showErrorLog("get_packages.php", response);

                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("get_packages.php", error.toString());
                    errorListener.onErrorReceived(error);

                });


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);

    }

    public static void GET_Package_Categories_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener,
                                                  String package_id) {
        // The package id goes in the form body as the caller supplied it, with no trimming or
        // validation, and the bearer token goes in the header.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "get_categories_by_package.php",
                response -> {
                    Utils.showErrorLog("get_categories_by_package.php", response);

                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("get_categories_by_package.php", error.toString());
                    errorListener.onErrorReceived(error);

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("package_id", package_id);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);

    }

    /**
     * Buys a package with package_id and amount as form fields. Both are passed as strings exactly
     * as given, with no client-side parsing of the amount.
     */
    public static void BUY_PACKAGE_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener,
                                       String package_id, String amount) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "buyPackage.php",
                response -> {
                    Utils.showErrorLog("buyPackage", response);

                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("buyPackage", error.toString());
                    errorListener.onErrorReceived(error);

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("package_id", package_id);
                map.put("amount", amount);
                // Both fields are logged unmasked before the request is sent.
                Utils.showErrorLog("buyPackage_params", new Gson().toJson(map));
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        // With zero retries, Volley never resends a purchase. A timeout reaches the error listener
        // without showing whether the server acted on the request.
        queue.add(stringRequest);
    }

    public static void GET_ACTIVE_PACKAGE_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener) {
        // This endpoint uses Utils.LARAVEL_BASE_URL instead of Utils.API_URL, and its path has no
        // ".php" suffix. Changing one base URL does not move the other calls.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.LARAVEL_BASE_URL + "my_active_plan",
                response -> {
                    Utils.showErrorLog("my_active_plan", response);

                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("my_active_plan", error.toString());
                    errorListener.onErrorReceived(error);

                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);
    }

    public static void GET_RECORDS(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener) {
        // A GET to record_show.php with no Authorization header, so the response cannot depend on
        // which user is logged in unless the server identifies them some other way.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Utils.API_URL + "record_show.php",
                response -> {
                    Utils.showErrorLog("record_show", response);

                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("record_show", error.toString());
                    errorListener.onErrorReceived(error);

                });


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);

    }

    /**
     * Fetches transaction history. A GET carries no body, so the category is sent in the query
     * under "type", with the dates, as getParams lists them.
     */
    public static void getTransaction_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener,
                                          String category) {
        // Both dates are left empty in the query string. Uri.encode escapes the category, so
        // "deposit" gives "type=deposit" and "A&B" gives "type=A%26B" rather than starting a new
        // parameter. A null category encodes to null and is appended as "null".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Utils.API_URL
                + "get_transaction_history.php?start_date=&end_date=&type=" + Uri.encode(category),
                response -> {
                    Utils.showErrorLog("get_transaction_history", response);
                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Log.e("onErrorResponse", error.toString());
                    errorListener.onErrorReceived(error);

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("start_date", "");
                params.put("end_date", "");
                // The map holds the raw category, unescaped; Volley does its own URL-encoding of
                // any parameters it writes.
                params.put("type", category);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);

    }

    /**
     * Saves a wallet address for a network with a form POST that carries the bearer token.
     */
    public static void Add_Network_Address_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener,
                                               String network, String wallet_address) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "update_wallet.php",
                response -> {
                    Utils.showErrorLog("update_wallet", response);
                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Log.e("onErrorResponse", error.toString());
                    errorListener.onErrorReceived(error);

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("wallet_address", wallet_address);
                // The network name is lower-cased before sending, so "TRC20" goes out as "trc20".
                // A null network throws inside getParams, when Volley builds the body, not when
                // this method is called.
                params.put("network", network.toLowerCase());
                // The wallet address and network are logged unmasked under their own tag.
                Log.e("update_wallet_send_log", new Gson().toJson(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);
    }

    /**
     * Requests a withdrawal of amount from the named wallet using a form POST with the bearer
     * token.
     */
    public static void Withdraw_Request_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener,
                                            String wallet_name, String amount) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "withdrawal.php",
                response -> {
                    Utils.showErrorLog("withdrawal", response);
                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Log.e("onErrorResponse", error.toString());
                    errorListener.onErrorReceived(error);

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("amount", amount);
                // wallet_name is sent under the key "network" as given. Unlike
                // Add_Network_Address_API it is not lower-cased, so any case conversion is left to
                // the caller.
                params.put("network", wallet_name);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };
        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);
    }

    public static void Notification_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener) {
        // A GET that carries only the bearer token; no query parameters are added.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Utils.API_URL + "get_notifications.php",
                response -> {
                    Utils.showErrorLog("get_notifications", response);
                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("get_notifications", error.toString());
                    errorListener.onErrorReceived(error);

                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);
    }

    /**
     * Argument order is new password first, then current password. Both are Strings, so swapping
     * them compiles silently and sends each under the wrong key.
     */
    public static void ChangePassword_API(Activity activity, Common.APISuccessListener successListener, Common.APIErrorListener errorListener,
                                          String new_password,String current_password) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Utils.API_URL + "change_password.php",
                response -> {
                    Utils.showErrorLog("change_password", response);
                    successListener.onSuccessReceived(response);

                },
                error -> {
                    Utils.parseVolleyError(error, activity);
                    Utils.showErrorLog("change_password", error.toString());
                    errorListener.onErrorReceived(error);

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("current_password", current_password);
                params.put("new_password", new_password);
                // The e-mail comes from UserManager when the body is built, not from the caller,
                // so it is the stored user's address at send time.
                params.put("email", UserManager.getUserDetails(activity).getEmail());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + UserManager.getUserDetails(activity).getToken());
                return headers;
            }
        };


        RequestQueue queue = App_Controller.getRequestQueue();
        queue.getCache().clear();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Utils.REQUEST_TIMEOUT_MS, 0, 0.0F));
        queue.add(stringRequest);
    }
}

package com.calvovel.investx.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.android.volley.VolleyError;
import com.calvovel.investx.R;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONObject;

/**
 * Shared settings and helpers: service URLs, preference and topic keys, logging, Volley error
 * messages, dialogs, clipboard, password eye, formatting and permissions.
 */
public class Utils {
    /**
     * Like Constant, these are not final so a run can point them elsewhere. API_URL and
     * LARAVEL_BASE_URL end in '/', and each endpoint appends its path with no leading slash.
     */
    public static String API_URL = "https://www.app-backend.example/api/";
    /**
     * Same trailing-slash rule as API_URL.
     */
    public static String LARAVEL_BASE_URL = "https://admin.backend.example/api/";
    /**
     * The site serving deeplink.php and check_notification.php; referral links are built as
     * BASE_URL + "deeplink.php?code=" + user id.
     */
    public static String BASE_URL = "https://www.investapp.example/";
    /**
     * Prefix for the cached slider image names.
     */
    public static String IMAGE_PATH_SLIDER = Constant.SLIDER_URL;
    /**
     * 24 h ticker of one market; the symbol, e.g. "BTCUSDT", is appended.
     */
    public static String TICKER_URL = "https://api.binance.com/api/v3/ticker/24hr?symbol=";
    /**
     * How long a service call waits for its answer before its error listener runs.
     */
    public static int REQUEST_TIMEOUT_MS = 30000;

    /**
     * Preference key of the logged-in flag.
     */
    public static String InvestX = "InvestX";
    /**
     * Topic every install subscribes to, and the prefix of each user's own topic.
     */
    public static String InvestX_Notification_Network = "InvestX_Notification_Network";
    public static String Notification_Network = "Notification_Network";

    public static String GenericSuccess = "Success";

    /**
     * The result callback has to match on this code to know the answer belongs to getpermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Order does not matter. checkPermission stops at the first one missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static void showErrorLog(String tag, String message) {
        // Log.e rejects a null message, so it is logged as the text "null".
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Shows the "message" of the server's error body when there is one, otherwise a plain
     * network message.
     */
    public static void parseVolleyError(VolleyError error, Context context) {
        // This default stays when there is no body, when the body is not JSON, or when it has no
        // "message".
        String message = "Network error, please try again";
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // The body is decoded as UTF-8 whatever charset the response declares.
                JSONObject object = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                if (object.has("message")) {
                    message = object.getString("message");
                }
            } catch (Exception e) {
                // A body that will not parse only leaves the default message in place.
                e.fillInStackTrace();
            }
        }
        showErrorLog("VolleyError", message);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isStringEmpty(String text) {
        // Whitespace-only counts as empty, so "  " is treated like null.
        return text == null || text.trim().isEmpty();
    }

    /**
     * A touch on the eye drawable at the end of the field switches between hidden and shown
     * password. The field keeps the lock icon at the start and the eye at the end.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setHideShowPassword(EditText editText) {
        editText.setOnTouchListener((v, event) -> {
            // Index 2 is the right-hand drawable. Without it, every touch falls through to the
            // field.
            Drawable eye = editText.getCompoundDrawables()[2];
            // Only ACTION_UP within the eye's width of the right padding edge toggles. For
            // example, with width 600, right padding 20 and eye width 48, x must be at least 532.
            if (eye != null && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() >= editText.getWidth() - editText.getPaddingRight() - eye.getBounds().width()) {
                if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The drawables are set again after the switch. Index 2 must stay set, or the next
                // touch is ignored.
                editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pass, 0, R.drawable.ic_show, 0);
                // Puts the cursor back at the end after the transformation changes.
                editText.setSelection(editText.getText().length());
                // Consuming the up event keeps the field from also handling it as an ordinary tap.
                return true;
            }
            return false;
        });
    }

    /**
     * The three dialog helpers differ only in the type passed on to showSweetDialog.
     */
    public static void succesDialog(Context context, String title, String message, boolean cancelable,
                                    boolean showCancel, String cancelText, String confirmText,
                                    SweetAlertDialog.OnSweetClickListener confirmListener) {
        showSweetDialog(context, SweetAlertDialog.SUCCESS_TYPE, title, message, cancelable, showCancel,
                cancelText, confirmText, confirmListener);
    }

    public static void warningDialog(Context context, String title, String message, boolean cancelable,
                                     boolean showCancel, String cancelText, String confirmText,
                                     SweetAlertDialog.OnSweetClickListener confirmListener) {
        showSweetDialog(context, SweetAlertDialog.WARNING_TYPE, title, message, cancelable, showCancel,
                cancelText, confirmText, confirmListener);
    }

    public static void errorDialog(Context context, String title, String message, boolean cancelable,
                                   boolean showCancel, String cancelText, String confirmText,
                                   SweetAlertDialog.OnSweetClickListener confirmListener) {
        showSweetDialog(context, SweetAlertDialog.ERROR_TYPE, title, message, cancelable, showCancel,
                cancelText, confirmText, confirmListener);
    }

    private static void showSweetDialog(Context context, int type, String title, String message,
                                        boolean cancelable, boolean showCancel, String cancelText,
                                        String confirmText,
                                        SweetAlertDialog.OnSweetClickListener confirmListener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, type);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setCancelable(cancelable);
        // A cancel text turns the cancel button on, so it is set only when that button is wanted.
        if (showCancel) {
            dialog.setCancelText(cancelText);
        }
        dialog.showCancelButton(showCancel);
        dialog.setConfirmText(confirmText);
        dialog.setConfirmClickListener(confirmListener);
        dialog.show();
    }

    /**
     * Opens the telegram link from the settings, which must be a full URL such as
     * "https://t.me/name".
     */
    public static void openTelegram(String telegram, Activity activity) {
        // If no app handles the parsed URI, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegram));
        activity.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is fixed; only the text matters when pasting.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
    }

    /**
     * Two decimals, so "12.5" shows as "12.50". Text that is not a number is returned as it is.
     */
    public static String formatPrice(String price) {
        try {
            // Locale.US keeps '.' as the separator in any device language. "1e3" gives "1000.00",
            // and null makes parseDouble throw.
            return String.format(Locale.US, "%.2f", Double.parseDouble(price));
        } catch (Exception e) {
            // Also reached for null, which comes back as null.
            return price;
        }
    }

    /**
     * Only a strictly positive value counts, so 0 is not positive.
     */
    public static boolean isPositive(float value) {
        // NaN also fails this test.
        return value > 0;
    }

    /**
     * True when any of the camera and storage permissions is still missing, that is when
     * getpermission has to ask for them.
     */
    public static boolean checkPermission(Activity activity) {
        // Returns at the first missing permission.
        for (String permission : PERMISSIONS) {
            if (!UtilsPermission.checkPermission(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static void getpermission(Activity activity) {
        // Asks for both permissions even if one is already granted.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }
}

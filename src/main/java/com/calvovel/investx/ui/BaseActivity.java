/*
 * Base for screens built on a view binding: it sets the content view, colours the system bars,
 * pads the "main" view for insets, prepares the shared progress dialog, and then runs the subclass
 * hooks. It implements the view callbacks for loading, toasts, success alerts and errors. Three
 * exact server messages about the login trigger a blocking dialog that clears the stored user and
 * returns to login. It also fetches settings, where a newer server version blocks the app behind
 * an update dialog, and refreshes the stored user from the server.
 */
package com.calvovel.investx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import com.calvovel.investx.BuildConfig;
import com.calvovel.investx.R;
import com.calvovel.investx.auth.LoginActivity;
import com.calvovel.investx.interfaces.BaseFragmentView;
import com.calvovel.investx.interfaces.GetSettingValuesListener;
import com.calvovel.investx.interfaces.GetValuesListener;
import com.calvovel.investx.models.SettingsModel;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.activities.SupportChat;
import com.calvovel.investx.utils.AlertUtils;
import com.calvovel.investx.utils.App_Controller;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.NotificationCalling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity<DB extends ViewBinding> extends AppCompatActivity implements BaseFragmentView {
    // ================= Protected Variables =================
    protected DB binding;
    protected Activity activity;
protected Dialog logoutDialog;

    // ================= Lifecycle Methods =================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass must return an inflated binding; it is assigned before the hooks below run,
        // so they can use it.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        EdgeToEdge.enable(this);
        // The layout may omit R.id.main; then no inset padding is applied and only a log is
        // written.
        View view = findViewById(R.id.main);
        Window window = getWindow();
        // Set status bar color
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        // Masking uiMode leaves only the night bits, so the check ignores other configuration
        // flags.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        } else {
            window.setNavigationBarColor(getResources().getColor(R.color.icon_bg));
        }
                if (view != null) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                        // Top padding for the status bar; SupportChat also gets bottom padding
                        v.setPadding(0, systemBars.top, 0,
                                (this instanceof SupportChat) ? systemBars.bottom : 0);
                        return insets;
                    });
                } else {
                    Utils.showErrorLog("BaseActivity", "main view not found. Check R.id.main in your layout.");
                }
        // Must precede initProgressDialog, which passes this field to the dialog controller; moved
        // later, it would pass null.
        activity = this;
        initProgressDialog();
        setupClickListeners();
        // Runs last, after the binding, the progress dialog and the click listeners are ready.
        initializer();
    }

    // ================= Abstract Methods =================
    protected abstract DB getViewBinding();

    /**
     * Optional hook for subclass setup; the default does nothing.
     */
    protected void initializer() {
    }

    protected void setupClickListeners() {
    }


    // ================= Interface Methods =================
    private void initProgressDialog() {
        App_Controller.init_P_Dialog(activity);
    }

    @Override
    public void showLoading() {
        App_Controller.show_P_Dialog();
    }

    @Override
    public void dismissLoading() {
        App_Controller.hide_P_Dialog();
    }

    @Override
    public void showSuccessMessage(String message, boolean backPress, int what, boolean showToast) {
        // A null or empty message falls back to the generic success text.
        String show_message = (message == null || message.isEmpty()) ? Utils.GenericSuccess : message;
        try {
            // Any exception thrown while showing the alert is caught and not rethrown.
            AlertUtils.showSuccessErrorAlert(this, true,show_message, backPress, showToast);
        }catch (Exception e){
            e.fillInStackTrace();
        }
    }

    /**
     * Reveals the given error view as well as setting its text, so it also works on views that
     * start hidden.
     */
    public void showViewError(TextView textView, String message) {
        textView.setVisibility(View.VISIBLE);
        textView.setText(message);
    }


    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void onTokenExpired(String message) {
        // Only these exact strings act; any other message is ignored without feedback.
        if (message != null &&
                (message.equals("Invalid or expired token") ||
                        message.equals("Missing authorization token")|| message.equals("Invalid Userid!"))) {
            // One dialog is enough when several calls report the expired token together.
            if (logoutDialog != null && logoutDialog.isShowing()) return;
            logoutDialog = new Dialog(activity);
            // Not cancellable, so the positive button is the only way out.
            logoutDialog.setCancelable(false);
            logoutDialog.setContentView(R.layout.dialog_warning);
            ((TextView) logoutDialog.findViewById(R.id.title)).setText("Alert");
            ((TextView) logoutDialog.findViewById(R.id.content)).setText("Your Login is Expired...!!\n Please Login again");
            ((Button) logoutDialog.findViewById(R.id.bt_positive)).setOnClickListener(v1 -> {
                // Unsubscribes with the stored user id before the next line replaces the stored
                // user with an empty model.
                NotificationCalling.unsubscribeFromTopic(activity,UserManager.getUserDetails(activity).getUserid());
                UserManager.setUserDetails(new UserModel(), activity);
                UserManager.setBooleanData(Utils.InvestX, false, activity);
                UserManager.logoutUser();
                activity.startActivity(new Intent(activity, LoginActivity.class)); // Start login activity
                // Closes every activity in the task so Back cannot return to a screen that needs
                // the old login.
                activity.finishAffinity(); // Close all activities

            });
            if (!logoutDialog.isShowing())
                logoutDialog.show();
        }
    }

    @Override
    public void showError(String error, boolean backPress, boolean showMessage) {
        // The toast and closing the screen are independent; either, both or neither can happen.
        if (showMessage) {
            showToast(error);
        }

        if (backPress) {
            finish();
        }

    }

    @Override
    public void onNoInternet() {
        showToast("No Internet Connection");
    }

// ================= Services =================
public void UpdateSetting(Activity activity, GetSettingValuesListener getValuesListener, boolean insert) {
    // On success the response's "data" is parsed into settings; on an error response the listener
    // is never called.
    Calling.Settings_API(activity, response -> {
        try {

            JSONObject object = new JSONObject(response);
            String status = object.getString("status");
            if (status.equals("success")){
                String setting = object.getString("data");
                SettingsModel settingsModel = new Gson().fromJson(setting, SettingsModel.class);
                // networks is read from the top level of the response, not from data; a missing
                // array gives an empty list.
                settingsModel.setNetworks(getNetworks(object));
                // With insert false the settings are only checked and handed on, not saved.
                if (insert)
                {
                    UserManager.setSettings(settingsModel,activity);
                }
                // Runs before the listener; a NumberFormatException from a non-numeric version
                // lands in the catch below, so the listener is then skipped.
                CheckVersionCode(activity, settingsModel);
                getValuesListener.CompleteListener(settingsModel);
            }
            else onTokenExpired(object.getString("message"));

        }catch (Exception e){
            e.fillInStackTrace();
        }

    }, error -> {
        // Network failures go to the shared error parser and never reach the listener.
        Utils.parseVolleyError(error, activity);
    });
}

    public void CheckVersionCode(Activity activity, SettingsModel settings) {
        // Versions compare as decimals of their first two parts: server "6.1" or "6.1.2" shows the
        // update dialog, "6.0" or "5.9" does not, and "6.10" counts as 6.1. A non-numeric
        // app_version throws NumberFormatException.
        double dbCode = Double.parseDouble(settings.getApp_version().replaceFirst("^([^.]*\\.[^.]*)\\..*$", "$1"));
        // The local version name is parsed whole, so a name with a third part such as "6.1.2"
        // throws NumberFormatException.
        double sysCode = Double.parseDouble(BuildConfig.VERSION_NAME);

        // An equal or newer local version only logs.
        if (sysCode >= dbCode)
            Utils.showErrorLog("Versions Updated", "sysCode : " + sysCode + " \ndbCode : " + dbCode);
        else {
            Utils.showErrorLog("Versions Updating", "sysCode : " + sysCode + " \ndbCode : " + dbCode);
            Dialog alert = new Dialog(activity);
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.setContentView(R.layout.update_app);
            Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancellable, so the user must press one of the two buttons.
            alert.setCancelable(false);
            alert.findViewById(R.id.bt_join).setOnClickListener(v -> {
                String urlString = "https://www.app-updates.example/deeplink.php?code=" + UserManager.getUserDetails(activity).getUserid() ;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                // Opens the update link in a separate document task that keeps no history entry.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    try {
                        // Fallback that tries the same link again without the extra flags before a
                        // toast reports that nothing could open it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-updates.example/deeplink.php?code=" + UserManager.getUserDetails(activity).getUserid())));
                    } catch (ActivityNotFoundException e1) {
                        showToast("No app can open the update link");
                    }
                }

            });

            // Declining closes all activities, so the app cannot be used until it is updated.
            alert.findViewById(R.id.bt_decline).setOnClickListener(vDecline -> {
                alert.dismiss();
                activity.finishAffinity();
            });

            if (!alert.isShowing())
                alert.show();

        }
    }
    /**
     * On success the server's "user" object replaces the stored user details before the listener
     * gets it.
     */
    public void UpdateSystem(Activity activity, GetValuesListener getValuesListener) {
        Calling.Get_Update_User_API(activity, response -> {
            try {

                JSONObject object = new JSONObject(response);
                String status = object.getString("status");
                if (status.equals("success")){
                    String user = object.getString("user");
                    UserModel userModel = new Gson().fromJson(user,  UserModel.class);
                    UserManager.setUserDetails(userModel,activity);
                    getValuesListener.CompleteListener(userModel);
                }
                else onTokenExpired(object.getString("message"));

            }catch (Exception e){
                e.fillInStackTrace();
                // Parsing failures, including a missing "user" or "status", show a generic toast
                // and skip the listener.
                showToast("Unexpected error");
            }

        }, error -> {
            Utils.parseVolleyError(error, activity);
        });
    }
    public void showSnackBar(View view, String Message){
        Snackbar.make(view, Message,Snackbar.LENGTH_SHORT).show();
    }
    public static List<String> getNetworks(JSONObject jsonObject) throws JSONException {
        List<String> networksList = new ArrayList<>();

        // optJSONArray gives null when "networks" is absent or not an array, and the loop
        // condition turns that into an empty list.
        JSONArray networks = jsonObject.optJSONArray("networks");
        for (int i = 0; networks != null && i < networks.length(); i++) {
            String network = networks.getString(i);
            networksList.add(network);
        }

        return networksList;
    }

// ========= Keyboard =================

    /**
     * Hide Keyboard Poppings On Screen
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {

            // Returns early because hiding the keyboard needs the window token of a focused view.
            if (getCurrentFocus() == null)
                return;

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}

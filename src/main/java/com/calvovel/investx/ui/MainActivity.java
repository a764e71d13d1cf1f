/*
 * Runs the main screen after login. It swaps four bottom-tab fragments in one container, routes
 * side-drawer taps by their item text, and shows the stored user's name, username and balance in a
 * header. initializer calls its setup steps in a fixed order: the drawer list is filled before the
 * adapter is built, views are bound before user data is written into them, and listeners are
 * attached only once those views exist. It then asks the base class to refresh settings, redraws
 * the balance when that finishes, and starts ticker fetches whose results are cached and handed to
 * a fragment-level receiver.
 */
package com.calvovel.investx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvovel.investx.BuildConfig;
import com.calvovel.investx.R;
import com.calvovel.investx.adapter.NavigationItemAdapter;
import com.calvovel.investx.auth.LoginActivity;
import com.calvovel.investx.databinding.ActivityMainBinding;
import com.calvovel.investx.models.NavModel;
import com.calvovel.investx.models.NewCryptoModel;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.ui.activities.AddFund;
import com.calvovel.investx.ui.activities.NotificationActivity;
import com.calvovel.investx.ui.activities.PrivacyPolicy;
import com.calvovel.investx.ui.activities.SupportChat;
import com.calvovel.investx.ui.activities.WithdrawActivity;
import com.calvovel.investx.ui.fragment.BaseFragment;
import com.calvovel.investx.ui.fragment.HomeFragment;
import com.calvovel.investx.ui.fragment.InvestmentFragment;
import com.calvovel.investx.ui.fragment.InviteFragment;
import com.calvovel.investx.ui.fragment.ProfileFragment;
import com.calvovel.investx.utils.App_Controller;
import com.calvovel.investx.utils.PermissionUtils;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses ActivityMainBinding, inflated in getViewBinding, as its view binding; every view field
 * below is copied out of that binding.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding>{

    private ImageView profileIcon;
    private ImageView menuIcon;
    private DrawerLayout drawerLayout;
    private RecyclerView navRecyclerView;
    private NavigationItemAdapter navigationItemAdapter;
    private BottomNavigationView bottomNavigationView;
    /**
     * Holds the fragment last picked from the bottom bar. It is still null after
     * loadInitialFragment, because that HomeFragment is never stored here, so the first tap on
     * Home still builds a new HomeFragment.
     */
    private Fragment selectedFragment = null;

    /**
     * Filled once by setupNavigationList and handed to NavigationItemAdapter. It is filled before
     * setupUIComponents builds the adapter, so the first layout already has every entry.
     */
    private final ArrayList<NavModel> navList = new ArrayList<>();
    /**
     * Static so updateBalance can reach them without an instance. They are null until
     * setupUIComponents runs, hold this activity's views, and are dropped when it is destroyed.
     */
    public static TextView tvBalance, tvUsername, tvPhone;

    @Override
    protected void initializer() {
        super.initializer();
        // The order matters: setupUIComponents needs navList filled, and each later step reads
        // views or fields that setupUIComponents assigns, which are null until it runs.
        setupNavigationList();
        setupUIComponents();
        setupBottomNavigation();
        loadUserData();
        loadInitialFragment();
        handleMenuClick();
        checkPermissions();

        UpdateSystem(activity, settingsModel -> {

        });
        // When the settings refresh completes, the header balance is redrawn from the stored user
        // details.
        UpdateSetting(activity, settingsModel -> updateBalance(activity),true);
        // Prices for the home screen are fetched in the background on each start of this activity.
        getCurrency();

        PermissionUtils.requestNotificationPermission(activity);
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        // The bell icon in the header opens the notification list.
        binding.imgNotification.setOnClickListener(v -> startActivity(new Intent(activity, NotificationActivity.class)));
    }

    /**
     * Copies binding views into fields and into the static TextViews, so other classes can reach
     * the balance through updateBalance.
     */
    private void setupUIComponents() {
        tvBalance = binding.tvBalance;
        tvUsername = binding.tvUsername;
        tvPhone = binding.tvPhone;
        profileIcon = binding.profileicon;
        drawerLayout = binding.drawerOf;
        menuIcon = binding.iconNavMenu;
        navRecyclerView = binding.navigationRv;
        bottomNavigationView = binding.bottomNavigation;

        navRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        navigationItemAdapter = new NavigationItemAdapter(this, navList);
        navRecyclerView.setAdapter(navigationItemAdapter);
    }

    private void setupBottomNavigation() {
        // A new fragment is created only when the tab's type differs from selectedFragment. If the
        // tab matches, the same instance is committed again. Returning false for an unknown id
        // makes BottomNavigationView leave the current selection as it is.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_home:
                    if (!(selectedFragment instanceof HomeFragment)) {
                        // Hides any loading indicator left over from the previous tab before the
                        // new fragment is created.
                        dismissLoading();
                        selectedFragment = new HomeFragment();
                    }
                    break;
                case R.id.nav_recharge:
                    if (!(selectedFragment instanceof InvestmentFragment)) {
                        dismissLoading();
                        selectedFragment = new InvestmentFragment();
                    }
                    break;
                case R.id.nav_invite:
                    if (!(selectedFragment instanceof InviteFragment)) {
                        dismissLoading();
                        selectedFragment = new InviteFragment();
                    }
                    break;
                case R.id.nav_profile:
                    if (!(selectedFragment instanceof ProfileFragment)) {
                        dismissLoading();
                        selectedFragment = new ProfileFragment();
                    }
                    break;
                default:
                    return false;
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, selectedFragment)
                    .commit();
            return true;
        });
    }

    @Override
    public void showError(String error, boolean backPress, boolean showMessage) {

    }

    @Override
    public void onNoInternet() {

    }

    /**
     * Reads the stored UserModel, not the server. A stored balance of 25.5 shows as "$ 25.5". The
     * avatar is loaded only when a picture URL is stored; otherwise the layout's default image
     * stays.
     */
    private void loadUserData() {
        UserModel userModel = UserManager.getUserDetails(this);
        tvUsername.setText(userModel.getName());
        tvPhone.setText(userModel.getUsername());
        tvBalance.setText("$ "+ userModel.getBalance());

        if (UserManager.getUserDetails(activity).getProfile_picture()!=null) {
            Glide.with(activity).load(UserManager.getUserDetails(activity).getProfile_picture())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.profileicon);
        }
    }

    /**
     * Commits a HomeFragment without touching the bottom bar's selection or selectedFragment.
     */
    private void loadInitialFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new HomeFragment())
                .commit();
    }

    private void handleMenuClick(){
        // Gravity.LEFT opens the drawer anchored at the left edge.
        menuIcon.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.LEFT));
    }

    /**
     * Navigation_Click compares these exact strings, so renaming an entry here needs its case
     * changed there too. Entries that match no case only close the drawer.
     */
    private void setupNavigationList(){
        navList.add(new NavModel("BASIC", "Home", R.drawable.home));
        navList.add(new NavModel("", "Home", R.drawable.home));
        navList.add(new NavModel("Earning", "", R.drawable.home));
        navList.add(new NavModel("", "Add Fund", R.drawable.creditcard));
        navList.add(new NavModel("", "Withdraw Money", R.drawable.creditcard));
        navList.add(new NavModel("GUIDE", "", R.drawable.home));
        navList.add(new NavModel("", "Support", R.drawable.ic_baseline_support_24));
        navList.add(new NavModel("", "Update App", R.drawable.ic_baseline_system_update_24));
        navList.add(new NavModel("", "Share App", R.drawable.share_icon));
        navList.add(new NavModel("", "Privacy Policy", R.drawable.change_pw_icon));
        navList.add(new NavModel("", "Exit", R.drawable.exit_icon));
        navList.add(new NavModel("", "Logout", R.drawable.logout_icon));
    }

    private void checkPermissions() {
        if (Utils.checkPermission(this)) {
            Utils.getpermission(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab first returns to Home. setSelectedItemId fires the item
        // listener, which swaps in a HomeFragment; only back on Home leaves the activity.
        if (bottomNavigationView.getSelectedItemId() != R.id.nav_home) {
            bottomNavigationView.setSelectedItemId(R.id.nav_home);
        } else {
            super.onBackPressed();
            this.finish();
        }
    }

    /**
     * Does nothing while no MainActivity has tvBalance bound.
     */
    public static void updateBalance(Activity activity){
        if (tvBalance == null) return;
        UserModel model = UserManager.getUserDetails(activity);
        // A stored balance of 100 renders as "$ 100".
        tvBalance.setText("$ " + model.getBalance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The statics are cleared only while they still point at this instance's views, so a newer
        // MainActivity that has already rebound them is not wiped.
        if (tvBalance == binding.tvBalance) tvBalance = tvUsername = tvPhone = null;
    }

    private void showExitConfirmation() {
        new AlertDialog.Builder(this)
                .setMessage("Are You Sure You Want To Exit?")
                .setPositiveButton("Yes", (dialog, which) -> finishAffinity())
                .setNegativeButton("Cancel", null).show();
    }

    private void logoutUser(){
        new AlertDialog.Builder(this)
                .setMessage("Are You Sure You Want To Logout?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    Toast.makeText(this, "LogOut Successfully", Toast.LENGTH_SHORT).show();
                    // The stored user is overwritten with an empty UserModel and the Utils.InvestX
                    // flag is set false before LoginActivity starts. finish() removes this screen
                    // so back does not return to it.
                    UserManager.setUserDetails(new UserModel(), this);
                    UserManager.setBooleanData(Utils.InvestX, false, this);
                    UserManager.logoutUser();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The referral code is the stored user id. For id 1234, the shared text is "Refer with this
     * code 1234 and earn more." followed by the deeplink ending in code=1234. Any exception thrown
     * while building or sending the share becomes a "Failed to share app" toast.
     */
    public void shareApp() {
        try {
            String referCode = UserManager.getUserDetails(this).getUserid();
            String referLink = "https://www.investapp.example/deeplink.php?code="+UserManager.getUserDetails(activity).getUserid();
            String shareText = "\nRefer with this code "+ referCode+" and earn more.\n" + referLink;

            // Copy referCode to clipboard
            ClipData clip = ClipData.newPlainText("label", referCode);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Code copied to clipboard", Toast.LENGTH_SHORT).show();
            }

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sendIntent, "Share via"));

            // Applies a fade animation when moving to the share chooser.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }catch (Exception e){
            e.fillInStackTrace();
            Toast.makeText(this, "Failed to share app", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both the settings app_version and BuildConfig.VERSION_NAME must parse as decimal numbers, or
     * Double.parseDouble throws. With a build of 1.1 and a server value of 1.2, 1.1 < 1.2, so the
     * update dialog appears; equal or newer builds only get a toast.
     */
    public void checkAppVersion(){
        double dbCode = Double.parseDouble(UserManager.getSettings(activity).getApp_version());
        double sysCode = Double.parseDouble(BuildConfig.VERSION_NAME);
        if (sysCode>=dbCode){
            Toast.makeText(activity, "No New Update", Toast.LENGTH_SHORT).show();
        }else {
            Utils.showErrorLog("Versions Updating", "sysCode : "+sysCode+" \ndbCode : "+dbCode);
            Dialog dialog = new Dialog(activity);
            // FEATURE_NO_TITLE must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);
            // The transparent window background lets the update_app layout draw its own shape.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog cannot be dismissed with back or an outside tap, so the user must pick
            // one of its two buttons, and declining closes the whole app.
            dialog.setCancelable(false);

            dialog.findViewById(R.id.bt_join).setOnClickListener(v -> {
                Uri uri = Uri.parse("https://www.investapp.example/deeplink.php?code="+UserManager.getUserDetails(activity).getUserid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the link in its own document task, kept out of history. If no activity
                // accepts these flags, the catch retries with a plain ACTION_VIEW for the same
                // URL.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://www.investapp.example/deeplink.php?code="+UserManager.getUserDetails(activity).getUserid())));
                }
            });
            dialog.findViewById(R.id.bt_decline).setOnClickListener(v1 -> {
                dialog.dismiss();
                activity.finishAffinity();
            });

            // The dialog is shown only if it is not already on screen.
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    public void Navigation_Click(NavModel item, int position) {

        // The drawer is closed before any action, so it is already shut when a dialog or new
        // screen appears.
        binding.drawerOf.close();
        switch (item.getTitle()){
            case "Logout":
                logoutUser();
                break;
            case "Add Fund":
                startActivity(new Intent(activity, AddFund.class));
                break;
            case "Privacy Policy":
                startActivity(new Intent(activity, PrivacyPolicy.class));
                break;
            case "Support":
                startActivity(new Intent(activity, SupportChat.class));
                break;
            case "Exit":
                showExitConfirmation();
                break;
            case "Share App":
                shareApp();
                break;
            case "Withdraw Money":
                startActivity(new Intent(activity, WithdrawActivity.class));
                break;
            case "Update App":
                // Settings are fetched again before the version check, so the comparison uses the
                // latest app_version stored by UpdateSetting.
                UpdateSetting(activity, settingsModel -> updateApp(),true);
                break;
        }

    }

    private void updateApp() {
        checkAppVersion();
    }

    /**
     * Starts one GET per symbol on the app's Volley queue, and stores nothing until every
     * response has arrived. If any request fails or any JSON lacks a field, the count never
     * reaches the array length and the stored "crypto_data" stays as it was.
     */
    protected void getCurrency() {
        // One list is shared by every response callback. Volley delivers responses on the main
        // thread, so the adds do not run at the same time. Items are stored in the order responses
        // arrive, not in the order of the symbols array.
        ArrayList<NewCryptoModel> newCryptoModelList = new ArrayList<>();
        // List of symbols to fetch
        String[] symbols = {"BTCUSDT", "ETHUSDT", "BNBUSDT", "LTCUSDT", "DOGEUSDT", "SOLUSDT", "PAXGUSDT"};

        // Fetch data for each symbol
        for (String symbol : symbols) {
            // Each URL is Utils.TICKER_URL with the symbol appended, for example TICKER_URL +
            // "BTCUSDT". Each response must carry symbol, askPrice and priceChangePercent, or
            // getString throws JSONException.
            String url = Utils.TICKER_URL + symbol;
            StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String symbolName = jsonObject.getString("symbol");
                    String askPrice = jsonObject.getString("askPrice");
                    String pricePercentage = jsonObject.getString("priceChangePercent");

                    // Create a new NewCryptoModel object and add it to the list
                    newCryptoModelList.add(new NewCryptoModel(symbolName, askPrice, pricePercentage));
                    Utils.showErrorLog("crypto_data : "+symbol, response);

                    // Check if all data has been fetched
                    if (newCryptoModelList.size() == symbols.length) {
                        // Store the data in UserManager when all requests are complete
                        UserManager.setCurrency(newCryptoModelList, "crypto_data", activity);
                        // Hand the prices to the registered receiver (HomeFragment), applied only
                        // while the current fragment is not "OtherFragment".
                        if (BaseFragment.handlerReceiver != null)
                            BaseFragment.handlerReceiver.getHandler(!"OtherFragment".equals(BaseFragment.fragmentName), newCryptoModelList);
                    }

                } catch (JSONException e) {
                    e.fillInStackTrace();
                }
            }, e -> e.fillInStackTrace());

            // Every request goes to the single shared queue from App_Controller, which runs them
            // without any set order between symbols.
            RequestQueue queue = App_Controller.getRequestQueue();
            queue.add(request);
        }
    }

}

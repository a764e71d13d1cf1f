/*
 * Builds the home screen from cached data first and then from the server: crypto prices, an image
 * slider, the news line, the balance, and the lists of deposit and withdrawal records. Cached
 * slides, prices and settings come from UserManager, and cached records come from this class's own
 * preference helpers. Each server answer replaces what is on screen, and for records it also
 * rewrites that cache. Later price lists arrive through getHandler once initializer has registered
 * the fragment as the handler receiver. A pull-to-refresh reloads the records, calls UpdateSystem
 * and redraws the news and balance.
 */
package com.calvovel.investx.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calvovel.investx.R;
import com.calvovel.investx.adapter.RechargeRecordAdapter;
import com.calvovel.investx.adapter.WithdrawRecordAdapter;
import com.calvovel.investx.databinding.FragmentHomeBinding;
import com.calvovel.investx.interfaces.HandlerReceiver;
import com.calvovel.investx.models.NewCryptoModel;
import com.calvovel.investx.models.RechargeRecordModel;
import com.calvovel.investx.models.SlidesModel;
import com.calvovel.investx.models.WithdrawRecordModel;
import com.calvovel.investx.ui.MainActivity;
import com.calvovel.investx.ui.activities.CompanyProfileActivity;
import com.calvovel.investx.ui.activities.GoldRateActivity;
import com.calvovel.investx.ui.activities.HowToUseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements HandlerReceiver {

    /**
     * Slides handed to the image slider. initSlider fills this list from the cache, and getSlider
     * clears and refills it from the server, so both write this one list.
     */
    ArrayList<SlideModel> slideList = new ArrayList<>();
    /**
     * Cached slide entries from UserManager.getSliders; this may be null, which initSlider checks
     * before reading it.
     */
    ArrayList<SlidesModel> serverSliderList = new ArrayList<>();

    @Override
    protected FragmentHomeBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initializer() {
        super.initializer();
        getCurrency();
        initSlider();
        setHandlerReceiver(this);
        showRecords();
        setUpDetails(UserManager.getSettings(activity).getNews());
        MainActivity.updateBalance(activity);
        // Pull-to-refresh waits 2000 ms on a Handler bound to the current thread's looper before
        // it starts the reloads.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                showRecords();
                UpdateSystem(activity,model -> {
                    setUpDetails(UserManager.getSettings(activity).getNews());
                    MainActivity.updateBalance(activity);
                });
                // The spinner stops as soon as the reloads have been started, without waiting for
                // them to answer. The Loading... text stays until setUpDetails writes the news
                // again, as the UpdateSystem callback does.
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.slidingTextView.setText("Loading...");
            }, 2000);
        });

    }

    // Shows the cached records first, then replaces them with the server's.
    private void showRecords() {
        ArrayList<RechargeRecordModel> list = getRecharge(activity);
        if (list!=null) {
            RechargeRecordAdapter adapter = new RechargeRecordAdapter(activity, list);
            binding.rvRecharge.setAdapter(adapter);
        }
        ArrayList<WithdrawRecordModel> withdraw = getWithdraw(activity);
        if (withdraw!=null){
            WithdrawRecordAdapter withdrawRecordAdapter = new WithdrawRecordAdapter(activity,withdraw);
            binding.rvWithdraw.setAdapter(withdrawRecordAdapter);
        }
        Calling.GET_RECORDS(activity,response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any other status, or a missing key (caught as JSONException and logged), leaves
                // the cached lists on screen and the cache untouched.
                if (jsonObject.getString("status").equals("success")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONArray rechargeArr = dataObject.getJSONArray("deposits");
                    ArrayList<RechargeRecordModel> rechargeList = new ArrayList<>();
                    for (int i = 0; i < rechargeArr.length(); i++) {
                        JSONObject rechargeObj = rechargeArr.getJSONObject(i);
                        // Each item needs type, amount and date. One missing key throws, and the
                        // whole update is dropped.
                        rechargeList.add(new RechargeRecordModel(rechargeObj.getString("type"), rechargeObj.getString("amount"), rechargeObj.getString("date")));
                    }
                    JSONArray withdrawArr = dataObject.getJSONArray("withdraws");
                    ArrayList<WithdrawRecordModel> withdrawRecordList = new ArrayList<>();
                    for (int i = 0; i < withdrawArr.length(); i++) {
                        JSONObject withdrawObj = withdrawArr.getJSONObject(i);
                        withdrawRecordList.add(new WithdrawRecordModel(withdrawObj.getString("type"), withdrawObj.getString("amount"), withdrawObj.getString("date")));
                    }

                    // Both arrays are fully parsed before either adapter or cache is replaced, so
                    // a bad item in withdraws also leaves the cached recharge list in place.
                    RechargeRecordAdapter adapter1 = new RechargeRecordAdapter(activity, rechargeList);
                    // Rewriting the cache with the server list means the next showRecords starts
                    // from this data.
                    setRecharge(rechargeList);
                    binding.rvRecharge.setAdapter(adapter1);
                    WithdrawRecordAdapter withdrawRecordAdapter = new WithdrawRecordAdapter(activity, withdrawRecordList);
                    saveWithdraw(withdrawRecordList);
                    binding.rvWithdraw.setAdapter(withdrawRecordAdapter);
                }
            } catch (JSONException e) {
                Utils.showErrorLog("record_show", e.toString());
            }
        },error -> {
            Utils.parseVolleyError(error,activity);
        });


    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        // Passes the Telegram value from the cached settings to Utils.openTelegram.
        binding.supportTo.setOnClickListener(view -> {
            Utils.openTelegram(UserManager.getSettings(activity).getTelegram(),activity);
        });

        binding.companyTo.setOnClickListener(view -> {
            startActivity(new Intent(activity,HowToUseActivity.class));
        });
        binding.companyCertificateToo.setOnClickListener(view -> {
            startActivity(new Intent(activity,CompanyProfileActivity.class));
        });
        binding.openGoldView.setOnClickListener(view -> {
            startActivity(new Intent(activity, GoldRateActivity.class));
        });
    }



    @Override
    public void getHandler(boolean isValue, ArrayList<NewCryptoModel> list) {
        if(isValue){
            setValues(list);
        }
    }
    /**
     * Shows the cached slides at once, then asks the server through getSlider. Entries with a null
     * image_url are skipped, and when the cache is null the slider gets no list until the server
     * answers.
     */
    private void initSlider() {
        serverSliderList = UserManager.getSliders(activity);
        if (serverSliderList!=null){
            for (int i = 0; serverSliderList.size() > i; i++) {


                if (serverSliderList.get(i).getImage_url() != null) {
                    // Cached URLs get the IMAGE_PATH_SLIDER prefix. Server URLs, in getSlider, are
                    // used as they come.
                    SlideModel model = new SlideModel(Utils.IMAGE_PATH_SLIDER + serverSliderList.get(i).getImage_url(), ScaleTypes.FIT);
                    slideList.add(model);
                }
            }
            binding.imageslider.setImageList(slideList);

        }
        // Called whether or not a cache existed, so the server list replaces the cached one.
        getSlider();


    }
    /**
     * Because news is typed String, String.valueOf(Object) is chosen, so a null value shows the
     * text null instead of throwing.
     */
    private void setUpDetails(String news) {
        binding.slidingTextView.setText(String.valueOf(news));
    }


    /**
     * Applies the cached price list stored under crypto_data. A null or empty cache leaves the
     * price views as they were laid out.
     */
    public void getCurrency() {
        ArrayList<NewCryptoModel> list = UserManager.getCurrency("crypto_data",activity);
        if (list!=null && !list.isEmpty()){
            setValues(list);
        }
    }

    /**
     * Matches each entry's symbol name against seven case labels and fills that symbol's price and
     * percent views. Unknown symbols are ignored, and a later duplicate overwrites an earlier one.
     * For example, askPrice 2350.1 with percent -0.42 shows $2350.1 and -0.42% in red. The percent
     * text must parse as a double for the colour step.
     */
    private  void setValues(ArrayList<NewCryptoModel> list){
        for (NewCryptoModel model : list) {
                String symbolName  = model.getSymbolName();
                String askPrice  = model.getAskPrice();
                String priceChangePercent  = model.getPriceChangePercent();
                switch (symbolName){
                    case "PAXGUSDT":
                        binding.goldVal.setText("$"+askPrice);
                         binding.goldPercent.setText(priceChangePercent+"%");
                         setPercentColor(  binding.goldPercent,Double.parseDouble(priceChangePercent));
                        break;
                    case "SOLUSDT":
                        binding.solnaVal.setText("$"+askPrice);
                         binding.solnaPercent.setText(priceChangePercent+"%");
                         setPercentColor(  binding.solnaPercent,Double.parseDouble(priceChangePercent));
                        break;
                    case "ETHUSDT":
                        binding.ethVal.setText("$"+askPrice);
                         binding.ethPercent.setText(priceChangePercent+"%");
                         setPercentColor(  binding.ethPercent,Double.parseDouble(priceChangePercent));
                        break;
                    case "BNBUSDT":
                        binding.bnbVal.setText("$"+askPrice);
                         binding.bnbPercent.setText(priceChangePercent+"%");
                         setPercentColor(  binding.bnbPercent,Double.parseDouble(priceChangePercent));
                        break;
                    case "BTCUSDT":
                        binding.btcVal.setText("$"+askPrice);
                         binding.btcPercent.setText(priceChangePercent+"%");
                         setPercentColor(  binding.btcPercent,Double.parseDouble(priceChangePercent));
                        break;
                    case "LTCUSDT":
                        binding.ltcVal.setText("$"+askPrice);
                         binding.ltcPercent.setText(priceChangePercent+"%");
                         setPercentColor(  binding.ltcPercent,Double.parseDouble(priceChangePercent));
                        break;
                    case "DOGEUSDT":
                        binding.dogeVal.setText("$"+askPrice);
                         binding.dogePercent.setText(priceChangePercent+"%");
                         setPercentColor(  binding.dogePercent,Double.parseDouble(priceChangePercent));
                        break;
                }
        }
    }


    /**
     * Fetches the slide list from Slider_API and maps the images array to SlidesModel with Gson.
     * It rebuilds slideList from the entries that have a non-null image_url. Server URLs are used
     * without a prefix, and sliding every 3000 ms starts only when the server list is non-empty.
     */
    private void getSlider() {
        Calling.Slider_API(activity,response->{
            try {
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getString("status").equals("success")){
                    JSONArray imagesArray  = jsonObject.getJSONArray("images");
                    String array = imagesArray.toString();
                    ArrayList<SlidesModel> slidesModels = new Gson().fromJson(array, new TypeToken<ArrayList<SlidesModel>>(){}.getType());
                    // The list is cleared before the empty check. An empty server list therefore
                    // empties slideList, while the slider keeps the images it already had.
                    slideList.clear();
                    if (!slidesModels.isEmpty()){
                        for (int i = 0; slidesModels.size() > i; i++) {
                            if (slidesModels.get(i).getImage_url() != null) {
                                SlideModel model = new SlideModel(slidesModels.get(i).getImage_url(), ScaleTypes.FIT);
                                Utils.showErrorLog("slider",model.getImageUrl());
                                slideList.add(model);
                            }
                        }
                        binding.imageslider.startSliding(3000);
                        binding.imageslider.setImageList(slideList);

                    }
                }
            } catch (JSONException e) {
                Utils.showErrorLog("get_slider_images", e.toString());
            }
        },error -> {
            Utils.parseVolleyError(error,activity);
        });
    }
    /**
     * Appends the number as given to the messaging service's send URL and opens it with
     * ACTION_VIEW. startActivity throws if no installed app handles that intent.
     */
    public static void openWhatsApp(String phoneNumber, Activity activity) {
        String url = "https://api.whatsapp.com/send?phone=" + phoneNumber;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(i);
    }

    /**
     * Serialises the list to JSON in the default shared preferences under investX_withdraw, which
     * getWithdraw reads. apply writes to disk in the background.
     */
    public void saveWithdraw(ArrayList<WithdrawRecordModel> model) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(model);
        editor.putString("investX_withdraw", json);
        editor.apply();

    }

    /**
     * Returns null when nothing is stored, because Gson gives null for null input; showRecords
     * checks for that.
     */
    public static ArrayList<WithdrawRecordModel> getWithdraw(Activity activity) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = mPrefs.getString("investX_withdraw", null);
        Type type = new TypeToken<ArrayList<WithdrawRecordModel>>(){}.getType();
        return  gson.fromJson(json, type);
    }
    /**
     * Works as saveWithdraw does for the recharge list, under investX_deposit, which getRecharge
     * reads.
     */
    public void setRecharge(ArrayList<RechargeRecordModel> model) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(model);
        editor.putString("investX_deposit", json);
        editor.apply();

    }
    public static ArrayList<RechargeRecordModel> getRecharge(Activity activity) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();
        String json = mPrefs.getString("investX_deposit", null);
        Type type = new TypeToken<ArrayList<RechargeRecordModel>>(){}.getType();
        return  gson.fromJson(json, type);
    }



    @Override
    public void onDetach() {
        super.onDetach();

    }
    /**
     * Uses green only for values above zero; zero, negatives and NaN all fall to red. For example,
     * 0.0 shows red and 1.2 shows green.
     */
    public void setPercentColor(TextView textView, double number) {
        if (number > 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.green));
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(),R.color.red));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes OtherFragment to the base class's FragmentName as this fragment is destroyed.
        FragmentName("OtherFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance each time the fragment resumes, not only at creation.
        MainActivity.updateBalance(activity);

    }
}

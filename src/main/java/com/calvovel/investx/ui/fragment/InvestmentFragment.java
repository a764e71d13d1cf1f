/*
 * Shows investment packages and the user's active plans in two tabs, along with today's and total
 * earnings from the cached user. initializer and tab 0 call showTypes, and tab 1 calls
 * getOpenOrders; each fetch runs again on every selection. Both fetches show a loading indicator
 * and parse the server JSON with Gson into a list. They then bind the list to its RecyclerView or
 * show noData, a single view that both tabs share.
 */
package com.calvovel.investx.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.calvovel.investx.adapter.InvestPlansAdapter;
import com.calvovel.investx.adapter.MyInvestmentModernAdapter;
import com.calvovel.investx.databinding.FragmentInvestmentBinding;
import com.calvovel.investx.models.ActivePlanModel;
import com.calvovel.investx.models.InvestPlanModel;
import com.calvovel.investx.models.UserModel;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentFragment extends BaseFragment<FragmentInvestmentBinding> {
    @Override
    protected FragmentInvestmentBinding getFragmentBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentInvestmentBinding.inflate(inflater,container,false);
    }

    @Override
    protected void initializer() {
        super.initializer();
        // showTypes starts before the tab listener is added, so the package list loads on open
        // without any tab event.
        showTypes();
        setupTabLayout();
        setDetails(UserManager.getUserDetails(activity));
    }


    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.supportTo.setOnClickListener(view -> {
            // Passes the Telegram value from the cached settings to Utils.openTelegram.
            Utils.openTelegram(UserManager.getSettings(activity).getTelegram(),activity);
        });

    }

    /**
     * Shows the values as given with a trailing $, so 12.5 becomes 12.5$; details must not be
     * null.
     */
    private void setDetails(UserModel details) {
        binding.todayBalance.setText(details.getToday_earning()+"$");
        binding.tEarnBalance.setText(details.getTotal_earning()+"$");

    }

    private void setupTabLayout() {
        // Each selection switches which layout is visible and fetches again. Selecting the tab
        // that is already selected does nothing, so a reload needs a switch away and back.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition()==0){
                    binding.layoutHotPackages.setVisibility(View.VISIBLE);
                    binding.layoutActiveHistory.setVisibility(View.GONE);
                    showTypes();
                }else if (tab.getPosition()==1){
                    binding.layoutHotPackages.setVisibility(View.GONE);
                    binding.layoutActiveHistory.setVisibility(View.VISIBLE);
                    getOpenOrders();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads packages from GET_Package_API and maps the packages array to InvestPlanModel on
     * success. An error status hides the list, and any other status changes neither view. A JSON
     * error or a network error dismisses the loading indicator; the JSON error also shows an
     * Unexpected error toast.
     */
    private void showTypes() {
        showLoading();
        Calling.GET_Package_API(activity,response->{
            try {
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getString("status").equals("success")){
                    dismissLoading();
                    JSONArray dataArray = jsonObject.getJSONArray("packages");
                    String array = dataArray.toString();
                    ArrayList<InvestPlanModel> investPlanModels = new Gson().fromJson(array, new TypeToken<ArrayList<InvestPlanModel>>(){}.getType());
                    // An empty list on success hides the list and shows noData, as an error does.
                    if (!investPlanModels.isEmpty()){
                        binding.rvPlans.setVisibility(View.VISIBLE);
                        binding.noData.setVisibility(View.GONE);
                        InvestPlansAdapter adapter = new InvestPlansAdapter(activity,investPlanModels);
                        binding.rvPlans.setAdapter(adapter);
                    } else {
                        binding.rvPlans.setVisibility(View.GONE);
                        binding.noData.setVisibility(View.VISIBLE);
                    }
                } else if (jsonObject.getString("status").equals("error")) {
                    dismissLoading();
                    binding.rvPlans.setVisibility(View.GONE);
                    binding.noData.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.fillInStackTrace();
                dismissLoading();
                Toast.makeText(activity, "Unexpected error", Toast.LENGTH_SHORT).show();
            }
        },error -> {
            Utils.parseVolleyError(error,activity);
            dismissLoading();
        });
    }
    /**
     * Follows the same flow as showTypes for active plans, reading the data array into
     * ActivePlanModel and binding MyInvestmentModernAdapter to rvActivePlans.
     */
    private void getOpenOrders() {
        showLoading();
        Calling.GET_ACTIVE_PACKAGE_API(activity,response->{
            try {
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject.getString("status").equals("success")){
                    dismissLoading();
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    String array = dataArray.toString();
                    ArrayList<ActivePlanModel> investPlanModels = new Gson().fromJson(array, new TypeToken<ArrayList<ActivePlanModel>>(){}.getType());
                    // An empty list on success shows noData, as in showTypes.
                    if (!investPlanModels.isEmpty()){
                        binding.rvActivePlans.setVisibility(View.VISIBLE);
                        binding.noData.setVisibility(View.GONE);
                        MyInvestmentModernAdapter adapter = new MyInvestmentModernAdapter(activity,investPlanModels);
                        binding.rvActivePlans.setAdapter(adapter);
                    } else {
                        binding.rvActivePlans.setVisibility(View.GONE);
                        binding.noData.setVisibility(View.VISIBLE);
                    }
                } else if (jsonObject.getString("status").equals("error")) {
                    // Both the success and error branches dismiss the loading indicator before
                    // they change any view.
                    dismissLoading();
                    binding.rvActivePlans.setVisibility(View.GONE);
                    binding.noData.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.fillInStackTrace();
                dismissLoading();
                Toast.makeText(activity, "Unexpected error", Toast.LENGTH_SHORT).show();
            }
        },error -> {
            dismissLoading();
            Utils.parseVolleyError(error,activity);
        });
    }
}

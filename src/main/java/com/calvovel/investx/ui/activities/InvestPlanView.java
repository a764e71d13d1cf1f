/*
 * Shows the categories of one investment plan. The plan arrives as a serializable "model" extra:
 * its name fills the title, and its id is sent to the package-categories API. Gson turns the
 * "packages" array of that reply into the list shown in rvPlans, while an "error" status shows the
 * no-data view instead.
 */
package com.calvovel.investx.ui.activities;

import android.view.View;

import com.calvovel.investx.adapter.InvestPlansCategoryAdapter;
import com.calvovel.investx.databinding.ActivityInvestPlanViewBinding;
import com.calvovel.investx.models.InvestPlanCategoryModel;
import com.calvovel.investx.models.InvestPlanModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestPlanView extends BaseActivity<ActivityInvestPlanViewBinding> {

    /**
     * Set in initializer from the intent. showCategories sends model.getId() rather than its own
     * argument, so model must be assigned before that call.
     */
    InvestPlanModel model;

    @Override
    protected ActivityInvestPlanViewBinding getViewBinding() {
        return ActivityInvestPlanViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();

        // The extra must be present; without it model is null and model.getId() on the next line
        // throws a NullPointerException.
        model = (InvestPlanModel) getIntent().getSerializableExtra("model");
        showCategories(model.getId());
        updateDetails(model);
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        binding.back.setOnClickListener(v -> onBackPressed());


    }

    private void updateDetails(InvestPlanModel model) {
        binding.title.setText(String.valueOf(model.getPackage_name()));
    }

    private void showCategories(String id) {
        showLoading();
        Calling.GET_Package_Categories_API(activity, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("success")) {
                    dismissLoading();
                    // The array is turned back into a string so Gson can map it with the ArrayList
                    // type token below.
                    String jsonArray = jsonObject.getJSONArray("packages").toString();
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<InvestPlanCategoryModel>>() {
                    }.getType();
                    ArrayList<InvestPlanCategoryModel> categories = gson.fromJson(jsonArray, type);
                    // An empty list on success leaves both views as the layout set them; only an
                    // "error" status switches to noData.
                    if (!categories.isEmpty()) {
                        binding.rvPlans.setVisibility(View.VISIBLE);
                        binding.noData.setVisibility(View.GONE);
                        InvestPlansCategoryAdapter adapter = new InvestPlansCategoryAdapter(activity, categories);
                        binding.rvPlans.setAdapter(adapter);
                    }
                } else if (jsonObject.getString("status").equals("error")) {
                    dismissLoading();
                    binding.rvPlans.setVisibility(View.GONE);
                    binding.noData.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // fillInStackTrace prints nothing; the user only gets the generic toast.
                e.fillInStackTrace();
                dismissLoading();
                showToast("Unexpected error");
            }
        }, error -> {
            Utils.parseVolleyError(error, activity);
            dismissLoading();
        }, model.getId());
    }

}

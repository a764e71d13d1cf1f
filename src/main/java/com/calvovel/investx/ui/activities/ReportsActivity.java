/*
 * Loads the user's transaction records when the screen opens and lists them with an
 * AdapterTransaction. getRecords sends the request, parses the transactions array of a success
 * answer with Gson, and shows the list only when it has entries. The back button returns to the
 * previous screen.
 */
package com.calvovel.investx.ui.activities;

import android.view.View;

import com.calvovel.investx.adapter.AdapterTransaction;
import com.calvovel.investx.databinding.ActivityReportsBinding;
import com.calvovel.investx.models.TransactionModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportsActivity extends BaseActivity<ActivityReportsBinding> {
    AdapterTransaction adapterTransaction;

    /**
     * Each successful load replaces this with a newly parsed list, and the adapter is rebuilt over
     * it.
     */
    ArrayList<TransactionModel> dataList=new ArrayList<>();

    @Override
    protected ActivityReportsBinding getViewBinding() {
        return ActivityReportsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        getRecords();
    }

    private void getRecords() {
        showLoading();

        Calling.getTransaction_API(activity, resp -> {
            try {
                JSONObject jsonObject=new JSONObject(resp);
                // For example, {"status":"success","transactions":[...]} fills the list, whereas
                // an answer with no status field throws JSONException and shows "Unexpected
                // error".
                if (jsonObject.getString("status").equals("success")){
                    // The loading indicator is dismissed on a "success" or "error" status, on an
                    // unreadable answer, and on request failure.
                    dismissLoading();
                    String data = jsonObject.getJSONArray("transactions").toString();
                    dataList = new Gson().fromJson(data, new TypeToken<ArrayList<TransactionModel>>() {}.getType());
                    if (!(dataList.isEmpty())) {
                        binding.rvTransaction.setVisibility(View.VISIBLE);
                        adapterTransaction = new AdapterTransaction(activity, dataList);
                        binding.rvTransaction.setAdapter(adapterTransaction);
                    }else {
                        // An empty transactions array only hides the list; unlike a non-empty
                        // answer, no adapter is set.
                        binding.rvTransaction.setVisibility(View.GONE);
                    }
                }else if (jsonObject.getString("status").equals("error")){
                    dismissLoading();
                }
            }catch (JSONException e){
                e.fillInStackTrace();
                dismissLoading();
                showToast("Unexpected error");
            }
        }, error -> {
            Utils.parseVolleyError(error, activity);
            dismissLoading();
        }, "");
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.back.setOnClickListener(v -> onBackPressed());
    }
}

/*
 * Fetches the user's notifications once the screen is set up and shows them in a list, or a
 * no-data panel when none come back. initializer wires the back button and starts the request. The
 * response callback parses the JSON answer, turns the notifications array into NotificationModel
 * objects with Gson, and hands them to a NotificationAdapter. The list field holds whatever the
 * last successful answer parsed.
 */
package com.calvovel.investx.ui.activities;

import android.view.View;

import com.android.volley.VolleyError;
import com.calvovel.investx.adapter.NotificationAdapter;
import com.calvovel.investx.databinding.ActivityNotificaionBinding;
import com.calvovel.investx.interfaces.Common;
import com.calvovel.investx.models.NotificationModel;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity<ActivityNotificaionBinding> {

    /**
     * Each successful parse replaces this list with a new one instead of filling it in place, and
     * the adapter built at that time receives that new list.
     */
    ArrayList<NotificationModel> list=new ArrayList<>();

    @Override
    protected ActivityNotificaionBinding getViewBinding() {
        return ActivityNotificaionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        binding.back.setOnClickListener(v -> onBackPressed());
        getNotifications();
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
    }

    private void getNotifications() {
        showLoading();
        // The loading indicator is dismissed on a "success" or "error" status, on an unreadable
        // answer, and on request failure.
        Calling.Notification_API(activity, resp -> {
            try {
                JSONObject jsonObject=new JSONObject(resp);
                // Only the status field picks the branch. For example,
                // {"status":"success","notifications":[]} shows the no-data panel, while an answer
                // with no status field throws JSONException and ends in the toast.
                if (jsonObject.getString("status").equals("success")){
                    dismissLoading();
                    String data = jsonObject.getJSONArray("notifications").toString();
                    list = new Gson().fromJson(data, new TypeToken<ArrayList<NotificationModel>>() {}.getType());
                    // The two views are switched together, so exactly one of the list and the
                    // no-data panel is visible.
                    if (!(list.isEmpty())) {
                        binding.layoutNoData.setVisibility(View.GONE);
                        binding.rvNotifications.setVisibility(View.VISIBLE);
                        NotificationAdapter adapter=new NotificationAdapter(activity,list);
                        binding.rvNotifications.setAdapter(adapter);
                    }else {
                        binding.layoutNoData.setVisibility(View.VISIBLE);
                        binding.rvNotifications.setVisibility(View.GONE);

                    }
                }else if (jsonObject.getString("status").equals("error")){
                    dismissLoading();
                }
            }catch (JSONException e){
                e.fillInStackTrace();
                dismissLoading();
                showToast("Unexpected error");
            }
        }, new Common.APIErrorListener() {
            @Override
            public void onErrorReceived(VolleyError error) {
                Utils.parseVolleyError(error, activity);
                dismissLoading();
            }
        });
    }

    public void ReadNotification(NotificationModel model,int position){

    }

}

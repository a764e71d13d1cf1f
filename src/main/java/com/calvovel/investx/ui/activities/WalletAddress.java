/*
 * Lets the user save a withdrawal address for a chosen network. On start it fills the network
 * dropdown from stored settings and shows the saved TRC20 wallet, or a prompt when there is none.
 * On submit it checks both fields and sends network and address through
 * Calling.Add_Network_Address_API. On a "success" status it calls UpdateSystem and redraws the
 * TRC20 label from the user that callback receives.
 */
package com.calvovel.investx.ui.activities;

import android.widget.ArrayAdapter;

import com.calvovel.investx.databinding.ActivityWalletAddressBinding;
import com.calvovel.investx.ui.BaseActivity;
import com.calvovel.investx.utils.Calling;
import com.calvovel.investx.utils.UserManager;
import com.calvovel.investx.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletAddress extends BaseActivity<ActivityWalletAddressBinding> {

    List<String> networkList = new ArrayList<>();

    @Override
    protected ActivityWalletAddressBinding getViewBinding() {
        return ActivityWalletAddressBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
        // The callback passed here is empty, so nothing on this screen reacts to its result.
        UpdateSetting(activity, response -> {
        }, true);

        setNetworkList();
        // Only a null wallet shows the prompt; an empty string still takes the first branch and
        // prints the heading with nothing after it.
        if (UserManager.getUserDetails(activity).getTrc20_wallet() != null)
            binding.tvTrc20Address.setText(
                    "TRC20 Address" + "\n" + UserManager.getUserDetails(activity).getTrc20_wallet()
            );
        else
            binding.tvTrc20Address.setText(
                    " TRC20 Address is Please Add for Withdrawal"
            );

    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.back.setOnClickListener(view -> onBackPressed());
        binding.etNetwork.setOnClickListener(view -> binding.etNetwork.showDropDown());
        binding.tvSubmit.setOnClickListener(view -> {
            // Both values start empty, so a null field text falls into the same isEmpty check as a
            // blank entry.
            String address = "";
            if (binding.etAddress.getText() != null)
                address = binding.etAddress.getText().toString().trim();

            String network = "";
            if (binding.etNetwork.getText() != null)
                network = binding.etNetwork.getText().toString().trim();

            // The address is checked first, so when both fields are blank only the address message
            // appears.
            if (address.isEmpty()) {
                showViewError(binding.tvError, "Please enter address");
                return;
            }
            if (network.isEmpty()) {
                showViewError(binding.tvError, "Please select network");
                return;
            }

            showLoading();
            // Any earlier validation message is cleared before the request goes out.
            binding.tvError.setText("");

            Calling.Add_Network_Address_API(activity, response -> {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The loading indicator is dismissed before UpdateSystem runs; the snackbar,
                    // field reset and label refresh happen only inside its callback.
                    if (jsonObject.getString("status").equals("success")) {
                        dismissLoading();
                        UpdateSystem(activity, user -> {
                            showSnackBar(binding.main, "\uD83C\uDF89 Withdraw Address Updated Successful!");
                            binding.etAddress.setText("");
                            // A null wallet on the refreshed user leaves the label with its
                            // previous text.
                            if (user.getTrc20_wallet() != null)
                                binding.tvTrc20Address.setText("TRC20 Address" + "\n" + user.getTrc20_wallet());
                        });
                    } else if (jsonObject.getString("status").equals("error")) {
                        dismissLoading();
                        showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.fillInStackTrace();
                    dismissLoading();
                    showToast("Unexpected error");
                }
            }, error -> {
                dismissLoading();
                Utils.parseVolleyError(error, activity);
            }, network, address);
        });


    }


    /**
     * Preselects the first network of the settings; with none the field stays empty.
     */
    private void setNetworkList() {
        // Replaces the field's initial empty list with the settings list; a null from settings is
        // turned into an empty list on the next line.
        networkList = UserManager.getSettings(activity).getNetworks();
        if (networkList == null) networkList = new ArrayList<>();
        // Create an ArrayAdapter using the list of networks and a default layout for dropdown items
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, // Default layout for dropdown
                networkList); // Data source
        binding.etNetwork.setAdapter(adapter);
        if (!networkList.isEmpty()) binding.etNetwork.setText(networkList.get(0), false);
    }
}

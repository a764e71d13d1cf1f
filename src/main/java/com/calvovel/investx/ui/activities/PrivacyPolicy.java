/*
 * Shows the privacy policy layout through the shared base activity, which inflates it via
 * getViewBinding.
 */
package com.calvovel.investx.ui.activities;

import com.calvovel.investx.databinding.ActivityPrivacyPolicyBinding;
import com.calvovel.investx.ui.BaseActivity;

public class PrivacyPolicy extends BaseActivity<ActivityPrivacyPolicyBinding> {
    @Override
    protected ActivityPrivacyPolicyBinding getViewBinding() {
        return ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
    }
}

/*
 * Shows the support screen layout through the shared base activity and adds no behaviour of its
 * own.
 */
package com.calvovel.investx.ui.activities;

import com.calvovel.investx.databinding.ActivitySupportAcitivtyBinding;
import com.calvovel.investx.ui.BaseActivity;

public class SupportActivity extends BaseActivity<ActivitySupportAcitivtyBinding> {
    @Override
    protected ActivitySupportAcitivtyBinding getViewBinding() {
        return ActivitySupportAcitivtyBinding.inflate(getLayoutInflater());
    }


}

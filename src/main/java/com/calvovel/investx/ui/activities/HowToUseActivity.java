/*
 * Displays whatever its layout holds and loads no data of its own; the only behaviour added to the
 * base activity is the back button, which calls onBackPressed.
 */
package com.calvovel.investx.ui.activities;

import com.calvovel.investx.databinding.ActivityHowToUseBinding;
import com.calvovel.investx.ui.BaseActivity;

public class HowToUseActivity extends BaseActivity<ActivityHowToUseBinding> {
    @Override
    protected ActivityHowToUseBinding getViewBinding() {
        return ActivityHowToUseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initializer() {
        super.initializer();
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.back.setOnClickListener(v -> onBackPressed());


    }
}

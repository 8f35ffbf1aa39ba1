/*
 * Declares navigation between Android support fragments: opening a fragment with or without a
 * Bundle, going one step back, replacing a given current fragment, and hiding back navigation.
 */
package com.peltebex.app.ECommerce;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface ECommercePresenter {
    public void navigateTo(Fragment fragment);

    public void navigateWithBundle(Fragment fragment, Bundle bundle);

    public void oneStepBack();

    public void navigateToAgain(Fragment fragment);

    public void hideBackNavigation();

    public void navigateReplacingCurrent(Fragment oldFragment,
                                         Fragment newFragment);

    public void navigateReplacingCurrentWithBundle(Fragment oldFragment,
                                                   Fragment newFragment, Bundle bundle);

}

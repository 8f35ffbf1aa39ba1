package com.peltebex.app.ECommerce;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.peltebex.app.R;

/**
 * Base of the screens that show their content as fragments in R.id.fragmentHolder below a
 * toolbar. The first fragment shown is the root and is not put on the back stack; every later
 * one is, so stepping back pops to the previous fragment and finishes the screen at the root.
 */
public class ECommerceActivity extends AppCompatActivity implements ECommercePresenter, ECommerceView {

    protected Toolbar toolbar;
    public ECommercePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The activity is its own presenter; subclasses reach the navigation calls through this
        // field.
        presenter = this;
    }

    /**
     * Back steps through the fragments like the toolbar's back arrow. Subclasses that call
     * presenter.oneStepBack() before super.onBackPressed() still step back only once (see
     * oneStepBack).
     */
    @Override
    public void onBackPressed() {
        oneStepBack();
    }

    /**
     * Optimised transactions run together with the pops queued around them, so a fragment that is
     * shown and removed again within one batch (see navigateReplacingCurrent) is never started.
     */
    private void show(Fragment fragment, boolean stacked) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setAllowOptimization(true)
                .replace(R.id.fragmentHolder, fragment);
        if (stacked) {
            transaction.addToBackStack(null);
        }
        // commit runs later, so findFragmentById and the back stack count don't see this
        // transaction until then; a second navigateTo right after still decides by the earlier
        // state.
        transaction.commit();
    }

    /** Shows the fragment; it is stacked on top when another fragment is already shown. */
    @Override
    public void navigateTo(Fragment fragment) {
        // Whether this is the root is decided by an empty holder, not by the back stack count.
        show(fragment, getSupportFragmentManager().findFragmentById(R.id.fragmentHolder) != null);
    }

    @Override
    public void navigateWithBundle(Fragment fragment, Bundle bundle) {
        // setArguments throws once the fragment is active, so pass a fresh instance.
        fragment.setArguments(bundle);
        navigateTo(fragment);
    }

    /**
     * Pops the fragment on top of the back stack, or finishes the screen when only the root is
     * left. The pop names the entry that is on top now, so a second call before the pop has run
     * (back arrow or onBackPressed followed by super.onBackPressed) does nothing more.
     */
    @Override
    public void oneStepBack() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(count - 1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            finish();
        }
    }

    /** Stacks the fragment on top of the shown one. */
    @Override
    public void navigateToAgain(Fragment fragment) {
        show(fragment, true);
    }

    @Override
    public void hideBackNavigation() {
        hideNavigationButton();
    }

    /**
     * The new fragment takes the shown one's place: a stacked fragment is popped and the new one
     * stacked instead; the root is replaced as the new root. oldFragment is not needed for that.
     */
    @Override
    public void navigateReplacingCurrent(Fragment oldFragment, Fragment newFragment) {
        FragmentManager fm = getSupportFragmentManager();
        // Counted before popBackStack; the pop is only queued and runs just ahead of show's
        // transaction in the same batch.
        boolean stacked = fm.getBackStackEntryCount() > 0;
        if (stacked) {
            fm.popBackStack();
        }
        show(newFragment, stacked);
    }

    @Override
    public void navigateReplacingCurrentWithBundle(Fragment oldFragment, Fragment newFragment, Bundle bundle) {
        newFragment.setArguments(bundle);
        navigateReplacingCurrent(oldFragment, newFragment);
    }

    @Override
    public void changeToolbarTitle(String newTitle) {
        if (getSupportActionBar() != null) {
            // The flag only affects the toolbar when it is the support action bar; the title is
            // set on the toolbar either way.
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        toolbar.setTitle(newTitle);
    }

    @Override
    public void showNavigationButton() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
    }

    @Override
    public void hideNavigationButton() {
        // A null icon removes the navigation button, and with it any click listener on it.
        toolbar.setNavigationIcon(null);
    }
}

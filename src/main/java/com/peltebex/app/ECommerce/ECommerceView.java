/*
 * Declares toolbar actions a view offers: changing its title and showing or hiding its navigation
 * button.
 */
package com.peltebex.app.ECommerce;

public interface ECommerceView {
    public void changeToolbarTitle(String newTitle);

    public void showNavigationButton();

    public void hideNavigationButton();

}

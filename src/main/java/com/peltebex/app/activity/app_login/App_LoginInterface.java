/*
 * Two callbacks, one for sign-up clicks and one for reset-password clicks.
 */
package com.peltebex.app.activity.app_login;

public interface App_LoginInterface {
     void onSignUpClick();
     void onResetPwdClick();
}

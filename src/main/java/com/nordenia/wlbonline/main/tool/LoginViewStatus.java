/*
 * Four states of the login view, with no fields or behaviour.
 */
package com.nordenia.wlbonline.main.tool;

public enum  LoginViewStatus {
    LOGINSUCESS,LOGINERROR,TOLEARNMORE,TOAGREEMENT;
}

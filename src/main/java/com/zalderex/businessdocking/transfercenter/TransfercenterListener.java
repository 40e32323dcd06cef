/*
 * Receives each Report lookup's outcome: an error flag and a user-facing message.
 */
package com.zalderex.businessdocking.transfercenter;

public interface TransfercenterListener {

    void onCallBack(boolean isError,String message);

}

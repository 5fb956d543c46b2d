/*
 * Callback a caller passes to AddressSelectDialog to receive the confirmed address id.
 */
package com.telribex.android.activity.my.address.dialog;

public interface IOnAddressSureListener {
    void onAddressSelect(int addressId);
}

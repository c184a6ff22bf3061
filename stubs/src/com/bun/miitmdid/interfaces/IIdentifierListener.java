// Stand-in for the MSA OAID SDK's IIdentifierListener: receives the ids when they are known.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupported, IdSupplier supplier);
}

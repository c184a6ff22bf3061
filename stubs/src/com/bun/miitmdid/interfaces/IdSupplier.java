// Stand-in for the MSA OAID SDK's IdSupplier: the device ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();
}

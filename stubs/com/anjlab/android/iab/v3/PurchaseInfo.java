// Stand-in for com.anjlab.android.iab.v3.PurchaseInfo (shrunk fields e = responseData, s = signature).
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String e;
    public final String s;

    public PurchaseInfo(String responseData, String signature) {
        this.e = responseData;
        this.s = signature;
    }
}

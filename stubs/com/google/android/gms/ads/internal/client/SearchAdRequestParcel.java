package com.google.android.gms.ads.internal.client;

/**
 * Stand-in for the ads SDK's search-ad request: fifteen values that SearchAdRequestParcelCreator
 * writes as SafeParcel fields 1 to 15, in the order of the constructor's parameters.
 */
public class SearchAdRequestParcel {
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final int h;
    public final int i;
    public final String a_4;
    public final int j;
    public final String b_3;
    public final int k;
    public final int l;
    public final String c_3;

    public SearchAdRequestParcel(int a, int b, int c, int d, int e, int f, int g, int h, int i, String a_4, int j,
            String b_3, int k, int l, String c_3) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.a_4 = a_4;
        this.j = j;
        this.b_3 = b_3;
        this.k = k;
        this.l = l;
        this.c_3 = c_3;
    }
}

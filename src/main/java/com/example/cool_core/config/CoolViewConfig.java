package com.example.cool_core.config;

/**
 * Look shared by every screen: the top bar layout and the empty-list image. Set once by the
 * application.
 */
public class CoolViewConfig {
    private static final CoolViewConfig instance = new CoolViewConfig();

    private int topBarLayout;
    private int adapterImg404;

    private CoolViewConfig() {
    }

    public static CoolViewConfig getInstance() {
        return instance;
    }

    public CoolViewConfig setTopBarLayout(int topBarLayout) {
        this.topBarLayout = topBarLayout;
        return this;
    }

    public int getTopBarLayout() {
        return topBarLayout;
    }

    public CoolViewConfig setAdapterImg404(int adapterImg404) {
        this.adapterImg404 = adapterImg404;
        return this;
    }

    public int getAdapterImg404() {
        return adapterImg404;
    }
}

package com.unity3d.services.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members this app calls.
 * The app never initializes Unity Ads, so isInitialized() stays false; a load succeeds with a
 * blank ad, posted on the main looper. No ad is fetched or drawn.
 */
public class BannerView extends View {
    private IListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onBannerLoaded(this));
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);
    }
}

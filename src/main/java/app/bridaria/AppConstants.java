/*
 * Static app-wide settings: a package name, a store link built from it, a display name, and the ad
 * unit and placement IDs read by the activities and listeners.
 */
package app.bridaria;

public class AppConstants {

	public static String packageName = "jsn.bridaria";

	/**
	 * Built once during static initialization, so later changes to packageName do not update this
	 * link.
	 */
	public static String playStoreUrl = "https://play.google.com/store/apps/details?id="
			+ packageName;

	public static String appName = "Curatin Lockscreen";


	public static String admobBannerUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static String admobInterstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

	public static String nativeAdPlacementId = "YOUR_FB_NATIVE_PLACEMENT_ID";
	protected static String interstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

	public static String bannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID";

	
}

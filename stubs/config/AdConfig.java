// Stand-in for the mobile ads SDK's configuration type that AdsServiceGraph names: declaration only.
package config;

public class AdConfig {}

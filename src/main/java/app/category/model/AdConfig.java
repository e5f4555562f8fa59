/*
 * Holds one ad-settings record in public string fields that callers read directly, with a getter
 * only for the app id.
 */
package app.category.model;

public class AdConfig {
    public String checkAd;
    public String admobAppId;
    public String admobBannerId;
    public String admobInterId;
    public String admobInterSplashId;
    public String admobNativeId;
    public String fbBannerId1;
    public String fbBannerId2;
    public String fbInterId1;
    public String fbInterId2;
    public String fbNativeId;

    public String getAdmobAppId() {
        return admobAppId;
    }
}

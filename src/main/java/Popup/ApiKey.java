/*
 * Maps each constant to a fixed key string, which the constructor stores and getKey returns
 * unchanged.
 */
package Popup;

public enum ApiKey {

    responseKey("response"), dataKey("data"), moreGameKey("more_games"), appNameKey("name"), appPackageNameKey("package_name"), appIconKey("icon"), appIconUrlKey("url");

    String key;

    ApiKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

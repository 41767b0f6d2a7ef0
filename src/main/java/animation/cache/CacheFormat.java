/*
 * Each format keeps its extension with the leading dot; tempExtension puts ".temp" in front of it,
 * so ZIP gives ".temp.zip" and GZIP ".temp.gz".
 */
package animation.cache;

/**
 * File formats of the Lottie network cache.
 */
public enum CacheFormat {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFormat(String extension) {
        this.extension = extension;
    }

    public String tempExtension() {
        return ".temp" + extension;
    }
}

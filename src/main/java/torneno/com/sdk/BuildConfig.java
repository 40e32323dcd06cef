package torneno.com.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "torneno.com.sdk";
    public static final String BUILD_TYPE = "release";
}

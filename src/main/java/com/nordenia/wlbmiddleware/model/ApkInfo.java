/*
 * Holds one apk offered for download and install: where to fetch it, its version name and code,
 * its size, its file name and its update notes. Every field is set once in the constructor and
 * only read afterwards through getters, so an instance does not change and, being Serializable,
 * can be put into an Intent or Bundle.
 */
package com.nordenia.wlbmiddleware.model;

import java.io.Serializable;

/**
 * 待下载安装的 apk：下载地址、版本名、大小、版本号、文件名、更新说明
 */
public class ApkInfo implements Serializable {
    private final String downloadUrl;
    private final String apkVersion;
    private final String apkSize;
    /**
     * Numeric version code, kept apart from the display version name in apkVersion.
     */
    private final int apkCode;
    private final String apkName;
    private final String apkLog;

    public ApkInfo(String downloadUrl, String apkVersion, String apkSize, int apkCode, String apkName, String apkLog) {
        this.downloadUrl = downloadUrl;
        this.apkVersion = apkVersion;
        this.apkSize = apkSize;
        this.apkCode = apkCode;
        this.apkName = apkName;
        this.apkLog = apkLog;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public String getApkSize() {
        return apkSize;
    }

    public int getApkCode() {
        return apkCode;
    }

    public String getApkName() {
        return apkName;
    }

    public String getApkLog() {
        return apkLog;
    }
}

/*
 * Plain serializable holder for one attachment tile, so a list of them can go into a Bundle or
 * Intent extra. The strings start null and add starts false until the setters run.
 */
package com.telvolia.core.view.photochooser;

import java.io.Serializable;

/**
 * 图片框（LCCImageBox）中的一个附件：地址、文件名、类型（扩展名）。
 * url 为本地路径或网络地址；add 为 true 时是列表末尾的“添加”格，不是文件。
 */
public class LCCImageModel implements Serializable {
    private String url;
    private String name;
    private String type;
    /**
     * Defaults to false, so a new model counts as a file tile.
     */
    private boolean add;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}

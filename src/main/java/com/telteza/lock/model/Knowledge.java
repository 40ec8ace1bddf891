/*
 * Read-only article record with no constructor or setters. Its fields are filled from outside, and
 * the counts stay 0 when they are absent.
 */
package com.telteza.lock.model;

import java.io.Serializable;

/**
 * 安全知识文章; desc is the URL of its page.
 */
public class Knowledge implements Serializable {

    private static final long serialVersionUID = 1L;
    private String title;
    private String pic;
    private int scanNum;
    private String created;
    private String desc;
    private int gNum;//留言数
    private int cNum;//点赞数

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public int getScanNum() {
        return scanNum;
    }

    public String getCreated() {
        return created;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The getter names keep the lowercase letter after get, matching the field spelling gNum and
     * cNum.
     */
    public int getgNum() {
        return gNum;
    }

    public int getcNum() {
        return cNum;
    }
}

package com.nordenia.business.main.model;

import java.io.Serializable;

/**
 * One demo (experience) account set stored in the system database: its id, name and comment.
 */
public class ExperienceModel implements Serializable {
    private String parid;
    private String parname;
    private String comment;

    public String getParid() {
        return parid;
    }

    public void setParid(String parid) {
        this.parid = parid;
    }

    public String getParname() {
        return parname;
    }

    public void setParname(String parname) {
        this.parname = parname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

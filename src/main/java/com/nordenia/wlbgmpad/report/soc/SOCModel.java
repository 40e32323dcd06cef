package com.nordenia.wlbgmpad.report.soc;

import java.util.List;

/**
 * The work instructions of one process of a bill (getworkinginstruction): one row per document.
 */
public class SOCModel {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One instruction document: its name and the address of its PDF.
     */
    public static class DetailBean {
        private String filename;
        private String fileurl;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }
    }
}

/*
 * Classifies file names, paths, links or type strings by lowercasing them and searching for fixed
 * substrings. Every method returns false for null and keeps no state. All methods except isMp4
 * match the substring anywhere in the text, not only at its end, so query strings and later path
 * segments also count.
 */
package com.nordenia.wlbcore.tools.imagetool;

/**
 * 附件判断.
 *
 */
public class AttachImageTool {


    /**
     * 判断是否是图片
     *
     * @param str
     * @return
     */
    public static boolean isPicture(String str) {
        if (str == null){
            return false;
        }
        // No dot is required here, so a MIME type such as image/png passes, as does any text that
        // holds these letters anywhere.
        str = str.toLowerCase();
        return str.contains("png") || str.contains("jpeg") || str.contains("jpg") || str.contains("gif");
    }

    /**
     * 判断是PDF
     *
     * @param str
     * @return
     */
    public static boolean isPDF(String str) {
        if (str == null){
            return false;
        }
        str = str.toLowerCase();
        // Also dot-free: "application/pdf" and "report.PDF" both give true.
        return str.contains("pdf");
    }

    /**
     * 判断链接是名字是图片
     * @param link
     * @return
     */
    public static boolean isPictureFromURL(String link){
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        return link.contains(".png") || link.contains(".jpeg") || link.contains(".jpg") || link.contains(".gif");
    }

    public static boolean isVideoFromURL(String link) {
        if (link == null) {
            return false;
        }
        link = link.toLowerCase();
        // Same list as isVideo; ".ts" also matches any text holding that sequence, such as a
        // ".tsv" name.
        return link.contains(".mp4") || link.contains(".mov") || link.contains(".mkv") || link.contains(".webm") || link.contains(".3gp") || link.contains(".avi") || link.contains(".flv") || link.contains(".ts");
    }


    public static boolean isVideo(String path) {
        if (path == null) return false;
        String p = path.toLowerCase();
        return p.contains(".mp4") || p.contains(".mov") || p.contains(".mkv") || p.contains(".webm") || p.contains(".3gp") || p.contains(".avi") || p.contains(".flv") || p.contains(".ts");
    }

    /**
     * 仅在明确为 MP4 时返回 true。
     */
    public static boolean isMp4(String path) {
        if (path == null) return false;
        // Unlike isVideo, only the end counts here: "clip.mp4?t=1" is false here but true for
        // isVideo.
        return path.toLowerCase().endsWith(".mp4");
    }

    /**
     * 判断链接是名字是PPT
     * @param link
     * @return
     */
    public static boolean isPPTfromURL(String link){
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        // ".pptx" contains ".ppt", so this is also true for .pptx links; code that tells the two
        // apart has to test isPPTXfromURL first.
        return link.contains(".ppt");
    }

    /**
     * 判断链接是名字是PPTX
     * @param link
     * @return
     */
    public static boolean isPPTXfromURL(String link){
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        return link.contains(".pptx");
    }

    /**
     * 判断链接是名字是xlsx.
     * @param link
     * @return
     */
    public static boolean isXLSXfromURL(String link){
        if (link == null){
            return false;
        }

        link = link.toLowerCase();
        return link.contains(".xlsx");
    }

    /**
     * 判断链接是名字是xls.
     * @param link
     * @return
     */
    public static boolean isXLSfromURL(String link){
        if (link == null){
            return false;
        }

        link = link.toLowerCase();
        // Also true for .xlsx links, because ".xlsx" contains ".xls"; test isXLSXfromURL first
        // when the two need different handling.
        return link.contains(".xls");
    }


    /**
     * 判断链接是名字是doc
     * @param link
     * @return
     */
    public static boolean isDOCfromURL(String link){
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        // Also true for .docx links, because ".docx" contains ".doc"; test isDOCXfromURL first to
        // separate them.
        return link.contains(".doc");
    }

    /**
     * 判断链接是名字是docx
     * @param link
     * @return
     */
    public static boolean isDOCXfromURL(String link){
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        return link.contains(".docx");
    }

    /**
     * 判断链接是名字是PDF
     * @param link
     * @return
     */
    public static boolean isPDFfromURL(String link){
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        // Substring search: "file.pdf?dl=1" gives true.
        return link.contains(".pdf");
    }

    /**
     * 判断链接是名字是TXT
     * @param link
     * @return
     */
    public static boolean isTXTfromURL(String link){
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        return link.contains(".txt");
    }

    /**
     * 判断是否全路径 http
     * @param link
     * @return
     */
    public static boolean imageFromNetwork(String link) {
        if (link == null){
            return false;
        }
        link = link.toLowerCase();
        return link.contains("http:") || link.contains("https:");
    }
}

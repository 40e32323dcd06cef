/*
 * Classifies names, links or type strings by lowercasing them and searching for fixed substrings,
 * with null always giving false. Each method works case for case like its same-named method in
 * AttachImageTool; the video checks are absent here.
 */
package com.nordenia.wlbcore.tools.imagetool;

public class LCCImageTool {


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
        str = str.toLowerCase();
        // No dot needed: "image/gif", or any name that merely contains "jpg", passes.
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
        // "application/pdf" counts, as does any text with "pdf" in it.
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
        // Matches anywhere, so "a.png.zip" also returns true.
        return link.contains(".png") || link.contains(".jpeg") || link.contains(".jpg") || link.contains(".gif");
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
        // Also true for .pptx links, so isPPTXfromURL has to be checked first to tell them apart.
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
        // Also true for .xlsx links; check isXLSXfromURL first when the two need different
        // handling.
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
        // Also true for .docx links; check isDOCXfromURL first to separate them.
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

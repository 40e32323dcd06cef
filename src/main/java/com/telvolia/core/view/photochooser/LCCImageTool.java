/*
 * Classifies paths and URLs by plain substring tests for extensions or a scheme, and cuts a URL
 * down to its image file name.
 */
package com.telvolia.core.view.photochooser;

public class LCCImageTool {

	public static boolean isPicture(String path){
		// The words are matched without a dot and anywhere in the string, so a folder named "png"
		// also counts as a picture.
		return path.contains("png")||path.contains("jpeg")||path.contains("jpg")||path.contains("gif");
	}
	public static boolean isPDF(String path){
		return path.contains("pdf");
	}

	public static boolean isPictureFromURL(String url){
		return url.contains(".png")||url.contains(".jpeg")||url.contains(".jpg")||url.contains(".gif");
	}

	public static boolean isPPTfromURL(String url){
		return url.contains(".ppt");
	}

	public static boolean isPPTXfromURL(String url){
		return url.contains(".pptx");
	}

	public static boolean isXLSXfromURL(String url){
		return url.contains(".xlsx");
	}
	public static boolean isXLSfromURL(String url){
		// Also true for any ".xlsx" URL, since ".xls" is a substring of it; the same holds for
		// ".doc"/".docx" and ".ppt"/".pptx".
		return url.contains(".xls");
	}

	public static boolean isDOCfromURL(String url){
		return url.contains(".doc");
	}

	public static boolean isDOCXfromURL(String url){return url.contains(".docx");
	}
	public static boolean isPDFfromURL(String url){
		return url.contains(".pdf");
	}
	public static boolean isTXTfromURL(String url){
		return url.contains(".txt");
	}

	public static boolean imageFromNetwork(String url){
		return url.contains("http:") || url.contains("https:");
	}
	public static String imageNameFromUrl(String url){
		// Keeps what follows the last "/"; without a "/" lastIndexOf gives -1 and the whole string
		// is kept.
		String str = url.substring(url.lastIndexOf("/") + 1);
		int idx=str.length();
		if(str.contains(".png")){
			idx = str.indexOf(".png");
		}
		else if(str.contains(".jpeg")){
			idx = str.indexOf(".jpeg");
		}
		else if(str.contains(".jpg")){
			idx = str.indexOf(".jpg");
		}

		else if(str.contains(".gif")){
			idx = str.indexOf(".gif");
		}

		return str.substring(0,idx);
	}
}

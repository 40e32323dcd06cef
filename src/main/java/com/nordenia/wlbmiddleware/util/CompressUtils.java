/*
 * Compresses and decompresses data with zlib deflate, for strings, byte arrays, streams and
 * bitmaps, some paths adding or removing Android Base64 with DEFAULT flags. Every compressing
 * method goes through compressData. Every string decompressor goes through decompress2, which
 * hands back its input unchanged when that input cannot be inflated. Streams are inflated lazily
 * through InflaterInputStream.
 */
package com.nordenia.wlbmiddleware.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.commons.io.IOUtils;

/**
 * <pre>
 * function.: 压缩工具类
 * </pre>
 */
public class CompressUtils {

    /**
     * The text is Base64-decoded and then inflated. If the decoded bytes are not valid zlib data,
     * decompress2 returns them as they are, so the decoded bytes are read as UTF-8 text.
     */
    public static String decompressStringby64(String data) throws UnsupportedEncodingException, IOException {
		return new String(decompress2(Base64.decode(data.getBytes("UTF-8"),Base64.DEFAULT)),"UTF-8");
    }
    
	public static String decompressString(String data) throws UnsupportedEncodingException, IOException {
		return new String(decompress2(data.getBytes("UTF-8")),"UTF-8");
    }
	
	public static String decompressByte(byte[] data) throws UnsupportedEncodingException, IOException {
		return IOUtils.toString(decompress2(data), "UTF-8");
    }
		
	public static String compressStringTo64(String data) throws UnsupportedEncodingException, IOException {
        return Base64.encodeToString(compressData(data.getBytes("UTF-8")).toByteArray(),Base64.DEFAULT);
    }
	
	public static byte[] compressString(String data) throws UnsupportedEncodingException, IOException {
        return compressData(data.getBytes("UTF-8")).toByteArray();
    }
	
	/**
	 * Inflation happens as the returned stream is read. The caller must close it, which also
	 * closes the wrapped stream.
	 */
	public static InputStream decompress(InputStream in) {
        return new InflaterInputStream(in);
    }
	
	/**
	 * Closing dout finishes the deflate stream and writes its trailer, so out holds complete data
	 * only after that close. BEST_SPEED gives up some compression ratio for speed.
	 */
	public static ByteArrayOutputStream compressData(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        DeflaterOutputStream dout = new DeflaterOutputStream(out, deflater);
        try {
            dout.write(data);
            dout.close();
        } finally {
            // A Deflater handed to the stream is not ended by close(), so its native memory is
            // freed here, even when the write fails.
            deflater.end();
        }
        return out;
    }

	/**
	 * The whole stream is read into one string before the finally block ends the explicitly
	 * supplied inflater.
	 */
	public static String decompressToString(InputStream input) throws IOException {
        Inflater inflater = new Inflater();
        try {
            return IOUtils.toString(new InflaterInputStream(input, inflater), "UTF-8");
        } finally {
            inflater.end();
        }
    }
	// 解压失败时原样返回输入数据
	public static byte[] decompress2(byte[] data) {   
        byte[] output;   
        Inflater decompresser = new Inflater();   
        decompresser.reset();   
        decompresser.setInput(data);   
  
        // The buffer starts at the input size and grows as inflated output is written.
        ByteArrayOutputStream o = new ByteArrayOutputStream(data.length);   
        try {   
            byte[] buf = new byte[1024];   
            while (!decompresser.finished()) {   
                int i = decompresser.inflate(buf);   
                // If inflate produces nothing while it needs more input, the data ended before the
                // zlib stream did. If it needs a preset dictionary, it cannot go on. In both cases
                // the loop would spin forever, so the exception routes control to the catch block.
                if (i == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new IOException("incomplete compressed data");
                }
                o.write(buf, 0, i);   
            }   
            output = o.toByteArray();   
        } catch (Exception e) {   
            output = data;   
        } finally {   
            try {   
                o.close();   
            } catch (IOException e) {   
            }   
        }   
  
        decompresser.end();   
        return output;   
    }
	public static String compressImage(Bitmap image) throws IOException {
		return Base64.encodeToString(compressData(ImageTools.bitmapToBytes(image)).toByteArray(), Base64.DEFAULT);
    }
	
	/**
	 * The whole stream is read into memory, and in is not closed here.
	 */
	public static String compressStream(InputStream in) throws IOException {
		return Base64.encodeToString(compressData(IOUtils.toByteArray(in)).toByteArray(), Base64.DEFAULT);
    }
}

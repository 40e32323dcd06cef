/*
 * Lists serial device nodes by scanning /dev for names with one of four tty prefixes and returning
 * their absolute paths.
 */
package com.nordenia.wlbcore.pda.serialportapi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查找本机的串口设备
 */
public class SerialPortFinder {

    /** /dev 下的串口设备路径（ttyS*、ttyMT*、ttyHS*、ttyUSB*） */
    public List<String> getAllDevicesPath() {
        List<String> devices = new ArrayList<>();
        File[] files = new File("/dev").listFiles();
        // listFiles gives null when /dev cannot be listed, so an empty list is returned instead.
        if (files == null) {
            return devices;
        }
        for (File file : files) {
            String name = file.getName();
            // Prefix match only: ttyS0 and ttyUSB1 match, tty0 does not.
            if (name.startsWith("ttyS") || name.startsWith("ttyMT") || name.startsWith("ttyHS") || name.startsWith("ttyUSB")) {
                devices.add(file.getAbsolutePath());
            }
        }
        return devices;
    }
}

/*
 * Stand-in for Alibaba NUI's AsrResult: a recognition result as JSON text.
 */
package com.alibaba.idst.nui;

public class AsrResult {

    public String asrResult;
}

/*
 * Stand-in for Alibaba NUI's KwsResult: a keyword-spotting result (not produced here).
 */
package com.alibaba.idst.nui;

public class KwsResult {
}

/*
 * Chooses how obtainHttpRequest builds a request: parameters go in the query string for GET and in
 * a form body for POST.
 */
package com.nordenia.wlbmiddleware.common;

/**
 * HTTP 调用方式
 */
public enum HttpRequestMethod {
    GET,
    POST
}

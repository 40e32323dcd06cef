/*
 * Stand-in for JPush's CustomMessage: a custom (pass-through) message.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
}

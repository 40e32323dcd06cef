package com.zalderex.unit;

/**
 * One message of the robot chat. type 1 is the robot's message; any other type is the user's.
 */
public class UnitChatModel {
    private String message;
    private int type;

    public UnitChatModel(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}

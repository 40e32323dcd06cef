package com.nordenia.wlbbusinesscommon.mine;

import java.io.Serializable;

public class PermissionGroup implements Serializable {
}

/*
 * Serializable holder for an id, a name and a value, all empty by default; clear empties id and
 * value but keeps name.
 */
package com.nordenia.wlbbusinesscommon.message;

import java.io.Serializable;

public class QueryItem implements Serializable {
    public String id = "";
    public String name = "";
    public String value = "";

    public QueryItem() {
        id = "";
        name = "";
        value = "";
    }

    /**
     * Arguments come in name, value, id order, not in the order the fields are declared.
     */
    public QueryItem(String name, String value, String id) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public void clear() {
        id="";
        value="";
    }
}

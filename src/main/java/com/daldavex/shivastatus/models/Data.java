/*
 * Gson model holding the "data" array of Post items from a server reply; the list stays null until
 * deserialization or setData fills it.
 */
package com.daldavex.shivastatus.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;

public class Data implements Serializable {

    @SerializedName("data")
    @Expose
    private LinkedList<Post> data = null;

    public LinkedList<Post> getData() {
        return data;
    }

    public void setData(LinkedList<Post> data) {
        this.data = data;
    }

}

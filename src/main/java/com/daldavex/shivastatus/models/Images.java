package com.daldavex.shivastatus.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One item of a server list. screenshot holds an image URL, a YouTube video id (songs, gyan) or an
 * audio URL (ringtones).
 */
public class Images implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("screenshot")
    @Expose
    private String screenshot;

    public String getName() {
        return name;
    }

    public String getScreenshot() {
        return screenshot;
    }
}

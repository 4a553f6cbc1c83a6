/*
 * Gson model whose single field is filled from the JSON key "question" and read back through
 * getQuestion.
 */
package com.daldavex.shivastatus.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One status of the bundled status files.
 */
public class Post implements Serializable {

    @SerializedName("question")
    @Expose
    private String question;

    public String getQuestion() {
        return question;
    }
}

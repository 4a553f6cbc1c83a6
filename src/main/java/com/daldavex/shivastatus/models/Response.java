/*
 * Gson model of a server reply that carries an Images list under "final", a total count and a
 * success flag, and that can also pass between Android components as a Parcelable. writeToParcel
 * and CREATOR must handle the three fields in the same order: list, total, success.
 */
package com.daldavex.shivastatus.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response implements Parcelable {

    @SerializedName("final")
    @Expose
    private List<Images> _final = null;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("success")
    @Expose
    private int success;

    public List<Images> getFinal() {
        return _final;
    }

    public void setFinal(List<Images> _final) {
        this._final = _final;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with createFromParcel, so swapping any two writes would make
        // the reads land on the wrong fields.
        dest.writeList(_final);
        // writeValue boxes the int and tags its type, which is why the reader uses readValue with
        // an int cast instead of readInt.
        dest.writeValue(total);
        dest.writeValue(success);
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Response> CREATOR = new Creator<Response>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Response createFromParcel(Parcel in) {
            Response instance = new Response();
            // readList fills an existing list, so one must be present
            instance._final = new ArrayList<Images>();
            in.readList(instance._final, (Images.class.getClassLoader()));
            instance.total = ((int) in.readValue((int.class.getClassLoader())));
            instance.success = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        public Response[] newArray(int size) {
            return (new Response[size]);
        }

    };

}

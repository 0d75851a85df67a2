/*
 * Gson fills data and meta from the JSON keys of the same names. @Expose keeps both when Gson
 * reads only exposed fields.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of one page of categories.
 */
public class Ser_Category {
    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Category> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}

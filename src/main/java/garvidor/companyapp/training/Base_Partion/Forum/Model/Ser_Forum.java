/*
 * Gson fills data and meta from the same-named keys. Frg_Forum_First appends data to its list and
 * compares its size with meta's per-page count to decide whether another page exists.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

/**
 * Gson model of one page of a category's forum posts.
 */
public class Ser_Forum {
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}

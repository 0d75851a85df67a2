package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "meta" part of every list answer: how many items a full page holds.
 */
public class Obj_Meta {
    @SerializedName("per_page")
    @Expose
    private int perPage;

    public int getPerPage() {
        return perPage;
    }
}

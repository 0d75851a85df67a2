package garvidor.companyapp.training.Base_Partion.Hashtag.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;

/**
 * Gson model of one post: the message with its file.
 */
public class Ser_Single_Post_Channel {
    @SerializedName("data")
    @Expose
    private Obj_Message data;

    public Obj_Message getData() {
        return data;
    }
}

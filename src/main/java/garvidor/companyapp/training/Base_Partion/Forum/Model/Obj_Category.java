/*
 * Holds one forum category as parsed from JSON by Gson. Each field is mapped to its JSON key
 * through @SerializedName and marked @Expose, so it is still read when Gson is set to skip
 * unexposed fields. Categories nest, because subs holds child categories of the same type, which
 * lets a parsed tree be walked recursively. The getters and setters give plain read and write
 * access with no checks.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_Category {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("privacy")
    @Expose
    private int privacy;
    @SerializedName("sort")
    @Expose
    private String sort;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("access_msg")
    @Expose
    private String access_msg;
    /**
     * is_parent arrives as a number and is stored as an int rather than a boolean, so callers
     * compare it against a value instead of testing it as a flag.
     */
    @SerializedName("is_parent")
    @Expose
    private int isParent;
    @SerializedName("access")
    @Expose
    private boolean access;
    /**
     * Child categories, each parsed with this same mapping. Gson leaves this null when the JSON
     * has no subs key, so callers must check before iterating.
     */
    @SerializedName("subs")
    @Expose
    private List<Obj_Category> subs;
    /**
     * Starts at 0. The class has a no-argument constructor, so Gson runs this initializer and a
     * response without exists_sub reads as 0.
     */
    @Expose
    @SerializedName("exists_sub")
    private int exists_sub=0;

    public String getAccess_msg() {
        return access_msg;
    }

    public String getDescription() {
        return description;
    }

    public int getExists_sub() {
        return exists_sub;
    }

    public String getImage() {
        return image;
    }

    public int getIsParent() {
        return isParent;
    }

    public int getPrivacy() {
        return privacy;
    }

    public String getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public List<Obj_Category> getSubs() {
        return subs;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isAccess() {
        return access;
    }

    public void setAccess(boolean access) {
        this.access = access;
    }

    public void setAccess_msg(String access_msg) {
        this.access_msg = access_msg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExists_sub(int exists_sub) {
        this.exists_sub = exists_sub;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubs(List<Obj_Category> subs) {
        this.subs = subs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}

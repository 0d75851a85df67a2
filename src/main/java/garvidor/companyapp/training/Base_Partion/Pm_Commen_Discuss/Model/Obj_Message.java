package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one message of the server's message store: a forum post, a conversation or an
 * answer. file is never null: a message without a file has a file with a null path.
 */
public class Obj_Message {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("answers")
    @Expose
    private int answers;
    @SerializedName("file")
    @Expose
    private Obj_File file = new Obj_File();

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getAnswers() {
        return answers;
    }

    public Obj_File getFile() {
        return file;
    }

    /**
     * A message's file: a path relative to the file URL prefix, its kind (0 video, 1 image,
     * 2 voice, 3 document) and, for sound and video, its length in seconds.
     */
    public static class Obj_File {
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("duration")
        @Expose
        private int duration;

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public int getDuration() {
            return duration;
        }
    }
}

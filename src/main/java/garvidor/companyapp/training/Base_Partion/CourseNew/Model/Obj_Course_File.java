package garvidor.companyapp.training.Base_Partion.CourseNew.Model;

/**
 * Gson model of a course file: kind (0 video, 1 image, 2 voice, 3 document), whether the user may
 * open it, and whether it is free on request.
 */
public class Obj_Course_File {
    private String uuid;
    private String title;
    private String path;
    private int type;
    private boolean open;
    private boolean free;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isFree() {
        return free;
    }
}

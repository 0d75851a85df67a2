package garvidor.companyapp.training.Base_Partion.CourseNew.Model;

/**
 * Gson model of the answer to a free file request: the file, now open.
 */
public class Ser_Course_File {
    private Obj_Course_File data;

    public Obj_Course_File getData() {
        return data;
    }
}

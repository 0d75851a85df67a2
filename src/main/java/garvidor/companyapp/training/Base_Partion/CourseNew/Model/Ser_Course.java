package garvidor.companyapp.training.Base_Partion.CourseNew.Model;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson model of a course with one page of its files.
 */
public class Ser_Course {
    private Obj_Course data;
    private List<Obj_Course_File> files;
    private Obj_Meta meta;

    public Obj_Course getData() {
        return data;
    }

    public List<Obj_Course_File> getFiles() {
        return files;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}

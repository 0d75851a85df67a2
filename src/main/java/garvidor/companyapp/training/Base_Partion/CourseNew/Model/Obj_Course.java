package garvidor.companyapp.training.Base_Partion.CourseNew.Model;

import java.util.List;

/**
 * Gson model of a course as the signed-in user sees it; images are paths under the file URL prefix.
 */
public class Obj_Course {
    private String uuid;
    private String title;
    private int price;
    private String description;
    private List<String> images;
    private boolean favorite;
    private boolean bought;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isBought() {
        return bought;
    }
}

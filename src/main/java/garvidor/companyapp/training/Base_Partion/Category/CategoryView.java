package garvidor.companyapp.training.Base_Partion.Category;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

public interface CategoryView {
    void showWait();

    void removeWait();

    void Response(Ser_Category listResult);

    void onServerFailure(Ser_Category body);

    void onFailure(String appErrorMessage);
}

package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Logout callbacks that every screen with a network call implements; a 401 on any call ends in
 * SetLogOut.
 */
public interface UnauthorizedView {
    void SetLogOut();

    void showWait_logout();

    void removeWait_logout();

    void Responce_logout(Ser_Status_Change body);

    void onServerFailure_logout(Ser_Status_Change body);

    void onFailure_logout(String appErrorMessage);
}

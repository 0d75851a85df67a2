package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Component.Global;

/**
 * UnauthorizedView as the newer screens take it: every answer to logout ends on Splash, with no
 * wait of its own; each screen writes only SetLogOut.
 */
public interface SplashLogout extends UnauthorizedView {
    @Override
    default void showWait_logout() {
    }

    @Override
    default void removeWait_logout() {
    }

    @Override
    default void Responce_logout(Ser_Status_Change body) {
        Global.logoutToSplash();
    }

    @Override
    default void onServerFailure_logout(Ser_Status_Change body) {
        Global.logoutToSplash();
    }

    @Override
    default void onFailure_logout(String appErrorMessage) {
        Global.logoutToSplash();
    }
}
